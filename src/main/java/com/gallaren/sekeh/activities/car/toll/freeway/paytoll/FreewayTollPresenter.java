/*
 * Runs a prepaid freeway-toll payment screen. It fetches the highways for the vehicle class, lets
 * the user pick one and lists its tolls in an adapter. When Pay is pressed, it packs the selected
 * tolls into a transaction for the card-payment screen. The chosen highway is stored in a
 * TollViewModel scoped to the view's activity, and the presenter observes that model's
 * highwayLiveData to refill the adapter. onPayClicked stops with a warning while the view model
 * holds no highway, and handleFreewayResponse is what stores one here, so loadFreewayData and a
 * highway pick must come first.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.paytoll;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.car.toll.freeway.models.HighwayInfo;
import com.gallaren.sekeh.activities.car.toll.freeway.models.TollItem;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaquePresenter;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaqueType;
import com.gallaren.sekeh.activities.car.toll.yearly.models.YearlyTollRequestParams;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import toll.api.HighwayTollService;
import app.callback3.ApiCallback;
import contract.TollPresenter;
import contract.TollView;
import app.charity.extras.RequestParams;
import app.mostused.PlaqueInfo;
import app.transaction.TransactionType2;

public class FreewayTollPresenter implements TollPresenter {
    private TollView view;
    TollAdapter adapter;
    private PlaqueType plaqueType;
    private String plaqueCode;
    private TollViewModel viewModel;
    private List<MostUsedModel> favoriteItems;

    FreewayTollPresenter(TollView view, PlaqueType plaqueType, String plaqueCode, List<MostUsedModel> favoriteItems) {
        this.view = view;
        this.plaqueType = plaqueType;
        this.plaqueCode = plaqueCode;
        this.view.setTitle(R.string.pre_paid_toll);
        // The adapter is created and handed to the view in one expression. It starts empty and is
        // only filled by onFreewayDataLoaded.
        this.view.showTolls(adapter = new TollAdapter(R.layout.item_highway, new ArrayList<>()));
        // The view model belongs to the view's activity, so anything else in that activity asking
        // for TollViewModel gets this same instance and its stored highway. It must exist before
        // the observer is attached on the next line.
        viewModel = ViewModelProviders.of(view.getActivity()).get(TollViewModel.class);
        // The activity is the lifecycle owner, so highway updates reach onFreewayDataLoaded only
        // while that activity is active.
        viewModel.highwayLiveData.observe(view.getActivity(), this::onFreewayDataLoaded);
        this.favoriteItems = favoriteItems;
    }

    /**
     * The favorite's value is the JSON of a PlaqueInfo holding the plate code and two empty
     * strings, tagged as a VEHICLE entry.
     */
    private MostUsedModel buildFavoriteItem(String title, String value) {
        return new MostUsedModel.Builder().setTitle(title).setType(MostUsedType.VEHICLE).setValue(new Gson().toJson(new PlaqueInfo(value, "", ""))).build();
    }

    private void onFreewayDataLoaded(HighwayInfo highwayInfo) {
        adapter.replaceItems(highwayInfo.tolls);
    }

    @Override
    public void loadFreewayData() {
        // The request is keyed by the vehicle class id. onStart shows the wait dialog, and both
        // success and failure dismiss it.
        HighwayTollService.getInstance().getTolls(plaqueType.getId(), new ApiCallback<GenericResponseModel<HighwayInfo>>() {
            private void onHighwayReady(HighwayInfo highwayInfo) {
                handleFreewayResponse(highwayInfo);
            }

            @Override
            public void onSuccess(GenericResponseModel<HighwayInfo> data) {
                // data.data is the highway list. With at least one highway the user picks from it;
                // with none, only an informational message is shown and nothing is stored.
                if (!data.data.isEmpty()) {
                    // The picked highway comes back through onHighwayReady to
                    // handleFreewayResponse, which shows its name and stores it in the view model.
                    view.showHighwayPicker(data.data, this::onHighwayReady);
                } else {
                    view.showMsg("\u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0646\u0648\u0639 \u062e\u0648\u062f\u0631\u0648 \u0622\u0632\u0627\u062f\u0631\u0627\u0647 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f", SnackMessageType.INFORMATION);
                }
                view.dismissWait();
            }

            @Override
            public void onFailed(ExceptionModel error, Object... args) {
                view.dismissWait();
                // Only the first error message is shown, so error.messages is expected to hold at
                // least one entry.
                view.showMsg(error.messages.get(0), SnackMessageType.ERROR);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }

    @Override
    public void onPayClicked() {
        List<Integer> selectedStationIds = new ArrayList<>();
        List<String> selectedStationNames = new ArrayList<>();
        // Example: if two tolls of 5000 and 7000 are selected, amount ends at 12000 and both
        // station ids and names are collected in the same order.
        Integer amount = 0;
        if (viewModel.getHighway() == null) {
            view.showMsg("\u0627\u0628\u062a\u062f\u0627 \u0622\u0632\u0627\u062f\u0631\u0627\u0647 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f", SnackMessageType.WARN);
            return;
        }
        for (TollItem item : viewModel.getHighway().tolls) {
            if (item.isSelected()) {
                amount += item.amount;
                selectedStationIds.add(item.stationId);
                selectedStationNames.add(item.stationName);
            }
        }
        // A total of zero means no selected toll contributed an amount, so the payment screen is
        // not opened.
        if (amount == 0) {
            view.showMsg("\u062d\u062f\u0627\u0642\u0644 \u06cc\u06a9 \u0639\u0648\u0627\u0631\u0636\u06cc \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f", SnackMessageType.WARN);
            return;
        }
        // commandParams is cast to YearlyTollRequestParams, so this relies on TollTransaction
        // creating its request with that parameter type.
        TollTransaction transaction = new TollTransaction();
        ((YearlyTollRequestParams) transaction.genericRequest.commandParams).amount = amount;
        ((YearlyTollRequestParams) transaction.genericRequest.commandParams).pelakNo = plaqueCode;
        ((YearlyTollRequestParams) transaction.genericRequest.commandParams).stationsId = selectedStationIds;
        ((YearlyTollRequestParams) transaction.genericRequest.commandParams).vehicleType = plaqueType.getId();
        // Station names travel as additional data alongside the ids set in the request parameters.
        transaction.additionalData = new AdditionalData.Builder().addFreeWays(selectedStationNames).build();
        Bundle bundle = new Bundle();
        bundle.putSerializable("code", TransactionType2.HIGHWAY_TOLL);
        // The favorites flag is computed from the favorite list passed to the constructor, which
        // may differ from what is currently saved.
        bundle.putBoolean(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), PlaquePresenter.containsVehiclePlate(favoriteItems, plaqueCode));
        bundle.putSerializable(RequestParams.ParamKey.FAVORITEPACKAGE.getValue(), buildFavoriteItem("\u067e\u0644\u0627\u06a9 \u062e\u0648\u062f\u0631\u0648", plaqueCode));
        // This key uses REQUESTDATA.toString() while the other keys use getValue(), so the
        // receiving screen must read it with the same form.
        bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), transaction);
        // The call passes request code 1600 to openActivity.
        view.openActivity(PaymentCardNumberActivity.class, 1600, bundle);
    }

    /**
     * Shows the highway name first, then stores the highway. Later Pay presses read from that
     * stored highway.
     */
    public void handleFreewayResponse(HighwayInfo highwayInfo) {
        this.view.showHighwayName(highwayInfo.highwayName);
        viewModel.setHighway(highwayInfo);
    }

}
