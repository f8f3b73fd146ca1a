/*
 * Validates a card number, second password, CVV2 and expiry date entered on a bill-history view,
 * then posts them to the invoice endpoint and shows the returned invoice list. The same object
 * also handles the view's result callbacks. onCancel opens a card picker under request code 1201.
 * onActivityResult reads the picked card back under that code, and fillCardFields copies it into
 * the view. onError opens an expiry date picker, and the chosen date returns through showMessage.
 * Every output goes through the BillHistoryView given to the constructor.
 */
package com.gallaren.sekeh.activities.card.latest;

import android.content.Intent;
import android.os.Bundle;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.gallaren.sekeh.model.invoice.InvoiceList;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.callback3.RequestCallback;
import app.card2.BillHistoryView;
import app.card2.ResultHandler;
import app.dao.AppDatabaseHolder;
import app.charity.extras.RequestParams;
import listener.ItemClickListener;
import network.ApiClient;
import network.ServiceEndpoint;
import io.reactivex.disposables.Disposable;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

/**
 * CardHistoryPresenter validates the entered card data and then loads and shows
 * the card's invoice history.
 */

@SuppressWarnings("unchecked")
class CardHistoryPresenter implements ResultHandler {

    /**
     * Sole output channel: the methods write their results to this view instead of returning them.
     */
    private BillHistoryView view;


    CardHistoryPresenter(BillHistoryView view) {
        this.view = view;
        this.view.setTitle(R.string.special_service);
    }

    /**
     * Listener for the date picker opened in onError: the picked value's text becomes the expiry
     * date.
     */
    private void showMessage(Object selectedValue) {
        view.setExpiryDate(selectedValue.toString());
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // 1201 is the code onCancel launches the card picker with, so only that picker's reply is
        // read. The card arrives as a JSON string extra, which Gson parses back into a CardModel.
        if (requestCode == 1201) {
            CardModel cardModel = new Gson().fromJson(data.getStringExtra("card"), CardModel.class);
            fillCardFields(cardModel);
        }
    }

    @Override
    public void onCancel() {
        Bundle bundle = new Bundle();
        bundle.putInt("code", 2);
        bundle.putInt("codeDestinationCard", 1);
        // Opens the picker in selection mode, so its reply comes back through onActivityResult and
        // then fillCardFields.
        bundle.putBoolean(RequestParams.ParamKey.SELECT.name(), true);
        view.startActivityForResult2(BestCardsActivity.class, 1201, bundle);
    }

    @Override
    public void onError(String expiryDate) {

        JalaliDate jalaliDate = new JalaliDate();

        view.hideConfirmation();
        // The picker's range starts at today. The preselected date is today when expiryDate is
        // empty; any non-empty value, even one with no digits, is passed to formatDateWithSlash
        // instead.
        view.showConfirmation(
                jalaliDate.toIranianString(),
                (expiryDate.isEmpty() && FormatUtils.keepDigitsOnly(expiryDate).isEmpty()) ? jalaliDate.toIranianString() : FormatUtils.formatDateWithSlash(expiryDate),
                (ItemClickListener) this::showMessage);
    }


    @Override
    public void onDataReceived(String pan, String password, String cvv2, String expiryDate) {
        // Removes spaces and dashes, e.g. "1234 5678-9012" becomes "123456789012". The saved-card
        // lookup on the next line uses this stripped form.
        String formatMaskedPan = FormatUtils.removePatterns(pan, " ", "-");

        CardModel localCard = AppDatabaseHolder.getDatabase().cardDao().findByCode(formatMaskedPan);

        // The validators run in order, and the first failure's message is shown as a warning and
        // ends the call, so no request is sent.
        try {

            // Validation
            new NonEmptyValidator("شماره کارت را وارد کنید").validate(formatMaskedPan);
            new NonEmptyValidator("رمز دوم کارت وارد نشده است").validate(password);
            new NonEmptyValidator("cvv2 وارد نشده است").validate(cvv2);
            new NonEmptyValidator("تاریخ انقضای کارت وارد نشده است").validate(expiryDate);
            // The number must be either a masked card number or a valid sixteen-digit one.
            new TrueValidator("شماره کارت صحیح نیست").requireTrue(
                    FormatUtils.isMaskedCardNumber(formatMaskedPan) || SekehUtils.isValidSixteenDigitCard(formatMaskedPan)
            );
            // A masked number passes only if it matched a saved card, because the full number to
            // send is then taken from that card.
            new TrueValidator("امکان ویرایش شماره کارت ذخیره شده وجود ندارد").requireTrue(
                    !FormatUtils.isMaskedCardNumber(formatMaskedPan) || localCard != null
            );
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }

        // A saved card's full pan is sent when one was found; otherwise only the digits of the
        // typed number are sent.
        final String pan2 = localCard != null
                ? localCard.pan
                : FormatUtils.keepDigitsOnly(formatMaskedPan);

        GenericRequestModel<PaymentCommandParams> model = new GenericRequestModel<>(
                new PaymentCommandParams(pan2, null, new CardAuthenticateData(cvv2, expiryDate, password)));

        // showWait runs when the request is subscribed, and both onSuccess and onError dismiss it.
        RequestCallback<GenericResponseModel> callback = new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showWait();
            }

            @Override
            public void onSuccess(GenericResponseModel result) {
                view.dismissWait();
                // The client was given the raw GenericResponseModel class, so data is untyped
                // here. A Gson round trip through JSON with a TypeToken rebuilds it as
                // GenericResponseModel<InvoiceList>.
                GenericResponseModel<InvoiceList> response = new Gson().fromJson(new Gson().toJson(result), new TypeToken<GenericResponseModel<InvoiceList>>() {
                }.getType());
                //show result
                view.showBillHistory(response.data);
                // show result data
                if (response.data.size() != 0) {
                    // The title uses the last invoice's date and the detail uses the first
                    // invoice's balance. With an empty list, only showBillHistory runs.
                    view.showBillTitle(SekehUtils.formatPersianDateTime(response.data.get(response.data.size() - 1).dateTime));
                    view.showBillDetail(response.data.get(0).balance);
                }
            }

            @Override
            public void onError(ExceptionModel e) {
                view.dismissWait();
                view.showError(e, null);
            }
        };

        new ApiClient<GenericResponseModel>().send(
                callback,
                model,
                GenericResponseModel.class,
                ServiceEndpoint.invoice.getValue());
    }

    public void fillCardFields(CardModel card) {
        // A null card leaves every field untouched; Gson returns null when the "card" extra is
        // missing.
        if (card != null) {
            view.setCvv2(card.getCvv2());
            view.setExpiryDate(card.getCardAuthenticateData().expDate);
            view.setMaskedPan(card.maskedPan);
            view.setPan(card.pan);
            // After the fields are filled from a saved card, the card-number entry is emptied.
            view.setCardNumber("");
        }
    }
}
