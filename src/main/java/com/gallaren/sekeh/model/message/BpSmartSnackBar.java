/*
 * Shows a typed snack message through the helper builders inherited from SekehDialog. Each
 * returned DialogFragment is shown on the activity's support fragment manager with an empty tag.
 * The dialog can carry up to three optional hooks: a runnable run on any view click, a click
 * listener, and a runnable run after dismissal. Dismissal tolerates saved activity state by
 * falling back to dismissAllowingStateLoss, both when a dismiss fails and when the fragment is
 * detached.
 */
package com.gallaren.sekeh.model.message;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.SekehDialog;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

public class BpSmartSnackBar extends SekehDialog {
    /**
     * Held as an activity because show needs its support fragment manager. It stays null with the
     * no-argument constructor, so show then fails.
     */
    private AppCompatActivity context;
    private Runnable runClickDismiss = null;
    private Runnable runOnDismiss = null;
    private View.OnClickListener onClick;

    public BpSmartSnackBar() {
        super();
    }

    public BpSmartSnackBar(Context context) {
        super(context);
        // The cast throws ClassCastException for any context that is not an AppCompatActivity.
        this.context = (AppCompatActivity) context;
    }

    public BpSmartSnackBar(Context context, View.OnClickListener onClick, Runnable runOnDismiss) {
        this(context);
        this.runOnDismiss = runOnDismiss;
        this.onClick = onClick;
    }

    public BpSmartSnackBar(Context context, Runnable runClickDismiss) {
        this(context);
        this.runClickDismiss = runClickDismiss;

    }

    public BpSmartSnackBar(Context context, Runnable runOnClickDismiss, Runnable runOnDismiss) {
        // Chains through the single-runnable constructor, so the first runnable becomes
        // runClickDismiss, which runs on view clicks, and the second runs on dismissal.
        this(context, runOnClickDismiss);
        this.runOnDismiss = runOnDismiss;
    }

    @Override
    public void dismiss() {
        // DialogFragment.dismiss can throw once the host's state has been saved; the fallback
        // dismisses without committing that state.
        try {
            super.dismiss();
        } catch (Exception ex) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the superclass has processed the dismissal; a null runnable means there is no
        // callback.
        if (runOnDismiss != null)
            runOnDismiss.run();
    }


    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        // runClickDismiss runs before onClick, and both run for every clicked view passed here.
        if (runClickDismiss != null)
            runClickDismiss.run();

        if (onClick != null)
            onClick.onClick(view);
    }

    public void show(String message, SnackMessageType snackMessageType) {
        try {
            DialogFragment snack = null;
            // Each case builds its snack and shows it at once; a type with no case here shows
            // nothing. Any exception, including one from a null context or a null type, is
            // swallowed.
            switch (snackMessageType) {
                case SUCCESS:
                    snack = showBpSnackBarSuccess(message);
                    snack.show(context.getSupportFragmentManager(), "");
                    break;
                case WARN:
                    snack = showBpSnackBarWarning(message);
                    snack.show(context.getSupportFragmentManager(), "");
                    break;
                case INFORMATION:
                    snack = showBpSnackBarInformation(message);
                    snack.show(context.getSupportFragmentManager(), "");
                    break;
                case ERROR:
                    snack = showBpSnackBarError(message);
                    snack.show(context.getSupportFragmentManager(), "");
                    break;
                case ERROR_WALLET_ACTIVATION:
                    // Uses the same error style as ERROR, with the activity's R.string.active text
                    // passed to the builder as an extra argument.
                    snack = showBpSnackBarError(message, context.getString(R.string.active));
                    snack.show(context.getSupportFragmentManager(), "");
                    break;

            }

        } catch (Exception ignored) {

        }

    }


    public void show(String title, String message, Runnable callback, SnackMessageType snackMessageType) {

        // Unlike the single-message show, this catches nothing. ERROR_WALLET_ACTIVATION and any
        // other unlisted type show nothing, and callback is handed to the builder.
        DialogFragment snack = null;
        switch (snackMessageType) {
            case SUCCESS:
                snack = showBpSnackBarSuccess(title, message, callback);
                snack.show(context.getSupportFragmentManager(), "");
                break;
            case WARN:
                snack = showBpSnackBarWarning(title, message, callback);
                snack.show(context.getSupportFragmentManager(), "");
                break;
            case INFORMATION:
                snack = showBpSnackBarInformation(title, message, callback);
                snack.show(context.getSupportFragmentManager(), "");
                break;
            case ERROR:
                snack = showBpSnackBarError(title, message, callback);
                snack.show(context.getSupportFragmentManager(), "");
                break;

        }

    }
}
