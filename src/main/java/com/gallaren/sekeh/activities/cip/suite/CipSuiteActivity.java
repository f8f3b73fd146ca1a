/*
 * Collects a service date, start time and duration in months for a suite, then returns the suite
 * to the caller. onCreate binds the header layout and a TitleViewModel and wires the header views
 * to handlers; the date and time pickers write their picks back into those views. durationMonths
 * is the only counter state, kept between 0 and 24. On submit the three view texts are checked for
 * emptiness, packed into a SubServiceModel and set on the suite passed in under the "data" extra,
 * which is sent back with RESULT_OK before the activity closes.
 */
package com.gallaren.sekeh.activities.cip.suite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.TitleViewModel;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.cip.model.pages.SubServiceModel;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.JalaliDate;

import app.cip.model.CipSuite;
import app.databinding.HeaderBinding;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import ui.timepicker.TimePickerDialog;

import listener.ItemClickListener;

public class CipSuiteActivity extends AppCompatActivity {
    /**
     * Holds the inflated layout; its text views double as the form's value store, so submit reads
     * values back from them.
     */
    HeaderBinding binding;
    private TitleViewModel viewModel;
    private CipSuite suiteData;
    /**
     * Months currently shown in valueText; changed only by the increase and decrease handlers,
     * which keep it within 0 to 24.
     */
    private int durationMonths = 0;

    /**
     * Closes the screen on every value the loading state emits, true or false alike.
     */
    private void onFinishRequested(Boolean aBoolean) {
        finish();
    }

    private void onServiceDateClick(View view) {
        showDatePicker(this::setServiceDate);
    }

    private void onStartTimeClick(View view) {
        TimePickerDialog builder = new TimePickerDialog();
        builder.setCallback((this::setStartTime));
        builder.show(getSupportFragmentManager(), "");
    }

    /**
     * Pre-increment runs before concatenation, so the new value is shown; at 24 a tap does
     * nothing, e.g. 23 becomes 24, then stays 24.
     */
    private void onDurationIncrease(View view) {
        if (durationMonths < 24) {
            binding.valueText.setText(""+ ++durationMonths);
        }
    }

    /**
     * Stops at 0, so the counter never goes negative.
     */
    private void onDurationDecrease(View view) {
        if (durationMonths > 0) {
            binding.valueText.setText(""+ --durationMonths);
        }
    }

    /**
     * Validators run in order and the first empty field aborts with its own message, so later
     * checks are skipped.
     */
    private void onSubmitClick(View view) {
        try {
            new NonEmptyValidator("تاریخ سرویس نمی تواند خالی باشد").validate(binding.titleText.getText().toString());
            new NonEmptyValidator("ساعت شروع  نمی تواند خالی باشد").validate(binding.subtitleText.getText().toString());
            new NonEmptyValidator("مدت زمان نمی تواند خالی باشد").validate(binding.valueText.getText().toString());

        } catch (
                ValidationException ex) {
            new BpSmartSnackBar(this).show(ex.getMessage(), SnackMessageType.WARN);
            return;
        }

         // Arguments go in the order duration, start time, service date, which must match the
         // SubServiceModel constructor.
         SubServiceModel subServiceModel = new SubServiceModel(
                 binding.valueText.getText().toString(),
                 binding.subtitleText.getText().toString(),
                 binding.titleText.getText().toString()
         );
         // Mutates the suite received from the launching intent and returns that same object, so
         // it must have been supplied under "data".
         this.suiteData.setPage(subServiceModel);
         Intent returnIntent = new Intent();
         returnIntent.putExtra("data", suiteData);
         setResult(Activity.RESULT_OK, returnIntent);
         finish();
    }

    private void setServiceDate(String val) {
        binding.titleText.setText(val);
    }

    /**
     * An empty result leaves the previously chosen time in place.
     */
    private void setStartTime(String val) {
        if (!val.isEmpty()) {
            binding.subtitleText.setText(val);
        }
    }

    /**
     * The range runs from today to the same Gregorian month and day two years on, e.g. a pick made
     * in 2024 is bounded by the same date in 2026; both ends and the initial date are passed in
     * Iranian string form.
     */
    private void showDatePicker(ItemClickListener<String> listener) {
        // Selectable range: today up to two years ahead
        JalaliDate fromDate = new JalaliDate();
        JalaliDate toDate = new JalaliDate(fromDate.getGregorianYear() + 2, fromDate.getGregorianMonth(), fromDate.getGregorianDay());

        new DatePickerBottomSheetDialog()
                .setRange(fromDate.toIranianString(), toDate.toIranianString())
                .setCurrentDate(fromDate.toIranianString())
                .setButtonText("پایان")
                .setListener(listener)
                .show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_cip_service);
        // The view model must exist before setTitle below, since setTitle forwards to it.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(TitleViewModel.class);
        binding.setViewModel(viewModel);

        viewModel.getLoadingState().observe(this, this::onFinishRequested);

        setTitle("ثبت جزییات سوییت");
        this.durationMonths = 0;
        this.suiteData = (CipSuite) getIntent().getSerializableExtra("data");

        binding.titleText.setOnClickListener(this::onServiceDateClick);
        binding.subtitleText.setOnClickListener(this::onStartTimeClick);
        // closeButton raises the duration and backButton lowers it, whatever their names suggest;
        // headerLayout acts as the submit button.
        binding.closeButton.setOnClickListener(this::onDurationIncrease);
        binding.backButton.setOnClickListener(this::onDurationDecrease);
        binding.headerLayout.setOnClickListener(this::onSubmitClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Overload taking a String, so the call in onCreate lands here and goes to the view model
     * instead of the window title.
     */
    public void setTitle(String titleRes) {
        viewModel.setTitle(titleRes);
    }
}
