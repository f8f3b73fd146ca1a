/*
 * Presenter for the yearly car toll inquiry. It validates the plate, VIN, national code and engine
 * number in a fixed order, then asks TollYearlyApi for the yearly toll. A positive amount opens
 * the yearly list screen with the response, plate and VIN; any other amount shows a warning. It
 * also opens the vehicle favorites screen for a result, fills the plate and VIN from the chosen
 * favorite's JSON, and supplies the letter table for the picker.
 */
package com.gallaren.sekeh.activities.car.toll.yearly.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaqueLetter;
import com.gallaren.sekeh.activities.car.toll.yearly.list.YearlyListActivity;
import com.gallaren.sekeh.activities.car.toll.yearly.models.YearlyTollResponse;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.CardNumberUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.validation.LengthValidator;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import java.util.Objects;

import app.bills.callbacks.CombinedHistoryView;
import app.bills.callbacks.MostUsedCallback;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.mostused.PlaqueInfo;
import app.toll.TollYearlyApi;

public class YearlyInquiryPresenter implements MostUsedCallback {
    private CombinedHistoryView view;

    YearlyInquiryPresenter(CombinedHistoryView view) {
        this.view = view;
        view.setTitle("استعلام عوارض سالیانه خودرو");
    }

    @Override
    public void onMostUsedSelected(MostUsedType type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), type);
        // Request code 1500 is the case onResultReceived handles.
        view.startActivityForResult2(MostUsedActivity.class, 1500, bundle);
    }

    @Override
    public void onResultReceived(int requestCode, Intent data) {
        // Any other request code is ignored.
        switch (requestCode) {
            case 1500:
                // requireNonNull throws when no data came back; the favorite's value holds
                // PlaqueInfo JSON.
                MostUsedModel model = (MostUsedModel) Objects.requireNonNull(data).getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
                PlaqueInfo info = new Gson().fromJson(model.value, PlaqueInfo.class);
                // The plate is applied only when non-empty and accepted by
                // CardNumberUtils.isAlwaysValid, yet the VIN below is shown in either case.
                if (!TextUtils.isEmpty(info.getPlaque()) && CardNumberUtils.isAlwaysValid(info.getPlaque()))
                    view.setSelectedCode(info.getPlaque());
                view.showSubtitle(info.getVin());
                break;
        }
    }

    @Override
    public void onPaymentDetails(String nationalCode, String vin, String plaque, String motorNumber) {
        // Checks stop at the first failure and show its message resource: a plate of at least 8
        // characters, a VIN of exactly 17, a national code accepted by
        // SekehUtils.isValidNationalCode, and an engine number of 10 to 25. For example, a
        // 16-character VIN fails before the national code is checked.
        try {
            new NonEmptyValidator(R.string.enter_plaque).validate(plaque);

            new LengthValidator(R.string.plaqueNotValid)
                    .setMinLength(8)
                    .validate(plaque);

            new NonEmptyValidator(R.string.enter_vin).validate(vin);

            new LengthValidator(R.string.vin_not_valid)
                    .setLengthRange(17, 17)
                    .validate(vin);

            new NonEmptyValidator(R.string.enter_nationalCode).validate(nationalCode);

            new TrueValidator(R.string.nationalCodeNotValid)
                    .requireTrue(SekehUtils.isValidNationalCode(nationalCode));

            new NonEmptyValidator(R.string.engine_number).validate(motorNumber);

            new LengthValidator(R.string.engine_number_not_valid)
                    .setLengthRange(10, 25)
                    .validate(motorNumber);
        } catch (ValidationException exception) {
            view.showMsg(exception.getMessageResId(), SnackMessageType.WARN);
            return;
        }

        TollYearlyApi.inquireYearlyToll(plaque, vin, nationalCode, motorNumber, new ApiCallback<YearlyTollResponse>() {
            @Override
            public void onSuccess(YearlyTollResponse model) {
                view.dismissWait();

                // Only a positive amount opens the list; zero or a negative amount shows a warning
                // with the amount formatted through %d.
                if (model.getAmount() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.name(), model);
                    bundle.putString(RequestParams.ParamKey.PLAQUE.name(), plaque);
                    bundle.putString(RequestParams.ParamKey.VIN.name(), vin);

                    view.startActivity(YearlyListActivity.class, bundle);
                } else
                    view.showMsg(String.format("مبلغ بدهی %d است و قابل پرداخت نیست", model.getAmount()), SnackMessageType.WARN);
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
        });
    }

    /**
     * Declared by the callback interface as onDismiss but used here to open the letter picker
     * through setPlaques; the activity calls it when the letter field is clicked.
     */
    @Override
    public void onDismiss() {
        view.setPlaques(PlaqueLetter.getLetters());
    }
}
