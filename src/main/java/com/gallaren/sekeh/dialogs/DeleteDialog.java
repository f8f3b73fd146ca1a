/*
 * The three shorter constructors chain to the seven-argument one, which fills in the yes and no
 * labels from string resources when they are null. onCreate builds the whole layout in code: a
 * padded vertical column, then the title (only when non-empty), then the centered message, then
 * two equal-width buttons. Each button goes through its own private handler. The handler runs the
 * optional listener first and then dismisses, so the dialog closes even when no listener was
 * given.
 */
package com.gallaren.sekeh.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallaren.eskeef.R;

/**
 * Confirmation dialog for deleting or changing an item: an optional title, a message and a
 * yes / no pair. Yes runs the confirm listener and closes the dialog; no runs the cancel listener,
 * when one is given, and closes it.
 */
public class DeleteDialog extends Dialog {

    /**
     * May be null; a null or empty title leaves the title view out.
     */
    private final String title;
    private final String message;
    private final View.OnClickListener onConfirm;
    /**
     * The shorter constructors leave this null, so no then only closes the dialog.
     */
    private final View.OnClickListener onCancel;
    private final String confirmText;
    private final String cancelText;

    public DeleteDialog(Context context, String message, View.OnClickListener onConfirm) {
        this(context, null, message, onConfirm, null, null, null);
    }

    public DeleteDialog(Context context, String title, String message, View.OnClickListener onConfirm) {
        this(context, title, message, onConfirm, null, null, null);
    }

    public DeleteDialog(Context context, String title, String message, View.OnClickListener onConfirm,
                        View.OnClickListener onCancel) {
        this(context, title, message, onConfirm, onCancel, null, null);
    }

    public DeleteDialog(Context context, String title, String message, View.OnClickListener onConfirm,
                        View.OnClickListener onCancel, String confirmText, String cancelText) {
        super(context);
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        // Resolved once from the context passed in. Only null takes the default; an empty string
        // is kept and gives a blank button.
        this.confirmText = confirmText != null ? confirmText : context.getString(R.string.activity_check_yes);
        this.cancelText = cancelText != null ? cancelText : context.getString(R.string.activity_check_no);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is added; Android throws if it is
        // requested after setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 16 dp in pixels, truncated by the cast. Density 2.0 gives 32 px, and 1.33 gives 21.28,
        // which becomes 21.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setGravity(Gravity.CENTER);
            content.addView(titleView);
        }
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        // Vertical padding keeps the message apart from the title above and the buttons below.
        messageView.setPadding(0, padding, 0, padding);
        content.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button confirm = new Button(context);
        confirm.setText(confirmText);
        confirm.setOnClickListener(this::onConfirmClick);
        Button cancel = new Button(context);
        cancel.setText(cancelText);
        cancel.setOnClickListener(this::onCancelClick);
        // Zero width and weight 1 on both buttons split the row into two equal halves.
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(buttons);
        setContentView(content);
    }

    private void onConfirmClick(View view) {
        if (onConfirm != null) {
            // The listener runs while the dialog is still showing and receives the clicked button.
            onConfirm.onClick(view);
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        if (onCancel != null) {
            onCancel.onClick(view);
        }
        // Dismisses whether or not a cancel listener was set.
        dismiss();
    }
}
