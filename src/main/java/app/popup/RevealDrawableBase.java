/*
 * Base drawable for reveal effects. Subclasses supply the drawing and a callback hook. Alpha and
 * color filter calls are ignored, and opacity is reported as unknown.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class RevealDrawableBase extends Drawable {
    public abstract void setRevealCallback(RevealCallback callback);


    @Override
    @SuppressLint("WrongConstant")
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    public interface RevealCallback {
        void onRevealStart();

        void onRevealEnd();
    }
}
