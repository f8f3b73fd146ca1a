/*
 * Validates an account transfer amount and starts card payment for it. The constructor immediately
 * pushes data to the view: a title, the holder's identity, and the formatted stock and remaining
 * amounts from the PaymentResponse, which must not be null. onItemAction checks the amount and the
 * terms flag. If all checks pass, it builds a payment request with AdditionalData and opens
 * PaymentCardNumberActivity through the view. If a check fails, it only shows a warning.
 */
package com.gallaren.sekeh.activities.etf2.account;

import android.os.Bundle;
import android.text.TextUtils;

import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.utils.FormatUtils;

import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import airplane.AirplanePaymentTransaction;
import airplane.PersonalPaymentParams;

import app.transaction.TransactionType2;

import app.charity.extras.RequestParams;
import etf.PaymentResponse;
import billhistory3.BillHistoryActions;
import billhistory3.BillHistoryCallback;

import java.io.Serializable;

public class AccountPresenter implements BillHistoryCallback, Serializable {
  private final BillHistoryActions view;
  final String nationalCode;
  private final String title;

  /**
   * Package-private. AccountActivity calls it after binding its views, because every view call
   * here writes to them. A null or empty title falls back to a fixed header label.
   */
  AccountPresenter(BillHistoryActions billHistoryActions, PaymentResponse paymentResponse, String nationalCode, String title) {
    this.view = billHistoryActions;
    this.title = title;
    this.nationalCode = nationalCode;
    view.setTitle(TextUtils.isEmpty(title) ? "\u0627\u0646\u062a\u0642\u0627\u0644 \u0628\u0647 \u062d\u0633\u0627\u0628" : title);
    view.onConfirm(paymentResponse.getName(), nationalCode, paymentResponse.getFatherName(), paymentResponse.getBirthDate());
    view.onReject(FormatUtils.formatRialAmountLong(paymentResponse.getStockAmount()), FormatUtils.formatRialAmountLong(paymentResponse.getRemainAmount()));
  }

  /**
   * route is used twice: as the PersonalPaymentParams route and as the national code in
   * AdditionalData. onItemAction passes the national code for it.
   */
  private void startPayment(String route, long amount, String name) {
    final GenericRequestModel transactionRequest = new GenericRequestModel<>(
            new PersonalPaymentParams(amount, route)
    );

    final PaymentTransactionModel paymentTransactionModel = new AirplanePaymentTransaction<>(transactionRequest);
    paymentTransactionModel.additionalData =
            new AdditionalData.Builder()
                    .setTitle(TextUtils.isEmpty(title) ? TransactionType2.ETF2_PAYMENT.getTitle() : title)
                    .setTransactionType(TransactionType2.ETF2_PAYMENT.name())
                    .setName(name)
                    .setNationalCode(route)
                    .build();

    final Bundle intentData = new Bundle();
    // The payment screen receives the transaction type under the key "code" and the request model
    // under the REQUESTDATA key.
    intentData.putSerializable("code", TransactionType2.ETF2_PAYMENT);
    intentData.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), paymentTransactionModel);
    view.startActivity(PaymentCardNumberActivity.class, intentData);
  }

  @Override
  public void onItemAction(String amount, boolean termsChecked, PaymentResponse response, String nationalCode) {
    try {
      // The checks run in order and stop at the first failure. The non-empty check comes first, so
      // an empty string never reaches Long.valueOf below.
      new NonEmptyValidator("\u0645\u0628\u0644\u063a \u0631\u0627 \u0628\u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.").validate(amount);
      // Example: with a remaining amount of 500000, input "600000" gives 600000 <= 500000, which
      // is false, so the warning showing the formatted limit appears. Input "500000" passes, since
      // an amount equal to the limit is allowed.
      new TrueValidator(String.format("\u0645\u0628\u0644\u063a \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0646\u0628\u0627\u06cc\u062f \u0627\u0632 %s \u0631\u064a\u0627\u0644 \u0628\u06cc\u0634\u062a\u0631 \u0628\u0627\u0634\u062f", FormatUtils.formatLongAmount(response.getRemainAmount()))).requireTrue(Long.valueOf(amount) <= response.getRemainAmount());
      new TrueValidator("\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647 \u0641\u0631\u0622\u06cc\u0646\u062f \u0645\u06cc \u0628\u0627\u06cc\u0633\u062a \u0645\u0648\u0627\u0641\u0642\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0627 \u0645\u0641\u0627\u062f \u062a\u0639\u0647\u062f\u0646\u0627\u0645\u0647 \u0627\u0639\u0644\u0627\u0645 \u0646\u0645\u0627\u06cc\u06cc\u062f.").requireTrue(termsChecked);
    } catch (ValidationException e) {
      // The failing validator's message is shown as a WARN snackbar, and no payment starts.
      view.showMsg(e.getMessage(), SnackMessageType.WARN);
      return;
    }
    // Uses the nationalCode argument, not the field, as the payment route, and the response's name
    // for AdditionalData.
    startPayment(nationalCode, Long.valueOf(amount), response.getName());

  }
}
