/*
 * Image view that draws each resource image as a circle. It shows selection with a circular
 * background and padding, and the unselected state with a greyscale filter.
 */
package app.ui.circle;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.gallaren.eskeef.R;

public class CircleImageView2 extends AppCompatImageView {
    public CircleImageView2(Context context) {
        super(context);
        init();
    }

    /**
     * Decodes the resource into a bitmap and wraps it in a circular drawable; the corner radius is
     * half the larger side, so a 120 by 80 view gets 60.
     */
    public RoundedBitmapDrawable toRoundedDrawable(int res) {
        Bitmap bm = BitmapFactory.decodeResource(getResources(), res);
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bm);
        roundedBitmapDrawable.setCornerRadius(Math.max(getWidth(), getHeight()) / 2.0f);
        roundedBitmapDrawable.setCircular(true);
        return roundedBitmapDrawable;
    }

    public void init() {
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        setPadding(0, 0, 0, 0);
    }

    @Override
    public void setImageResource(int resId) {
        // Sends each resource through toRoundedDrawable, so images must be set by resource id to
        // get the circular form.
        super.setImageDrawable(toRoundedDrawable(resId));
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setSelected(boolean selected) {
        // Selected: colour filter cleared, circle background and 10 px padding on each side.
        // Unselected: background removed and padding 0. requestLayout applies the changed padding.
        int padding = 0;
        if (selected) {
            clearColorFilter();
            setBackgroundResource(R.drawable.background_circle);
            padding = 10;
        } else {
            // greyscale when not selected
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0.0f);
            setColorFilter(new ColorMatrixColorFilter(matrix));
            setBackgroundResource(0);
        }
        setPadding(padding, padding, padding, padding);
        requestLayout();
    }
}
