/*
 * Turns the amount entered on ChargeActivity into a plaque credit payment and sends the user to
 * PaymentCardNumberActivity. The extras Bundle, taken from the screen's intent, must hold a
 * KeyValuePair under the CITY key and a plaque string under the PLAQUE key. The constructor sets
 * the screen title; onNextClicked validates the amount, builds the request and its additional
 * data, and starts the payment screen for a result.
 */
package com.gallaren.sekeh.activities.traffic.elite.charge;

import android.os.Bundle;

import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.GenericRequestModel;

import app.charity.extras.RequestParams;
import app.keyvalue.KeyValuePair;
import app.transaction.TransactionType2;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import plaque.credit.PlaqueCreditParams;
import plaque.credit.PlaqueCreditPayment;
import plaquecredit.PlaqueCreditPresenter;
import plaque.credit.PlaqueCreditView;

public class ChargePresenter implements PlaqueCreditPresenter
{
    PlaqueCreditView view;
    Bundle           args;

    ChargePresenter(PlaqueCreditView view, Bundle extras) {
        this.view = view;
        this.args = extras;
        view.setTitle("افزایش موجودی پلاک خودرو");
    }

    @Override
    public void onNextClicked() {
        try {
            // Only emptiness is checked here; the digits must also fit in a long, since
            // Long.valueOf parses them below. On failure the validator's message is shown as a
            // warning and nothing is sent.
            new NonEmptyValidator("مبلغ را وارد نمائید").validate(view.getPlaqueNumber());
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }
        // The city pair's key goes into the request and its value into the display data; both
        // casts need the CITY extra to be a KeyValuePair with String key and value.
        final String cityCode = (String) ((KeyValuePair) args.getSerializable(
                RequestParams.ParamKey.CITY.name())).getKey();
        final String pno = args.getString(RequestParams.ParamKey.PLAQUE.name());

        PlaqueCreditPayment payment = new PlaqueCreditPayment();
        // Example: the box shows "12,500", getPlaqueNumber returns "12500", and the request
        // carries 12500L with the city code and plaque number.
        payment.request = new GenericRequestModel<>(
                new PlaqueCreditParams(Long.valueOf(view.getPlaqueNumber()), cityCode, pno));
        payment.additionalData = new AdditionalData.Builder().setTitle("افزایش موجودی پلاک خودرو")
                .setCity((String) ((KeyValuePair) args.getSerializable(
                        RequestParams.ParamKey.CITY.name())).getValue())
                .build();
        Bundle bundle = new Bundle();
        // The bundle carries the transaction type under "code" and the whole payment under the
        // REQUESTDATA key; putSerializable needs both to be Serializable.
        bundle.putSerializable("code", TransactionType2.PLAQUE_CREDIT);
        bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(),
                               payment);

        // the transaction type's value doubles as the request code
        view.startActivityForResult2(PaymentCardNumberActivity.class,
                                     TransactionType2.PLAQUE_CREDIT.getValue(),
                                     bundle);

    }
}
