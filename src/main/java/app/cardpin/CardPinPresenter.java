/*
 * Checks the card, amount and CVV2 typed for a dynamic PIN request and, when they pass, starts the
 * inherited callOtpPin2 step. Saved cards are looked up through the parent's cardDao. Each
 * failure, whether a missing field or an exception from a validator, ends as a warning on the
 * parent's view with a false result.
 */
package app.cardpin;

import android.text.TextUtils;

import app.dao.CardDao;
import app.validation.NationalCodeValidator;
import app.validation.NonEmptyValidator;

import com.gallaren.sekeh.model.dynamic_pin.DynamicPinContract;
import com.gallaren.sekeh.model.dynamic_pin.RequestDynamicPinPresenter;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.utils.FormatUtils;

public class CardPinPresenter extends RequestDynamicPinPresenter {
    public CardPinPresenter(DynamicPinContract.View view, CardDao cardDao, boolean needOtp, boolean needPin) {
        super(view, cardDao, needOtp, needPin);
    }

    /**
     * Returns true only once callOtpPin2 has been called; false always means a warning was already
     * shown.
     */
    @Override
    public boolean checkValidate(String cardNumber, String cardAlias, String amountStr, String cvv2, String pin1, String pin2) {

        try {
            // Either the card number or the alias will do, but amount and CVV2 are both required;
            // with both card fields empty, or an empty CVV2, the generic warning below is shown.
            if ((!TextUtils.isEmpty(cardNumber) || !TextUtils.isEmpty(cardAlias)) && !TextUtils.isEmpty(amountStr) && !TextUtils.isEmpty(cvv2)) {

                // Normalize the entered card text and look it up among the saved cards
                String pan = FormatUtils.removePatterns(FormatUtils.insertDashEvery5(FormatUtils.removePatterns(cardAlias, " ", "-")).toString(), " ", "-");

                CardModel selectedCard = cardDao.findByNumber(pan);
                if (selectedCard == null) {
                    selectedCard = cardDao.findByNumber(FormatUtils.removePatterns(pan, " ", "-"));
                }
                // A non-empty normalized alias overrides the cardNumber argument.
                if (!TextUtils.isEmpty(pan))
                    cardNumber = pan;

                // A saved card's stored pan beats anything typed; a non-empty unsaved number is
                // validated and then reduced to digits, and an empty one is still passed to a
                // validator.
                if (selectedCard != null) {
                    cardNumber = selectedCard.pan;
                } else if (!cardNumber.isEmpty()) {
                    new NationalCodeValidator("\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.").validate(cardNumber);
                    cardNumber = FormatUtils.keepDigitsOnly(cardNumber);
                } else {
                    new NationalCodeValidator("\u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f.").validate(cardNumber);
                }

                new NonEmptyValidator("\u0645\u0628\u0644\u063a \u0631\u0627 \u0628\u062f\u0631\u0648\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f").validate(amountStr);
                callOtpPin2(cardNumber, FormatUtils.removeCommas(amountStr), cvv2, pin1, pin2);
                return true;
            }
            view.showMsg("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0631\u0633\u0627\u0644\u06cc \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f.", SnackMessageType.WARN);
            return false;
        } catch (Exception ex) {
            // Validator failures land here, so their exception message becomes the warning text.
            view.showMsg(ex.getMessage(), SnackMessageType.WARN);
            return false;
        }
    }
}
