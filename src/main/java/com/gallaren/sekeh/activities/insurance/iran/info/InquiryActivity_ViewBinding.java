/*
 * Binds InquiryActivity's title and id field from the inflated layout and routes clicks on next
 * and back to onViewClicked. unbind clears the fields and listeners and throws if run a second
 * time. The stored button views exist only for that cleanup.
 */
package com.gallaren.sekeh.activities.insurance.iran.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InquiryActivity_ViewBinding implements Unbinder {
  private InquiryActivity target;

  private View viewBtnNext;

  private View viewBtnBack;

  public InquiryActivity_ViewBinding(final InquiryActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    // Like the title lookup, this throws if edtInsuranceId is missing or is not an EditText.
    target.edtId = Utils.findRequiredViewAsType(source, R.id.edtInsuranceId, "field 'edtId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    viewBtnNext = view;
    // Debounced, so a quick double tap on next delivers the id to the presenter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind hit the exception above.
    this.target = null;

    target.txtTitle = null;
    target.edtId = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
