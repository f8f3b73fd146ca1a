/*
 * Collects a travel-insurance quote request from four fields (country, birth date, travel time and
 * coverage amount), each filled from a bottom-sheet picker, then sends it and opens
 * InshuranceInqueryActivity with the reply. Countries load when the screen is created, travel
 * times load on the first tap of their field, and coverage options are built locally. The list
 * fields stay null until loaded, which is how the show methods decide whether to fetch first.
 * After a pick, the country, time and coverage handlers focus and click the field named as
 * next-focus-down, so the pickers open in a chain. Each network call shows the shared
 * progressDialog on start and hides it on success or failure.
 */
package com.gallaren.sekeh.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.SimpleCurrency;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.insurance.CompanyServiceModel;
import com.gallaren.sekeh.model.insurance.Country;
import com.gallaren.sekeh.model.insurance.GetCountryModel;
import com.gallaren.sekeh.model.insurance.GetTimeOfTravelModel;
import com.gallaren.sekeh.model.insurance.ServiceModel;
import com.gallaren.sekeh.model.insurance.TravelTime;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.NetworkUtil;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import app.validation.NonEmptyValidator;
import app.validation.ValidationFailure;
import app.validation.ValidationException;

import app.callback3.ApiCallback;

import network.ApiCaller;

import androidx.browser.customtabs.CustomTabsIntent;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class TravelInshuranceActivity extends AppCompatActivity {

    @BindView(R.id.spnCountryName)
    EditText spnCountryName;
    @BindView(R.id.spnBirthDate)
    EditText spnBirthDate;
    @BindView(R.id.spnTravelTime)
    EditText spnTravelTime;
    @BindView(R.id.spnTravelObligation)
    EditText spnTravelObligation;
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.btn_faq)
    ImageButton btnFaq;
    /**
     * Built at field initialisation with this activity; used for the validation and connectivity
     * warnings in submitTravelInsurance.
     */
    BpSnackBar snackBar = new BpSnackBar(this);
    /**
     * Null until loadCountries succeeds, then holds the sorted reply; showCountryName treats null
     * as not yet loaded.
     */
    List<Country> countryList;
    /**
     * Null until loadTravelTimes succeeds; showTravelTime treats null as not yet loaded.
     */
    List<TravelTime> timeList;
    /**
     * Filled with five fixed entries on the first showTravelObligation call and reused after that.
     */
    List<SimpleCurrency> currencyList;
    /**
     * Last successful quote reply; it is also put in the "data" extra for the inquiry screen.
     */
    private CompanyServiceModel.CompanyServiceResponse serviceResponse;
    /**
     * Created in onCreate before any request, since every callback's onStart shows it.
     */
    private LoadingDialog progressDialog;

    /**
     * Writes the picked value's toString into the field; used for the birth date, and unlike the
     * other selection handlers it does not move focus on.
     */
    private static void setEditTextValue(View view, Object data) {
        EditText spn = ((EditText) view);
        spn.setText(data.toString());
    }

    /**
     * Fetches the country list. isPickerActive is true when a tap on the country field triggered
     * the fetch, so on success the field is clicked again and its handler runs with the list now
     * set. The startup call passes false, so nothing opens by itself. Failure shows an error
     * dialog with no retry action.
     */
    private void loadCountries(boolean isPickerActive) {
        GeneralRequestModel request = new GeneralRequestModel();

        new ApiCaller<GetCountryModel.CountryResponseModel>().getCountries(new ApiCallback<GetCountryModel.CountryResponseModel>() {
            @Override
            public void onSuccess(GetCountryModel.CountryResponseModel response) {
                // Sorts in place by Country's natural order before storing, so the picker lists
                // countries in that order.
                java.util.Collections.sort(response.countryResponseModels);
                countryList = response.countryResponseModels;
                progressDialog.hide();
                if (isPickerActive) spnCountryName.callOnClick();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... data) {
                SekehUtils.showErrorDialog(com.gallaren.sekeh.activities.TravelInshuranceActivity.this, exceptionModel, getSupportFragmentManager(), true, null);
                progressDialog.hide();
            }

            @Override
            public void onStart() {
                progressDialog.show();
            }
        }, request);
    }

    /**
     * Checks connectivity first, then the four fields in the order country, travel time, coverage,
     * birth date. Only the first empty field is reported, and nothing is sent. For example, with
     * country and time both empty, only the select-country message appears.
     */
    private void submitTravelInsurance() {
        try {
            new NetworkUtil(AppContext.getContext()).checkInternetConnection();
            try {
                new NonEmptyValidator(getString(R.string.select_country)).validate(spnCountryName.getText().toString());
                new NonEmptyValidator(getString(R.string.select_travel_time)).validate(spnTravelTime.getText().toString());
                new NonEmptyValidator(getString(R.string.select_travelobligations)).validate(spnTravelObligation.getText().toString());
                new NonEmptyValidator(getString(R.string.select_bithday)).validate(spnBirthDate.getText().toString());
            } catch (ValidationException exception) {
                snackBar.showBpSnackbarWarning(exception.getMessage());
                return;
            }
            // The coverage text is reduced to digits before Long.valueOf: a value such as "30,000"
            // followed by the label used in showTravelObligation becomes "30000" and parses to
            // 30000.
            ServiceModel service = new ServiceModel();
            service.setBdate(spnBirthDate.getText().toString());
            // strip thousands separators and the currency label before parsing
            service.setCostl(Long.valueOf(spnTravelObligation.getText().toString()
                    .replace(",", "")
                    .replace("یورو", "")
                    .trim()));
            // Looks the shown name up with a probe carrying id 0, so a match depends on
            // Country.equals accepting the probe for the same name; the real id is then taken from
            // the list entry.
            Country country = countryList.get(countryList.indexOf(new Country(0, spnCountryName.getText().toString())));
            service.setCountryId(country.getId());
            // Same lookup for the travel time, using a probe built from the name alone; the
            // matching entry supplies the id sent to the server.
            TravelTime travelTime = timeList.get(timeList.indexOf(new TravelTime(spnTravelTime.getText().toString())));
            service.setTimeTravel(travelTime.getId());
            // The wrapper's request is what gets sent, and its tracking code is read back in
            // onSuccess for the inquiry screen.
            CompanyServiceModel companyService = new CompanyServiceModel(service);
            new ApiCaller<CompanyServiceModel.CompanyServiceResponse>().getCompanyService(new ApiCallback<CompanyServiceModel.CompanyServiceResponse>() {
                // Retrying re-runs the whole submission, so the fields are read and validated
                // again rather than the old request being resent.
                private void retry() {
                    submitTravelInsurance();
                }

                @Override
                public void onSuccess(CompanyServiceModel.CompanyServiceResponse response) {
                    serviceResponse = response;
                    // The inquiry screen gets the reply plus the values the user chose; the title
                    // and code extras this screen was started with are passed on unchanged.
                    Intent intent = new Intent(TravelInshuranceActivity.this.getApplicationContext(), InshuranceInqueryActivity.class);
                    intent.putExtra("data", serviceResponse);
                    intent.putExtra("date", service.getBdate());
                    intent.putExtra("track", companyService.request.commandParams.getTrackingCode());
                    // The amount is sent as a string built from the parsed long, so separators and
                    // the label are gone.
                    intent.putExtra("amount", "" + service.getCostl());
                    intent.putExtra("country", country.getName());
                    intent.putExtra("time", travelTime.getName());
                    intent.putExtra("title", getIntent().getStringExtra("title"));
                    intent.putExtra("code", getIntent().getSerializableExtra("code"));
                    // Request code 301 is what onActivityResult checks to close this screen after
                    // a completed inquiry.
                    startActivityForResult(intent, 301);
                    progressDialog.hide();

                }

                @Override
                public void onFailed(ExceptionModel exceptionModel, Object... data) {
                    // Unlike the country load, this failure dialog offers a retry that calls
                    // submitTravelInsurance again.
                    SekehUtils.showErrorDialog(TravelInshuranceActivity.this, exceptionModel, getSupportFragmentManager(), false, () -> retry());
                    progressDialog.hide();
                }

                @Override
                public void onStart() {
                    progressDialog.show();
                }
            }, companyService.request);
        } catch (ValidationFailure exception) {
            // A ValidationFailure from the outer try, such as from checkInternetConnection, is
            // reported only as an internet error; field validation failures are caught above and
            // never reach here.
            snackBar.showBpSnackbarWarning(getString(R.string.internet_error));
        }
    }

    /**
     * Puts the chosen item's data into the field, cast to CharSequence, then focuses and clicks
     * the view given as this field's next-focus-down id so the next picker opens.
     */
    private void onCountrySelected(View view, Object countryObject) {
        EditText spn = (EditText) view;

        spn.setText((CharSequence) ((SimpleData) countryObject).getData());
        findViewById(view.getNextFocusDownId()).requestFocus();
        findViewById(view.getNextFocusDownId()).callOnClick();
    }

    /**
     * Fetches travel times. It is called only from showTravelTime when timeList is null, so on
     * success it always clicks the time field to reopen it with the list set. Failure offers a
     * retry that repeats this fetch.
     */
    private void loadTravelTimes() {
        GeneralRequestModel request = new GeneralRequestModel();

        new ApiCaller<GetTimeOfTravelModel.TimeOfTravelResponseModel>().getTimeOfTravel(new ApiCallback<GetTimeOfTravelModel.TimeOfTravelResponseModel>() {
            private void retry() {
                loadTravelTimes();
            }

            @Override
            public void onSuccess(GetTimeOfTravelModel.TimeOfTravelResponseModel response) {
                timeList = response.timeListModels;
                progressDialog.hide();
                spnTravelTime.callOnClick();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... data) {
                SekehUtils.showErrorDialog(com.gallaren.sekeh.activities.TravelInshuranceActivity.this, exceptionModel, getSupportFragmentManager(), false, () -> retry());

                progressDialog.hide();
            }

            @Override
            public void onStart() {
                progressDialog.show();
            }
        }, request);
    }

    /**
     * Writes String.valueOf of the currency's data, which submitTravelInsurance later strips of
     * commas and the label and parses as a long. It then chains focus and click as the other
     * handlers do.
     */
    private void onObligationSelected(View view, Object obligationObject) {
        EditText spn = (EditText) view;

        spn.setText(String.valueOf(((SimpleCurrency) obligationObject).getData()));
        findViewById(view.getNextFocusDownId()).requestFocus();
        findViewById(view.getNextFocusDownId()).callOnClick();
    }

    /**
     * Same as onCountrySelected, for the travel time field.
     */
    private void onTimeSelected(View view, Object timeObject) {
        EditText spn = (EditText) view;

        spn.setText((CharSequence) ((SimpleData) timeObject).getData());
        findViewById(view.getNextFocusDownId()).requestFocus();
        findViewById(view.getNextFocusDownId()).callOnClick();
    }

    /**
     * Only a RESULT_OK from request 301 closes this screen, and it passes RESULT_OK up to its own
     * caller; any other result leaves the fields in place for another attempt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 301:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    /**
     * ButterKnife.bind must run after setContentView and before any bound field is used, and
     * progressDialog must exist before loadCountries, whose onStart shows it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_travel_insurance_params);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        // Drawing the system bar background and clearing translucent status are both needed for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        // The same title extra is passed on to the inquiry screen.
        mainTitle.setText(getIntent().getStringExtra("title"));
        progressDialog = new LoadingDialog(this);
        loadCountries(false);
    }

    /**
     * Back only finishes the screen and next runs submitTravelInsurance.
     */
    @OnClick({R.id.btn_back, R.id.btn_faq, R.id.buttonNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_faq:
                // Opens the guide page in a Custom Tab with primary-coloured toolbars; any
                // exception while building or launching it is swallowed, so the screen stays as it
                // is with no message.
                try {
                    Uri uri_pay = Uri.parse("http://portal.example/guide/travel-insurance-guide.html");
                    CustomTabsIntent.Builder customTabsBuilder = new CustomTabsIntent.Builder();
                    customTabsBuilder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    customTabsBuilder.setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    CustomTabsIntent customTabsIntent = customTabsBuilder.build();
                    customTabsIntent.launchUrl(this, uri_pay);
                } catch (Exception e) {
                }
                break;
            case R.id.buttonNext:
                submitTravelInsurance();
                break;
        }
    }

    /**
     * Limits the picker to dates from 100 years before today up to today and starts it 30 years
     * back. Each bound is made by subtracting from the Gregorian year, keeping the same month and
     * day, and converting to Iranian strings; for a current year Y the range starts at Y-100 and
     * the initial date is Y-30. The pick goes through setEditTextValue, so focus does not move.
     */
    public void showBirthDate(final View view) {
        JalaliDate now = new JalaliDate();
        JalaliDate minDate = new JalaliDate(now.getGregorianYear() - 100, now.getGregorianMonth(), now.getGregorianDay());
        JalaliDate selectedDate = new JalaliDate(now.getGregorianYear() - 30, now.getGregorianMonth(), now.getGregorianDay());

        new DatePickerBottomSheetDialog()
                .setRange(minDate.toIranianString(), now.toIranianString())
                .setCurrentDate(selectedDate.toIranianString())
                .setButtonText("\u067e\u0627\u06cc\u0627\u0646")
                .setListener(data -> setEditTextValue(view, data))
                .show(getSupportFragmentManager(), "");
    }

    /**
     * With no list yet, loads countries and lets the success callback reopen this picker;
     * otherwise shows the list and routes the pick to onCountrySelected.
     */
    public void showCountryName(final View view) {
        if (countryList == null) {
            loadCountries(true);
        } else {
            new ListPickerBottomSheetDialog<SimpleData>()
                    .setItems(countryList)
                    .setListener(countryObject -> onCountrySelected(view, countryObject))
                    .show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Coverage options come from this fixed list rather than the server; every entry carries the
     * same label string that submitTravelInsurance strips before parsing.
     */
    public void showTravelObligation(final View view) {
        if (currencyList == null) {
            currencyList = new ArrayList<>();
            currencyList.add(new SimpleCurrency(10000, "یورو"));
            currencyList.add(new SimpleCurrency(15000, "یورو"));
            currencyList.add(new SimpleCurrency(30000, "یورو"));
            currencyList.add(new SimpleCurrency(50000, "یورو"));
            currencyList.add(new SimpleCurrency(60000, "یورو"));
        }

        new ListPickerBottomSheetDialog<SimpleData>()
                .setItems(currencyList)
                .setListener(obligationObject -> onObligationSelected(view, obligationObject))
                .show(getSupportFragmentManager(), "");
    }

    /**
     * With no list yet, loadTravelTimes fetches it and clicks the field again on success;
     * otherwise shows the list and routes the pick to onTimeSelected.
     */
    public void showTravelTime(final View view) {
        if (timeList == null) {
            loadTravelTimes();
        } else {
            new ListPickerBottomSheetDialog<SimpleData>()
                    .setItems(timeList)
                    .setListener(timeObject -> onTimeSelected(view, timeObject))
                    .show(getSupportFragmentManager(), "");
        }
    }
}
