/*
 * Drives a card balance form shown through a BillPaymentView and reports the checked card back
 * through a callback. One constructor fixes a card, shows it and refuses card changes. The other
 * starts with no card and shows a message; a card picked from the list comes back through
 * onActivityResult and fills the form. showDetails checks the input, matches the number against
 * stored cards and calls CardBalanceService. On success it hands the card used to the callback.
 * requestStatement shows a confirmation holding today's date and the entered expiry.
 */
package com.gallaren.sekeh.activities.card.zaltano.balance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardBalanceResponseModel;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import app.callback3.ApiCallback;

import app.charity.extras.RequestParams;
import app.dao.AppDatabaseHolder;
import app.cardpin.BillPaymentView;
import app.cardpin.TripleInputView;
import app.main.SuccessCallback;
import quavodex.api.CardBalanceService;

public class CardBalancePresenter implements TripleInputView {
    /**
     * May be null; the success path checks it before use.
     */
    private final SuccessCallback<CardModel> callback;
    private final BillPaymentView view;
    /**
     * Only the first constructor sets it, and openCardPicker refuses while it is non-null.
     * showCard does not set it, so picking a card keeps the picker open.
     */
    private CardModel card;

    CardBalancePresenter(BillPaymentView view, CardModel card, GetMenusModel.Menu menu, SuccessCallback<CardModel> callback) {
        this.view = view;
        this.callback = callback;
        // A null menu falls back to the default title.
        this.view.setTitle(menu != null ? menu.title : "مانده گیری شتابی");
        this.card = card;
        showCard(card);
    }


    /**
     * This form starts without a card, so openCardPicker stays usable. An empty message falls
     * back to the default text.
     */
    CardBalancePresenter(BillPaymentView view, String title, String errorMessage, SuccessCallback<CardModel> callback) {
        this.view = view;
        this.callback = callback;
        this.view.setTitle(TextUtils.isEmpty(title) ? "مانده گیری شتابی" : title);
        this.view.showMessage(TextUtils.isEmpty(errorMessage) ? ">برای ادامه فرآیند می باست از کارت صادر کننده چک مانده گیری نمایید." : errorMessage);
    }

    /**
     * Passed to showConfirmation as its callback; the value's text is written through
     * setExpiryDate.
     */
    private void showErrorMessage(Object message) {
        view.setExpiryDate(message.toString());
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // 1201 is the request code openCardPicker uses. The chosen card arrives as JSON under
        // "card".
        if (requestCode == 1201) {
            // data is read without a null check, so this request code needs a result Intent.
            showCard(new Gson().fromJson(data.getStringExtra("card"), CardModel.class));
        }
    }

    @Override
    public void openCardPicker() {
        if (card != null) {
            view.showMsg("امکان تغییر کارت وجود ندارد", SnackMessageType.WARN);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("codeDestinationCard", 1);
        bundle.putInt(RequestParams.ParamKey.TSM.name(), 1701);
        bundle.putBoolean(RequestParams.ParamKey.SELECT.name(), true);
        // 1201 here must match the request code checked in onActivityResult, or the picked card is
        // never shown.
        view.startActivityForResult2(BestCardsActivity.class, 1201, bundle);
    }

    @Override
    public void showDetails(String pan, String expDate, String cvv2) {
        // Looked up before validation because the masked-number rule below needs it; the result is
        // null when no stored card has this code.
        final CardModel savedCard = AppDatabaseHolder.getDatabase().cardDao().findByCode(pan);

        try {
            new NonEmptyValidator("شماره کارت را وارد کنید").validate(pan);
            new NonEmptyValidator("رمز دوم کارت را وارد کنید").validate(view.getSecondPassword());
            new NonEmptyValidator("cvv2 را وارد کنید").validate(view.getCvv2());
            // The number must be masked or a valid sixteen-digit card. A masked number is accepted
            // only when it matches a stored card, because a masked value cannot be sent as a new
            // card.
            new TrueValidator("شماره کارت صحیح نیست")
                    .requireTrue(FormatUtils.isMaskedCardNumber(pan) || SekehUtils.isValidSixteenDigitCard(pan));
            new TrueValidator("امکان ویرایش شماره کارت ذخیره شده وجود ندارد")
                    .requireTrue(!FormatUtils.isMaskedCardNumber(pan) || savedCard != null);
        } catch (ValidationException e) {
            // The first failing check's message is shown as a warning and no request is sent.
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }
        // The request sends the stored card's full PAN when one matches, else the typed number,
        // which then goes on as a card of its own.
        final CardModel balanceCard = savedCard != null ? savedCard : new CardModel.Builder().setPan(pan).setMaskedPan(pan).build();
        CardBalanceService.requestBalance(balanceCard.pan, expDate, cvv2, new ApiCallback<CardBalanceResponseModel>() {
            @Override
            public void onSuccess(CardBalanceResponseModel result) {
                // The wait dialog, shown in onStart, is dismissed on both success and failure.
                view.dismissWait();
                // A null result or a null callback ends the flow with only the dialog dismissed.
                if (result != null && callback != null) {
                    callback.onSuccess(balanceCard);
                }
            }

            @Override
            public void onFailed(ExceptionModel errormessage, Object... e) {
                view.dismissWait();
                view.showError(errormessage, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }

    @Override
    public void submitBalanceRequest() {

    }

    @Override
    public void requestStatement() {
        JalaliDate date = new JalaliDate();
        // getExpiry must not return null, because isEmpty is called on the result directly.
        String dateStr = view.getExpiry();
        // Hides any open confirmation before showing the new one.
        view.hideConfirmation();
        // Falls back to today when no date has been entered yet
        view.showConfirmation(date.toIranianString(),
                dateStr.isEmpty() && FormatUtils.keepDigitsOnly(dateStr).isEmpty() ? date.toIranianString() : FormatUtils.formatDateWithSlash(dateStr),
                this::showErrorMessage);
    }

    public void showCard(CardModel card) {
        // A null card leaves the form unchanged.
        if (card == null) return;
        view.setCvv2(card.getCvv2());
        view.setMaskedPan(card.maskedPan);
        view.setPan(card.pan);
        // The typed card number field is cleared once the card's own numbers are filled in.
        view.setCardNumber("");
    }
}
