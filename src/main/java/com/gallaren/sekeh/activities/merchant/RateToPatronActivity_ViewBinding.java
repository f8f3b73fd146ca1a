/*
 * Extends the merchant-service binding with this screen's terminal id, FAQ button, date field,
 * rating bar and comment. It also wires click handling for the date field and the submit button
 * into onViewClicked. The parent constructor runs first, so the terminal field already has its
 * picker listener when this class assigns it to the text field. unbind clears this layer's fields
 * and listeners, then calls the parent, which removes the terminal listeners.
 */
package com.gallaren.sekeh.activities.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class RateToPatronActivity_ViewBinding  extends MerchantServiceActivity_ViewBinding {
  private RateToPatronActivity target;

  private View edtDate;

  private View btnServiceRequest;

  public RateToPatronActivity_ViewBinding(RateToPatronActivity target, View source) {
    super(target, source);
    this.target = target;

    target.edtTerminalId = Utils.findRequiredViewAsType(source, R.id.edtTerminalId, "field 'edtTerminalId'", TextView.class);
    // The FAQ button is bound as a plain view with no listener here; onCreate hides it.
    target.btn_faq = Utils.findRequiredView(source, R.id.btn_faq, "field 'btn_faq'");
    View view;
    // The date field is both a bound field and a click target. It is looked up once, cast for the
    // field, and the raw view is kept so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.edtDate, "field 'edtDate' and method 'onViewClicked'");
    target.edtDate = Utils.castView(view, R.id.edtDate, "field 'edtDate'", EditText.class);
    edtDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ratScore = Utils.findRequiredViewAsType(source, R.id.ratScore, "field 'ratScore'", RatingBar.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnServiceRequest, "method 'onViewClicked'");
    btnServiceRequest = view;
    // The submit button has no field, only a listener, so only the raw view is stored for unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RateToPatronActivity target = this.target;
    // A second call throws before any reference is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTerminalId = null;
    target.btn_faq = null;
    target.edtDate = null;
    target.ratScore = null;
    target.edtComment = null;

    // The listeners are removed before the parent's unbind, which then clears the terminal button
    // and terminal field listeners.
    edtDate.setOnClickListener(null);
    edtDate = null;
    btnServiceRequest.setOnClickListener(null);
    btnServiceRequest = null;

    super.unbind();
  }
}
