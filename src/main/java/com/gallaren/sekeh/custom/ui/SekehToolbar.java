/*
 * Builds a horizontal, vertically centered row entirely in code, in this order: close button,
 * title, score, help button. The setters only forward text or a click callback to one of those
 * four children.
 */
package com.gallaren.sekeh.custom.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's screen bar: a close button, the screen title, the user's score and a help button.
 */
public class SekehToolbar extends LinearLayout {
    private final TextView titleView;
    private final TextView scoreView;
    private final Button helpButton;
    private final Button closeButton;

    public SekehToolbar(Context context) {
        this(context, null);
    }

    public SekehToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        closeButton = new Button(context);
        closeButton.setText("بستن");
        titleView = new TextView(context);
        scoreView = new TextView(context);
        helpButton = new Button(context);
        helpButton.setText("راهنما");
        addView(closeButton);
        // Zero width with weight 1 gives the title all the width the other three leave, while the
        // buttons and score keep their natural size.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(scoreView);
        addView(helpButton);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setScore(CharSequence score) {
        scoreView.setText(score);
    }

    public void setOnHelpClickListener(Runnable listener) {
        // Each call replaces the previous handler. The Runnable is not told which view was
        // clicked.
        helpButton.setOnClickListener(v -> listener.run());
    }

    public void setOnCloseClickListener(Runnable listener) {
        closeButton.setOnClickListener(v -> listener.run());
    }
}
