/*
 * Collects the policy holder's personal and address details for a third-party car insurance
 * request, checks them, and passes them on to the next step. Provinces are fetched once at startup
 * into the provinces list. The cities of a province are fetched the first time its city picker is
 * needed, then cached on that Province object. Picking a state clears the city and moves on to the
 * city field; picking a city moves focus onward and raises the keyboard. Next copies the form into
 * the InsuranceInfoCarModel received in the launching intent, resolves province and city codes
 * from the chosen names, and starts UploadCarCardTopActivity for result; an OK from it finishes
 * this screen with OK too.
 */
package com.gallaren.sekeh.activities.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetCitiesModel;
import com.gallaren.sekeh.model.application.GetProvincesModel;
import com.gallaren.sekeh.model.generals.City;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.Province;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.insurance.GetCityCommandParams;
import com.gallaren.sekeh.model.insurance.InsuranceGetServiceRequestModel;
import com.gallaren.sekeh.model.insurance.InsuranceInfoCarModel;
import com.gallaren.sekeh.model.message.BpSnackBar;

import app.ui.LoadingDialog;

import app.callback3.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import network.ApiCaller;

import static com.gallaren.sekeh.utils.CardNumberUtils.isLandlinePhone;
import static com.gallaren.sekeh.utils.FormatUtils.normalizeMobileTo989;
import static com.gallaren.sekeh.utils.FormatUtils.isValidMobile;
import static com.gallaren.sekeh.utils.SekehUtils.isValidNationalCode;
import static com.gallaren.sekeh.utils.SekehUtils.isTenDigitNumber;
import static com.gallaren.sekeh.utils.SekehUtils.showErrorDialog;
import static app.charity.extras.RequestParams.ParamKey.AMOUNT;
import static app.charity.extras.RequestParams.ParamKey.INSURANCE_INFO;
import static app.charity.extras.RequestParams.ParamKey.TRACKING_CODE;
import static app.charity.extras.RequestParams.ParamKey.TRANSACTIONTITLE;
import static network.ServiceEndpoint.getCityCarInsurance;
import static network.ServiceEndpoint.getProvinceCarInsurance;

@Deprecated
public class RecordCarInshuranceActivity extends AppCompatActivity {


    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtNationalCode)
    EditText edtNationalCode;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtMobile)
    EditText edtMobile;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtPostalCode)
    EditText edtPostalCode;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    /**
     * The state and city fields are filled by the pickers, and their text is the display name that
     * Next later matches back to a province or city code.
     */
    @BindView(R.id.spnState)
    EditText txtState;
    @BindView(R.id.spnCity)
    EditText txtCity;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    BpSnackBar snackBar = new BpSnackBar(this);
    List<HashMap<String, Object>> listItems = new ArrayList<>();
    /**
     * Null until the province request succeeds, and showState uses that null to decide to fetch
     * first. Each Province in the list caches its own cities once they are fetched.
     */
    private List<Province> provinces;
    /**
     * Shown by each request's onStart and hidden in both its success and failure callbacks. It is
     * created in onCreate before the first fetch, so these callbacks can rely on it.
     */
    private LoadingDialog loadingDialog;


    /**
     * Requests the cities of one province and stores them on that Province, then calls showCity
     * again, which now finds the cached list and opens the picker. On failure an error dialog
     * offers a retry that repeats the same request.
     */
    private void fetchCities(Province province) {
        InsuranceGetServiceRequestModel<GetCityCommandParams> requestModel = new InsuranceGetServiceRequestModel<>(GetCityCommandParams.class);
        requestModel.commandParams = new GetCityCommandParams();
        // The service takes the province code as a string.
        requestModel.commandParams.provinceId = String.valueOf(province.code);
        new ApiCaller<GetCitiesModel.CityResponse>().getCities(new ApiCallback<GetCitiesModel.CityResponse>() {
            private void retry(Province province) {
                fetchCities(province);
            }

            @Override
            public void onSuccess(GetCitiesModel.CityResponse result) {
                province.cities = result.cities;
                showCity(txtCity);
                loadingDialog.hide();
            }

            @Override
            public void onFailed(ExceptionModel result, Object... args) {
                showErrorDialog(RecordCarInshuranceActivity.this, result, getSupportFragmentManager(), false, () -> retry(province));
                loadingDialog.hide();
            }

            @Override
            public void onStart() {
                loadingDialog.show();
            }
        }, requestModel, getCityCarInsurance.getValue());
    }

    /**
     * Loads all provinces into the provinces field. onCreate passes false to prefetch without
     * opening anything. With true, as from showState when nothing was loaded yet, a successful
     * load clicks the state field again so selection continues without a second tap.
     */
    private void fetchProvinces(boolean showStateDialog) {
        GeneralRequestModel requestModel = new GeneralRequestModel();
        new ApiCaller<GetProvincesModel.ProvinceResponse>().getProvinces(new ApiCallback<GetProvincesModel.ProvinceResponse>() {
            private void retry(boolean showStateDialog) {
                fetchProvinces(showStateDialog);
            }

            @Override
            public void onSuccess(GetProvincesModel.ProvinceResponse result) {
                provinces = result.provinces;
                loadingDialog.hide();
                if (showStateDialog) {
                    txtState.callOnClick();
                }
            }

            @Override
            public void onFailed(ExceptionModel result, Object... args) {
                showErrorDialog(RecordCarInshuranceActivity.this, result, getSupportFragmentManager(), false, () -> retry(showStateDialog));
                loadingDialog.hide();

            }

            @Override
            public void onStart() {
                loadingDialog.show();

            }
        }, requestModel, getProvinceCarInsurance.getValue());
    }

    /**
     * On the keyboard's Next action, clicks the view set as next focus down. Returning false lets
     * the editor's default Next handling run as well.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            try {
                findViewById(v.getNextFocusDownId()).callOnClick();
            } catch (Exception e) {
                // no next view to move to
            }
        }
        return false;
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // 304 is the request code passed to startActivityForResult for
            // UploadCarCardTopActivity below. An OK from that screen closes this one with OK so
            // the caller sees the flow completed; any other result leaves this screen open.
            if (requestCode == 304) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_car_insurance);
        ButterKnife.bind(this);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Clearing translucency and drawing the system bar background are both needed for
        // setStatusBarColor to take effect.
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        mainTitle.setText("ثبت بیمه شخص ثالث");
        loadingDialog = new LoadingDialog(this);
        // Prefetches provinces so the state picker can usually open at once; false keeps the
        // picker from opening on its own at startup.
        fetchProvinces(false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Only the name and postal code fields get the Next handling; the other fields use the
        // default focus order.
        edtName.setOnEditorActionListener(editorActionListener);
        edtPostalCode.setOnEditorActionListener(editorActionListener);
        edtName.requestFocus();
    }

    private void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(imm).showSoftInput(v, 0);
    }

    /**
     * Back reports RESULT_CANCELED. Next validates one field at a time; the first failure
     * shows its warning and nothing else runs.
     */
    @OnClick({R.id.btn_back, R.id.buttonNext})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.buttonNext:
                String text;
                if ("".equals(edtName.getText().toString())) {
                    text = getString(R.string.enter_name);
                    snackBar.showBpSnackbarWarning(text);

                } else if (!isValidNationalCode(edtNationalCode.getText().toString())) {
                    text = getString(R.string.enter_nationalCode);
                    snackBar.showBpSnackbarWarning(text);

                } else if (!isLandlinePhone(edtPhone.getText().toString())) {
                    text = getString(R.string.enter_phone);
                    snackBar.showBpSnackbarWarning(text);

                } else if (!isValidMobile(edtMobile.getText().toString())) {
                    text = getString(R.string.enter_mobile);
                    snackBar.showBpSnackbarWarning(text);

                } else if (TextUtils.isEmpty(edtEmail.getText().toString())
                        || !android.util.Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText().toString()).matches()) {
                    text = getString(R.string.enter_address_email);
                    snackBar.showBpSnackbarWarning(text);

                } else if (!isTenDigitNumber(edtPostalCode.getText().toString())) {
                    text = getString(R.string.enter_postalCode);
                    snackBar.showBpSnackbarWarning(text);

                } else if ("".equals(edtAddress.getText().toString())) {
                    text = getString(R.string.enter_address);
                    snackBar.showBpSnackbarWarning(text);
                } else if ("".equals(txtState.getText().toString())) {
                    text = "استان مورد نظر مشخص نشده نشده است";
                    snackBar.showBpSnackbarWarning(text);
                } else if ("".equals(txtCity.getText().toString())) {
                    text = "شهر مورد نظر مشخص نشده است";
                    snackBar.showBpSnackbarWarning(text);
                } else {
                    // The model arrives in the launching intent with earlier data already in it;
                    // this screen adds the form fields and forwards the same object.
                    InsuranceInfoCarModel model = (InsuranceInfoCarModel) getIntent().getSerializableExtra(INSURANCE_INFO.getValue());
                    model.setName(edtName.getText().toString());
                    model.setNationalCode(edtNationalCode.getText().toString());
                    model.setPhone(edtPhone.getText().toString());
                    // The mobile is stored in the form returned by normalizeMobileTo989, while the
                    // validation above checked the raw text.
                    model.setMobileNumber(normalizeMobileTo989(edtMobile.getText().toString()));
                    model.setEmail(edtEmail.getText().toString());
                    model.setPostalCode(edtPostalCode.getText().toString());
                    // indexOf compares with Province.equals against a Province built from the
                    // shown name, so the state text must match a loaded province for its code to
                    // be found.
                    Province tmp = provinces.get(provinces.indexOf(new Province(txtState.getText().toString())));
                    model.provinceId = tmp.code;
                    // The city code is found the same way, within the cities cached on the chosen
                    // province.
                    model.cityId = tmp.cities.get(tmp.cities.indexOf(new City(txtCity.getText().toString()))).code;
                    model.setAddress(edtAddress.getText().toString());
                    Intent intent = new Intent(this, UploadCarCardTopActivity.class);
                    // Extras the next screen needs are forwarded unchanged from the launching
                    // intent; AMOUNT falls back to 0 when it is absent.
                    intent.putExtra("code", getIntent().getSerializableExtra("code"));
                    intent.putExtra(INSURANCE_INFO.getValue(), model);
                    intent.putExtra(AMOUNT.getValue(), getIntent().getIntExtra(AMOUNT.getValue(), 0));
                    intent.putExtra(TRACKING_CODE.getValue(), getIntent().getStringExtra(TRACKING_CODE.getValue()));
                    intent.putExtra(TRANSACTIONTITLE.getValue(), getIntent().getStringExtra(TRANSACTIONTITLE.getValue()));
                    startActivityForResult(intent, 304);
                }
                break;
        }

    }

    /**
     * Shows the chosen province name and clears the city, since the old city belonged to the
     * previous province; Next then refuses until a city is picked again. Focusing and clicking the
     * next-down view carries the flow straight on to that field.
     */
    private void applyStateSelection(View v, Object selectedItem) {
        ((EditText) v).setText((CharSequence) ((SimpleData) selectedItem).getData());
        txtCity.setText("");
        findViewById(v.getNextFocusDownId()).requestFocus();
        findViewById(v.getNextFocusDownId()).callOnClick();
    }

    /**
     * Shows the chosen city name, moves focus to the next-down field, and scrolls to the bottom so
     * the rest of the form is in view.
     */
    private void applyCitySelection(View v, Object selectedItem) {
        ((TextView) v).setText((CharSequence) ((SimpleData) selectedItem).getData());
        findViewById(v.getNextFocusDownId()).requestFocus();
        showKeyboardDelayed(findViewById(v.getNextFocusDownId()));
        scroll.smoothScrollTo(0, scroll.getBottom());
    }

    /**
     * Posting with a 150 ms delay lets the focus change made just before take effect before the
     * keyboard is asked to show.
     */
    private void showKeyboardDelayed(View v) {
        new Handler().postDelayed(() -> showKeyboard(v), 150);
    }

    /**
     * Opens the city picker for the province whose display data equals the state text. If that
     * province has no cities yet it fetches them, and fetchCities calls back here on success to
     * open the picker. With no state chosen it only shows a warning.
     */
    public void showCity(View v) {

        if (!txtState.getText().toString().isEmpty()) {
            for (Province province : provinces) {
                if (province.getData().equals(txtState.getText().toString())) {
                    if (province.cities == null) {
                        fetchCities(province);
                    } else {
                        new ListPickerBottomSheetDialog<City>()
                                .setItems(province.cities)
                                .setListener(o -> applyCitySelection(v, o))
                                .show(getSupportFragmentManager(), "");
                    }
                }
            }
        } else {
            snackBar.showBpSnackbarWarning("لطفا ابتدا استان را انتخاب کنید");
        }

    }

    /**
     * Opens the province picker, or fetches the provinces first when none are loaded; that fetch
     * reopens the picker itself on success.
     */
    public void showState(View view) {
        if (provinces == null) fetchProvinces(true);
        else
            new ListPickerBottomSheetDialog<Province>()
                    .setItems(provinces)
                    .setListener(o -> applyStateSelection(view, o))
                    .show(getSupportFragmentManager(), "");
    }
}
