/*
 * Connects OtherBillActivity to its layout. The constructor assigns txtTitle, edtBillId and
 * edtPaymentId by id, and gives the next, back and scan buttons a debouncing listener that
 * forwards to onViewClicked. A lookup throws when an id is missing or a typed view has another
 * type, so the layout must contain all six ids. The three button views are kept so unbind can
 * remove their listeners. unbind nulls the activity's three fields and throws if called a second
 * time.
 */
package com.gallaren.sekeh.activities.bill.other;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OtherBillActivity_ViewBinding implements Unbinder {
  private OtherBillActivity target;

  private View viewNext;

  private View viewBack;

  private View viewScanBarcode;

  /**
   * All three listeners call the same onViewClicked, which tells the buttons apart by view id.
   */
  public OtherBillActivity_ViewBinding(OtherBillActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.edtBillId = Utils.findRequiredViewAsType(source, R.id.edtBillId, "field 'edtBillId'", EditText.class);
    target.edtPaymentId = Utils.findRequiredViewAsType(source, R.id.edtPaymentId, "field \'edtPaymentId\'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    viewNext = view;
    // Debouncing ignores a click that follows another too closely, so a double tap on next does
    // not start two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnScanBarcode, "method 'onViewClicked'");
    viewScanBarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Once target is null, every later call stops here. After a successful unbind, the activity's
    // view fields are null, so it must not read the bill or payment id.
    OtherBillActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txtTitle = null;
    target.edtBillId = null;
    target.edtPaymentId = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewScanBarcode.setOnClickListener(null);
    viewScanBarcode = null;
  }
}
