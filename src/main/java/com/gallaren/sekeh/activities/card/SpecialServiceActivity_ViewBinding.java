/*
 * Wires a SpecialServiceActivity to the views inside `source` and undoes that wiring later. The
 * constructor looks up each required view by id and stores it in a field of the activity. Four
 * clickable views get a listener that forwards the click to `OnViewClicked`, and those views are
 * also kept here. `unbind()` must be called at most once after construction. It nulls the
 * activity's view fields and detaches the four listeners.
 */
package com.gallaren.sekeh.activities.card;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.custom.rvp.recyclerviewpager.RecyclerViewPager;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SpecialServiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind()` runs. Null afterwards, which `unbind()` reads as
   * "already cleared".
   */
  private SpecialServiceActivity target;

  /**
   * The four view fields exist only so `unbind()` can remove the listeners it set. None of them is
   * read anywhere else.
   */
  private View viewBack;

  private View viewNext;

  private View viewAddCard;

  private View viewRef;

  public SpecialServiceActivity_ViewBinding(final SpecialServiceActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws when the id is absent and uses the quoted description in the
    // message. A layout missing any of these ids therefore fails here, during binding, and not at
    // first use.
    target.noCardLayout = Utils.findRequiredView(source, R.id.noCardLayout, "field 'noCardLayout'");
    target.transactionListLayout = Utils.findRequiredView(source, R.id.transactionListLayout, "field 'transactionListLayout'");
    target.layoutShowTransactions = Utils.findRequiredView(source, R.id.layoutShowTransactions, "field 'layoutShowTransactions'");
    target.layoutSendGetTransactionsRequest = Utils.findRequiredView(source, R.id.layoutSendGetTransactionsRequest, "field 'layoutSendGetTransactionsRequest'");
    // The AsType variants also cast the view. A view with the right id but the wrong class also
    // fails at bind time.
    target.rclCards = Utils.findRequiredViewAsType(source, R.id.rclCards, "field 'rclCards'", RecyclerViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RecyclerViewIndicator.class);
    target.rclLastTransactions = Utils.findRequiredViewAsType(source, R.id.recyclerViewLastTransactions, "field 'rclLastTransactions'", RecyclerView.class);
    target.txtLastUpdateTime = Utils.findRequiredViewAsType(source, R.id.textViewLastUpdateTime, "field 'txtLastUpdateTime'", TextView.class);
    target.txtRemain = Utils.findRequiredViewAsType(source, R.id.remain, "field 'txtRemain'", TextView.class);
    target.edtPin = Utils.findRequiredViewAsType(source, R.id.editTextPin, "field 'edtPin'", EditText.class);
    target.edtCvv2 = Utils.findRequiredViewAsType(source, R.id.card_cvv2, "field 'edtCvv2'", EditText.class);
    target.edtExprDate = Utils.findRequiredViewAsType(source, R.id.card_year, "field 'edtExprDate'", TextView.class);
    target.dialog1 = Utils.findRequiredViewAsType(source, R.id.dialog1, "field 'dialog1'", LinearLayout.class);
    // `btn_back` is looked up once and used twice: cast into the `btnBack` field, then given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'OnViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    viewBack = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // re-enabled. A quick double tap calls `OnViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.btn_faq = Utils.findRequiredViewAsType(source, R.id.btn_payment_help, "field 'btn_faq'", ImageButton.class);
    // `buttonNext`, `btnAddCard` and `ref` have no field on the activity. Only their click
    // listener is bound, so all four clicks reach the same `OnViewClicked`, which must tell them
    // apart by view.
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'OnViewClicked'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddCard, "method 'OnViewClicked'");
    viewAddCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ref, "method 'OnViewClicked'");
    viewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so `this.target` can be cleared first while the activity's fields are
    // still reachable.
    SpecialServiceActivity target = this.target;
    // A second `unbind()` on the same binding lands here, because the first call left `target`
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of the unbound layout.
    target.noCardLayout = null;
    target.transactionListLayout = null;
    target.layoutShowTransactions = null;
    target.layoutSendGetTransactionsRequest = null;
    target.rclCards = null;
    target.indicator = null;
    target.rclLastTransactions = null;
    target.txtLastUpdateTime = null;
    target.txtRemain = null;
    target.edtPin = null;
    target.edtCvv2 = null;
    target.edtExprDate = null;
    target.dialog1 = null;
    target.btnBack = null;
    target.mainTitle = null;
    target.btn_faq = null;

    // Each anonymous listener holds the activity. Detaching it lets the views stop referencing the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewAddCard.setOnClickListener(null);
    viewAddCard = null;
    viewRef.setOnClickListener(null);
    viewRef = null;
  }
}
