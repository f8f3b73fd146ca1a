/*
 * Opens an activity behind a reveal animation. It snapshots the current activity's content view,
 * gives the bitmap to the reveal drawable, and shows a popup of the same size just below the
 * status bar. When the reveal ends, the popup's onDismissed starts the intent with activity
 * animations turned off. The intent also gets a boolean extra first.
 */
package app.popup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class RevealTransition {

    private static void markWaveCompat(Intent intent) {
        intent.putExtra("WAVE_COMPAT_INTENT_KEY_IS_WAVE_COMPAT", true);
    }

    private static Bitmap captureView(View view) {
        // The view is laid out at its measured size and its drawing cache is read. The bitmap's
        // size then sets the popup's size.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        return view.getDrawingCache();
    }

    private static int getStatusBarHeight(Activity activity) {
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The top of the visible window frame is used as the status bar height and becomes the
        // popup's y offset.
        return rectangle.top;
    }

    public static void showReveal(final Activity activity, final RevealDrawable background, final Intent intent) {


        markWaveCompat(intent);

        View decorView = activity.findViewById(android.R.id.content);

        Bitmap bitmap = captureView(decorView);


        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        View contentView = new View(activity);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(width, height));


        background.setBitmap(bitmap);

        int statusBarHeight = getStatusBarHeight(activity);
        int x = 0;
        int y = statusBarHeight;

        RevealPopupWindow popup = new RevealPopupWindow(contentView, background, width, height) {
            @Override
            protected void onDismissed() {
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(intent);
            }
        };
        popup.showAtLocation(decorView, Gravity.NO_GRAVITY, x, y);
    }

}
