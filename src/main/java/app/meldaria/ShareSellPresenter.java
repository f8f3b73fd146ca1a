/*
 * Presenter for the share-sale request screen. The constructor sets the view title at once, so the
 * view must be usable when the presenter is built. submitNationalCode validates locally, and only
 * valid input reaches StockService. Its callbacks show the wait indicator, then dismiss it and
 * either open ShareValidationActivity or show the error.
 */
package app.meldaria;

import android.os.Bundle;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.share.validation.ShareValidationActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.stock.StockService;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

public class ShareSellPresenter implements SharePresenter {
    private ShareView view;

    public ShareSellPresenter(ShareView view) {
        this.view = view;
        this.view.setTitle("درخواست فروش سهام عدالت");
    }

    @Override
    public void validateProfile(AppStorage appStorage) {
        UserProfileModel profile = appStorage.getUserProfile();
        // A profile without a national code is handled the same as no profile and produces the
        // retry warning.
        if (profile != null && profile.nationalCode != null)
            view.showShareValidation(profile.nationalCode);
        else
            view.showMsg(R.string.label_profile_not_set, SnackMessageType.WARN_RETRY);
    }


    @Override
    public void submitNationalCode(String nationalCode) {
        try {
            new NonEmptyValidator(R.string.enter_nationalCode).validate(nationalCode);
            // The format check runs only after the non-empty check passes, so it never receives an
            // empty string. Both failures show the same message, and the return stops the request.
            new TrueValidator(R.string.enter_nationalCode).requireTrue(SekehUtils.isValidNationalCode(nationalCode));
        } catch (ValidationException e) {
            view.showMsg(e.getMessageResId(), SnackMessageType.WARN);
            return;
        }


        StockService.requestStockCheck(nationalCode, new ApiCallback<String>() {

            @Override
            public void onSuccess(String message) {
                view.dismissWait();

                Bundle bundle = new Bundle();
                // Enum constant names serve as bundle keys, so the receiving activity must read
                // them with those same names.
                bundle.putString(RequestParams.ParamKey.NATIONAL_CODE.name(), nationalCode);
                bundle.putString(RequestParams.ParamKey.MESSAGE.name(), message);
                view.startActivity(ShareValidationActivity.class, bundle);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... params) {
                view.dismissWait();
                view.showError(exceptionModel, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });

    }


}
