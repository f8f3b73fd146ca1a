/*
 * Shows a bottom sheet that asks for a wallet PIN and reports a pay or forget action to
 * caller-supplied callbacks. The caller sets text and listeners with the chained setters before
 * the dialog is shown, because setupDialog reads them once through setupViews. On pay, the input
 * is validated first, and the sheet closes only when payListener returns true.
 */
package com.gallaren.sekeh.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import listener.ActionCallback;

import app.validation.LengthValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import java.util.Objects;

public class GetWalletPinBottomSheet extends BottomSheetDialogFragment {

    @BindView(R.id.btnForgetWalletPin)
    Button btnForgetWalletPin;

    @BindView(R.id.credit)
    EditText edtWalletPin;

    @BindView(R.id.pay)
    RelativeLayout btnPay;

    /**
     * Pay callback. Its boolean result decides whether the sheet dismisses itself after a valid
     * PIN.
     */
    ActionCallback payListener;

    String changeText;

    /**
     * No setter assigns this field, so setupViews only applies it when it is set in some other
     * way.
     */
    String forgetText;
    ActionCallback forgetListener;


    /**
     * Must run after ButterKnife.bind, because btnPay and btnForgetWalletPin are used here. A
     * listener that is still null at this moment leaves its button without any click handler, and
     * setting it later has no effect.
     */
    private void setupViews(View view) {
        if (changeText != null) {
            ((TextView) view.findViewById(R.id.change)).setText(changeText);
        }
        if (forgetText != null) {
            ((TextView) view.findViewById(R.id.btnForgetWalletPin)).setText(forgetText);
        }
        if (payListener != null) {
            btnPay.setOnClickListener(this::onPayClicked);
        }
        if (forgetListener != null) {
            btnForgetWalletPin.setOnClickListener(this::onForgetClicked);
        }
        ((View) view.getParent()).setBackgroundColor(
                ContextCompat.getColor(Objects.requireNonNull(getContext()), android.R.color.transparent)
        );

    }

    /**
     * The non-empty check runs first, so an empty field reports that message and the length check,
     * with a minimum of 5, never runs for it. Any ValidationException becomes a long toast and the
     * sheet stays open.
     */
    private void onPayClicked(View button) {
        try {
            new NonEmptyValidator("کلمه عبور نمی تواند خالی باشد").validate(edtWalletPin.getText().toString());
            new LengthValidator(getString(R.string.wallet_pass)
            )
                    .setMinLength(5)
                    .validate(edtWalletPin.getText().toString());
        } catch (ValidationException ex) {
            Toast.makeText(getContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        // payListener is non-null here, because this handler is only attached when it was set. The
        // Editable is passed as it is, not as a String.
        if (payListener.onAction(edtWalletPin.getText())) {
            dismiss();
        }
    }

    private void onForgetClicked(View button) {
        // Receives the current field text, even when it is empty. The sheet stays open.
        forgetListener.onAction(edtWalletPin.getText());
    }

    public GetWalletPinBottomSheet setForgetListener(ActionCallback forgetListener) {
        this.forgetListener = forgetListener;
        return this;
    }

    public GetWalletPinBottomSheet setPayListener(ActionCallback payListener) {
        this.payListener = payListener;
        return this;
    }

    public GetWalletPinBottomSheet setChangeText(String changeText) {
        this.changeText = changeText;
        return this;
    }

    /**
     * The layout is inflated and bound here, not in onCreateView, so the views exist only once the
     * dialog is set up.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.get_pin_wallet_fragment, null);
        // The content view has to be attached before the parent lookup below, because getParent()
        // returns null until it is added.
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        ((View) contentView.getParent()).setBackgroundColor(
                ContextCompat.getColor(Objects.requireNonNull(getContext()), android.R.color.transparent)
        );
        setupViews(contentView);
    }
}
