/*
 * Drives a personal-information form: it opens a Jalali birth-date picker, validates the typed
 * fields in a fixed order, and only then sends an account-info request whose response, together
 * with the built request data, is passed to AccountActivity. The mobile field is filled from a
 * phone-number list, a picked most-used entry, or loadUserProfile, which also prefills several
 * fields from a profile fetch.
 */
package app.personalinfo;

import android.os.Bundle;
import android.text.TextUtils;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.etf.registration.account.AccountActivity;
import com.gallaren.sekeh.activities.profile.ProfileRepository;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;

import api.PaymentApi;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.validation.NonEmptyRegexValidator;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import java.util.List;

import listener.ItemClickListener;

import payee.Payee;
import etf.PaymentRequestData;
import etf.PaymentResponse;

public class PersonalInfoPresenterImpl implements PersonalInfoPresenter {

    private PersonalInfoView view;
    /**
     * Used only to build the ProfileRepository in loadUserProfile.
     */
    private AppStorage dataSource;

    /**
     * setTitle runs inside the constructor, so the view must already accept calls when the
     * presenter is created.
     */
    public PersonalInfoPresenterImpl(PersonalInfoView view, AppStorage dataSource) {
        this.view = view;
        this.view.setTitle("اطلاعات شخصی");
        this.dataSource = dataSource;
    }

    private void applyBirthDate(String date) {
        view.showBirthDate(date);
    }

    @Override
    public void loadBirthDate(String currentDateIr) {
        // TextUtils.isEmpty is true for both null and an empty string, so either opens the picker
        // on today's Jalali date; any other text, such as 1370/05/12, is used as given.
        String initialDate = TextUtils.isEmpty(currentDateIr) ?
                new JalaliDate().toIranianString() : currentDateIr;

        // earliest selectable birth date (Jalali)
        view.showConfirmation("1310/01/01", initialDate,
                new ItemClickListener<String>() {
                    @Override
                    public void onItemClick(String item) {
                        applyBirthDate(item);
                    }
                });
    }

    @Override
    public void submitPersonalInfo(String mobile, String firstName, String lastName, String nationalCode, String birthDate, String fatherName, String postalCode) {

        // Checks run in this order and the first ValidationException ends the chain, so with both
        // mobile and name empty only the mobile message appears; every emptiness check comes
        // before the script checks.
        try {
            new NonEmptyValidator(R.string.enter_mobile).validate(mobile);
            // The pattern needs one of the prefixes +989, 989, 09 or 00989 followed by nine
            // digits, e.g. 09 plus 120000000; both mobile checks report the same enter_mobile
            // message.
            new NonEmptyRegexValidator(R.string.enter_mobile).setPattern("(\\+989|989|09|00989)[0-9]{9}").validate(mobile);
            new NonEmptyValidator(R.string.enter_name).validate(firstName);
            new NonEmptyValidator(R.string.enter_lname).validate(lastName);
            new NonEmptyValidator(R.string.enter_nationalCode).validate(nationalCode);
            new TrueValidator(R.string.nationalCodeNotValid)
                    .requireTrue(SekehUtils.isValidNationalCode(nationalCode));
            new NonEmptyValidator(R.string.enter_birthdate).validate(birthDate);
            new NonEmptyValidator(R.string.enter_fathersname).validate(fatherName);
            new NonEmptyValidator(R.string.enter_postalCode).validate(postalCode);
            // A non-empty postal code that fails isTenDigitNumber reuses the enter_postalCode
            // message from the emptiness check.
            new TrueValidator(R.string.enter_postalCode).requireTrue(SekehUtils.isTenDigitNumber(postalCode));
            new TrueValidator(R.string.enter_name_farsi).requireTrue(SekehUtils.containsArabicScript(firstName));
            new TrueValidator(R.string.enter_lname_farsi).requireTrue(SekehUtils.containsArabicScript(lastName));
            new TrueValidator(R.string.enter_fathersname_farsi).requireTrue(SekehUtils.containsArabicScript(fatherName));

        } catch (ValidationException e) {
            // A failed check only shows a warning; no request is built or sent.
            view.showMsg(e.getMessageResId(), SnackMessageType.WARN);
            return;
        }

        // Built only after validation passes; the mobile goes in through normalizeMobileTo989,
        // while the screen displays the normalizeMobileTo09 form. The callback below captures
        // requestData and forwards it on success.
        PaymentRequestData requestData = new PaymentRequestData.PersonInfoBuilder()
                .setFatherName(fatherName)
                .setPostalCode(postalCode)
                .setMobile(FormatUtils.normalizeMobileTo989(mobile))
                .setBirthDate(birthDate)
                .setFamily(lastName)
                .setName(firstName)
                .setNationalCode(nationalCode)
                .build();

        Payee billPayee = new Payee(nationalCode);

        PaymentApi.fetchAccountInfo(new ApiCallback<PaymentResponse>() {
            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... items) {
                // Both outcomes dismiss the wait indicator that onStart showed before reporting an
                // error or navigating.
                view.dismissWait();
                view.showError(exceptionModel, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(PaymentResponse response) {
                view.dismissWait();
                Bundle bundle = new Bundle();
                // putSerializable requires PaymentResponse and PaymentRequestData to be
                // Serializable, and AccountActivity has to read them back under these same
                // ParamKey names.
                bundle.putSerializable(RequestParams.ParamKey.RESPONSE.name(), response);
                bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.name(), requestData);
                view.startActivity(AccountActivity.class, bundle);
            }
        }, billPayee);
    }

    @Override
    public void showPhoneNumbers(List<String> numbers) {
        // Null or empty shows a warning, exactly one number fills the field after
        // normalizeMobileTo09, and two or more open a choice built from the list as a String
        // array.
        if (numbers == null || numbers.size() == 0) {
            view.showMsg("شماره ای یافت نشد", SnackMessageType.WARN);
        } else if (numbers.size() == 1) {
            view.showMobile(FormatUtils.normalizeMobileTo09(numbers.get(0)));
        } else {
            view.showPhoneOptions(numbers.toArray(new String[0]));
        }
    }

    @Override
    public void loadUserProfile(String mobile) {
        // mobile must not be null since length() is called on it; an empty string skips both the
        // display and the fetch.
        if (mobile.length() > 0) {
            // The mobile is shown before the fetch, so it stays on screen even if the profile
            // request fails.
            view.showMobile(FormatUtils.normalizeMobileTo09(mobile));
            new ProfileRepository(dataSource).fetchProfile(new ApiCallback<UserProfileModel>() {
                @Override
                public void onFailed(ExceptionModel exceptionModel, Object... items) {
                    view.showError(exceptionModel, null);
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(UserProfileModel response) {
                    // Only name, family, national code and birth date are prefilled; father's name
                    // and postal code keep whatever was typed.
                    view.showName(response.name);
                    view.showFamily(response.family);
                    view.showNationalCode(response.nationalCode);
                    view.showBirthDate(response.birthDate);
                }
            });
        }
    }

    @Override
    public void selectMobileNumber(MostUsedModel item) {
        // An IllegalStateException from showMobile is logged and replaced by a mobile_error
        // warning; other exceptions, such as from a null item, propagate.
        try {
            view.showMobile(item.value);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            view.showMsg(R.string.mobile_error, SnackMessageType.WARN);
        }
    }

}
