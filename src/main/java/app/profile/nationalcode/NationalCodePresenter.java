/*
 * Handles the national code on the personal-information screen. It sets the title, falling back to
 * a default when none is given, fills the code from the stored profile, and submits a new code.
 * Submission validates first and stops with a warning if the code is empty or fails
 * SekehUtils.isValidNationalCode. It then sends a payee carrying only that code through
 * PaymentApi. On success it opens the OTP screen with the code and title; on failure it shows the
 * error.
 */
package app.profile.nationalcode;

import android.os.Bundle;
import android.text.TextUtils;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.etf2.otp.OtpActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;
import api.PaymentApi;
import payee.Payee;

public class NationalCodePresenter implements ProfileLoader {

    private NationalCodeView view;
    private String title;

    public NationalCodePresenter(NationalCodeView view, String title) {
        this.view = view;
        this.title = title;
        // TextUtils.isEmpty treats both null and "" as empty, so either case gets the default
        // title.
        view.setTitle(TextUtils.isEmpty(title) ? "اطلاعات شخصی" : title);
    }


    @Override
    public void onProfileLoaded(AppStorage profile) {
        UserProfileModel userProfile = profile.getUserProfile();
        // Both the profile and its code must be non-null, otherwise a warning is shown instead.
        if (userProfile != null && userProfile.nationalCode != null) {
            view.showNationalCode(userProfile.nationalCode);
        } else {
            view.showMsg(R.string.label_profile_not_set, SnackMessageType.WARN);
        }
    }

    @Override
    public void submitNationalCode(String nationalCode) {
        try {
            // The empty check runs first, so empty input gets the enter-code message rather than
            // the invalid-code one.
            new NonEmptyValidator(R.string.enter_nationalCode).validate(nationalCode);
            new TrueValidator(R.string.nationalCodeNotValid).requireTrue(SekehUtils.isValidNationalCode(nationalCode));
        } catch (ValidationException e) {
            // Each validator carries its own message resource, and that resource is what is shown.
            view.showMsg(e.getMessageResId(), SnackMessageType.WARN);
            return;
        }

        Payee p = new Payee.Builder()
                .setNationalCode(nationalCode)
                .build();

        PaymentApi.submitPayee(new ApiCallback<ResponseModel>() {
            @Override
            public void onSuccess(ResponseModel result) {
                view.dismissWait();
                Bundle bundle = new Bundle();
                bundle.putString(RequestParams.ParamKey.NATIONAL_CODE.name(), nationalCode);
                // The title is stored as it was received, so it may be null even when the screen
                // shows the default title.
                bundle.putSerializable(RequestParams.ParamKey.TITLE.name(), title);
                view.startActivity(OtpActivity.class, bundle);
            }

            @Override
            public void onFailed(ExceptionModel error, Object... args) {
                view.dismissWait();
                // A null retry action means the error is shown without a retry option.
                view.showError(error, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        }, p);
    }
}
