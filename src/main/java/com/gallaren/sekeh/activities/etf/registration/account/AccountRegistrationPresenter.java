/*
 * Checks the transfer form and carries the request through two asynchronous steps, talking to the
 * screen only through BillPaymentView. startPayment validates the input, and verifyAndRequest then
 * asks PaymentApi for the account details behind the sheba. On success, submitTransaction builds
 * the ETF payment transaction, checks whether the sheba is already a favorite, and opens
 * PaymentCardNumberActivity with both results in one bundle. The constructor sets the screen's
 * first state, and onCancel opens the favorites list.
 */
package com.gallaren.sekeh.activities.etf.registration.account;

import android.os.Bundle;

import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.FormatUtils;

import app.validation.LengthValidator;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import app.bill.payment2.BillPaymentListener;
import app.bill.payment2.BillPaymentView;
import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import etf.PaymentRequestData;
import etf.PaymentResponse;
import app.sheba.model.BankAccountResponse;
import app.sheba.model.ShebaPaymentModel;
import app.transaction.TransactionType2;
import app.mostused.MostUsedRepository;
import airplane.AirplanePaymentTransaction;
import airplane.PersonalPaymentParams;

import api.PaymentApi;

import java.io.Serializable;

public class AccountRegistrationPresenter implements BillPaymentListener, Serializable {
    private BillPaymentView view;

    /**
     * Calls onRetry first so the favorite prompt is decided before the title and amounts are
     * shown; a null response would fail here on getMinAmount.
     */
    AccountRegistrationPresenter(BillPaymentView view, PaymentResponse responseIdentityInfo) {
        this.view = view;
        view.onRetry();
        view.setTitle("انتقال به حساب");

        // With a minimum of 100,000 and a maximum of 1,000,000 rials, the stock label shows
        // 100,000 and the remaining label shows 900,000.
        view.showBillDetails(
                FormatUtils.formatRialAmountLong(responseIdentityInfo.getMinAmount()),
                FormatUtils.formatRialAmountLong(responseIdentityInfo.getMaxAmount() - responseIdentityInfo.getMinAmount())
        );

    }


    /**
     * The agreement flag is sent as true because startPayment has already rejected an unchecked
     * terms box; the sheba arriving here carries the IR prefix.
     */
    private void verifyAndRequest(String sheba,
                                  long amount,
                                  PaymentRequestData requestData) {

        ShebaPaymentModel shebaPaymentModel = new ShebaPaymentModel.Builder()
                .setAgreement(true)
                .setAmount(amount)
                .setShebaNo(sheba)
                .build();


        // onStart shows the wait dialog; both outcomes dismiss it before going on, so a failure
        // ends the flow with an error dialog and a success moves to submitTransaction.
        PaymentApi.requestBankAccount(new ApiCallback<BankAccountResponse>() {
            @Override
            public void onSuccess(BankAccountResponse result) {

                view.dismissWait();
                submitTransaction(sheba, amount, requestData, result);


            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... objects) {
                view.dismissWait();
                // A null callback means closing the error dialog triggers nothing further.
                view.showError(exceptionModel, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        }, new GenericRequestModel<>(shebaPaymentModel));

    }

    /**
     * Runs only after the account lookup succeeded, so the holder's name and bank from result are
     * copied into the transaction details shown on the next screen.
     */
    private void submitTransaction(String sheba,
                                   Long amount,
                                   PaymentRequestData requestData,
                                   BankAccountResponse result) {
        GenericRequestModel requestModel = new GenericRequestModel<>(new PersonalPaymentParams(amount,
                sheba,
                requestData)
        );

        PaymentTransactionModel tollModel = new AirplanePaymentTransaction<>(requestModel);

        tollModel.additionalData = new AdditionalData.Builder()
                .setTitle(TransactionType2.ETF_PAYMENT.getTitle())
                .setTransactionType(TransactionType2.ETF_PAYMENT.name())
                .setName(requestData.fullName())
                .setNationalCode(requestData.nationalCode())
                .setShebaCode(sheba)
                .setShebaOwnerName(result.getAccountName())
                .setBankName(result.getBankName())
                .build();

        Bundle bundle = new Bundle();
        // PaymentCardNumberActivity reads the transaction type under "code" and the built
        // transaction model under the REQUESTDATA key.
        bundle.putSerializable("code", TransactionType2.ETF_PAYMENT);
        bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), tollModel);


        // The favorite stores the sheba without "IR", the same 24-character form that startPayment
        // validates.
        MostUsedModel mostUsed = new MostUsedModel(result.getAccountName(),
                MostUsedType.WALLET_CASHOUT,
                sheba.replace("IR", "")
        );


        // A second wait cycle: onStart shows the dialog again, and each outcome dismisses it
        // before opening the card screen, so a failed lookup still lets the payment go on.
        MostUsedRepository.create(view.getContext()).isMostUsed(mostUsed, new ApiCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // Here result is the Boolean from the lookup, which shadows the bank account
                // response; the account name was already captured in mostUsed.
                view.dismissWait();
                bundle.putBoolean(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), result);
                // The favorite is passed only when it is not yet saved; with true the key holds
                // null.
                bundle.putSerializable(RequestParams.ParamKey.FAVORITEPACKAGE.getValue(), result ? null : mostUsed);
                view.startActivity(PaymentCardNumberActivity.class, bundle);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... objects) {
                view.dismissWait();
                // On failure the favorite is treated as unsaved, and no FAVORITEPACKAGE entry is
                // added.
                bundle.putBoolean(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), false);
                view.startActivity(PaymentCardNumberActivity.class, bundle);

            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });


    }


    @Override
    public void onCancel() {
        // The favorites screen receives WALLET_CASHOUT as its filter, and the picked entry comes
        // back to AccountActivity.onFavoriteResult.
        Bundle bundle = new Bundle();
        bundle.putSerializable(RequestParams.ParamKey.FAVORITE_TYPE.getValue(),
                MostUsedType.WALLET_CASHOUT);

        view.startActivityForResult2(MostUsedActivity.class, 1802, bundle);
    }


    @Override
    public void startPayment(String sheba, String amount, boolean agreement, PaymentResponse responseIdentityInfo, PaymentRequestData requestData) {
        // The checks run in order and the first failure's message is shown as a warning, with no
        // request sent.
        try {
            new NonEmptyValidator("\u0645\u0628\u0644\u063a \u0631\u0627 \u0628\u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.").validate(amount);
            // The sheba must be exactly 24 characters, because AccountActivity has already
            // stripped "IR".
            new LengthValidator("\u0634\u0645\u0627\u0631\u0647 \u0634\u0628\u0627 \u0631\u0627 \u0628\u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.")
                    .setMaxLength(24)
                    .setMinLength(24)
                    .validate(sheba);
            // The amount plus the minimum must not exceed the maximum: with a minimum of 100,000
            // and a maximum of 1,000,000, an amount of 900,000 passes at exactly 1,000,000, and
            // 950,000 fails at 1,050,000.
            new TrueValidator(String.format("\u0645\u0628\u0644\u063a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0646\u0628\u0627\u06cc\u062f \u0627\u0632 %s \u0631\u064a\u0627\u0644 \u0628\u06cc\u0634\u062a\u0631 \u0628\u0627\u0634\u062f",
                    FormatUtils.formatThousandsInt((int) (responseIdentityInfo.getMaxAmount() -
                            responseIdentityInfo.getMinAmount())))).requireTrue(Long.valueOf(amount) + responseIdentityInfo.getMinAmount() <= responseIdentityInfo.getMaxAmount());
            new TrueValidator("\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647 \u0641\u0631\u0622\u06cc\u0646\u062f \u0645\u06cc \u0628\u0627\u06cc\u0633\u062a \u0645\u0648\u0627\u0641\u0642\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0627 \u0645\u0641\u0627\u062f \u062a\u0639\u0647\u062f\u0646\u0627\u0645\u0647 \u0627\u0639\u0644\u0627\u0645 \u0646\u0645\u0627\u06cc\u06cc\u062f.")
                    .requireTrue(agreement);


        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }
        // The "IR" prefix is restored here, so the API and the transaction details receive the
        // full sheba.
        verifyAndRequest("IR".concat(sheba),
                Long.parseLong(amount),
                requestData
        );

    }


}
