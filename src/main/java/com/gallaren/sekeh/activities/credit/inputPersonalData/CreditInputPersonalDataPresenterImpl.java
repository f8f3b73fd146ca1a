/*
 * Validates and fills in the credit form through a ValidationView, and keeps no state besides that
 * view. Fill-in calls normalize numbers to the 09 form before writing them back through the view.
 * The submit call checks the mobile number and the national code in a fixed order and reports only
 * the first failure as a warning. If all checks pass, it sends the mobile number in 989 form, with
 * the national code, to CreditRequests. The request callbacks show the wait dialog on start and
 * hide it on either outcome, then either hand the request and response to the view or show the
 * error.
 */
package com.gallaren.sekeh.activities.credit.inputPersonalData;

import app.callback.ResultListener;
import app.callback.ValidationView;
import app.callback3.ApiCallback;
import app.validation.CallbackValidator;
import app.validation.NonEmptyRegexValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;
import credit.validation.CreditRequests;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.credit.CheckValidationResponse;
import com.gallaren.sekeh.model.credit.ValidationCommandParams;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.List;

public class CreditInputPersonalDataPresenterImpl implements ResultListener {

    private ValidationView view;

    CreditInputPersonalDataPresenterImpl(ValidationView validationView) {
        view = validationView;
    }

    /**
     * Wraps SekehUtils.isValidNationalCode for the CallbackValidator lambda in onPairResult.
     */
    private static boolean isValidNationalCode(String errCodeText) throws ValidationException {
        return SekehUtils.isValidNationalCode(errCodeText);
    }

    @Override
    public void onItemChosen(AppStorage storage) {
        UserProfileModel user = storage.getUserProfile();
        // A null profile and a profile with no national code both lead to the same warning; an
        // empty code still counts as set.
        if (user != null && user.nationalCode != null) {
            view.showError2(user.nationalCode);
        } else {
            view.showMsg(R.string.label_profile_not_set, SnackMessageType.WARN);
        }
    }

    @Override
    public void onListLoaded(List<String> phones) {
        // A null or empty list shows a fixed warning. A single number is normalized and written
        // straight into the phone field. With more numbers, the raw values go to a choice dialog,
        // and the picked one comes back through onError to be normalized.
        if (phones == null || phones.size() == 0) {
            view.showMsg("\u0634\u0645\u0627\u0631\u0647 \u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f", SnackMessageType.WARN);
        } else {
            if (phones.size() == 1) {
                view.showWarning(FormatUtils.normalizeMobileTo09(phones.get(0)));
            } else {
                view.showMessages(phones.toArray(new String[0]));
            }
        }
    }

    @Override
    public void onError(String s) {
        // Empty strings are skipped, so the phone field is left as it is.
        if (s.length() > 0) {
            view.showWarning(FormatUtils.normalizeMobileTo09(s));
        }
    }

    @Override
    public void onPairResult(String mobile, String nationalCode) {
        // Checks run in this order: mobile present, mobile matching the pattern, national code
        // present, national code valid. The first ValidationException ends the checks; its message
        // is shown as a warning and nothing is sent.
        try {
            new NonEmptyValidator("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a").validate(mobile);
            // The pattern takes a +989, 989, 09 or 00989 prefix followed by nine digits; for
            // example, 09 plus nine digits makes 11 characters.
            new NonEmptyRegexValidator("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f").setPattern("(\\+989|989|09|00989)[0-9]{9}").validate(mobile);
            new NonEmptyValidator("\u06a9\u062f \u0645\u0644\u06cc \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a").validate(nationalCode);
            new CallbackValidator("\u06a9\u062f \u0645\u0644\u06cc \u0635\u062d\u06cc\u062d \u0646\u0645\u06cc \u0628\u0627\u0634\u062f").validateWith(() -> isValidNationalCode(nationalCode));
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }

        // The fields hold the 09 form, but the request carries the 989 form of the mobile number.
        // The same params object is what onValidated later passes on to the OTP screen.
        ValidationCommandParams params = new ValidationCommandParams(FormatUtils.normalizeMobileTo989(mobile), nationalCode);
        CreditRequests.checkValidation(params, new ApiCallback<CheckValidationResponse>() {
            @Override
            public void onSuccess(CheckValidationResponse data) {
                // Both outcomes dismiss the wait dialog first, so it is gone before the next
                // screen or the error appears.
                view.dismissWait();
                view.onValidated(params, data);
            }

            @Override
            public void onFailed(ExceptionModel e, Object... args) {
                view.dismissWait();
                view.showError(e, null);
            }

            @Override
            public void onStart() {
                // Called when the request starts; it pairs with the dismissWait call in both
                // outcomes.
                view.showWait();
            }
        });
    }
}
