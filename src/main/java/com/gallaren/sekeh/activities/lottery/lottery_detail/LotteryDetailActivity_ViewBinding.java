/*
 * Binds the lottery detail screen's views to the activity's annotated fields and connects four
 * clickable views to its onViewClicked, then undoes both in unbind. The constructor looks up each
 * view by id in the source view and fails at once if one is missing or has the wrong type. Each
 * listener is a debouncing listener that passes the clicked view on, so the activity's switch on
 * the view id picks the action. unbind may run only once, and it clears the fields before
 * detaching the listeners.
 */
package com.gallaren.sekeh.activities.lottery.lottery_detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LotteryDetailActivity_ViewBinding implements Unbinder {
  private LotteryDetailActivity target;

  /**
   * One reference is kept per clickable view so unbind can detach its listener. text_detail and
   * buttonCards have no field in the activity, so these are the only handles to them.
   */
  private View viewRelativeBegin;
  private View viewBtnBack;
  private View viewTextDetail;
  private View viewButtonCards;

  public LotteryDetailActivity_ViewBinding(final LotteryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textBegin = Utils.findRequiredViewAsType(source, R.id.text_begin, "field 'textBegin'", TextView.class);
    target.textParticipateDetail = Utils.findRequiredViewAsType(source, R.id.text_participate_detail, "field 'textParticipateDetail'", TextView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    target.textScore = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'textScore'", TextView.class);
    target.textAward = Utils.findRequiredViewAsType(source, R.id.text_award, "field 'textAward'", TextView.class);
    target.editPan = Utils.findRequiredViewAsType(source, R.id.edit_pan, "field 'editPan'", EditText.class);
    target.editReference = Utils.findRequiredViewAsType(source, R.id.edit_reference, "field 'editReference'", EditText.class);
    target.linearExpand = Utils.findRequiredViewAsType(source, R.id.linear_expand, "field 'linearExpand'", LinearLayout.class);
    target.bankLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo, "field 'bankLogo'", ImageView.class);
    // relative_begin is both a bound field and a click source, so it is fetched once as a View and
    // then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.relative_begin, "field 'relativeBegin' and method 'onViewClicked'");
    target.relativeBegin = Utils.castView(view, R.id.relative_begin, "field 'relativeBegin'", RelativeLayout.class);
    viewRelativeBegin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    // Looked up only for its click, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.text_detail, "method 'onViewClicked'");
    viewTextDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCards, "method 'onViewClicked'");
    viewButtonCards = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    LotteryDetailActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDesc = null;
    target.textBegin = null;
    target.textParticipateDetail = null;
    target.imageLogo = null;
    target.textScore = null;
    target.textAward = null;
    target.editPan = null;
    target.editReference = null;
    target.linearExpand = null;
    target.bankLogo = null;
    target.relativeBegin = null;
    target.btnBack = null;
    target.mainTitle = null;

    // Removing the listeners stops these views from calling back into the activity after
    // unbinding.
    viewRelativeBegin.setOnClickListener(null);
    viewRelativeBegin = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTextDetail.setOnClickListener(null);
    viewTextDetail = null;
    viewButtonCards.setOnClickListener(null);
    viewButtonCards = null;
  }
}
