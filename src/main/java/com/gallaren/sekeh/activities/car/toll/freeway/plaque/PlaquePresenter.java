/*
 * Drives the freeway toll plate screen. It validates the entered plate, asks the highway toll
 * service for the amount owed and, on success, opens the toll list with the plate, the response
 * and the favorites. Favorites come from local storage when present; otherwise they come from the
 * repository, with a wait indicator and a retry dialog on failure. It also opens the vehicle
 * favorites screen, hands the letter table to the view for picking, and fills the plate fields
 * from a favorite's JSON value.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.plaque;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.mostused.MostUsedRepository;
import app.mostused.PlaqueInfo;
import app.validation.LengthValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;
import com.gallaren.sekeh.activities.car.toll.freeway.list.PaytollListActivity;
import com.gallaren.sekeh.activities.car.toll.freeway.models.TollEnquiryResponse;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import toll.api.HighwayTollService;

import java.util.ArrayList;
import java.util.List;

/**
 * presenter class for the freeway toll plaque screen
 */

public class PlaquePresenter implements PlaqueContract {

    /**
     * Filled at construction or by the asynchronous load, and sent along in the inquiry result
     * bundle.
     */
    ArrayList<MostUsedModel> favorites = new ArrayList<>();
    private PlaqueView view;

    /**
     * Uses the stored favorites whenever storage returns a non-null list, even an empty one; only
     * a null result starts a network load.
     */
    PlaquePresenter(PlaqueView view) {
        this.view = view;
        view.setTitle("پرداخت عوارض جاده\u200cای");
        List<MostUsedModel> favs = new AppStorage(view.getActivity()).getFavorites();
        if (favs != null)
            favorites.addAll(favs);
        else {
            loadFavorites();
        }
    }

    /**
     * Each call, including each retry from the error dialog, registers a new callback; successful
     * results are appended to favorites, not substituted.
     */
    private void loadFavorites() {
        MostUsedRepository.loadMostUsed(new AppStorage(view.getActivity()), new ApiCallback<List<MostUsedModel>>() {
            @Override
            public void onSuccess(List<MostUsedModel> model) {
                favorites.addAll(model);
                view.dismissWait();
            }

            @Override
            public void onFailed(ExceptionModel error, Object... params) {
                SekehUtils.showErrorDialog((AppCompatActivity) view.getActivity(), error, view.getActivity().getSupportFragmentManager(), false, this::retry);
                view.dismissWait();
            }

            @Override
            public void onStart() {
                view.showWait();
            }

            private void retry() {
                loadFavorites();
            }
        });
    }

    /**
     * True when any vehicle-type favorite's raw value contains the plate as a substring; a null or
     * empty plate returns false before the loop.
     */
    public static boolean containsVehiclePlate(List<MostUsedModel> models, String plaque) {
        if (TextUtils.isEmpty(plaque))
            return false;
        for (MostUsedModel model : models) {
            if (model.getType() == MostUsedType.VEHICLE && model.value.contains(plaque))
                return true;
        }

        return false;
    }

    @Override
    public void requestPlaqueInquiry(String plaque) {
        // Validation runs first, so a rejected plate shows a warning and sends no request; for
        // example, a 7-character plate fails the minimum length of 8.
        try {
            new NonEmptyValidator("پلاک نمی تواند خالی باشد.")
                    .validate(plaque);

            new LengthValidator("پلاک را بصورت کامل وارد کنید.")
                    .setMinLength(8)
                    .validate(plaque);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }

        // onStart shows the wait indicator, and both outcomes dismiss it before acting.
        HighwayTollService.getInstance().inquireToll(plaque, new ApiCallback<TollEnquiryResponse>() {
            @Override
            public void onSuccess(TollEnquiryResponse model) {
                view.dismissWait();

                Bundle bundle = new Bundle();
                // Keys here are the enum names from name(), whereas openFavoriteVehicles uses
                // getValue(); a receiving screen must read with the matching form.
                bundle.putString(RequestParams.ParamKey.PLAQUE.name(), plaque);
                bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.name(), model);
                bundle.putSerializable(RequestParams.ParamKey.FAVORITE_LIST.name(), favorites);
                view.startScreenForResult(PaytollListActivity.class, 1600, bundle);
            }

            @Override
            public void onFailed(ExceptionModel error, Object... params) {
                view.dismissWait();
                // Only the first message of the error is shown.
                view.showMsg(error.messages.get(0), SnackMessageType.ERROR);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }

    @Override
    public void openFavoriteVehicles() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.VEHICLE);
        // Request code 1500 marks the favorites screen result; the inquiry uses 1600.
        view.startScreenForResult(MostUsedActivity.class, 1500, bundle);
    }

    @Override
    public void showLetterPicker() {
        view.setPlaques(PlaqueLetter.getLetters());
    }

    @Override
    public void fillFromFavorite(MostUsedModel model) {
        PlaqueInfo info = null;
        try {
            // A null value makes Gson return null, so the NullPointerException branch also covers
            // a missing value; malformed JSON lands in JsonParseException.
            info = new Gson().fromJson(model.value, PlaqueInfo.class);
            view.setSelectedCode(info.getPlaque());

        } catch (IllegalStateException | JsonParseException | NullPointerException e) {
            e.printStackTrace();
            view.showMsg("شماره پلاک معتبر نیست", SnackMessageType.WARN);
        }
    }
}
