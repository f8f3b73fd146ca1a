/*
 * Bottom sheet that checks an IBAN across two presses of the next button. The first press, when
 * the typed text passes isShebaNumber, prefixes it with IR and asks IbanService for the account
 * owner, swapping the progress view and the inquiry icon around the call. On success the entry
 * form is hidden, the number and owner name are shown and the inquired flag is set, so the next
 * press dismisses the sheet and hands the field text to the optional callback.
 */
package com.gallaren.sekeh.activities.merchant.iban.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback3.ApiCallback;
import app.cip.ResultCallback;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.iban.IbanInquiryResult;
import com.gallaren.sekeh.activities.merchant.iban.IbanService;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.utils.CardNumberUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class InquiryIbanDialog extends BottomSheetDialogFragment {

    @BindView(R.id.edtIban)
    EditText edtIban;

    @BindView(R.id.layout_inquiry)
    LinearLayout layoutInquiry;

    @BindView(R.id.layout_inquiry_result)
    LinearLayout layoutInquiryResult;
    @BindView(R.id.txt_iban_number)
    AppCompatTextView txtIbanNumber;
    @BindView(R.id.txt_inquiry_result)
    AppCompatTextView txtInquiryResult;

    /**
     * Set only after a successful inquiry and cleared when a new one starts; it switches the
     * button from inquiring to confirming.
     */
    private boolean inquired = false;
    private ResultCallback<String> callback;

    @BindView(R.id.inquiry)
    AppCompatImageView inquiry;

    @BindView(R.id.progress_view)
    CircularProgressView progressView;


    /**
     * With this constructor the callback stays null, so confirming only dismisses the sheet.
     */
    public InquiryIbanDialog() {
    }

    public InquiryIbanDialog(ResultCallback<String> callback) {
        this.callback = callback;

    }


    private void inquireIban(final String iban) {
        IbanService.IbanServiceFactory.requestInquiry(iban, new ApiCallback<IbanInquiryResult>() {
            @Override
            public void onSuccess(IbanInquiryResult result) {
                dismissWait();
                showResult(iban, result);
                inquired = true;

            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... params) {
                dismissWait();
                showError(exceptionModel);

            }

            @Override
            public void onStart() {
                inquired = false;
                showWait();

            }
        });
    }

    /**
     * Hides the entry layout and shows the IR-prefixed number with the owner name.
     */
    void showResult(String enteredIban, IbanInquiryResult result) {
        layoutInquiry.setVisibility(View.GONE);
        layoutInquiryResult.setVisibility(View.VISIBLE);
        txtIbanNumber.setText(enteredIban);
        txtInquiryResult.setText(result.getAccountOwnerName());
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    void showError(ExceptionModel exceptionModel) {
        // Skips the toast once the dialog has no context, and shows only the first message in the
        // model.
        if (getContext() == null)
            return;
        Toast.makeText(getContext(), exceptionModel.messages.get(0), Toast.LENGTH_LONG).show();
    }

    void dismissWait() {
        progressView.setVisibility(View.GONE);
        inquiry.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.buttonNext)
    public void onViewClicked(View view) {
        String iban = edtIban.getText().toString();
        if (view.getId() == R.id.buttonNext) {
            // isShebaNumber checks the raw text, before the IR prefix is added.
            if (CardNumberUtils.isShebaNumber(iban) && !inquired) {
                iban = "IR" + iban;
                inquireIban(iban);
            } else if (inquired) {
                // The callback receives the text as typed in the field, without the IR prefix.
                dismiss();
                if (callback != null)
                    callback.onResult(iban);
            } else
                showToast("\u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627 \u0628\u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a");

        }
    }


    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_inquiry_iban, null);
        // The content is set first so its parent container exists; that container's background is
        // then made transparent.
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        // Binding happens after setContentView, so the bound fields are only usable once the
        // dialog has been set up.
        ButterKnife.bind(this, contentView);
    }

    /**
     * Hides the inquiry icon while the progress view is visible; dismissWait reverses both.
     */
    void showWait() {
        progressView.setVisibility(View.VISIBLE);
        inquiry.setVisibility(View.GONE);
    }
}
