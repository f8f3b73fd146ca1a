/*
 * Handles the two actions of the share validation screen for a BillHistoryView. onResult checks
 * the verification code and national code locally, then requests stock information and, on
 * success, opens ShareDetailActivity with the response. onError asks the stock service to check
 * the national code again, and on success shows the returned message and restarts the view's
 * countdown. Each request shows the wait dialog in onStart and dismisses it in both onSuccess and
 * onFailed before showing a result or an error.
 */
package com.gallaren.sekeh.activities.share.validation;

import android.os.Bundle;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.share.detail.ShareDetailActivity;
import com.gallaren.sekeh.activities.share.models.ShareInquiryResponse;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.utils.SekehUtils;

import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import app.callback3.ApiCallback;

import app.stock.StockService;

import app.charity.extras.RequestParams;

import app.billhistory.contract.BillHistoryView;
import app.billhistory.contract.ResultListener;

class ShareValidationPresenterImpl implements ResultListener {
    private BillHistoryView view;

    public ShareValidationPresenterImpl(BillHistoryView view, String message) {
        this.view = view;
        // Runs inside the view's onCreate, so the view's widgets must already be bound when this
        // is called.
        view.setTitle("درخواست فروش سهام عدالت");
        view.showText(message);
    }

    @Override
    public void onResult(String nationalCode, String code) {
        // Checks run in order and stop at the first failure, so an empty code is reported before
        // the national code is examined.
        try {
            new NonEmptyValidator(R.string.verification_not_valid)
                    .validate(code);

            new NonEmptyValidator(R.string.enter_nationalCode)
                    .validate(nationalCode);
            // A non-empty national code that fails SekehUtils.isValidNationalCode gets the same
            // enter_nationalCode message as an empty one.
            new TrueValidator(R.string.enter_nationalCode).requireTrue(SekehUtils.isValidNationalCode(nationalCode));

        } catch (ValidationException e) {
            // A failed check shows a warning snackbar, and no request is sent.
            view.showMsg(e.getMessageResId(), SnackMessageType.WARN);
            return;
        }

        StockService.requestStockInfo(nationalCode, code, new ApiCallback<ShareInquiryResponse>() {
            @Override
            public void onSuccess(ShareInquiryResponse response) {
                view.dismissWait();

                Bundle extras = new Bundle();
                // The whole response is stored as a Serializable under the RESPONSE key name,
                // which is where the detail screen must read it from.
                extras.putSerializable(RequestParams.ParamKey.RESPONSE.name(), response);
                view.startActivity(ShareDetailActivity.class, extras);
            }

            @Override
            public void onFailed(ExceptionModel message, Object... data) {
                view.dismissWait();
                view.showError(message, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }

    @Override
    public void onError(String nationalCode) {
        // On success the returned message replaces the screen text and startTimer locks the resend
        // button again; on failure only the error is shown and the button stays as it was.
        StockService.requestStockCheck(nationalCode, new ApiCallback<String>() {
            @Override
            public void onSuccess(String message) {
                view.dismissWait();
                view.showText(message);
                view.startTimer();
            }

            @Override
            public void onFailed(ExceptionModel message, Object... data) {
                view.dismissWait();
                view.showError(message, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }
}
