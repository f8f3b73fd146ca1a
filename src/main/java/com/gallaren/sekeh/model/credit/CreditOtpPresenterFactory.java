/*
 * Picks an OTP presenter by the runtime type of the command parameters. ValidationCommandParams
 * yields a ValidationOtpPresenter, and ResendOtpCommandParams yields a ResendOtpPresenter that
 * also receives the history item.
 */
package com.gallaren.sekeh.model.credit;

import app.credit.presenter.OtpPresenter;
import app.credit.presenter.OtpView;
import app.credit.presenter.ResendOtpPresenter;
import app.credit.presenter.ValidationOtpPresenter;
import app.transaction.history.TransactionHistoryItem;

import java.io.Serializable;

public class CreditOtpPresenterFactory {

    public static OtpPresenter getInstance(OtpView otpView, Serializable commandParams,
                                           CheckValidationResponse response, TransactionHistoryItem item) {

        if (commandParams instanceof ValidationCommandParams) {
            return new ValidationOtpPresenter(otpView, (ValidationCommandParams) commandParams, response);
        } else if (commandParams instanceof ResendOtpCommandParams) {
            return new ResendOtpPresenter(otpView, (ResendOtpCommandParams) commandParams, response, item);
        }
        // Any other type, or null, falls through to this null return, which callers must handle.
        return null;
    }
}
