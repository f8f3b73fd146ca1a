/*
 * Wires QuavodexTransferActivity's eight text fields and its click handler to the inflated layout.
 * The constructor looks up each required view, assigns the fields, and gives the back and next
 * buttons debouncing listeners that forward to onViewClicked, keeping both buttons so their
 * listeners can be removed later. unbind can run once: it drops the target, nulls the fields and
 * detaches the listeners, and a repeat call throws IllegalStateException.
 */
package com.gallaren.sekeh.activities.quavodex.transfer.transfer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class QuavodexTransferActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already cleared.
   */
  private QuavodexTransferActivity target;

  /**
   * The buttons are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View nextView;

  public QuavodexTransferActivity_ViewBinding(final QuavodexTransferActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not a TextView, with
    // the quoted field name in the error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.txtSerial = Utils.findRequiredViewAsType(source, R.id.text_serial_number, "field 'txtSerial'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.text_cheque_status, "field 'txtStatus'", TextView.class);
    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.text_bank_name, "field 'txtBankName'", TextView.class);
    target.txtDueDate = Utils.findRequiredViewAsType(source, R.id.text_receive_date, "field 'txtDueDate'", TextView.class);
    target.txtReceiver = Utils.findRequiredViewAsType(source, R.id.text_cheque_receiver, "field 'txtReceiver'", TextView.class);
    target.txtOwner = Utils.findRequiredViewAsType(source, R.id.text_cheque_owner, "field 'txtOwner'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.text_cheque_amount, "field 'txtAmount'", TextView.class);
    // The back and next buttons have no field; only the debounced listener ties them to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuavodexTransferActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txtTitle = null;
    target.txtSerial = null;
    target.txtStatus = null;
    target.txtBankName = null;
    target.txtDueDate = null;
    target.txtReceiver = null;
    target.txtOwner = null;
    target.txtAmount = null;

    // Detaching the listeners releases the anonymous classes that refer back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
