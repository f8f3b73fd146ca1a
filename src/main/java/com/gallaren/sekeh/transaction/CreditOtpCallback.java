/*
 * Handles the OTP resend that retryValidation sends for validation payments. onStart shows the
 * activity's loading dialog. onSuccess and onFailed both dismiss it, then either open the OTP
 * screen or show an error dialog with no further action.
 */
package com.gallaren.sekeh.transaction;

import android.content.Intent;

import com.gallaren.sekeh.activities.credit.otp.CreditOtpActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.credit.CheckValidationResponse;
import com.gallaren.sekeh.model.credit.ResendOtpCommandParams;
import com.gallaren.sekeh.utils.SekehUtils;

import app.callback3.ApiCallback;
import app.transaction.history.TransactionHistoryItem;
import app.charity.extras.RequestParams;

class CreditOtpCallback implements ApiCallback<CheckValidationResponse> {
    final ShowDetailHistoryActivity activity;
    final ResendOtpCommandParams params;
    final TransactionHistoryItem transaction;

    CreditOtpCallback(ShowDetailHistoryActivity activity, ResendOtpCommandParams params, TransactionHistoryItem transaction) {
        this.activity = activity;
        this.params = params;
        this.transaction = transaction;
    }

    @Override
    public void onSuccess(CheckValidationResponse result) {
        activity.loadingDialog.dismiss();
        Intent intent = new Intent(activity, CreditOtpActivity.class);
        intent.putExtra(RequestParams.ParamKey.VALIDATION_CHECK_RESPONSE.name(), result);
        // The same resend params are forwarded, so the OTP screen gets the normalized mobile
        // number and both request and transaction ids without re-parsing the payload.
        intent.putExtra(RequestParams.ParamKey.VALIDATION_CHECK_REQUEST.name(), params);
        intent.putExtra(RequestParams.ParamKey.TRANSACTION.name(), transaction);
        // Launched through transactionLauncher rather than startActivity, so a RESULT_OK return
        // with a TRANSACTION extra is saved to the database and redrawn by showTransaction.
        activity.transactionLauncher.launch(intent);
    }

    @Override
    public void onFailed(ExceptionModel exceptionModel, Object... args) {
        activity.loadingDialog.dismiss();
        SekehUtils.showErrorDialog(activity, exceptionModel, activity.getSupportFragmentManager(), false, null);
    }

    @Override
    public void onStart() {
        activity.loadingDialog.show();
    }
}
