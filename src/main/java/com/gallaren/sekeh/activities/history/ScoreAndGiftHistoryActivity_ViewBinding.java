/*
 * Binds the score-and-gift screen's views into the activity's fields and routes taps on the back,
 * score and gift buttons to OnViewClicked through debouncing listeners. The constructor looks up
 * each view by id in the given root. unbind reverses this by clearing the fields and detaching the
 * three click listeners it attached.
 */
package com.gallaren.sekeh.activities.history;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScoreAndGiftHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private ScoreAndGiftHistoryActivity target;
    /**
     * The clickable views are kept here so unbind can remove their listeners after the activity's
     * fields have been cleared.
     */
    private View viewBtnBack;
    private View viewBtnScore;
    private View viewBtnGift;

    public ScoreAndGiftHistoryActivity_ViewBinding(final ScoreAndGiftHistoryActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups fail at bind time if the layout lacks the id or has a view of
        // another type; the quoted text names the field in that error.
        target.rclScores = Utils.findRequiredViewAsType(source, R.id.rclScores, "field 'rclScores'", RecyclerView.class);
        target.rclGifts = Utils.findRequiredViewAsType(source, R.id.rclGifts, "field 'rclGifts'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        // The one view found here serves as both the btnBack field and the click source, so field
        // and listener always refer to the same view.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'OnViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        viewBtnBack = view;
        // All three buttons feed the same handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_score, "field 'btn_score' and method 'OnViewClicked'");
        target.btn_score = Utils.castView(view, R.id.btn_score, "field 'btn_score'", Button.class);
        viewBtnScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_gift, "field 'btn_gift' and method 'OnViewClicked'");
        target.btn_gift = Utils.castView(view, R.id.btn_gift, "field 'btn_gift'", Button.class);
        viewBtnGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScoreAndGiftHistoryActivity target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rclScores = null;
            target.rclGifts = null;
            target.layoutNoData = null;
            target.mainTitle = null;
            target.btnBack = null;
            target.btn_score = null;
            target.btn_gift = null;
            // Detaching the listeners drops their references to the activity from views that may
            // outlive it.
            this.viewBtnBack.setOnClickListener(null);
            this.viewBtnBack = null;
            this.viewBtnScore.setOnClickListener(null);
            this.viewBtnScore = null;
            this.viewBtnGift.setOnClickListener(null);
            this.viewBtnGift = null;
        }
    }
}
