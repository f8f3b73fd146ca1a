/*
 * Shows a full-screen, transparent guide over the home screen in one of two modes, and tracks
 * whether a guide is open in a flag shared by all instances. onCreate sets up the window, binds
 * the views, then calls showGuide. In custom mode showGuide reveals the tap target with its own
 * text. Otherwise it starts a slide of image_scrolling that restarts itself 300 ms after each pass
 * ends. Touching the guide root dismisses it and clears the flag, and a tap on the custom-mode
 * target also asks the HomeActivity to open its custom menu.
 */
package com.gallaren.sekeh.activities.home.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.ChangeBounds;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.home.HomeActivity;

import java.util.Objects;

public class HomeGuideDialog extends Dialog {
    /**
     * Static, so it reflects the last guide shown or dismissed by any instance; volatile makes
     * writes visible to other threads that call isGuideShown.
     */
    private static volatile boolean guideShown;

    @BindView(R.id.constraint_touch)
    ConstraintLayout homeGuide, constraintTouch;
    @BindView(R.id.image_pointing)
    ImageView imageScrolling, imagePointing;
    @BindView(R.id.text_desc)
    TextView textTitle, textDesc;

    private final boolean customMode;

    private ConstraintSet constraintSet;
    private HomeActivity homeActivity;

    /**
     * The context must be a HomeActivity, or the cast throws ClassCastException. It is kept so
     * onclick can call openCustomMenu.
     */
    public HomeGuideDialog(Context context, boolean customMode) {
        super(context);
        this.customMode = customMode;
        homeActivity = (HomeActivity) context;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showGuide() {
        guideShown = true;

        // Custom mode hides the scrolling image and shows the tap target. The other mode posts the
        // animation 300 ms later on the calling thread's looper.
        if (customMode) {
            imageScrolling.setVisibility(View.GONE);
            constraintTouch.setVisibility(View.VISIBLE);
            textDesc.setText(getContext().getString(R.string.label_custom_menu_guid2));
        } else
            new Handler().postDelayed(this::startScrollAnimation, 300);
        // Any touch reaching the root's listener dismisses the dialog. Returning false leaves the
        // event unconsumed, so the view's own touch handling still runs.
        homeGuide.setOnTouchListener(this::onTouchDismiss);
    }

    public static boolean isGuideShown() {
        return guideShown;
    }

    private boolean onTouchDismiss(View view, MotionEvent motionEvent) {
        dismiss();
        return false;
    }

    /**
     * One pass moves image_scrolling over 2000 ms, accelerating, to the end-anchored constraints
     * set below. When the pass ends, the listener hides the image, re-anchors it 64 px from the
     * start side and starts another pass.
     */
    public void startScrollAnimation() {
        Transition changeBounds = new ChangeBounds();
        constraintSet = new ConstraintSet();

        changeBounds.setDuration(2000);
        changeBounds.setInterpolator(new AccelerateInterpolator());
        changeBounds.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition n) {

            }

            @Override
            public void onTransitionCancel(Transition n) {

            }

            @Override
            public void onTransitionEnd(Transition n) {
                // The image is hidden while it jumps back to the start side. The END link is
                // cleared first because keeping both START and END would center the view instead
                // of pinning it to the start.
                constraintSet.setVisibility(R.id.image_scrolling, View.INVISIBLE);
                constraintSet.clear(R.id.image_scrolling, ConstraintSet.END);
                constraintSet.connect(R.id.image_scrolling, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 64);
                constraintSet.applyTo(homeGuide);
                // restartAnimation shows the image again and starts the next pass, which builds a
                // new ConstraintSet and a new transition each time.
                new Handler().postDelayed(this::restartAnimation, 300);
            }

            private void restartAnimation() {
                constraintSet.setVisibility(R.id.image_scrolling, View.VISIBLE);
                startScrollAnimation();
            }

            @Override
            public void onTransitionPause(Transition n) {

            }

            @Override
            public void onTransitionResume(Transition n) {

            }
        });
        TransitionManager.beginDelayedTransition(homeGuide, changeBounds);
        TransitionManager.beginDelayedTransition(homeGuide);

        imageScrolling.setMinimumWidth(300);
        imageScrolling.setMinimumHeight(150);
        // TOP and BOTTOM, both at 64 px, center the image vertically. END at 64 px is the spot
        // this pass slides it to.
        constraintSet.connect(R.id.image_scrolling, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 64);
        constraintSet.connect(R.id.image_scrolling, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 64);
        constraintSet.connect(R.id.image_scrolling, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 64);
        constraintSet.constrainWidth(R.id.image_scrolling, ConstraintSet.WRAP_CONTENT);
        constraintSet.applyTo(homeGuide);
    }

    @Override
    public void dismiss() {
        // Clears the shared flag on every dismissal path: touch, button, or back press through
        // cancel.
        guideShown = false;
        super.dismiss();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_home_guide);
        // Makes the window fill the screen; with the transparent background set above, the home
        // screen shows around the guide's content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding must come before showGuide, which reads the bound fields.
        ButterKnife.bind(this);

        showGuide();
    }

    @OnClick({R.id.constraint_touch, R.id.text_understand})
    public void onclick(View view) {
        // text_understand only closes the dialog. constraint_touch closes it and then opens the
        // custom menu on the owning HomeActivity.
        switch (view.getId()) {
            case R.id.text_understand:
                dismiss();
                break;
            case R.id.constraint_touch:
                dismiss();
                homeActivity.openCustomMenu();
                break;
        }
    }
}
