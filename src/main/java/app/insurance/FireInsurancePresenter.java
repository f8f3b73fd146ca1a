/*
 * Drives a fire-insurance holder form. On creation it sets the screen title, falling back to a
 * fixed default when none is given. showProfile prefills the national code from the stored
 * profile, and onNeedBirthDate calls showConfirmation with a date range and a listener whose
 * result returns through onBirthDateSelected. onSubmit validates the three fields and opens
 * FireInsuranceInfoActivity with the payment parameters. All output goes through the
 * FireInsuranceHistoryView passed in.
 */
package app.insurance;

import android.os.Bundle;
import android.text.TextUtils;

import app.charity.extras.RequestParams;
import listener.ItemClickListener;
import app.insurance2.InsurancePaymentParams;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.insurance.fire.insurance.info.FireInsuranceInfoActivity;
import com.gallaren.sekeh.activities.insurance.fire.model.FireInsuranceInfo;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.model.merchant.Terminal;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;

import java.io.Serializable;

public class FireInsurancePresenter implements FireInsuranceView {

    private FireInsuranceHistoryView view;
    private String title;
    private FireInsuranceInfo model;
    private Serializable terminal;

    public FireInsurancePresenter(FireInsuranceHistoryView view, String title, FireInsuranceInfo model, Terminal terminal) {
        this.view = view;
        this.title = title;
        this.model = model;
        this.terminal = terminal;
        view.setTitle(TextUtils.isEmpty(title) ? "مشخصات بیمه گذار" : title);
    }

    private void onBirthDateSelected(String birthDate) {
        view.showBirthDate(birthDate);
    }

    @Override
    public void showProfile(AppStorage appStorage) {
        UserProfileModel profile = appStorage.getUserProfile();
        // A missing profile and a profile without a national code are handled alike: a warning is
        // shown and the field is left untouched.
        if (profile == null || profile.nationalCode == null) {
            view.showMsg(R.string.label_profile_not_set, SnackMessageType.WARN);
        } else {
            view.showNationalCode(profile.nationalCode);
        }
    }

    @Override
    public void onNeedBirthDate() {
        view.hideConfirmation();
        // The range runs from a fixed earliest date to today's Jalali date as formatted by
        // JalaliDate. The selected string is forwarded to showBirthDate through
        // onBirthDateSelected.
        view.showConfirmation("1320/01/01", new JalaliDate().toIranianString(), (ItemClickListener<String>) this::onBirthDateSelected);
    }

    @Override
    public void onSubmit(String nationalCode, String birthDate, String postalCode) {

        // Checks run in order and stop at the first failure, so only one warning appears. The
        // order is: national code present, national code accepted by isValidNationalCode, birth
        // date present, postal code present, postal code ten digits. For example, a nine-digit
        // postal code passes the presence check and fails only the last one.
        try {
            new NonEmptyValidator(R.string.enter_nationalCode).validate(nationalCode);
            new TrueValidator(R.string.nationalCodeNotValid).requireTrue(SekehUtils.isValidNationalCode(nationalCode));
            new NonEmptyValidator(R.string.enter_birthdate).validate(birthDate);
            new NonEmptyValidator(R.string.enter_postalCode).validate(postalCode);
            new TrueValidator(R.string.enter_postalCode).requireTrue(SekehUtils.isTenDigitNumber(postalCode));
        } catch (ValidationException ve) {
            // The exception carries a string resource id, matching the ids the validators were
            // built with.
            view.showMsg(ve.getMessageResId(), SnackMessageType.WARN);
            return;
        }

        InsurancePaymentParams paymentParam = new InsurancePaymentParams();
        // The amount comes from the FireInsuranceInfo model given at construction, not from the
        // form.
        paymentParam.setAmount(model.getAmount());
        paymentParam.setNationalCode(nationalCode);
        paymentParam.setBirthDate(birthDate);
        paymentParam.setPostalCode(postalCode);

        Bundle bundle = new Bundle();
        // The parameters go under the REQUESTDATA enum name and the title under "title", so the
        // target screen must read them with those keys. The title is passed as received, even when
        // null or empty, not the default shown on this screen.
        bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.name(), paymentParam);
        bundle.putString("title", title);

        view.startActivity(FireInsuranceInfoActivity.class, bundle);

    }
}
