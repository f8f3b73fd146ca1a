package offline.account;

import android.os.Bundle;
import android.text.TextUtils;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.etf.offline.account.OfflineAccountActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.inquiry2.InquiryRequests;
import app.payment2.LoanRequest;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import request.Payee;

public class OfflineAccountPresenter implements OfflineAccountActions {
    private OfflineAccountView view;
    private String title;

    public OfflineAccountPresenter(OfflineAccountView view, String title) {

        this.view = view;
        this.title = title;

        // An empty or null title shows a fixed default. The raw title, possibly null, is still
        // what is forwarded on success.
        this.view.setTitle(TextUtils.isEmpty(title) ? "اطلاعات شخصی" : title);
    }

    private void onBirthDatePicked(String result) {
        view.setBirthDate(result);
    }

    @Override
    public void onProfileLoaded(AppStorage appStorage) {
        // get user profile
        UserProfileModel profile = appStorage.getUserProfile();
        if (profile != null) {
            String nationalCode = profile.nationalCode;
            if (nationalCode != null) {
                view.setNationalCode(nationalCode);
                return;
            }
        }
        // no national code in the profile
        view.showMsg(R.string.label_profile_not_set, SnackMessageType.WARN);

    }

    @Override
    public void pickBirthDate() {
        // Any open confirmation is hidden first, so only the date picker stays visible.
        view.hideConfirmation();
        view.showConfirmation("1320/01/01", new JalaliDate().toIranianString(), result -> onBirthDatePicked(result));
    }

    @Override
    public void submit(String nationalCode, String birthdate, String postalCode) {
        // Checks run in order: national code, birth date, postal code. The first failure shows its
        // message and no request is sent. The postal code must be ten digits, and its failure uses
        // the same message as an empty postal code.
        try {
            // validate nationalCode
            new NonEmptyValidator(R.string.enter_nationalCode).validate(nationalCode);
            new TrueValidator(R.string.nationalCodeNotValid).requireTrue(SekehUtils.isValidNationalCode(nationalCode));

            // validate birthdate
            new NonEmptyValidator(R.string.enter_birthdate).validate(birthdate);

            // validate postalCode
            new NonEmptyValidator(R.string.enter_postalCode).validate(postalCode);
            new TrueValidator(R.string.enter_postalCode).requireTrue(SekehUtils.isTenDigitNumber(postalCode));

        } catch (ValidationException e) {
            view.showMsg(e.getMessageResId(), SnackMessageType.WARN);
            return;
        }

        // build request
        Payee payee = new Payee.Builder()
                .setBirthDate(birthdate)
                .setNationalCode(nationalCode)
                .setPostalCode(postalCode)
                .build();


        // onStart shows the wait indicator, and both outcomes dismiss it. On success, the
        // response, the payee and the title go to the next screen as serializable extras keyed by
        // ParamKey names.
        InquiryRequests.inquire(new ApiCallback<LoanRequest>() {
            @Override
            public void onSuccess(LoanRequest response) {
                view.dismissWait();
                Bundle extras = new Bundle();
                extras.putSerializable(RequestParams.ParamKey.RESPONSE.name(), response);
                extras.putSerializable(RequestParams.ParamKey.REQUEST.name(), payee);
                extras.putSerializable(RequestParams.ParamKey.TITLE.name(), title);
                view.startActivity(OfflineAccountActivity.class, extras);
            }

            @Override
            public void onFailed(ExceptionModel error, Object... params) {
                view.dismissWait();
                view.showError(error, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        }, payee);
    }
}
