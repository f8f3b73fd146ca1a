/*
 * Drives the credit-card balance screen as a two-step flow. submitBalanceRequest validates the
 * card fields and sends the card credentials as a payment command. CardListCallback then lists the
 * returned accounts, and a tap on one calls startBalanceRequest, which asks for that account's
 * balance with the same command params. A successful reply becomes a CardBalance that also holds
 * the account number, and it is passed to the statement activity. Picker results arrive through
 * onActivityResult with request code 1201.
 */
package app.card.balance;

import android.content.Intent;
import android.os.Bundle;

import com.gallaren.sekeh.activities.ShowStatmentInqueryActivity;
import com.gallaren.sekeh.activities.card.balance.models.AccountItem;
import com.gallaren.sekeh.activities.card.balance.models.AccountPaymentParams;
import com.gallaren.sekeh.activities.card.balance.models.CardBalance;
import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.CardBalanceResponseModel;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.dao.AppDatabaseHolder;
import app.validation.TrueValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;
import network.ApiCaller;

public class CreditBalancePresenter implements BalancePresenter {

    /**
     * Package-visible so that CardListCallback and CardListAdapterCallback can show the wait
     * indicator, dialogs and errors on the same screen.
     */
    BalanceScreen view;

    CreditBalancePresenter(BalanceScreen view) {
        this.view = view;
        view.setTitle("مشاهده موجودی کارت اعتباری");
    }

    /**
     * Second step: wraps the selected account number and the first step's command params into one
     * request. maskedPan is used only on the result screen.
     */
    private void requestCardBalance(AccountItem selectedItem, PaymentCommandParams commandParams,
                                    String maskedPan) {
        AccountPaymentParams paymentParams = new AccountPaymentParams(selectedItem.accountNumber, commandParams);
        GenericRequestModel<AccountPaymentParams> model = new GenericRequestModel<>(paymentParams);

        ApiCaller apiCaller = new ApiCaller();
        // The wait indicator follows this callback: it is shown on start and dismissed on both
        // success and failure.
        apiCaller.getCardBalance(new ApiCallback<CardBalanceResponseModel>() {
            @Override
            public void onSuccess(CardBalanceResponseModel response) {
                view.dismissWait();
                // Besides the formatted date and amounts, the result carries the chosen account
                // number.
                CardBalance cardBalance = new CardBalance.Builder()
                        .setDate(SekehUtils.formatPersianDateAndTime(response.dateTime))
                        .setMaskedPan(maskedPan)
                        .setAccount(selectedItem.accountNumber)
                        .setBalance(FormatUtils.formatRialAmountLong(response.balance))
                        .setAvailableBalance(FormatUtils.formatRialAmountLong(response.availableBalance))
                        .build();

                Bundle bundle = new Bundle();
                bundle.putSerializable(RequestParams.ParamKey.BALANCE.name(), cardBalance);
                view.startActivity(ShowStatmentInqueryActivity.class, bundle);
            }

            @Override
            public void onFailed(ExceptionModel errorModel, Object... data) {
                view.dismissWait();
                view.showError(errorModel, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        }, model);
    }

    /**
     * First step: sends the PAN, masked PAN and credentials as a payment command. The reply goes
     * to CardListCallback, which keeps paymentParams so the account step can reuse the same
     * command.
     */
    private void submitCardAuthentication(String cardNumber, String cvv2, String expiry, String secondPassword,
                                          String maskedPan) {
        CardAuthenticateData credentials = new CardAuthenticateData(cvv2, expiry, secondPassword);
        PaymentCommandParams commandParams = new PaymentCommandParams(cardNumber, maskedPan, credentials);
        GenericRequestModel<PaymentCommandParams> paymentParams = new GenericRequestModel<>(commandParams);

        ApiCaller apiCaller = new ApiCaller();
        apiCaller.sendPaymentCommand(new CardListCallback(this, paymentParams, maskedPan), paymentParams);
    }

    /**
     * Expiry dialog callback: writes the chosen value's toString into the expiry field.
     */
    private void setResultText(Object date) {
        view.setExpiryDate(date.toString());
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // Only request code 1201 from the picker is handled, and data must be non-null in that
        // case.
        switch (requestCode) {
            // result of the card picker
            case 1201:
                Gson gson = new Gson();
                // A missing "card" extra gives a null model, which fillCardFields ignores.
                CardModel cardModel = gson.fromJson(data.getStringExtra("card"), CardModel.class);
                fillCardFields(cardModel);
                break;
        }
    }

    @Override
    public void openCardPicker() {
        // No TSM value is added here; the picker receives only the code, destination and select
        // flags.
        Bundle bundle = new Bundle();
        bundle.putInt("code", 2);
        bundle.putSerializable("codeDestinationCard", 1);
        bundle.putBoolean(RequestParams.ParamKey.SELECT.name(), true);
        view.startActivityForResult2(BestCardsActivity.class, 1201, bundle);
    }

    @Override
    public void submitBalanceRequest() {
        // Spaces and dashes are removed, and the text is then regrouped by insertDashEvery5. The
        // database lookup and the checks therefore see the regrouped form.
        String cardNumber = FormatUtils.insertDashEvery5(FormatUtils.removePatterns(
                view.getCardNumber(), " ", "-")).toString();

        // A match supplies the stored PAN. A masked number passes the checks only when a match is
        // found.
        CardModel cardModel = AppDatabaseHolder.getDatabase().cardDao().findByCode(cardNumber);

        // The first validator that fails throws, and its message is shown as a warning snack. No
        // profile check follows.
        try {
            new NonEmptyValidator("شماره کارت را وارد کنید").validate(cardNumber);
            new NonEmptyValidator("رمز دوم کارت را وارد کنید").validate(view.getSecondPassword());
            new NonEmptyValidator("cvv2 را وارد کنید").validate(view.getCvv2());
            new NonEmptyValidator("تاریخ انقضای کارت را وارد کنید").validate(view.getExpiry());
            // Accepts a masked saved-card number or any number that SekehUtils.isValidCardNumber
            // accepts.
            new TrueValidator("شماره کارت صحیح نیست").requireTrue(FormatUtils.isMaskedCardNumber(cardNumber) ||
                    SekehUtils.isValidCardNumber(cardNumber));
            new TrueValidator("امکان ویرایش شماره کارت ذخیره شده وجود ندارد")
                    .requireTrue(!FormatUtils.isMaskedCardNumber(cardNumber) || cardModel != null);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }

        // Uses the stored PAN for a saved card; otherwise uses the entered number with the
        // inserted dashes and all other non-digits removed.
        String pan;
        if (cardModel != null) {
            pan = cardModel.pan;
        } else {
            pan = FormatUtils.keepDigitsOnly(cardNumber);
        }

        // Digits are kept before formatCardWithDashes runs, which undoes the regrouping from
        // insertDashEvery5. A masked number is shown unchanged.
        String maskedPan = FormatUtils.isMaskedCardNumber(cardNumber) ? cardNumber : FormatUtils.formatCardWithDashes(FormatUtils.keepDigitsOnly(cardNumber)).toString();
        submitCardAuthentication(pan, view.getCvv2(), view.getExpiry(),
                view.getSecondPassword(), maskedPan);
    }

    @Override
    public void requestStatement() {
        JalaliDate jalaliDate = new JalaliDate();
        String expiry = view.getExpiry();
        // The old confirmation is hidden first. The dialog starts at today's Jalali date when the
        // expiry is empty, and otherwise at the expiry formatted with slashes.
        view.hideConfirmation();
        view.showConfirmation(jalaliDate.toIranianString(), expiry.isEmpty() && FormatUtils.keepDigitsOnly(expiry).isEmpty() ?
                jalaliDate.toIranianString() :
                FormatUtils.formatDateWithSlash(expiry), this::setResultText);
    }

    /**
     * Copies CVV2, expiry date and masked PAN from a picked card, and changes nothing for a null
     * model.
     */
    public void fillCardFields(CardModel cardModel) {
        if (cardModel != null) {
            view.setCvv2(cardModel.getCvv2());
            view.setExpiryDate(cardModel.getExprDate());
            view.setMaskedPan(cardModel.maskedPan);
            view.setCardNumber(cardModel.pan);
            view.setCardNumber("");
        }
    }

    /**
     * Static entry point that lets the account row reach this presenter's private
     * requestCardBalance.
     */
    static void startBalanceRequest(CreditBalancePresenter presenter, AccountItem selectedItem,
                                    PaymentCommandParams commandParams, String maskedPan) {
        presenter.requestCardBalance(selectedItem, commandParams, maskedPan);
    }
}
