/*
 * Holds the add-passenger logic and drives the screen through CipAddPassengerView.
 * registerPassenger validates the input and asks CipApi for the passenger's details.
 * addToFavorites stores the filled passenger as a favorite and ends the screen, and openFavorites
 * opens the saved list. showBirthDatePicker writes a chosen date back to the view. Both network
 * calls show the wait dialog on start and dismiss it on success or failure.
 */
package com.gallaren.sekeh.activities.cip.passenger.add;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.raja.Passenger;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import network.ApiCaller;
import network.ServiceEndpoint;

import app.callback3.ApiCallback;

import app.cip.CipApi;

import app.charity.extras.RequestParams;

import passengers.PassengerAge;
import passengers.PassengerRequest;

import cipview.CipAddPassengerView;

public class CipAddPassengerPresenter {

    private CipAddPassengerView view;

    /**
     * Sets a title at once, so the view must already be able to show it.
     */
    CipAddPassengerPresenter(CipAddPassengerView view) {
        this.view = view;
        view.setTitle("افزودن مسافر");
    }

    /**
     * The view receives the picker's value as text, exactly as the picker gave it.
     */
    private void onDateSelected(Object value) {
        JalaliDate selected = new JalaliDate();
        selected.setIranianFromString(value.toString());
        view.setBirthDate(value.toString());
    }

    /**
     * The checks run in order and only the first failure is shown; for example, an empty date with
     * an empty code shows only the date message, and no request is sent.
     */
    public void registerPassenger(String date, String code) {
        try {
            new NonEmptyValidator("تاریخ تولد خود را وارد کنید.")
                    .validate(date);
            new NonEmptyValidator("کد ملی خود را وارد کنید.")
                    .validate(code);
            // Reached only when both fields are non-empty.
            new TrueValidator("کد ملی بدرستی وارد نشده است.")
                    .requireTrue(SekehUtils.isValidNationalCode(code));
        } catch (ValidationException e) {
            view.showErrorMessage(e.getMessage());
            return;
        }

        PassengerAge passengerAge = new PassengerAge(date, code);
        // Success fills the form from the reply, while failure passes null as the retry action.
        CipApi.inquirePassengers(new ApiCallback<PassengerRequest>() {
            @Override
            public void onSuccess(PassengerRequest data) {
                view.dismissWait();
                view.fillPassenger(data.getPassengerAge());
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... args) {
                view.dismissWait();
                view.showError(exceptionModel, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        }, new PassengerRequest(passengerAge));
    }

    public void addToFavorites(Passenger passenger) {
        // The title joins the first and last name with one space. The value is the passenger as
        // JSON, which the activity later parses as PassengerAge when it comes back from favorites.
        MostUsedModel mostUsedModel = new MostUsedModel.Builder()
                .setTitle(passenger.getName() + " " + passenger.getLast())
                .setType(MostUsedType.PASSENGER)
                .setValue(new Gson().toJson(passenger))
                .build();

        GenericRequestModel<MostUsedModel> request = new GenericRequestModel<>(mostUsedModel);

        ApiCaller<Object> caller = new ApiCaller<>();
        caller.sendKeyedRequest(new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                view.dismissWait();
                // The passenger goes back to the caller under the PASSENGER key.
                view.finishWithResult(new Intent().putExtra(RequestParams.ParamKey.PASSENGER.name(), passenger));
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... args) {
                view.dismissWait();
                // Retry repeats the whole save with the same passenger.
                view.showError(exceptionModel, () -> addToFavorites(passenger));
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        }, request, ServiceEndpoint.addMostUsageValue.getValue());
    }

    public void openFavorites() {
        Bundle data = new Bundle();
        data.putSerializable(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.PASSENGER);
        // 1500 is the request code, and the activity's onActivityResult does not check it.
        view.openForResult(MostUsedActivity.class, 1500, data);
    }

    /**
     * Limits picks to the span from 100 years ago to today and opens at 30 years ago; if today's
     * Gregorian year is Y, the range starts at Y−100 and the picker opens at Y−30, both on the
     * same month and day, shown as Iranian dates.
     */
    public void showBirthDatePicker(FragmentManager manager) {
        JalaliDate today = new JalaliDate();
        JalaliDate hundredYearsAgo = new JalaliDate(today.getGregorianYear() - (100), today.getGregorianMonth(), today.getGregorianDay());
        JalaliDate thirtyYearsAgo = new JalaliDate(today.getGregorianYear() - (30), today.getGregorianMonth(), today.getGregorianDay());
        JalaliDate nextYear = new JalaliDate(today.getGregorianYear() + (1), today.getGregorianMonth(), today.getGregorianDay());
        new DatePickerBottomSheetDialog()
                .setRange(hundredYearsAgo.toIranianString(), today.toIranianString())
                .setCurrentDate(thirtyYearsAgo.toIranianString())
                .setButtonText("پایان")
                .setListener(value -> {
                    onDateSelected(value);
                })
                .show(manager, "");
    }
}
