/*
 * Drives the yearly toll screen and turns the chosen bill into a payment. The constructor sends
 * the title, the total amount and the item list to the view at once. onBillSelected builds a
 * YearlyTollTransaction and adds the VIN to the stored vehicle favorite when it is missing. It
 * then opens PaymentCardNumberActivity, passing the transaction, a favorite flag and a candidate
 * favorite in a Bundle. Favorites are read through the view, and updates go to the server in the
 * background through saveVehicleFavorite.
 */
package com.gallaren.sekeh.activities.car.toll.yearly.list;

import android.os.Bundle;
import android.text.TextUtils;

import app.callback3.RequestCallback;
import app.bill.history2.BillSelectListener;
import app.bill.history2.MostUsedView;
import app.charity.extras.RequestParams.ParamKey;
import app.mostused.PlaqueInfo;
import io.reactivex.disposables.Disposable;
import app.transaction.TransactionType2;

import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.car.toll.yearly.models.YearlyTollResponse;
import com.gallaren.sekeh.activities.car.toll.yearly.models.YearlyTollTransaction;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.google.gson.Gson;

import java.util.List;

import network.ApiClient;
import network.ServiceEndpoint;

public class YearlyListPresenterImpl implements BillSelectListener {
    private final MostUsedView view;


    /**
     * The response must not be null; its data list goes straight to the adapter.
     */
    YearlyListPresenterImpl(MostUsedView view, YearlyTollResponse yearlyTollResponse, String plaque) {
        this.view = view;
        this.view.setTitle("لیست بدهی عوارض سالیانه خودرو");
        this.view.showMessage(plaque, String.valueOf(yearlyTollResponse.getAmount()));
        this.view.showItems(yearlyTollResponse.data);
    }


    /**
     * The value is the JSON of a PlaqueInfo holding the plaque, an empty middle field and the VIN;
     * findVehicleFavorite later matches plaques against this text.
     */
    private MostUsedModel buildVehicleFavorite(String title, String plaque, String vin) {
        return new MostUsedModel.Builder()
                .setTitle(title)
                .setType(MostUsedType.VEHICLE)
                .setValue(new Gson().toJson(new PlaqueInfo(plaque, "", vin)))
                .build();
    }

    /**
     * The match is a substring test on the raw JSON value, so a plaque found anywhere in that text
     * counts, and the first hit wins. A null or empty plaque, or no stored favorites (null), returns null.
     */
    public static MostUsedModel findVehicleFavorite(List<MostUsedModel> items, String pelakNo) {
        if (TextUtils.isEmpty(pelakNo) || items == null) return null;
        for (MostUsedModel item : items) {
            if (item.getType() == MostUsedType.VEHICLE && item.value.contains(pelakNo))
                return item;
        }
        return null;
    }

    private void saveVehicleFavorite(MostUsedModel savedInBackPlakModel) {
        GenericRequestModel<MostUsedModel> genericRequestModel = new GenericRequestModel<>(savedInBackPlakModel);
        ApiClient apiClient = new ApiClient<>();
        // The payment flow does not wait for this request; onSubscribe and onError have empty
        // bodies, so a failed request leaves the preferences as they were.
        apiClient.send(new RequestCallback<GenericResponseModel>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(GenericResponseModel response) {
                // On success, the whole response is turned back into JSON and stored as the
                // favorites in AppPreferences.
                AppPreferences.setFavorites(view.getContext(), new Gson().toJson(response));

            }

            @Override
            public void onError(ExceptionModel exception) {

            }
        }, genericRequestModel, GenericResponseModel.class, ServiceEndpoint.updateMostUsageValue.getValue());
    }

    @Override
    public void onBillSelected(long amount, String enquiryId, String plaque, String vin, String supplementaryData) {

        YearlyTollTransaction transaction = new YearlyTollTransaction();
        YearlyTollTransaction.YearlyTollCommandParams params = new YearlyTollTransaction.YearlyTollCommandParams.YearlyTollParamsBuilder()
                .setAmount(amount)
                .setSupplementaryData(supplementaryData)
                .setEnquiryId(enquiryId)
                .setPelakNo(plaque)
                .build();
        transaction.request.commandParams = params;
        AdditionalData additionalData = new AdditionalData.Builder()
                .setTitle("پرداخت عوارض سالیانه")
                .build();
        transaction.additionalData = additionalData;

        // Adds the VIN to the saved vehicle favorite when it is not stored yet
        MostUsedModel vehicleFavorite = findVehicleFavorite(this.view.getMostUsedList(), plaque);
        // This is a substring test on the stored JSON: if the value is {"vin":""} and vin is "X1",
        // "X1" is not found, so the favorite is updated and sent.
        if (vehicleFavorite != null && !vehicleFavorite.getValue().contains(vin)) {
            PlaqueInfo plaqueInfo = new Gson().fromJson(vehicleFavorite.value, PlaqueInfo.class);
            plaqueInfo.setVin(vin);
            // The favorite returned by getMostUsedList is changed in place before it is sent.
            vehicleFavorite.setValue(new Gson().toJson(plaqueInfo));
            saveVehicleFavorite(vehicleFavorite);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("code", TransactionType2.VEHICLE_ANNUAL_TAX);
        // The lookup runs again after the update; the plaque text is unchanged, so it finds the
        // same favorite whenever the first lookup did.
        bundle.putBoolean(ParamKey.IS_SAVED_IN_FAVORITES.getValue(), findVehicleFavorite(view.getMostUsedList(), plaque) != null);
        // A fresh candidate favorite is built on every call, whether or not the plaque is already
        // saved.
        bundle.putSerializable(ParamKey.FAVORITEPACKAGE.getValue(), buildVehicleFavorite("پلاک خودرو", plaque, vin));
        // The transaction goes under REQUESTDATA.toString(), while the two keys above use
        // getValue().
        bundle.putSerializable(ParamKey.REQUESTDATA.toString(), transaction);
        // Request code 1600 marks the payment screen's result when it comes back to the activity.
        view.startActivityForResult2(PaymentCardNumberActivity.class, 1600, bundle);
    }
}
