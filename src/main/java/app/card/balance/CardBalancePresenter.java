/*
 * Drives the debit-card balance screen. It reads the card fields from the view, validates them,
 * takes the full PAN from the local card database when a saved card was picked, and sends the
 * balance request through CardBalanceRequester. A successful reply is formatted into a CardBalance
 * and passed in a Bundle to the statement activity, while the wait and error UI follow the
 * callback's start, success and failure. A saved card is chosen through openCardPicker and comes
 * back through onActivityResult with request code 1201, which fills the fields. Selection mode is
 * fixed at construction; it disables manual entry and changes the TSM value sent to the picker.
 */
package app.card.balance;

import android.content.Intent;
import android.os.Bundle;

import com.gallaren.sekeh.activities.ShowStatmentInqueryActivity;
import com.gallaren.sekeh.activities.card.balance.models.CardBalance;
import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.card.GetCardBalance;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.CardBalanceResponseModel;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.dao.AppDatabaseHolder;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

public class CardBalancePresenter implements BalancePresenter {

    private final UserProfileModel profile;
    BalanceScreen view;
    /**
     * Set once from the factory's menu check. It decides whether card input is enabled, which TSM
     * value the picker receives, and is passed on to CardBalanceRequester.
     */
    private final boolean selectMode;

    CardBalancePresenter(BalanceScreen view, UserProfileModel profile, boolean supportSelectList) {
        this.view = view;
        this.profile = profile;
        view.setTitle("مشاهده موجودی");
        this.selectMode = supportSelectList;
        // In selection mode the card must come from the picker, so typing a number is disabled.
        view.setCardInputEnabled(!supportSelectList);
    }

    /**
     * Builds the request from the full PAN and the credentials. maskedPan is not sent; it is kept
     * only for the result screen.
     */
    private void requestCardBalance(String cardNumber, String cvv2, String expiry, String password,
                                    String maskedPan) {
        CardAuthenticateData credentials = new CardAuthenticateData(cvv2, expiry, password);
        GetCardBalance getCardBalance = new GetCardBalance(cardNumber, credentials);

        // onStart shows the wait indicator, and both success and failure dismiss it, so the
        // indicator does not outlive a finished request.
        CardBalanceRequester.requestBalance(selectMode, getCardBalance, new ApiCallback<CardBalanceResponseModel>() {
            @Override
            public void onSuccess(CardBalanceResponseModel balanceResponseModel) {
                view.dismissWait();
                // Dates and rial amounts are formatted here, so the statement activity receives
                // display-ready strings.
                CardBalance cardBalance = new CardBalance.Builder()
                        .setDate(SekehUtils.formatPersianDateAndTime(balanceResponseModel.dateTime))
                        .setMaskedPan(maskedPan)
                        .setBalance(FormatUtils.formatRialAmountLong(balanceResponseModel.balance))
                        .setAvailableBalance(FormatUtils.formatRialAmountLong(balanceResponseModel.availableBalance)).build();
                Bundle bundle = new Bundle();
                bundle.putSerializable(RequestParams.ParamKey.BALANCE.name(), cardBalance);
                view.startActivity(ShowStatmentInqueryActivity.class, bundle);
            }

            @Override
            public void onFailed(ExceptionModel errorModel, Object... data) {
                view.showError(errorModel, null);
                view.dismissWait();
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }

    /**
     * Callback for the expiry confirmation dialog. The chosen value's toString becomes the text of
     * the expiry field.
     */
    private void setResultText(Object date) {
        view.setExpiryDate(date.toString());
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // Only the picker's request code 1201 is handled and other codes are ignored. For 1201,
        // data must be non-null because it is read directly.
        switch (requestCode) {
            // result of the card picker
            case 1201:
                Gson gson = new Gson();
                // The picker returns the chosen card as JSON under the "card" extra. A missing
                // extra makes Gson return null, which fillCardFields ignores.
                CardModel cardModel = gson.fromJson(data.getStringExtra("card"), CardModel.class);
                fillCardFields(cardModel);
                break;
        }
    }

    @Override
    public void openCardPicker() {
        // Request code 1201 below must match the case handled in onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putInt("code", 2);
        bundle.putSerializable("codeDestinationCard", 1);
        // the TSM id differs when the V2 balance menu is used
        bundle.putInt(RequestParams.ParamKey.TSM.name(), selectMode ? 1701 : 1700);
        bundle.putBoolean(RequestParams.ParamKey.SELECT.name(), true);
        view.startActivityForResult2(BestCardsActivity.class, 1201, bundle);
    }

    @Override
    public void submitBalanceRequest() {
        // Spaces and dashes are stripped before the lookup and the checks. A masked number keeps
        // its mask characters.
        String cardNumber = FormatUtils.removePatterns(view.getCardNumber(), " ", "-");

        // Looks up a saved card by the entered text. For a masked number this lookup is the only
        // way to recover the full PAN.
        CardModel cardModel = AppDatabaseHolder.getDatabase().cardDao().findByCode(cardNumber);

        // Each validator throws ValidationException on failure, so only the first problem found is
        // shown, as a warning snack.
        try {
            new NonEmptyValidator("شماره کارت را وارد کنید").validate(cardNumber);
            new NonEmptyValidator("رمز دوم کارت را وارد کنید").validate(view.getSecondPassword());
            new NonEmptyValidator("cvv2 را وارد کنید").validate(view.getCvv2());
            new NonEmptyValidator("تاریخ انقضای کارت را وارد کنید").validate(view.getExpiry());
            // The number must be either a masked saved-card number or a valid 16-digit card.
            new TrueValidator("شماره کارت صحیح نیست").requireTrue(FormatUtils.isMaskedCardNumber(cardNumber) ||
                    SekehUtils.isValidSixteenDigitCard(cardNumber));
            // A masked number must match a saved card. If the masked text of a picked card is
            // edited, the lookup fails and the request is rejected here.
            new TrueValidator("امکان ویرایش شماره کارت ذخیره شده وجود ندارد")
                    .requireTrue(!FormatUtils.isMaskedCardNumber(cardNumber) || cardModel != null);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }

        // The profile check runs only after all field checks pass. It uses WARN_RETRY and requires
        // a profile with a national code.
        try {
            boolean validProfile = profile != null && profile.nationalCode != null;
            new TrueValidator("لطفا پروفایل خود را تکمیل کنید").requireTrue(validProfile);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN_RETRY);
            return;
        }

        // A saved card supplies its stored PAN; otherwise the typed number is sent with every
        // non-digit removed.
        String pan;
        if (cardModel != null) {
            pan = cardModel.pan;
        } else {
            pan = FormatUtils.keepDigitsOnly(cardNumber);
        }

        // Display value: a masked number is reused as is, and a typed number is reformatted with
        // dashes.
        String maskedPan = FormatUtils.isMaskedCardNumber(cardNumber) ? cardNumber : FormatUtils.formatCardWithDashes(cardNumber).toString();
        requestCardBalance(pan, view.getCvv2(), view.getExpiry(),
                view.getSecondPassword(), maskedPan);
    }

    @Override
    public void requestStatement() {
        // Any open confirmation is hidden before a new one is shown. The dialog starts at today's
        // Jalali date when the expiry field is empty, and otherwise at the current expiry
        // formatted with slashes. The chosen value is written back through setResultText.
        JalaliDate jalaliDate = new JalaliDate();
        String expiry = view.getExpiry();
        view.hideConfirmation();
        view.showConfirmation(jalaliDate.toIranianString(), expiry.isEmpty() && FormatUtils.keepDigitsOnly(expiry).isEmpty() ?
                jalaliDate.toIranianString() :
                FormatUtils.formatDateWithSlash(expiry), this::setResultText);
    }

    /**
     * Fills the fields from a picked card and does nothing for a null model. The full PAN goes to
     * setPan, the masked PAN is set separately, and the visible card-number field is cleared.
     */
    public void fillCardFields(CardModel cardModel) {
        if (cardModel != null) {
            view.setCvv2(cardModel.getCvv2());
            view.setExpiryDate(cardModel.getCardAuthenticateData().expDate);
            view.setMaskedPan(cardModel.maskedPan);
            view.setPan(cardModel.pan);
            view.setCardNumber("");
        }
    }

}
