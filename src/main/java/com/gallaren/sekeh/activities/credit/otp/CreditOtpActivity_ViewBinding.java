/*
 * Connects CreditOtpActivity's fields to views from the inflated layout and routes clicks on the
 * resend, pay and back buttons to its onViewClicked. The constructor looks up each view by id and
 * fails at once if one is missing or has the wrong type. It keeps its own references to the three
 * clickable views so that unbind can detach their listeners and clear every bound field.
 */
package com.gallaren.sekeh.activities.credit.otp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreditOtpActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private CreditOtpActivity target;

    /**
     * Kept so that unbind can remove the click listeners it installed.
     */
    private View resendOtpView;
    private View payView;
    private View backView;


    public CreditOtpActivity_ViewBinding(CreditOtpActivity target, View source)
    {
        this.target = target;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.edtOtp = Utils.findRequiredViewAsType(source, R.id.edtOtp, "field 'edtOtp'", EditText.class);
        target.txtEnterOtp = Utils.findRequiredViewAsType(source, R.id.txtEnterOtp, "field 'txtEnterOtp'", TextView.class);
        target.txtResendOtpTimer = Utils.findRequiredViewAsType(source, R.id.txtResendOtpTimer, "field 'txtResendOtpTimer'", TextView.class);
        View view;
        // The description string names the field and method, and appears in the exception thrown
        // when the id is not in the layout.
        view = Utils.findRequiredView(source, R.id.btnResendOtp, "field 'btnResendOtp' and method 'onViewClicked'");
        // castView checks that the view is a Button before it is stored in the field.
        target.btnResendOtp = Utils.castView(view, R.id.btnResendOtp, "field 'btnResendOtp'", Button.class);
        resendOtpView = view;
        // Each click goes through ButterKnife's debouncing listener, which ignores a click that
        // lands while an earlier one is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
        // btnPay is declared as a plain View, so no cast is needed here.
        target.btnPay = view;
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rdTerms = Utils.findRequiredViewAsType(source, R.id.radio_terms, "field 'rdTerms'", AppCompatRadioButton.class);
        // The back button has no field in the activity; it only gets a listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    @Override
    public void unbind()
    {
        CreditOtpActivity boundTarget = target;
        // Unbinding twice throws instead of failing silently.
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;
        boundTarget.txtTitle = null;
        boundTarget.edtOtp = null;
        boundTarget.txtEnterOtp = null;
        boundTarget.txtResendOtpTimer = null;
        boundTarget.btnResendOtp = null;
        boundTarget.btnPay = null;
        boundTarget.rdTerms = null;
        // Listeners are detached before the references are dropped, so later clicks cannot reach
        // the activity after unbinding.
        resendOtpView.setOnClickListener(null);
        resendOtpView = null;
        payView.setOnClickListener(null);
        payView = null;
        backView.setOnClickListener(null);
        backView = null;

    }


}
