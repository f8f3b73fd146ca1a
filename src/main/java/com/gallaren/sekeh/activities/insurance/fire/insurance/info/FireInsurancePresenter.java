/*
 * Drives the fire-insurance property form. showOptions feeds each picker, either from the catalog
 * passed in or, for cities, from a network lookup. submit validates the chosen ids and the
 * address, writes them into the shared request and builds a payment model around it. A positive
 * amount hands that model to the card payment screen for a result; any other amount submits it at
 * once and opens the transaction detail screen with the returned history item. Each network call
 * brackets itself with showWait and dismissWait on the view and reports failures through
 * showError.
 */
package com.gallaren.sekeh.activities.insurance.fire.insurance.info;

import android.os.Bundle;
import android.text.TextUtils;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.insurance.fire.model.FireInsuranceCatalog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity;
import com.google.gson.Gson;

import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;
import app.insurance.fire.FireRepository;
import app.insurance2.InsurancePaymentHandler;
import app.insurance2.InsurancePaymentParams;
import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.transaction.TransactionType2;
import app.transaction.history.TransactionHistoryItem;
import city.model.CityInfo;
import receipt.PaymentReceiptPresenter;

import java.util.List;

public class FireInsurancePresenter {
    /**
     * Screen the presenter reports to; all picker, wait, message and navigation output goes
     * through it.
     */
    private final FireInsuranceInfoView view;
    private String title;
    /**
     * Request object passed in by the caller; submit overwrites its property fields in place, so
     * the caller's reference sees the new values.
     */
    private final InsurancePaymentParams request;
    /**
     * Source of the option lists for every picker except CITY.
     */
    private FireInsuranceCatalog catalog;

    /**
     * Tells the view which picker a list belongs to; showPicker receives it alongside the options.
     */
    enum LookupField {
        CITY, STRUCTURE, FLOOR, ACQUISITION, LOCATION
    }

    public FireInsurancePresenter(FireInsuranceInfoView v, String title, InsurancePaymentParams request, FireInsuranceCatalog catalog) {
        view = v;
        // A null or empty title falls back to a fixed default, and the chosen title is pushed to
        // the view at once.
        this.title = TextUtils.isEmpty(title) ? "مشخصات بیمه نامه" : title;
        this.request = request;
        this.catalog = catalog;
        v.setTitle(this.title);
    }

    /**
     * Always requests the city list, whatever field is passed; field is only carried through to
     * showPicker or to the retry.
     */
    private void loadLookup(final LookupField field) {
        ApiCallback<List<CityInfo>> callback = new ApiCallback<List<CityInfo>>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(List<CityInfo> model) {
                view.dismissWait();
                view.showPicker(field, model);
            }

            @Override
            public void onFailed(ExceptionModel error, Object... extra) {
                view.dismissWait();
                // The retry action reruns the whole lookup with a fresh callback, so the wait
                // indicator shows again.
                view.showError(error, () -> retry(field));
            }

            private void retry(LookupField field) {
                loadLookup(field);
            }
        };
        FireRepository.loadCities(callback);
    }

    /**
     * Each selection is expected to be an Integer id, plus non-empty address text. The checks run
     * in order and only the first failing one is shown, e.g. a missing city together with an empty
     * address reports only the city message.
     */
    public void submit(Object city, Object structure, Object floor, Object acquisition, Object location, String address) {
        try {
            new TrueValidator(R.string.select_city).requireTrue(city != null);
            new TrueValidator(R.string.select_structure).requireTrue(structure != null);
            new TrueValidator(R.string.select_floor).requireTrue(floor != null);
            new TrueValidator(R.string.select_acquisition).requireTrue(acquisition != null);
            new TrueValidator(R.string.select_insurance_location).requireTrue(location != null);
            new NonEmptyValidator(R.string.enter_address).validate(address);
        } catch (ValidationException e) {
            // Returning here leaves the request untouched whenever any check fails.
            view.showMsg(e.getMessageResId(), SnackMessageType.WARN);
            return;
        }

        // Each cast throws ClassCastException if a picker handed back anything other than an
        // Integer.
        request.setCityId((Integer) city);
        request.setStructureId((Integer) structure);
        request.setFloorCount((Integer) floor);
        request.setAcquisitionId((Integer) acquisition);
        request.setInsuranceLocationId((Integer) location);
        request.setAddress(address);

        PaymentTransactionModel model = new InsurancePaymentHandler(request);
        // The location title is looked up in the shared catalog instance rather than the catalog
        // field, so the location id set above must exist among its locations for getTitle to have
        // an option to read.
        model.additionalData = new AdditionalData.Builder()
                .setTransactionType(TransactionType2.MERCHANT_FIRE_INSURANCE_PAYMENT.name())
                .setDescription(TransactionType2.MERCHANT_FIRE_INSURANCE_PAYMENT.getTitle())
                .setTitle(TransactionType2.MERCHANT_FIRE_INSURANCE_PAYMENT.getTitle())
                .setInsuranceCompany("بیمه ما")
                .setInsuranceType("آتش سوزی")
                .setLocationType(FireInsuranceCatalog.getInstance().findLocation(request.getInsuranceLocationId()).getTitle())
                .build();

        // Zero or negative amounts skip card entry, e.g. an amount of 0 goes straight to
        // submitPayment.
        if (request.getAmount() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("code", TransactionType2.MERCHANT_FIRE_INSURANCE_PAYMENT);
            bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), model);
            // 1604 is the request code of the card payment screen
            view.startActivityForResult2(PaymentCardNumberActivity.class, 1604, bundle);
        } else {
            PaymentReceiptPresenter.submitPayment(model, new ApiCallback<TransactionHistoryItem>() {
                @Override
                public void onStart() {
                    view.showWait();
                }

                @Override
                public void onSuccess(TransactionHistoryItem result) {
                    view.dismissWait();

                    Bundle bundle = new Bundle();
                    // The history item is passed as a Gson JSON string under the transaction key
                    // rather than as a serializable object.
                    bundle.putString("transaction", new Gson().toJson(result));
                    view.startActivity(ShowDetailHistoryActivity.class, bundle);
                }

                @Override
                public void onFailed(ExceptionModel error, Object... extra) {
                    view.dismissWait();
                    // No retry is offered for a failed payment submission.
                    view.showError(error, null);
                }
            });
        }
    }

    /**
     * CITY is fetched asynchronously through loadLookup, while the other four open at once from
     * the catalog; the switch covers all five constants.
     */
    public void showOptions(LookupField field) {
        switch (field) {
            case CITY:
                loadLookup(field);
                break;
            case STRUCTURE:
                view.showPicker(field, catalog.getStructures());
                break;
            case FLOOR:
                view.showPicker(field, catalog.getFloors());
                break;
            case ACQUISITION:
                view.showPicker(field, catalog.getAcquisitions());
                break;
            case LOCATION:
                view.showPicker(field, catalog.getLocations());
                break;
        }
    }

}
