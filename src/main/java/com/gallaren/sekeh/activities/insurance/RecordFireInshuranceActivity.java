/*
 * Collects a fire-insurance policyholder's details in a form, validates them, and hands a payment
 * order to the card payment screen. Provinces and their cities are fetched from the server through
 * ApiCaller only when first needed and are cached, the list in provinces and each city list on its
 * Province. Bottom-sheet pickers fill the state, city and municipality fields. A successful fetch
 * reopens the picker that asked for it. On Next, the insurance info, company service and command
 * params from the launching intent are merged with the form into an OrderTravelInsuranceModel for
 * PaymentCardNumberActivity. A RESULT_OK from that screen closes this one with the same result.
 */
package com.gallaren.sekeh.activities.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetCitiesModel;
import com.gallaren.sekeh.model.application.GetProvincesModel;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.City;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.Province;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.generals.SimpleString;
import com.gallaren.sekeh.model.insurance.FireCommandParams;
import com.gallaren.sekeh.model.insurance.FireInsuranceGetServiceResponse;
import com.gallaren.sekeh.model.insurance.GetCityCommandParams;
import com.gallaren.sekeh.model.insurance.InsuranceGetServiceRequestModel;
import com.gallaren.sekeh.model.insurance.InsuranceInfoFireModel;
import com.gallaren.sekeh.model.insurance.OrderTravelInsuranceModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.CardNumberUtils;

import app.ui.LoadingDialog;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import network.ServiceEndpoint;
import network.ApiCaller;

import app.transaction.TransactionType2;

@Deprecated
public class RecordFireInshuranceActivity extends AppCompatActivity {

    BpSnackBar snackBar = new BpSnackBar(this);
    @BindView(R.id.edtName)
    EditText editName;
    @BindView(R.id.edtRegionalMunicipality)
    EditText txtRegionalMunicipality;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtPostalCode)
    EditText edtPostalCode;
    @BindView(R.id.edtMobile)
    EditText edtMobile;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.spnState)
    EditText txtState;
    @BindView(R.id.spnCity)
    EditText txtCity;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    @BindView(R.id.edtNationalCode)
    EditText edtNationalCode;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.main_title)
    TextView mainTitle;
    /**
     * Created in onCreate. Each request shows it in onStart and hides it on success or failure.
     */
    private LoadingDialog progressDialog;
    /**
     * Stays null until loadProvinces succeeds, and showState uses that null to decide whether to
     * fetch. Each Province's cities field is filled later by loadCities.
     */
    private List<Province> provinces;

    /**
     * Built on the first showRegionalMunicipality call and reused after that.
     */
    List<SimpleString> regionalMunicipalities;

    /**
     * Attached only to the name and postal-code fields in onCreate.
     */
    TextView.OnEditorActionListener editorActionListener = this::moveFocusOnEditorAction;

    /**
     * Sends the province's code, as a string, as provinceId. The returned cities are stored on
     * that same Province object, so later showCity calls find them and open the picker without
     * another request.
     */
    private void loadCities(Province province) {
        InsuranceGetServiceRequestModel serviceRequestModel = new InsuranceGetServiceRequestModel(GetCityCommandParams.class);
        GetCityCommandParams commandParams = new GetCityCommandParams();
        serviceRequestModel.commandParams = commandParams;
        commandParams.provinceId = String.valueOf(province.code);
        new ApiCaller().getCities(new ApiCallback<GetCitiesModel.CityResponse>() {
            private void retry(Province province) {
                loadCities(province);
            }

            @Override
            public void onSuccess(GetCitiesModel.CityResponse response) {
                province.cities = response.cities;
                // The city picker opens through showCity with txtCity as its target, whichever
                // view first asked for cities. By now this province's cities are non-null, so
                // showCity goes straight to the picker.
                showCity(txtCity);
                progressDialog.hide();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... params) {
                // The retry action repeats the request for the same province, and the dialog after
                // it can offer the retry again.
                SekehUtils.showErrorDialog(RecordFireInshuranceActivity.this, exceptionModel, getSupportFragmentManager(), false, () -> retry(province));
                progressDialog.hide();
            }

            @Override
            public void onStart() {
                progressDialog.show();
            }
        }, serviceRequestModel, ServiceEndpoint.getCityCarInsurance.getValue());
    }

    /**
     * Sends an empty GeneralRequestModel. On success it caches the list and calls showState again,
     * which now opens the state picker instead of fetching.
     */
    private void loadProvinces() {
        new ApiCaller().getProvinces(new ApiCallback<GetProvincesModel.ProvinceResponse>() {
            @Override
            public void onSuccess(GetProvincesModel.ProvinceResponse response) {
                provinces = response.provinces;
                showState(txtState);
                progressDialog.hide();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... params) {
                SekehUtils.showErrorDialog(RecordFireInshuranceActivity.this, exceptionModel, getSupportFragmentManager(), false, this::retry);
                progressDialog.hide();
            }

            @Override
            public void onStart() {
                progressDialog.show();
            }

            private void retry() {
                loadProvinces();
            }
        }, new GeneralRequestModel(), ServiceEndpoint.getProvinceCarInsurance.getValue());
    }

    /**
     * When the keyboard's "next" action fires, the view named as next-focus-down gets a click, so
     * a picker field that follows opens its sheet. Any exception, such as no view being found for
     * that id, is ignored.
     */
    private boolean moveFocusOnEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            try {
                findViewById(v.getNextFocusDownId()).callOnClick();
            } catch (Exception ignored) {
            }
        }
        // Returning false leaves the action unconsumed, so the system's default handling still
        // runs.
        return false;
    }

    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Throws NullPointerException if the input method service is unavailable.
        Objects.requireNonNull(imm).showSoftInput(view, 0);
    }

    /**
     * Writes the picked item's text into the field, moves focus to the next field with the
     * keyboard, then scrolls to the bottom. The picked data must be a CharSequence, or the cast
     * throws.
     */
    private void applySelectedCity(View view, Object data) {
        TextView tv = (TextView) view;
        tv.setText((CharSequence) ((SimpleData) data).getData());
        findViewById(view.getNextFocusDownId()).requestFocus();
        focusAndShowKeyboard(findViewById(view.getNextFocusDownId()));
        scroll.smoothScrollTo(0, scroll.getBottom());
    }

    /**
     * Same as applySelectedCity, but without scrolling.
     */
    private void applySelectedMunicipality(View view, Object data) {
        EditText tv = (EditText) view;
        tv.setText((CharSequence) ((SimpleData) data).getData());
        findViewById(view.getNextFocusDownId()).requestFocus();
        focusAndShowKeyboard(findViewById(view.getNextFocusDownId()));
    }

    private void applySelectedState(View view, Object data) {
        EditText tv = (EditText) view;
        // Clears the city only when the state actually changes, because a city is looked up within
        // the chosen province on Next. Example: with state A and city X, picking B clears X, while
        // picking A again keeps it.
        if (!tv.getText().toString().equals(String.valueOf(((SimpleData) data).getData())))
            txtCity.setText("");
        tv.setText((CharSequence) ((SimpleData) data).getData());
        findViewById(view.getNextFocusDownId()).requestFocus();
        // Unlike the other pickers, it clicks the next field instead of showing the keyboard, so
        // the following picker opens at once.
        findViewById(view.getNextFocusDownId()).callOnClick();
    }

    private void focusAndShowKeyboard(final View view) {
        // The no-argument Handler posts to the current thread's looper, so the keyboard request
        // runs 150 ms after the focus request that came before it.
        new Handler().postDelayed(() -> showKeyboard(view), 150);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Any RESULT_OK is passed back to this screen's caller
        // and closes it, while other results leave the form open.
        if (resultCode == RESULT_OK) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_fire_insurance);
        ButterKnife.bind(this);

        // Must exist before any load, since every ApiCallback shows and hides it.
        progressDialog = new LoadingDialog(this);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        // Pans the window instead of resizing it when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        editName.setOnEditorActionListener(editorActionListener);
        edtPostalCode.setOnEditorActionListener(editorActionListener);
        editName.requestFocus();
        mainTitle.setText("ثبت بیمه آتش سوزی");
    }

    /**
     * Wired to both buttons by the generated view binding.
     */
    @OnClick({R.id.buttonNext, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // The checks run in order and stop at the first failure, which is the only warning
            // shown. Email is optional: an empty value passes, and only a non-empty one must match
            // Patterns.EMAIL_ADDRESS.
            case R.id.buttonNext:
                //insurance fields validate
                if ("".equals(editName.getText().toString()))
                    snackBar.showBpSnackbarWarning(getString(R.string.enter_name));
                else if ("".equals(txtRegionalMunicipality.getText().toString()))
                    snackBar.showBpSnackbarWarning("منطقه شهرداری انتخاب نشده است");
                else if (!SekehUtils.isValidMobileNumber(edtMobile.getText().toString()))
                    snackBar.showBpSnackbarWarning(getString(R.string.enter_mobile));
                else if (!CardNumberUtils.isLandlinePhone(edtPhone.getText().toString()))
                    snackBar.showBpSnackbarWarning(getString(R.string.enter_phone));
                else if (!SekehUtils.isValidNationalCode(edtNationalCode.getText().toString()))
                    snackBar.showBpSnackbarWarning(getString(R.string.enter_nationalCode));
                else if (!edtEmail.getText().toString().isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText()).matches())
                    snackBar.showBpSnackbarWarning(getString(R.string.enter_address_email));
                else if (!SekehUtils.isTenDigitNumber(edtPostalCode.getText().toString()))
                    snackBar.showBpSnackbarWarning(getString(R.string.enter_postalCode));
                else if ("".equals(txtState.getText().toString()))
                    snackBar.showBpSnackbarWarning("استان مورد نظر مشخص نشده نشده است");
                else if ("".equals(txtCity.getText().toString()))
                    snackBar.showBpSnackbarWarning("شهر مورد نظر مشخص نشده است");
                else if ("".equals(edtAddress.getText().toString()))
                    snackBar.showBpSnackbarWarning(getString(R.string.enter_address));
                else {
                    //order fire insurance
                    InsuranceInfoFireModel insuranceInfo = (InsuranceInfoFireModel) getIntent().getSerializableExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue());
                    // The launching intent must carry this extra, since it is used without a null
                    // check.
                    insuranceInfo.setName(editName.getText().toString());
                    insuranceInfo.zone=(txtRegionalMunicipality.getText().toString());
                    insuranceInfo.setNationalCode(edtNationalCode.getText().toString());
                    insuranceInfo.setPhone(edtMobile.getText().toString());
                    // The mobile number is stored in normalized form.
                    insuranceInfo.setMobileNumber(FormatUtils.normalizeMobileTo989(edtMobile.getText().toString()));
                    insuranceInfo.setPhone(edtPhone.getText().toString());
                    insuranceInfo.setEmail(edtEmail.getText().toString());
                    insuranceInfo.setPostalCode(edtPostalCode.getText().toString());
                    // State and city fields hold display text only. Their ids are recovered with
                    // indexOf, which compares by equals against a Province or City built from that
                    // text.
                    Province item = provinces.get(provinces.indexOf(new Province(txtState.getText().toString())));
                    insuranceInfo.provinceId = item.code;
                    City city = item.cities.get(item.cities.indexOf(new City(txtCity.getText().toString())));
                    insuranceInfo.cityId = city.code;

                    insuranceInfo.setAddress(edtAddress.getText().toString());

                    FireInsuranceGetServiceResponse.CompanyService service = (FireInsuranceGetServiceResponse.CompanyService) getIntent().getSerializableExtra(RequestParams.ParamKey.INSURANCE_SERVICE_LIST.getValue());

                    // Defaults to 0 when the service has no price, and otherwise is narrowed to an
                    // int.
                    int price = 0;
                    if (service.getPrice() != null)
                        price = service.getPrice().intValue();

                    FireCommandParams commandParams = (FireCommandParams) getIntent().getSerializableExtra(RequestParams.ParamKey.COMMANDPARAMS.getValue());
                    OrderTravelInsuranceModel orderInsurance = new OrderTravelInsuranceModel(price, new CardAuthenticateData(), insuranceInfo,
                            "",
                            "",
                            commandParams.getTrackingCode()
                    );
                    // Two endpoints are supplied, one for card payment and one for wallet payment.
                    orderInsurance.Url = ServiceEndpoint.orderFireInsurance.getValue();
                    orderInsurance.WalletUrl = ServiceEndpoint.walletOrderFireInsurance.getValue();
                    orderInsurance.additionalData.title = service.getName();
                    orderInsurance.additionalData.name = getString(R.string.buy_insurance);
                    orderInsurance.additionalData.trnsactionType = TransactionType2.INSURANCE_PAYMENT.name();
                    orderInsurance.additionalData.comment = "بیمه آتش سوزی";

                    // Passes the incoming "code" extra through unchanged. The result for request
                    // code 0 arrives in onActivityResult.
                    Intent intentCardActivity = new Intent(RecordFireInshuranceActivity.this, PaymentCardNumberActivity.class);
                    intentCardActivity.putExtra("code", getIntent().getSerializableExtra("code"));
                    intentCardActivity.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), orderInsurance);
                    startActivityForResult(intentCardActivity, 0);
                }
                break;
        }
    }

    /**
     * Needs a state chosen first. It finds the province whose getData text equals the state field.
     * If that province's cities are not loaded, it starts loadCities and skips the picker, which
     * loadCities opens on success.
     */
    public void showCity(final View view) {
        if (!txtState.getText().toString().isEmpty()) {
            for (Province item : provinces) {
                if (item.getData().equals(txtState.getText().toString())) {
                    if (item.cities == null) {
                        // cities are fetched first; the picker opens once they arrive
                        loadCities(item);
                        continue;
                    }
                    new ListPickerBottomSheetDialog().setItems(item.cities).setListener(data -> applySelectedCity(view, data)).show(getSupportFragmentManager(), "");
                }
            }
        } else {
            snackBar.showBpSnackbarWarning("لطفا ابتدا استان را انتخاب کنید");
        }
    }

    /**
     * Offers the strings "1" through "22", because the loop stops before 23.
     */
    public void showRegionalMunicipality(final View view) {
        if (regionalMunicipalities == null) {
            regionalMunicipalities = new ArrayList<>();
            for (int i = 1; i < 23; i++) {
                regionalMunicipalities.add(new SimpleString(String.valueOf(i)));
            }
        }

        new ListPickerBottomSheetDialog().setItems(regionalMunicipalities)
                .setListener(rmdata -> applySelectedMunicipality(view, rmdata)).show(getSupportFragmentManager(), "");
    }

    /**
     * The first call only starts loading, and loadProvinces calls back here once the list is
     * cached.
     */
    public void showState(final View view) {
        if (provinces == null) {
            loadProvinces();
            return;
        }
        new ListPickerBottomSheetDialog().setItems(provinces).setListener(data -> applySelectedState(view, data)).show(getSupportFragmentManager(), "");
    }
}
