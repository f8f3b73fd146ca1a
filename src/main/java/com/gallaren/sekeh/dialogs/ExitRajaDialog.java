/*
 * A non-cancelable dialog built in code: a padded column with the centered message and one button
 * labelled from R.string.understand. The button's click goes straight to onExit, and nothing in
 * this class dismisses the dialog. Whether it closes is therefore up to the listener or the screen
 * behind it.
 */
package com.gallaren.sekeh.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallaren.eskeef.R;

/**
 * Tells the user that the train ticket purchase time is over. It has one button, which runs the
 * given listener (the screen closes the purchase); back does not dismiss it.
 */
public class ExitRajaDialog extends Dialog {
    private final String message;
    private final View.OnClickListener onExit;

    public ExitRajaDialog(Context context, String message, View.OnClickListener onExit) {
        super(context);
        this.message = message;
        this.onExit = onExit;
        // Blocks both the back key and outside touches from closing the dialog.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // 16 dp converted to whole pixels, for example 32 at density 2.0.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, padding, 0, padding);
        content.addView(messageView);
        Button exit = new Button(context);
        exit.setText(R.string.understand);
        // Set without a dismissing wrapper, so the dialog stays open unless onExit closes it.
        exit.setOnClickListener(onExit);
        content.addView(exit);
        setContentView(content);
    }
}
