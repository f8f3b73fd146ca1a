/*
 * Drives the trip list. The constructor sets the title and plate, loads the trips for the plate
 * and also loads the saved vehicle favourites. When the trips arrive it hands them to the view and
 * keeps the adapter the view returns. Row taps update totalAmount, and submit packs the selected
 * items into a payment request and opens the card-number screen with it. The adapter and enquiry
 * id come from the trip load, so submit relies on that load having succeeded.
 */
package com.gallaren.sekeh.activities.traffic.pollution.list;

import android.os.Bundle;

import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaquePresenter;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.google.gson.Gson;

import java.util.List;

import presenter.TrafficPresenter;

import app.ixvoza.IxvoZaApi;
import app.traffic.IxvoZaCommandParams;
import app.traffic.IxvoZaPriceDateParams;
import app.traffic.IxvoZaPaymentTransaction;
import app.traffic.IxvoZaDate;
import app.traffic.IxvoZaResponse;
import app.transaction.TransactionType2;
import app.charity.extras.RequestParams;
import app.callback3.ApiCallback;
import app.mostused.MostUsedRepository;
import app.mostused.PlaqueInfo;

class TrafficListPresenter implements TrafficPresenter {

    /**
     * Set by a successful trip load; submit filters its items for the selected ones.
     */
    TrafficListActivity.TrafficAdapter adapter;
    private TrafficListView view;
    private String plaque;
    /**
     * Sum of the amounts of the selected items; it is reset to zero at the start of each load.
     */
    private long totalAmount = 0;
    /**
     * Holds the enquiry id from the trip response, which submit sends as enquiryId.
     */
    private String plaqueDescription;
    private List<MostUsedModel> favorites;
    private String serviceVersion;


    @Override
    public void submit() {

        List<IxvoZaDate> selected = CollectionUtils.filter(adapter.items,
                item -> isItemSelected(item));

        // With nothing selected it only shows a warning and returns without building a request.
        if (selected.size() == 0) {
            view.showMsg("انتخاب یک تردد الزامیست", SnackMessageType.WARN);
            return;
        }

        // The request params type depends on the service version
        IxvoZaCommandParams requestParams = null;
        // Only the exact string "v1" picks the base params type. Any other value picks
        // IxvoZaPriceDateParams, which the assignment shows is a subtype.
        if (serviceVersion.equals("v1")) {
            requestParams = new IxvoZaCommandParams();
        } else {
            requestParams = new IxvoZaPriceDateParams();
        }
        requestParams.setTrafficPlans(selected);
        requestParams.amount = totalAmount;
        requestParams.plateNumber = plaque;
        requestParams.enquiryId = plaqueDescription;

        GenericRequestModel<IxvoZaCommandParams> req = new GenericRequestModel<>(requestParams);

        IxvoZaPaymentTransaction<IxvoZaCommandParams> trans = new IxvoZaPaymentTransaction<>(req,serviceVersion);

        Bundle bundle = new Bundle();
        bundle.putSerializable("code", TransactionType2.TRAFFIC_PLAN);

        // A favourite for this plate is attached only when the favourites loaded non-empty and do
        // not already contain the plate. If favourites never loaded, nothing is added.
        if (favorites != null && favorites.size() != 0 && !PlaquePresenter.containsVehiclePlate(favorites, plaque)) {
            bundle.putBoolean(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), false);
            bundle.putSerializable(RequestParams.ParamKey.FAVORITEPACKAGE.getValue()
                    , buildFavorite("پلاک خودرو", plaque));
        }
        bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), trans);

        // 1700 is the request code the result of the card-number screen will carry.
        view.navigateTo(PaymentCardNumberActivity.class, 1700, bundle);
    }

    public TrafficListPresenter(TrafficListView view,
                                String plaque,
                                String data,
                                AppStorage appStorage,
                                String serviceVersion) {
        this.view = view;
        this.plaque = plaque;
        this.serviceVersion = serviceVersion;

        view.setTitle("فهرست تردد");
        view.showPlaque(plaque);
        // Sets the version on IxvoZaApi before loadTraffics sends its inquiry.
        IxvoZaApi.setVersionName(serviceVersion);

        loadTraffics(plaque);

        // This load and loadTraffics each call showWait on start and dismissWait when they finish.
        MostUsedRepository.loadMostUsed(appStorage, new ApiCallback<List<MostUsedModel>>() {
            @Override
            public void onSuccess(List<MostUsedModel> mostUsedModels) {
                view.dismissWait();
                favorites = mostUsedModels;
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... params) {
                view.dismissWait();
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        }, MostUsedType.VEHICLE);
    }

    private MostUsedModel buildFavorite(String title, String value) {
        return new MostUsedModel.Builder()
                .setTitle(title)
                .setType(MostUsedType.VEHICLE)
                .setValue(new Gson().toJson(new PlaqueInfo(value, "", "")))
                .build();
    }

    private void loadTraffics(String plaque) {
        IxvoZaApi.getInstance().inquireIxvoZa(plaque, new ApiCallback<IxvoZaResponse>() {
            @Override
            public void onSuccess(IxvoZaResponse ixvoZaResponse) {
                adapter = view.showTraffics(ixvoZaResponse.data, this::onItemClicked);

                view.showUsageInfo(ixvoZaResponse.getCountDays(), ixvoZaResponse.getLastDays());

                plaqueDescription = ixvoZaResponse.getEnquiryId();

                view.dismissWait();
            }

            private void onItemClicked(IxvoZaDate data) {
                // Runs after the row has flipped its flag. For example, an amount of 5000 adds
                // 5000 when selected, and a second tap subtracts 5000, bringing the total back to
                // 0.
                totalAmount += data.isSelected() ? data.amount : -1L * data.amount;
                view.showAmount(totalAmount);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... params) {
                // The runnable reruns loadTraffics for the same plate, and that load's onStart
                // resets the total.
                view.showError(exceptionModel, () -> retry(plaque));
                view.dismissWait();
            }

            @Override
            public void onStart() {
                view.showWait();
                // Cleared before the new list arrives, since the old selections no longer apply.
                totalAmount = 0;
                view.showAmount(totalAmount);
            }


            private void retry(String plaque) {
                loadTraffics(plaque);
            }
        });
    }

    private static boolean isItemSelected(IxvoZaDate item) {return item.isSelected();}
}
