/*
 * Connects OtpActivity's layout to its fields and its single click handler. It assigns the code
 * field, the title, the timer text and the resend button. It also routes clicks on the resend,
 * pay, back and paste views into onNextClicked through debouncing listeners. The resend view is
 * looked up once and used both as a field and as a click target. Every clicked view is kept so
 * that unbind can detach its listener, and unbind may run only once.
 */
package com.gallaren.sekeh.activities.etf2.otp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OtpActivity_ViewBinding implements Unbinder {
  private OtpActivity target;

  private View viewBtnResendOtp;

  private View viewBtnPay;

  private View viewBtnBack;

  private View viewImgPaste;

  public OtpActivity_ViewBinding(final OtpActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // provide all of them.
    target.edtOtp = Utils.findRequiredViewAsType(source, R.id.edtOtp, "field 'edtOtp'", EditText.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.txtResendOtpTimer = Utils.findRequiredViewAsType(source, R.id.txtResendOtpTimer, "field 'txtResendOtpTimer'", TextView.class);
    // The description names both the field and the method, so a missing view's error message
    // covers both of its uses.
    view = Utils.findRequiredView(source, R.id.btnResendOtp, "field 'btnResendOtp' and method 'onNextClicked'");
    // Throws if the view found for btnResendOtp is not a Button.
    target.btnResendOtp = Utils.castView(view, R.id.btnResendOtp, "field 'btnResendOtp'", Button.class);
    viewBtnResendOtp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked(p0);
      }
    });
    // The pay, back and paste views are click targets only, with no activity field, so they are
    // held here just for unbinding.
    view = Utils.findRequiredView(source, R.id.btnPay, "method 'onNextClicked'");
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onNextClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPaste, "method 'onNextClicked'");
    viewImgPaste = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtpActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer points at the views.
    target.edtOtp = null;
    target.txtTitle = null;
    target.txtResendOtpTimer = null;
    target.btnResendOtp = null;

    // The anonymous listeners capture the activity, so removing them breaks the link from the
    // views back to it.
    viewBtnResendOtp.setOnClickListener(null);
    viewBtnResendOtp = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewImgPaste.setOnClickListener(null);
    viewImgPaste = null;
  }
}
