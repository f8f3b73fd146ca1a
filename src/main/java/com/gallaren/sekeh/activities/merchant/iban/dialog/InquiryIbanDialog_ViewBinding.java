/*
 * Wires InquiryIbanDialog to its content view: the constructor looks up seven required views by id
 * with their expected types and assigns them to the dialog's fields, then attaches a debounced
 * click listener to the next button that forwards to onViewClicked. unbind clears those fields and
 * the listener, and throws if the bindings were already cleared.
 */
package com.gallaren.sekeh.activities.merchant.iban.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

public class InquiryIbanDialog_ViewBinding implements Unbinder {
  private InquiryIbanDialog target;

  private View buttonNextView;

  public InquiryIbanDialog_ViewBinding(final InquiryIbanDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type, naming
    // the field in its message.
    target.edtIban = Utils.findRequiredViewAsType(source, R.id.edtIban, "field 'edtIban'", EditText.class);
    target.layoutInquiry = Utils.findRequiredViewAsType(source, R.id.layout_inquiry, "field 'layoutInquiry'", LinearLayout.class);
    target.layoutInquiryResult = Utils.findRequiredViewAsType(source, R.id.layout_inquiry_result, "field 'layoutInquiryResult'", LinearLayout.class);
    target.txtIbanNumber = Utils.findRequiredViewAsType(source, R.id.txt_iban_number, "field 'txtIbanNumber'", AppCompatTextView.class);
    target.txtInquiryResult = Utils.findRequiredViewAsType(source, R.id.txt_inquiry_result, "field 'txtInquiryResult'", AppCompatTextView.class);
    target.inquiry = Utils.findRequiredViewAsType(source, R.id.inquiry, "field 'inquiry'", AppCompatImageView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", CircularProgressView.class);
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener; the dialog itself has no field for this button.
    buttonNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InquiryIbanDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.edtIban = null;
    target.layoutInquiry = null;
    target.layoutInquiryResult = null;
    target.txtIbanNumber = null;
    target.txtInquiryResult = null;
    target.inquiry = null;
    target.progressView = null;

    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
  }
}
