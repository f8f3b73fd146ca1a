/*
 * Shows a form for the address the subscription card is sent to, prefilled from a
 * CarInsuranceResponse passed in the intent, and lets the user pick a province and then a city
 * from lists loaded from the server. The province list is requested once at start. Choosing a
 * province clears the city and requests that province's cities, and only then can the city picker
 * open. On Next the fields are validated and copied back into the same request object, which is
 * handed as payment parameters to PaymentCardNumberActivity.
 */
package com.gallaren.sekeh.activities.emdadkhodro.subscribecard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.dialogs.ButtonSheetDialog;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.payment.EmdadKhodroPayment;
import com.gallaren.sekeh.utils.RuleChainValidator;
import com.gallaren.sekeh.utils.ValidationRule;
import com.google.gson.Gson;

import app.ui.LoadingDialog;

import app.province.CityInfo;
import app.province.CityListResponse;
import app.province.ProvinceListResponse;
import app.province.ProvinceParams;

import app.validation.ValidationException;

import java.util.ArrayList;
import java.util.List;

import network.ApiCaller;

import app.transaction.TransactionType2;

import app.callback3.ApiCallback;

import app.charity.extras.RequestParams;

import app.insurance.vehicle.CarInsuranceResponse;

public class EmdadKhodroSubscribeCardActivity extends AppCompatActivity {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.edit_postal)
    EditText editPostal;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_province)
    EditText editProvince;
    @BindView(R.id.edit_city)
    EditText editCity;
    private static final String TAG = EmdadKhodroSubscribeCardActivity.class.getSimpleName();
    /**
     * Both pickers stay null until their list has loaded. Each province choice sets cityDialog
     * back to null, so a city list from the previous province can no longer be opened.
     */
    private ButtonSheetDialog provinceDialog, cityDialog;
    private CarInsuranceResponse request;
    private LoadingDialog progressDialog;
    private BpSnackBar snackBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emdad_khodro_subscribe_card);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        mainTitle.setText("مشخصات دریافت کننده کارت اشتراک");
        // Every getter below dereferences this object, so the activity expects the REQUESTDATA
        // extra to be present. submitForm later updates the same instance in place.
        request = (CarInsuranceResponse) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.name());

        editPostal.setText(request.getPostalCode());
        editAddress.setText(request.getAddress());
        editCity.setText(request.getCity());
        // The ids are kept as view tags beside the visible names because submitForm reads the ids
        // back from the tags, not from the text.
        editCity.setTag(request.getCityId());
        editProvince.setText(request.getProvinceName());
        editProvince.setTag(request.getProvinceId());

        progressDialog = new LoadingDialog(this);
        snackBar = new BpSnackBar(this);

        // Only provinces are loaded here. No city list is fetched for the prefilled province, so
        // the city picker stays unavailable until the user picks a province.
        loadProvinces();

    }

    private void loadProvinces() {
        ApiCaller apiCaller = new ApiCaller();
        apiCaller.sendCommand(new ApiCallback<ProvinceListResponse>() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(ProvinceListResponse response) {
                // The listener casts each chosen item to CityInfo, so the province list must hold
                // that type or the cast fails on selection.
                provinceDialog = new ListPickerBottomSheetDialog<>()
                        .setItems(response.getProvinceList())
                        .setListener(model -> {
                            CityInfo item = (CityInfo) model;
                            editProvince.setText(item.getName());
                            editProvince.setTag(item.getId());
                            // The city text and tag are cleared until a city is picked from the
                            // newly loaded list.
                            editCity.setText("");
                            editCity.setTag(null);
                            cityDialog = null;
                            // The id is read from the tag set two lines above, so cities are
                            // requested for the newly chosen province.
                            loadCities(editProvince.getTag().toString());
                        });
                progressDialog.dismiss();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... args) {
                // No picker is built on failure and loadProvinces runs only from init, so taps on
                // the province field do nothing for the rest of this activity's life.
                progressDialog.dismiss();
            }
        }, new GenericRequestModel<>(new CommandParamsModel()));
    }

    private void loadCities(String id) {
        ApiCaller apiCaller = new ApiCaller();
        apiCaller.sendGenericCommand(new ApiCallback<CityListResponse>() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(CityListResponse response) {
                // Each successful load replaces the previous city picker. A choice writes both
                // name and id so that submitForm can read the id from the tag.
                cityDialog = new ListPickerBottomSheetDialog<>()
                        .setItems(response.getCityInfoList())
                        .setListener(model -> {
                            CityInfo item = (CityInfo) model;
                            editCity.setText(item.getName());
                            editCity.setTag(item.getId());
                        });
                progressDialog.dismiss();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... args) {
                progressDialog.dismiss();
            }
        }, new GenericRequestModel<>(new ProvinceParams(id)));
    }


    /**
     * RuleChainValidator.evaluate throws ValidationException when a rule fails, and that is caught
     * below. The request is changed and the next screen started only when every rule passes.
     */
    private void submitForm() {

        try {

            List<ValidationRule> rules = new ArrayList<>();
            rules.add(new ValidationRule(getString(R.string.enter_address), editAddress.getText().toString()));
            rules.add(new ValidationRule(getString(R.string.select_city), editCity.getText().toString()));
            rules.add(new ValidationRule(getString(R.string.select_province), editProvince.getText().toString()));
            rules.add(new ValidationRule(getString(R.string.enter_postalCode), editPostal.getText().toString(), 10, 10));
            new RuleChainValidator(rules).evaluate();

            request.setAddress(editAddress.getText().toString());
            request.setCity(editCity.getText().toString());
            // The tags are read after validation. Each tag was set together with its text, either
            // in init or by a picker, and the province listener clears the city tag along with its
            // text.
            request.setCityId(editCity.getTag().toString());
            request.setProvinceName(editProvince.getText().toString());
            request.setProvinceId(editProvince.getTag().toString());
            request.setPostalCode(editPostal.getText().toString());
            // Logs the whole updated request as JSON at verbose level.
            Log.v(TAG, new Gson().toJson(request));
            // The payment screen gets the parameters built from the updated request, wrapped in an
            // EmdadKhodroPayment, plus the transaction type under the "code" key. This activity is
            // not finished, so returning from the payment screen shows the form again.
            startActivity(new Intent(this, PaymentCardNumberActivity.class)
                    .putExtra(RequestParams.ParamKey.REQUESTDATA.name(), new EmdadKhodroPayment().setRequest(new GenericRequestModel<>(request.toPaymentParams()))).putExtra("code", TransactionType2.EMDAD_KHODRO));


        } catch (ValidationException validationException) {
            // The failing rule's message is shown as a warning snackbar, and the form keeps what
            // the user entered.
            snackBar.showBpSnackbarWarning(validationException.getMessage());
        }

    }

    @OnClick({R.id.btn_back, R.id.buttonNext, R.id.edit_city, R.id.edit_province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonNext:
                submitForm();
                break;
            // The pickers exist only once their lists have been loaded
            case R.id.edit_province:
                if (provinceDialog != null) {
                    provinceDialog.show(getSupportFragmentManager(), TAG);
                }
                break;
            case R.id.edit_city:
                if (cityDialog != null) {
                    cityDialog.show(getSupportFragmentManager(), TAG);
                }
                break;
        }
    }
}
