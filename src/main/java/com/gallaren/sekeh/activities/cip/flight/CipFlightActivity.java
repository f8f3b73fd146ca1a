/*
 * A form screen that builds a FlightModel from airline, flight number, date, time and airport
 * inputs and hands it to a CipFlightPresenter. The presenter is built from the launching intent
 * with this activity as its view. It pushes picker lists through setPickerData and calls showWait,
 * dismissWait, showError and showMsg. The airline and airport keys are stored when they are
 * picked; the date, time and number are read from the fields on submit. Any value emitted by the
 * view model's loading state closes the screen.
 */
package com.gallaren.sekeh.activities.cip.flight;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.airports.AirportResponse;
import app.binding.TitleViewModel;
import app.cip.KeyValueData;
import app.databinding.FormFieldsBinding;
import app.ui.LoadingDialog;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.cip.model.pages.FlightModel;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;

import cipflight.CipFlightPresenter;
import cipflight.CipFlightPresenterImpl;
import cipflight.CipFlightView;

import airline.AirlineList;

import listener.ItemClickListener;

import ui.timepicker.TimePickerDialog;

import java.util.Objects;

public class CipFlightActivity extends AppCompatActivity implements CipFlightView {

    /**
     * pickAirline reads this list, so setPickerData must have run before the airline field is
     * tapped; airportList is used the same way.
     */
    AirlineList airlineList;
    AirportResponse airportList;
    FormFieldsBinding binding;
    private TitleViewModel viewModel;
    private CipFlightPresenter presenter;
    private LoadingDialog waitDialog;
    /**
     * Filled in two stages: the pick handlers store keys, and onSubmitClicked copies the remaining
     * text fields just before submit.
     */
    private FlightModel flightModel;

    private void setupViews() {
        // Created here, after onCreate has made flightModel and waitDialog, so the presenter's
        // view calls find them in place.
        presenter = new CipFlightPresenterImpl(getIntent(), this);
        // Both fields show picked labels; they start blank while the model's airline and airport
        // stay null until something is picked.
        binding.fifthInput.setText("");
        binding.firstInput.setText("");
        binding.thirdInput.setOnClickListener(this::onDateClicked);
        binding.fourthInput.setOnClickListener(this::onTimeClicked);
        binding.firstInput.setOnClickListener(this::onAirlineClicked);
        binding.fifthInput.setOnClickListener(this::onAirportClicked);
        // The view bound as layout serves as the submit trigger.
        binding.layout.setOnClickListener(this::onSubmitClicked);

    }

    private void onDateClicked(View view) {
        pickDate();
    }

    private void onTimeClicked(View view) {
        pickTime();
    }

    private void onAirlineClicked(View view) {
        pickAirline();
    }

    private void onAirportClicked(View view) {
        pickAirport();
    }

    private void onSubmitClicked(View view) {
        // requireNonNull throws if the field returns null text; the date is stored exactly as
        // displayed.
        flightModel.setFlightDate(Objects.requireNonNull(binding.thirdInput.getText()).toString());
        String time = Objects.requireNonNull(binding.fourthInput.getText()).toString();
        // Expects "HH:mm"-style text, so "14:30" gives hours "14" and minutes "30", and an empty
        // field gives "" for both.
        flightModel.setHours(TextUtils.isEmpty(time) ? "" : time.split(":")[0]);
        flightModel.setMinutes(TextUtils.isEmpty(time) ? "" : time.split(":")[1]);
        flightModel.setFlightNumber(Objects.requireNonNull(binding.secondInput.getText()).toString());

        // Passes the same model instance on every submit, so it still holds values set by earlier
        // picks.
        presenter.submit(flightModel);
    }

    private void setDate(String date) {
        binding.thirdInput.setText(date);
    }

    /**
     * The emitted value is ignored, so true and false both finish the activity.
     */
    private void onSuccess(Boolean live) {
        finish();
    }

    private void setTime(String time) {
        // An empty pick keeps whatever time was shown before.
        if (!time.isEmpty()) {
            binding.fourthInput.setText(time);
        }
    }

    private void onAirlineSelected(SimpleData airlineItem) {
        // Items that are not KeyValueData are ignored; the field shows the value and the model
        // keeps the key.
        if (airlineItem instanceof KeyValueData) {
            binding.firstInput.setText(((KeyValueData) airlineItem).getValue());
            flightModel.setAirline(((KeyValueData) airlineItem).getKey());
        }
    }

    private void onAirportSelected(SimpleData airportItem) {
        if (airportItem instanceof KeyValueData) {
            binding.fifthInput.setText(((KeyValueData) airportItem).getValue());
            flightModel.setAirport(((KeyValueData) airportItem).getKey());
        }

    }

    private void pickTime() {
        (new TimePickerDialog())
                .setCallback(this::setTime)
                .show(getSupportFragmentManager(), "");
    }

    private void showDatePicker(ItemClickListener<String> callback) {
        JalaliDate todayDate = new JalaliDate();
        // The upper bound is two years past today on the same month and day, so year Y becomes
        // Y+2, and both ends are passed as Iranian-calendar strings.
        JalaliDate futureDate = new JalaliDate(todayDate.getGregorianYear() + 2, todayDate.getGregorianMonth(), todayDate.getGregorianDay());
        new DatePickerBottomSheetDialog()
                .setRange(todayDate.toIranianString(), futureDate.toIranianString())
                .setCurrentDate(todayDate.toIranianString())
                .setButtonText("پایان")
                .setListener(callback)
                .show(getSupportFragmentManager(), "");
    }

    @Override
    public void setPickerData(AirlineList airlineList, AirportResponse airportList) {
        this.airlineList = airlineList;
        this.airportList = airportList;
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    public void pickDate() {
        showDatePicker(this::setDate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cip_flight_time);
        // Calling the factory directly makes a new TitleViewModel on each onCreate rather than one
        // retained in a ViewModelStore.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(TitleViewModel.class);
        waitDialog = new LoadingDialog(this);
        binding.setPresenter(viewModel);
        // The observer follows this activity's lifecycle, so onSuccess runs only while the
        // activity is started.
        viewModel.getLoadingState().observe(this, this::onSuccess);
        setTitle("ثبت زمان پرواز");
        // Must exist before setupViews, because the pick and submit listeners write into it.
        flightModel = new FlightModel();
        setupViews();
    }

    void pickAirline() {

        new ListPickerBottomSheetDialog<SimpleData>()
                .setItems(airlineList.getAirlines())
                .setListener(this::onAirlineSelected)
                .show(getSupportFragmentManager(), "");
    }

    void pickAirport() {
        new ListPickerBottomSheetDialog<SimpleData>()
                .setItems(airportList.getAirports())
                .setListener(this::onAirportSelected)
                .show(getSupportFragmentManager(), "");
    }

    /**
     * This String overload sends the title to the bound view model rather than to the window, and
     * the literal in onCreate resolves to it.
     */
    public void setTitle(String title) {
        viewModel.setTitle(title);
    }


    @Override
    public void showError(ExceptionModel exceptionModel, Runnable onDismiss) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, onDismiss);
    }

    @Override
    public void showMsg(String msg, SnackMessageType type) {
        new BpSmartSnackBar(this).show(msg, type);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void startActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }
}
