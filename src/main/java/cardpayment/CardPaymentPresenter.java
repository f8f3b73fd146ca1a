/*
 * Drives a card payment form through a CardPaymentView. It fills the fields from a picked card and
 * opens a card list screen. It shows a confirmation whose clicked value lands in the expiry field.
 * On submit it validates the inputs, resolves the full card number through CardDao and attaches
 * the card data to the transaction before reporting it done. Every step ends in calls on the view,
 * and the presenter keeps no form values of its own.
 */
package cardpayment;

import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.CardNumberUtils;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;

import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import listener.ItemClickListener;

import app.charity.extras.RequestParams;
import app.dao.CardDao;

public class CardPaymentPresenter implements CardPaymentCallback {
    private boolean secondPassEnabled = false;
    private CardPaymentView view;
    private CardDao cardRepository;

    public CardPaymentPresenter(CardPaymentView view, CardDao cardRepository, boolean secondPassEnabled) {
        this.view = view;
        // The same flag is passed to the view as its card input setting, before any other call
        // reaches the view.
        view.setCardInputEnabled(secondPassEnabled);
        this.secondPassEnabled = secondPassEnabled;
        this.cardRepository = cardRepository;
    }

    /**
     * Callback target for the confirmation dialog: whatever object the dialog reports is written
     * into the expiry date field in its toString form.
     */
    private void showValue(Object value) {
        view.setExpiryDate(value.toString());
    }

    @Override
    public void onCardSelected(CardModel card) {
        // A null card is ignored and the form stays as it was. Otherwise the stored CVV2, expiry,
        // masked number and full number fill the form, and the second PIN field is emptied.
        if (card != null) {
            view.setCvv2(card.getCvv2());
            view.setExpiryDate(card.getCardAuthenticateData().getExpDate());
            view.setMaskedPan(card.maskedPan);
            view.setPan(card.pan);
            view.setSecondPin("");
        }
    }

    @Override
    public void openBestCards() {
        // Any open confirmation is closed before the card list is opened, and the list is opened
        // with the select flag set to true.
        view.hideConfirmation();
        Map<String, Serializable> hashMapExtra = new HashMap<>();
        hashMapExtra.put("code", 2);
        hashMapExtra.put("codeDestinationCard", 1);
        hashMapExtra.put(RequestParams.ParamKey.SELECT.name(), true);
        view.navigateTo(BestCardsActivity.class, hashMapExtra,
                1201);
    }

    @Override
    public void onPanEntered(final String pan) {
        JalaliDate jalaliDate = new JalaliDate();
        // When pan is empty, the current date string is passed in its place, so the dialog gets
        // the date for both arguments. Any non-empty pan is passed exactly as typed, not reduced
        // to digits.
        view.showConfirmation(jalaliDate.toIranianString(), (pan.isEmpty() && FormatUtils.keepDigitsOnly(pan).isEmpty()) ? jalaliDate.toIranianString() : pan, new ItemClickListener() {
            @Override
            public void onItemClick(Object data) {
                showValue(data);
            }
        });
    }

    @Override
    public void onPaymentSubmit(PaymentTransactionModel transaction, String cardNumber, String secondPass, String cvv2, String expiryDate) {
        // Looked up before validation because the stored-card rule below needs it, and the lookup
        // uses the card number text exactly as typed.
        CardModel mainCard = cardRepository.findByCode(cardNumber);
        try {
            // The checks run in this order and stop at the first ValidationException, so one
            // submit shows at most one warning: card number present, second password present and
            // digits only, CVV2 present and digits only, expiry present and valid, card number
            // format, then the stored-card rule.
            new NonEmptyValidator("شماره کارت را وارد کنید").validate(cardNumber);
            new NonEmptyValidator("رمز دوم کارت را وارد کنید").validate(secondPass);
            new TrueValidator("رمز کارت تنها می تواند حاوی اعداد باشد")
                    .requireTrue(FormatUtils.isDigitsOnly(secondPass));
            new NonEmptyValidator("cvv2 را وارد کنید").validate(cvv2);
            new TrueValidator("cvv2 تنها می تواند حاوی اعداد باشد")
                    .requireTrue(FormatUtils.isDigitsOnly(cvv2));
            new NonEmptyValidator("تاریخ انقضای کارت را وارد کنید").validate(expiryDate);
            new TrueValidator("تاریخ انقضای کارت صحیح نیست")
                    .requireTrue(CardNumberUtils.isValidExpiry(expiryDate));

            // Either a masked number or a valid sixteen-digit number passes this step.
            new TrueValidator("شماره کارت صحیح نیست")
                    .requireTrue(
                            FormatUtils.isMaskedCardNumber(cardNumber)
                                    || SekehUtils.isValidSixteenDigitCard(cardNumber));
            // A masked number is only accepted for a stored card
            new TrueValidator("امکان ویرایش شماره کارت ذخیره شده وجود ندارد")
                    .requireTrue(
                            !FormatUtils.isMaskedCardNumber(cardNumber) || !(mainCard == null)
                    );
        } catch (ValidationException exception) {
            // After any failed check the transaction is left untouched and onPaymentDone is not
            // called.
            view.showMsg(exception.getMessage(), SnackMessageType.WARN);
            return;
        }

        // A stored card supplies its full pan; otherwise the typed text filtered through
        // keepDigitsOnly is used. The typed text itself goes in unchanged as the third argument.
        transaction.setCardData("", (mainCard != null) ? mainCard.pan : FormatUtils.keepDigitsOnly(cardNumber), cardNumber, new CardAuthenticateData(cvv2, expiryDate, secondPass));
        view.onPaymentDone(transaction);
    }
}
