/*
 * Binds the dialog's four TextViews and routes clicks on the two amount views to onViewClicked.
 * unbind clears the fields and removes the click listeners.
 */
package com.gallaren.sekeh.activities.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class MobileBillPaymentDialog_ViewBinding implements Unbinder {
  private MobileBillPaymentDialog target;

  /**
   * Holds the clickable views so unbind can detach their listeners after the target fields are
   * nulled.
   */
  private View midTermView;
  private View EndOfSessionView;

  public MobileBillPaymentDialog_ViewBinding(final MobileBillPaymentDialog target, View source) {
    this.target = target;

    View viewmidTerm;
    // The view is looked up once and then cast, so the same instance serves as the field and the
    // click source. A missing id throws.
    viewmidTerm = Utils.findRequiredView(source, R.id.midTerm, "field 'txtMidTerm' and method 'onViewClicked'");
    target.txtMidTerm = Utils.castView(viewmidTerm, R.id.midTerm, "field 'txtMidTerm'", TextView.class);
    midTermView = viewmidTerm;
    // The debounced listener forwards to the dialog's onViewClicked, which switches on the view's
    // id.
    viewmidTerm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View viewEndOfSession;
    viewEndOfSession = Utils.findRequiredView(source, R.id.EndOfSession, "field 'txtFinal' and method 'onViewClicked'");
    target.txtFinal = Utils.castView(viewEndOfSession, R.id.EndOfSession, "field 'txtFinal'", TextView.class);
    EndOfSessionView = viewEndOfSession;
    viewEndOfSession.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.midTermLable = Utils.findRequiredViewAsType(source, R.id.midTermLable, "field 'midTermLable'", TextView.class);
    target.finTermLable = Utils.findRequiredViewAsType(source, R.id.EndOfSessionLable, "field 'finTermLable'", TextView.class);
  }

  @Override
  public void unbind() {
    MobileBillPaymentDialog target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMidTerm = null;
    target.txtFinal = null;
    target.midTermLable = null;
    target.finTermLable = null;

    // Removing the listeners stops the views from keeping a reference to the dialog after unbind.
    midTermView.setOnClickListener(null);
    midTermView = null;
    EndOfSessionView.setOnClickListener(null);
    EndOfSessionView = null;
  }
}
