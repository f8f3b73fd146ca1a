/*
 * Binds the views of ShowDetailHistoryActivity's layout to the activity's fields and sends clicks
 * on the close and share buttons to its OnViewClicked method. The constructor looks up each view
 * by id in source and stores it directly into the target's fields. unbind reverses every step: it
 * nulls those fields and removes the two click listeners. The object holds the target and the two
 * clicked views between these calls, and unbind may run only once, since a second call throws.
 */
package com.gallaren.sekeh.transaction;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShowDetailHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here marks the bindings as already
   * released.
   */
  private ShowDetailHistoryActivity target;

  /**
   * Kept only so unbind can detach the listener, because the activity has no field for this
   * button; viewButtonShare serves the same purpose.
   */
  private View viewButtonClose;

  private View viewButtonShare;

  /**
   * Each quoted text names the field or method that needed the view and is used in the failure
   * raised when a required id is absent from source.
   */
  public ShowDetailHistoryActivity_ViewBinding(final ShowDetailHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.transactionTitle = Utils.findRequiredViewAsType(source, R.id.transactionTitle, "field 'transactionTitle'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.transaction_icon = Utils.findRequiredViewAsType(source, R.id.transaction_icon, "field 'transaction_icon'", ImageView.class);
    target.transactionState = Utils.findRequiredViewAsType(source, R.id.transactionState, "field 'transactionState'", TextView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'btnRetry'", AppCompatButton.class);
    target.date_time = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'date_time'", TextView.class);
    target.refrence_number = Utils.findRequiredViewAsType(source, R.id.refrence_number, "field 'refrence_number'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // layout_condition, layout_error, layTaxCode, imgTaxLogo and imgZaltanoLogo are looked up as
    // plain Views without a type check, so their fields must accept a View.
    target.layout_condition = Utils.findRequiredView(source, R.id.layout_condition, "field 'layout_condition'");
    target.newShare = Utils.findRequiredViewAsType(source, R.id.newShare, "field 'newShare'", RelativeLayout.class);
    target.ref_row = Utils.findRequiredViewAsType(source, R.id.ref_row, "field 'ref_row'", LinearLayout.class);
    target.layout_error = Utils.findRequiredView(source, R.id.layout_error, "field 'layout_error'");
    target.message_error = Utils.findRequiredViewAsType(source, R.id.message_error, "field 'message_error'", TextView.class);
    target.btnTicket = Utils.findRequiredViewAsType(source, R.id.btnTicket, "field 'btnTicket'", Button.class);
    target.layTaxCode = Utils.findRequiredView(source, R.id.layTaxCode, "field 'layTaxCode'");
    target.txtTaxCode = Utils.findRequiredViewAsType(source, R.id.txtTaxCode, "field 'txtTaxCode'", TextView.class);
    target.imgTaxLogo = Utils.findRequiredView(source, R.id.imgTaxLogo, "field 'imgTaxLogo'");
    target.imgZaltanoLogo = Utils.findRequiredView(source, R.id.imgZaltanoLogo, "field 'imgZaltanoLogo'");
    target.imgSekeLogo = Utils.findRequiredViewAsType(source, R.id.imgSekeLogo, "field 'imgSekeLogo'", ImageView.class);
    target.txtReceiptMessage = Utils.findRequiredViewAsType(source, R.id.txtReceiptMessage, "field 'txtReceiptMessage'", TextView.class);
    target.relativeLayoutSixthLine = Utils.findRequiredViewAsType(source, R.id.relativeLayoutSixthLine, "field 'relativeLayoutSixthLine'", RelativeLayout.class);
    // buttonClose and buttonShare are bound only as click targets; OnViewClicked tells them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.buttonClose, "method 'OnViewClicked'");
    viewButtonClose = view;
    // A debouncing listener, so repeated taps that arrive before the previous click has been
    // handled are dropped rather than delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, so it keeps the activity
        // reachable until unbind removes it.
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonShare, "method 'OnViewClicked'");
    viewButtonShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fields below can still be cleared
    // after the released state is recorded.
    ShowDetailHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer references its view tree and must not use
    // these fields until a new binding sets them.
    target.transactionTitle = null;
    target.amount = null;
    target.transaction_icon = null;
    target.transactionState = null;
    target.btnRetry = null;
    target.date_time = null;
    target.refrence_number = null;
    target.point = null;
    target.recyclerView = null;
    target.layout_condition = null;
    target.newShare = null;
    target.ref_row = null;
    target.layout_error = null;
    target.message_error = null;
    target.btnTicket = null;
    target.layTaxCode = null;
    target.txtTaxCode = null;
    target.imgTaxLogo = null;
    target.imgZaltanoLogo = null;
    target.imgSekeLogo = null;
    target.txtReceiptMessage = null;
    target.relativeLayoutSixthLine = null;

    // Removing the listeners also drops their captured target, so the views stop holding a
    // reference to the activity.
    viewButtonClose.setOnClickListener(null);
    viewButtonClose = null;
    viewButtonShare.setOnClickListener(null);
    viewButtonShare = null;
  }
}
