/*
 * Non-focusable popup that uses a reveal drawable as its content view's background and listens for
 * the reveal to end. If it is still showing when the reveal finishes, it calls the subclass hook
 * onDismissed and then dismisses itself half a second later. If its activity is finishing, it
 * dismisses at once and skips the hook.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

public abstract class RevealPopupWindow extends PopupWindow implements RevealDrawableBase.RevealCallback {
    private static final String TAG = RevealPopupWindow.class.getSimpleName();
    private RevealDrawableBase background;

    public RevealPopupWindow(View contentView, RevealDrawableBase background, int width, int height) {
        super(contentView, width, height, false);
        this.background = background;
        setupBackground(contentView);
    }


    private void setupBackground(View contentView) {


        background.setRevealCallback(this);
        contentView.setBackground(background);
        contentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);


    }

    @Override
    public void onRevealStart() {

    }

    @Override
    public void onRevealEnd() {
        if (!isShowing()) {
            return;
        }
        View contentView = getContentView();
        Context context = contentView.getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            dismiss();
            return;
        }

        onDismissed();

        // The delay is 500 milliseconds. Any exception from the delayed dismiss is only logged as
        // a warning.
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    dismiss();
                } catch (Exception e) {
                    Log.w(TAG, e);
                }
            }
        }, 500);
    }

    protected abstract void onDismissed();
}
