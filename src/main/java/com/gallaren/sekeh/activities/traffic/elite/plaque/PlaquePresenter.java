/*
 * Drives the plate form: it validates what the view holds, sends the plate and chosen city to the
 * traffic service and, on success, opens InquiryActivity with the returned balance. It loads the
 * city list the first time one is needed and caches it. It also opens the favorites screen under
 * request code 1500 and fills the form from the chosen entry. selectedCity holds the last pair
 * picked through onCitySelected and supplies the city key for the request, while validation checks
 * the city text in the view. Each network call shows the wait dialog in onStart and dismisses it
 * on success or failure.
 */
package com.gallaren.sekeh.activities.traffic.elite.plaque;

import android.content.Intent;
import android.os.Bundle;

import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaqueLetter;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.activities.traffic.elite.inquiry.InquiryActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.google.gson.Gson;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.keyvalue.KeyValuePair;
import app.mostused.PlaqueInfo;
import app.validation.LengthValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import java.util.List;

import contract.PlaquePresenterContract;
import contract.PlaqueView;

import network.TrafficService;

public class PlaquePresenter implements PlaquePresenterContract {
    PlaqueView view;
    /**
     * Set only by onCitySelected; submit reads its key.
     */
    private KeyValuePair<String, String> selectedCity;
    /**
     * Null until the first successful load; after that, onCityClicked shows this list without
     * making a request.
     */
    private List<KeyValuePair<String, String>> cities;

    PlaquePresenter(PlaqueView view) {
        this.view = view;
        view.setTitle("موجودی پلاک خودرو");
    }


    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // Result of the favorites picker
        if (requestCode == 1500) {
            // The code 1500 here matches the one passed in onFavoritesClicked.
            onFavoriteResult((MostUsedModel) data.getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue()));
        }
    }

    @Override
    public void submit() {
        // The checks run in order, and the first failure shows its message as a warning and stops
        // the submit; for example, a 7-character plate passes the first check and fails the
        // minimum length of 8.
        try {
            new NonEmptyValidator("پلاک نمی تواند خالی باشد.")
                    .validate(view.getPlaque());
            new LengthValidator("پلاک را بصورت کامل وارد کنید.")
                    .setMinLength(8)
                    .validate(view.getPlaque());
            new NonEmptyValidator("شهر مورد نظر را انتخاب کنید.")
                    .validate(view.getCity());

        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }

        // The plate is read from the view again here and in onSuccess, so each read reflects the
        // fields at the time of that call.
        new TrafficService<>().makeRequest(new GenericRequestModel<>(new PlaqueRequest.PlaqueRequestBuilder()
                .city(selectedCity.getKey()).plaqueNumber(view.getPlaque()).build()), new ApiCallback<ResponseModel>() {
            @Override
            public void onSuccess(ResponseModel model) {
                view.dismissWait();
                Bundle bundle = new Bundle();
                // These keys use name(), while onActivityResult and onFavoritesClicked use
                // getValue(), so the receiving screen has to look them up by name.
                bundle.putLong(RequestParams.ParamKey.BALANCE.name(), model.balance);
                bundle.putString(RequestParams.ParamKey.PLAQUE.name(), view.getPlaque());
                bundle.putSerializable(RequestParams.ParamKey.CITY.name(), selectedCity);
                view.startActivity(InquiryActivity.class, bundle);

            }

            @Override
            public void onFailed(ExceptionModel error, Object... objects) {
                // The retry calls submit again, so validation reruns on whatever the form holds at
                // that point.
                view.showError(error, () -> submit());
                view.dismissWait();
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }

    @Override
    public void onFavoritesClicked() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.VEHICLE);
        view.startActivityForResult3(MostUsedActivity.class, 1500, bundle);
    }

    @Override
    public void onLetterClicked() {
        view.showLetterPicker(PlaqueLetter.getLetters());
    }

    @Override
    public void onCitySelected(KeyValuePair<String, String> value) {
        // The whole pair is kept for the request, while only its value is shown.
        selectedCity = value;
        view.setCity(value.getValue());
    }

    @Override
    public void onCityClicked() {
        // Cities are loaded once and cached
        if (cities != null) {
            view.showCityPicker(cities);
            return;
        }
        new TrafficService<>().makeKeyValueRequest(new GeneralRequestModel(), new ApiCallback<GenericResponseModel<KeyValuePair<String, String>>>() {
            @Override
            public void onSuccess(GenericResponseModel<KeyValuePair<String, String>> model) {
                // The list is cached only on success; after a failure, cities stays null and the
                // retry fetches it again.
                cities = model.data;
                view.showCityPicker(cities);
                view.dismissWait();
            }

            private void retry() {
                onCityClicked();
            }

            @Override
            public void onFailed(ExceptionModel error, Object... objects) {
                view.showError(error, () -> retry());
                view.dismissWait();
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }

    /**
     * Parses the entry's JSON value into PlaqueInfo and writes its plate into the form; an
     * IllegalStateException from parsing or from setPlaque is logged and shown as a warning
     * instead of propagating.
     */
    public void onFavoriteResult(MostUsedModel model) {

        try {
            PlaqueInfo plaqueInfo = new Gson().fromJson(model.value, PlaqueInfo.class);
            view.setPlaque(plaqueInfo.getPlaque());
        } catch (IllegalStateException e) {
            e.printStackTrace();
            view.showMsg("شماره پلاک معتبر نیست", SnackMessageType.WARN);
        }
    }
}
