/*
 * Runs the fuel credit inquiry for a ChargeHistoryView. It validates the national code and
 * password, sends them in a GenericRequestModel through ApiCaller, and on success opens the charge
 * list screen with the response. The callback order is onStart showing the wait dialog, then
 * onSuccess or onFailed dismissing it. The presenter also fills the national code from the stored
 * user profile when one is set.
 */
package com.gallaren.sekeh.activities.card.fuel.creditinquiry;

import android.os.Bundle;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.card.fuel.chargelist.FuelCreditInquiryChargeListActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.utils.AppStorage;

import app.callback3.ApiCallback;
import app.charge.ChargeCreateView;
import app.charge.ChargeHistoryView;
import app.charge.ChargeListResponse;
import app.charge.NationalCodePasswordParams;
import network.ApiCaller;
import app.charity.extras.RequestParams;
import app.validation.LengthValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

public class FuelInquiryPresenterImpl implements ChargeCreateView {
    /**
     * The screen this presenter drives. Every result goes back through its callbacks.
     */
    private ChargeHistoryView view;

    FuelInquiryPresenterImpl(ChargeHistoryView view) {
        this.view = view;
    }

    @Override
    public void showResult(AppStorage profileManager) {

        // A missing profile or a profile with no national code gives a WARN_RETRY message, whose
        // action on the screen opens the profile page.
        UserProfileModel userProfile = profileManager.getUserProfile();
        if (userProfile != null && userProfile.nationalCode != null)
            view.showError4(userProfile.nationalCode);
        else
            view.showMsg(R.string.label_profile_not_set, SnackMessageType.WARN_RETRY);
    }

    @Override
    public void showMessage(String nationalCode, String password) {
        // Checks run in order and stop at the first failure. For example, "12345" passes the
        // non-empty check but fails the exact length of 10, so the national code message is shown.
        try {
            new NonEmptyValidator().setMessageResId(R.string.enter_nationalCode).validate(nationalCode);
            new LengthValidator().setLengthRange(10, 10).setMessageResId(R.string.enter_nationalCode).validate(nationalCode);
            new NonEmptyValidator().setMessageResId(R.string.hint_enter_pass).validate(password);
        } catch (ValidationException e) {
            // Validation failures use plain WARN, with no retry action.
            view.showMsg(e.getMessageResId(), SnackMessageType.WARN);
            e.printStackTrace();
            // Returning here means invalid input never reaches the network.
            return;
        }
        NationalCodePasswordParams chargeCreateParams = new NationalCodePasswordParams(nationalCode, password);
        GenericRequestModel<NationalCodePasswordParams> genericRequestModel = new GenericRequestModel<>(chargeCreateParams);

        new ApiCaller<>().sendV2Request(genericRequestModel, new ApiCallback<ChargeListResponse>() {
            @Override
            public void onSuccess(ChargeListResponse result) {
                view.dismissWait();

                // A null result only dismisses the wait dialog and opens nothing.
                if (result != null) {
                    Bundle bundle = new Bundle();
                    // Stored under the same enum-name key that the charge list activity reads
                    // back.
                    bundle.putSerializable(RequestParams.ParamKey.FUEL_INQUIRY.name(), result);
                    view.startActivityForResult2(FuelCreditInquiryChargeListActivity.class, 1900, bundle);
                }
            }

            @Override
            public void onFailed(ExceptionModel err, Object... data) {
                view.dismissWait();
                // Retry repeats the inquiry with the same input
                view.showError(err, () -> {
                    // This calls showMessage again, so the inquiry is validated anew before it is
                    // resent.
                    showMessage(nationalCode, password);
                });
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });

    }

    @Override
    public void start() {
        // Starting the presenter only asks the view to initialise itself.
        view.init();
    }


}
