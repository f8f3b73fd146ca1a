/*
 * Dialog built on SekehDialog that shows a warning snack bar from its constructor, with a retry
 * action when a retry Runnable is given. It keeps the host activity and can finish it when the
 * dialog's view is destroyed. It also holds a bottom sheet callback that dismisses the dialog once
 * the sheet reaches the hidden state.
 */
package renlavio;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gallaren.sekeh.dialogs.SekehDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

@SuppressLint("ValidFragment")
public class RenlaVioBottomSheet extends SekehDialog {
    private AppCompatActivity activity;
    /**
     * Stored as given; being boxed, it may be null.
     */
    Integer duration;
    private String message;
    private boolean closeActivityOnDestroy;
    private boolean dismissible;

    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Dismisses only while both the dialog and the activity are still present; any
            // exception from dismissing is caught and dropped.
            try {
                if (newState == BottomSheetBehavior.STATE_HIDDEN && getDialog() != null && getActivity() != null)
                    RenlaVioBottomSheet.this.dismiss();
            } catch (Exception e) {

            }
        }


        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    @SuppressLint("ValidFragment")
    public RenlaVioBottomSheet(String message, boolean closeActivityOnDestroy, boolean dismissible, Integer duration, Runnable retryListener,
                                AppCompatActivity activity) {
        super(activity);
        this.message = message;
        this.closeActivityOnDestroy = closeActivityOnDestroy;
        this.dismissible = dismissible;
        this.duration = duration;
        this.activity = activity;

        // The snack bar appears during construction, before any fragment lifecycle step; a null
        // retryListener selects the plain warning without a retry action.
        if (retryListener != null)
            showBpSnackBarWarningRetry(message, retryListener);
        else
            showBpSnackBarWarning(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // requireNonNull throws a NullPointerException if finishing was requested but the stored
        // activity is null.
        if (closeActivityOnDestroy)
            Objects.requireNonNull(activity).finish();
    }


    @Override
    public void onStart() {
        super.onStart();
    }
}
