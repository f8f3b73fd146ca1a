/*
 * Connects SetWalletPassActivity's annotated fields and its click handler to the views of its
 * layout. Six views are looked up by type. The resend, back and next views each get a debounced
 * listener that forwards to onViewClicked, and those views are kept so that unbind can detach the
 * listeners after nulling the fields.
 */
package com.gallaren.sekeh.activities.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class SetWalletPassActivity_ViewBinding implements Unbinder {
    private SetWalletPassActivity target;

    public SetWalletPassActivity_ViewBinding(SetWalletPassActivity target, View source) {
        this.target = target;
        target.btnFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'btnFaq'", ImageButton.class);
        target.walletInfo = Utils.findRequiredViewAsType(source, R.id.wallet_info, "field 'walletInfo'", TextView.class);
        target.clickNext = Utils.findRequiredViewAsType(source, R.id.clickNext, "field 'clickNext'", TextView.class);
        target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
        target.edtPass = Utils.findRequiredViewAsType(source, R.id.edtPass, "field 'edtPass'", EditText.class);
        target.edtOtp = Utils.findRequiredViewAsType(source, R.id.edtOtp, "field 'edtOtp'", EditText.class);
        View view;
        // The resend button is both a field and a click target, so it is found as a plain View and
        // cast for the field, and the same instance then receives the listener.
        view = Utils.findRequiredView(source, R.id.btnResendOtp, "field 'btnResendOtp' and method 'onViewClicked'");
        target.btnResendOtp = Utils.castView(view, R.id.btnResendOtp, "field 'btnResendOtp'", Button.class);
        resendOtpView = view;
        // Butter Knife's DebouncingOnClickListener ignores a repeat click that follows too
        // quickly, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Back and next are bound only for clicks; the activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        SetWalletPassActivity findView = target;
        if (findView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        //Set to null views
        findView.btnFaq = null;
        findView.walletInfo = null;
        findView.clickNext = null;
        findView.imageView6 = null;
        findView.edtPass = null;
        findView.edtOtp = null;
        findView.btnResendOtp = null;

        //Set to null listeners
        resendOtpView.setOnClickListener(null);
        resendOtpView = null;
        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
    /**
     * Kept only so unbind can reach the clickable views; assigned in the constructor.
     */
    private View resendOtpView,backView,nextView;
}
