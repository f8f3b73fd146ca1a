/*
 * Contract for handing an ImageView to an implementer to display.
 */
package app.image;

import android.widget.ImageView;

public interface ImageCallback {
    void showImage(ImageView iv);
}
