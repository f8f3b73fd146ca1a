/*
 * Collects a car's details and prior-policy data through a chain of bottom-sheet pickers, then
 * requests matching insurance services and opens the result list. onCreate loads the brand list;
 * the model and coverage lists are fetched only when their pickers first need them, and a
 * successful fetch clicks the field again so the picker opens. Each fill method writes the chosen
 * label and then focuses and clicks the view named by the field's nextFocusDownId, so one choice
 * leads to the next field. The Next handler checks that every field is filled, maps the shown
 * labels back to enum names and server ids through the cached carBrands, modelsByBrand and
 * coverages lists, and sends the request. All loaders share progressDialog, so they must not run
 * before onCreate assigns it.
 */
package com.gallaren.sekeh.activities.insurance;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.SimpleCurrency;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.generals.SimpleString;
import com.gallaren.sekeh.model.insurance.CarBrand;
import com.gallaren.sekeh.model.insurance.CarCommandParams;
import com.gallaren.sekeh.model.insurance.CarCompanyService;
import com.gallaren.sekeh.model.insurance.CarModel;
import com.gallaren.sekeh.model.insurance.GetCarModelCommandParams;
import com.gallaren.sekeh.model.insurance.InsuranceGetServiceRequestModel;
import com.gallaren.sekeh.model.insurance.InsuranceGetServiceResponse;
import com.gallaren.sekeh.model.insurance.InsuranceInfoCarModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.LoadingDialog;

import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.browser.customtabs.CustomTabsIntent;

import com.google.gson.annotations.SerializedName;

import network.ApiClient;
import network.ApiCaller;
import network.ServiceEndpoint;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;

import app.charity.extras.RequestParams;

/**
 * The bound EditTexts hold the whole form state. The Next handler later matches their text against
 * the cached lists, so each field's text must be exactly the label its picker produced.
 */
@Deprecated
public class CarInsuranceActivity extends AppCompatActivity {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.spnCarBrand)
    EditText txtCarBrand;
    @BindView(R.id.spnCarModel)
    EditText txtCarModel;
    @BindView(R.id.spnCarUsage)
    EditText txtCarUsage;
    @BindView(R.id.spnFinancialCoverage)
    EditText txtFinancialCoverage;
    @BindView(R.id.spnYearOfConstruction)
    EditText edtYearOfConstruction;
    @BindView(R.id.spnEndDate)
    EditText txtEndDate;
    @BindView(R.id.spnAnnualRebate)
    EditText txtAnnualRebate;
    BpSnackBar snackBar = new BpSnackBar(this);
    /**
     * Caches model lists by brand id. loadCarModels fills it; showCarModel and the Next handler
     * read it, so each brand's models are fetched at most once per successful load.
     */
    Map<Integer, List<CarModel>> modelsByBrand = new HashMap<>();
    /**
     * Set from the brand request's command params once the brand list has loaded.
     */
    String trackingCode;
    /**
     * Assigned in onCreate just before the first load. Every network callback shows or hides it.
     */
    private Dialog progressDialog;
    /**
     * Picker items built on first use from the enum labels and reused on later opens.
     */
    List<SimpleString> annualRebateItems, carUsageItems;
    /**
     * A null value means the list is not loaded yet; showCarModel and showFinancialCoverage treat
     * it that way.
     */
    List<CarBrand> carBrands;
    List<FinancialCoverage> coverages;

    /**
     * Fetches the brand list with a default request. On failure, the error dialog's retry action
     * runs this method again.
     */
    private void loadCarBrands() {
        final GeneralRequestModel requestModel = new GeneralRequestModel();
        ApiClient<GenericResponseModel> apiClient = new ApiClient<>();
        RequestCallback<GenericResponseModel> callback = new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                progressDialog.show();
            }

            @Override
            public void onSuccess(GenericResponseModel data) {
                // Re-serializing data.data and parsing it with a TypeToken turns the untyped
                // payload into typed CarBrand objects.
                carBrands = new Gson().fromJson(new Gson().toJson(data.data), new TypeToken<List<CarBrand>>() {
                }.getType());
                // The tracking code is read from the request's own command params after the call
                // has returned.
                trackingCode = requestModel.commandParams.getTrackingCode();
                progressDialog.hide();
            }

            @Override
            public void onError(ExceptionModel exceptionModel) {
                SekehUtils.showErrorDialog(CarInsuranceActivity.this, exceptionModel,
                        getSupportFragmentManager(), false, () -> retry());
                progressDialog.dismiss();
            }

            private void retry() {
                loadCarBrands();
            }

        };
        apiClient.send(callback, requestModel, GenericResponseModel.class, ServiceEndpoint.getBrandCarInsurance.getValue());
    }

    /**
     * calls getCoverageCarInsurance webservice and parse response to List&lt;FinancialCoverage&gt;
     */
    private void loadCoverages() {
        // Coverage lookup uses a plain CommandParamsModel with nothing set on it, so no filter is
        // sent.
        InsuranceGetServiceRequestModel<CommandParamsModel> request = new InsuranceGetServiceRequestModel<>(CommandParamsModel.class);
        request.commandParams = new CommandParamsModel();
        ApiCaller<?> apiCaller = new ApiCaller<>();
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(Object result) {
                // The same Gson round trip as the brand load, here into a typed response whose
                // data list becomes the coverage cache.
                InsuranceGetServiceResponse<FinancialCoverage> response = new Gson().fromJson(new Gson().toJson(result), new TypeToken<InsuranceGetServiceResponse<FinancialCoverage>>() {
                }.getType());
                coverages = response.data;
                progressDialog.hide();
                // Fires the coverage field's click again so its picker opens with the list that
                // was just loaded, without a second tap.
                txtFinancialCoverage.callOnClick();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... args) {
                SekehUtils.showErrorDialog(CarInsuranceActivity.this, exceptionModel,
                        getSupportFragmentManager(), false, () -> retry());
                progressDialog.hide();
            }

            private void retry() {
                loadCoverages();
            }
        };
        apiCaller.getInsuranceService(callback, request, ServiceEndpoint.getCoverageCarInsurance.getValue());
    }

    /**
     * fetches a list of CarModel and stores it in <b>modelsByBrand</b> under <b>brandId</b>.
     * @param brandId the key under which the fetched list is stored
     */
    private void loadCarModels(final Integer brandId) {
        // commandParams is read straight from the request, so this constructor is relied on to
        // create it from the given class.
        InsuranceGetServiceRequestModel<GetCarModelCommandParams> request = new InsuranceGetServiceRequestModel<>(GetCarModelCommandParams.class);
        GetCarModelCommandParams params = request.commandParams;
        params.setBrandId(brandId);

        ApiClient<GenericResponseModel> apiClient = new ApiClient<>();
        RequestCallback<GenericResponseModel> callback = new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                progressDialog.show();
            }

            @Override
            public void onSuccess(GenericResponseModel data) {
                List<CarModel> models = new Gson().fromJson(new Gson().toJson(data.data), new TypeToken<List<CarModel>>() {
                }.getType());
                // Stored under the requested brand id, so a later showCarModel for that brand
                // finds it and skips the fetch.
                modelsByBrand.put(brandId, models);
                progressDialog.hide();
                // Clicking the model field again runs showCarModel, which now finds the cached
                // list and opens the picker.
                txtCarModel.callOnClick();
            }

            @Override
            public void onError(ExceptionModel exceptionModel) {
                // The retry closure captures brandId, so a retry fetches the same brand's models.
                SekehUtils.showErrorDialog(CarInsuranceActivity.this, exceptionModel,
                        getSupportFragmentManager(), false, () -> retry(brandId));
                progressDialog.hide();
            }

            private void retry(final Integer brandId) {
                loadCarModels(brandId);
            }

        };
        apiClient.send(callback, request, GenericResponseModel.class, ServiceEndpoint.getModelCarInsurance.getValue());
    }

    /**
     * calls getCarCompanyService webservice and shows an error dialog on failure.
     * @param request The content of request
     */
    private void requestCarCompanyService(final InsuranceGetServiceRequestModel request) {
        ApiCaller<?> apiCaller = new ApiCaller<>();
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(Object object) {
                progressDialog.hide();


                InsuranceInfoCarModel model = new InsuranceInfoCarModel();
                // The cast expects the request the Next handler builds, which carries
                // CarCommandParams.
                CarCommandParams commandParams = (CarCommandParams) request.commandParams;

                // These names are set only after the call has returned, so they are not part of
                // the sent request. They reach the next screen inside the command params extra.
                commandParams.brandName = txtCarBrand.getText().toString();
                commandParams.modelName = txtCarModel.getText().toString();
                commandParams.carUse = txtCarUsage.getText().toString();

                InsuranceGetServiceResponse<CarCompanyService> response = new Gson().fromJson(new Gson().toJson(object), new TypeToken<InsuranceGetServiceResponse<CarCompanyService>>() {
                }.getType());

                // With an empty result the user sees a warning and stays on this form; otherwise
                // the list screen opens.
                if (response.data.size() != 0) {
                    // The results are copied into an ArrayList because putExtra needs a
                    // Serializable type, which ArrayList is.
                    ArrayList<CarCompanyService> services = new ArrayList<>(response.data);

                    Intent intent = new Intent(CarInsuranceActivity.this, ListCarInshuranceActivity.class);
                    intent.putExtra(RequestParams.ParamKey.INSURANCE_SERVICE_LIST.getValue(), services);

                    intent.putExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue(), model);
                    intent.putExtra(RequestParams.ParamKey.COMMANDPARAMS.getValue(), request.commandParams);
                    // Passes this activity's own "code" extra on unchanged.
                    intent.putExtra("code", getIntent().getSerializableExtra("code"));
                    // onActivityResult checks only the result code, so request code 0 is never
                    // read back.
                    startActivityForResult(intent, 0);
                } else
                    snackBar.showBpSnackbarWarning("هیچ سرویسی مطابق با درخواست شما قابل ارائه نیست");
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... args) {
                SekehUtils.showErrorDialog(CarInsuranceActivity.this, exceptionModel, getSupportFragmentManager(), false, () -> retry(request));
                progressDialog.hide();
            }

            private void retry(InsuranceGetServiceRequestModel request) {
                requestCarCompanyService(request);
            }
        };
        apiCaller.getInsuranceService(callback, request, ServiceEndpoint.getCarCompanyService.getValue());
    }

    /**
     * Writes the chosen rebate label, then focuses and clicks the view named by nextFocusDownId,
     * which opens the next picker in the form.
     */
    private void fillAnnualRebateField(View v, Object data) {
        ((EditText) v).setText(((SimpleString) data).getData());
        findViewById(v.getNextFocusDownId()).requestFocus();
        findViewById(v.getNextFocusDownId()).callOnClick();
    }

    /**
     * The brand label set here is what showCarModel and the Next handler later turn into a
     * CarBrand for lookup. It then moves on to the next field.
     */
    private void fillBrandField(View v, Object data) {
        ((EditText) v).setText(((SimpleData<String>) data).getData());
        findViewById(v.getNextFocusDownId()).requestFocus();
        findViewById(v.getNextFocusDownId()).callOnClick();
    }

    /**
     * The model label is later matched against the brand's cached model list to get the model id.
     */
    private void fillModelField(View v, Object data) {
        ((EditText) v).setText(((SimpleData<String>) data).getData());
        findViewById(v.getNextFocusDownId()).requestFocus();
        findViewById(v.getNextFocusDownId()).callOnClick();
    }

    /**
     * Unlike the other fill methods it does not move focus on, so car usage ends the chain. Its
     * picker gets its own button label for that reason.
     */
    private static void fillCarUsageField(View v, Object data) {
        ((EditText) v).setText(((SimpleString) data).getData());
    }

    /**
     * Writes the date picker's value as text. The Next handler sends it as the insurance date
     * unchanged.
     */
    private void fillDateField(View v, Object s) {
        ((EditText) v).setText(s.toString());
        findViewById(v.getNextFocusDownId()).requestFocus();
        findViewById(v.getNextFocusDownId()).callOnClick();
    }

    /**
     * The shown text is FinancialCoverage.getData. The Next handler rebuilds a FinancialCoverage
     * from this text, so it must parse back to the same price through cleanCurrency.
     */
    private void fillCoverageField(View v, Object data) {
        ((EditText) v).setText(String.valueOf(((SimpleCurrency) data).getData()));
        findViewById(v.getNextFocusDownId()).requestFocus();
        findViewById(v.getNextFocusDownId()).callOnClick();
    }

    /**
     * Writes the chosen year. The Next handler parses it with Integer.valueOf.
     */
    private void fillYearField(View v, Object data) {
        ((EditText) v).setText(((SimpleString) data).getData());
        findViewById(v.getNextFocusDownId()).requestFocus();
        findViewById(v.getNextFocusDownId()).callOnClick();
    }

    /**
     * Passes success back up: when the result list returns RESULT_OK, this form also returns
     * RESULT_OK and closes. Any other result leaves the form open for changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Order matters here: views must be bound before they are used, and progressDialog must exist
     * before loadCarBrands, because its callbacks show and hide it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_insurance);
        ButterKnife.bind(this);
        final Window window = getWindow();
        // Setting a status bar color takes effect only when system bar backgrounds are drawn and
        // the translucent status flag is cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        // The screen title comes from the caller's "title" extra.
        mainTitle.setText(getIntent().getStringExtra("title"));
        progressDialog = new LoadingDialog(this);
        loadCarBrands();
    }


    /**
     * Each constant's label is shown in the car usage picker, and its name() is what the request
     * sends as carUsage. getCarUsage needs an exact label match and returns null otherwise.
     */
    enum CarUsage {
        PERSONAL("شخصی"),
        CITY_TAXI("تاکسی شهری"),
        INTER_CITY("تاکسی بین شهری"),
        PUBLIC("عمومی");

        String usage;

        CarUsage(String usage) {
            this.usage = usage;
        }

        public static CarUsage getCarUsage(String text) {
            for (CarUsage usage : CarUsage.values()) {
                if (usage.getUsage().equals(text))
                    return usage;
            }
            return null;
        }

        public String getUsage() {
            return usage;
        }
    }

    /**
     * The constants' labels fill the rebate picker in declaration order, and the matching
     * constant's name() is sent as the discount. getAnnualRebate returns null when no label
     * matches exactly.
     */
    enum AnnualRebate {

        NO_INSURANCE("فاقد بیمه نامه"),
        BASIC_INSURANCE("حق بیمه پایه"),
        ONE_YEAR_INSURANCE("1 سال"),
        TWO_YEAR_INSURANCE("2 سال"),
        THREE_YEAR_INSURANCE("3 سال"),
        FOUR_YEAR_INSURANCE("4 سال"),
        FIVE_YEAR_INSURANCE("5 سال"),
        SIX_YEAR_INSURANCE("6 سال"),
        SEVEN_YEAR_INSURANCE("7 سال"),
        EIGHT_YEAR_INSURANCE("8 سال و بیشتر");

        String state;

        AnnualRebate(String state) {
            this.state = state;
        }

        public static AnnualRebate getAnnualRebate(String text) {
            for (AnnualRebate rebate : AnnualRebate.values()) {
                if (rebate.getState().equals(text))
                    return rebate;
            }
            return null;
        }

        public String getState() {
            return state;
        }
    }

    /**
     * Gson fills price and coverageId from the server fields. The String constructor rebuilds only
     * the price from a shown label, so the result serves as a search key: equals compares prices,
     * and indexOf on the loaded list finds the entry whose coverageId is sent.
     */
    public class FinancialCoverage extends SimpleCurrency {
        @SerializedName("price")
        public int price;
        @SerializedName("id")
        public int coverageId;

        public FinancialCoverage(String coverage) {
            super();
            // cleanCurrency must reduce the label to digits; otherwise Integer.valueOf throws
            // NumberFormatException.
            this.price = Integer.valueOf(cleanCurrency(coverage));
        }

        @Override
        public boolean equals(Object obj) {
            return ((FinancialCoverage) obj).price == this.price;
        }

        @Override
        public String getData() {
            // The label is the formatted price followed by the currency suffix. This is the text
            // the constructor above must parse back.
            String format = "%s ريال";
            return String.format(format, SekehUtils.formatWithCommas(String.valueOf(price)));
        }

        @Override
        public int getValue() {
            return price;
        }
    }


    //******** Event Handlers ********

    @OnClick({R.id.buttonNext, R.id.btn_back, R.id.btn_faq})
    public void onViewClicked(View view) {
        // Handles the ButterKnife-bound back, next and help buttons, chosen by view id.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonNext:
                //validate fields
                try {
                    // The checks run in form order. The first empty field throws, its message
                    // appears in the snackbar, and nothing is sent.
                    new NonEmptyValidator("نوع خودرو مشخص نشده است").validate(txtCarBrand.getText().toString());
                    new NonEmptyValidator("مدل خودرو مشخص نشده است").validate(txtCarModel.getText().toString());
                    new NonEmptyValidator("سال ساخت را وارد کنید").validate(edtYearOfConstruction.getText().toString());
                    new NonEmptyValidator("میزان تخفیف سالیانه مشخص نشده است").validate(txtAnnualRebate.getText().toString());
                    new NonEmptyValidator("میزان پوشش مالی مشخص نشده است").validate(txtFinancialCoverage.getText().toString());
                    new NonEmptyValidator("تاریخ اتمام بیمه نامه قبلی را وارد کنید").validate(txtEndDate.getText().toString());
                    new NonEmptyValidator("کاربری وسیله نقلیه را مشخص کنید").validate(txtCarUsage.getText().toString());
                } catch (ValidationException e) {
                    snackBar.showBpSnackbarWarning(e.getMessage());
                    return;
                }

                InsuranceGetServiceRequestModel<CarCommandParams> request = new InsuranceGetServiceRequestModel<>(CarCommandParams.class);
                CarCommandParams commandParams = request.commandParams;
                // Turns the shown usage label into its enum name. Only non-emptiness was checked,
                // so the label must come from the picker.
                commandParams.setCarUsage(CarUsage.getCarUsage(txtCarUsage.getText().toString()).name());
                // Finds the loaded coverage with the same price as the shown text and sends its
                // server id, not the price.
                commandParams.setCoverage(this.coverages.get(this.coverages.indexOf(new FinancialCoverage(txtFinancialCoverage.getText().toString()))).coverageId);
                commandParams.setDiscount(AnnualRebate.getAnnualRebate(txtAnnualRebate.getText().toString()).name());
                commandParams.setInsuranceDate(txtEndDate.getText().toString());


                // Finds the brand by matching its label to get its id, which is also the key of
                // the cached model list.
                int brandId = this.carBrands.get(this.carBrands.indexOf(new CarBrand(txtCarBrand.getText().toString()))).id;

                // The model id comes from the model list cached under that brand when the model
                // picker ran.
                int modelId = this.modelsByBrand.get(brandId).get(this.modelsByBrand.get(brandId).indexOf(new CarModel(txtCarModel.getText().toString()))).id;
                commandParams.setModelId(modelId);

                commandParams.setYear(Integer.valueOf(edtYearOfConstruction.getText().toString()));

                // Control passes to the company-service request; navigation happens in its success
                // callback.
                requestCarCompanyService(request);

                break;
            case R.id.btn_faq:
                try {
                    // Opens the help page in a Custom Tab with the primary color on both toolbars.
                    // Any exception while launching is swallowed, leaving the screen as it was.
                    Uri uriUrl = Uri.parse("http://help.example/guide/third-party-guide.html");
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    CustomTabsIntent customTabsIntent = builder
                            .setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                            .setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                            .build();
                    customTabsIntent.launchUrl(this, uriUrl);
                } catch (Exception ignored) {
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the rebate items from the enum on first call, then opens a picker whose choice goes
     * to fillAnnualRebateField.
     */
    public void showAnnualRebate(View v) {
        if (annualRebateItems == null) {
            annualRebateItems = new ArrayList<>();
            for (AnnualRebate annualRebate : AnnualRebate.values()) {
                annualRebateItems.add(new SimpleString(annualRebate.getState()));
            }
        }
        new ListPickerBottomSheetDialog<SimpleString>()
                .setItems(annualRebateItems)
                .setListener(data -> fillAnnualRebateField(v, data))
                .show(getSupportFragmentManager(), "");
    }

    /**
     * If the brands are not loaded yet, a load starts. The picker still opens in the same call
     * with whatever carBrands holds at that moment, because the load runs asynchronously.
     */
    public void showCarBrand(View v) {
        if (carBrands == null) {
            loadCarBrands();
        }
        new ListPickerBottomSheetDialog<CarBrand>()
                .setItems(carBrands)
                .setListener(data -> fillBrandField(v, data))
                .show(getSupportFragmentManager(), "");
    }

    /**
     * Needs a chosen brand. It either opens the model picker from the cache or starts a fetch and
     * returns, and the fetch's success callback clicks the field to bring control back here.
     */
    public void showCarModel(View v) {
        int index;
        try {
            //validate here
            new NonEmptyValidator("ابتدا نوع خودرو را انتخاب نمایید").validate(txtCarBrand.getText().toString());

            CarBrand brand = new CarBrand(txtCarBrand.getText().toString());
            // Looks up the shown brand label in the loaded brands. -1 means no loaded brand
            // matches the text.
            index = carBrands.indexOf(brand);
            if (index == -1)
                throw new NonEmptyValidator("نوع خودرو مشخص نیست. مجدداً تلاش نمائید");
            // On a cache miss it fetches and returns without a picker; loadCarModels re-clicks the
            // field after storing the list.
            if (modelsByBrand.get(carBrands.get(index).id) == null) {
                loadCarModels(carBrands.get(index).id);
                return;
            }
        } catch (ValidationException e) {
            new BpSnackBar(this).showBpSnackbarWarning(e.getMessage());
            return;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        new ListPickerBottomSheetDialog<CarModel>()
                .setItems(modelsByBrand.get(carBrands.get(index).id))
                .setListener(data -> fillModelField(v, data))
                .show(getSupportFragmentManager(), "");
    }

    /**
     * Builds the usage items from the enum once. The picker's button label differs because this is
     * the last field.
     */
    public void showCarUsage(View v) {
        if (carUsageItems == null) {
            carUsageItems = new ArrayList<>();

            for (CarUsage usage : CarUsage.values())
                carUsageItems.add(new SimpleString(usage.getUsage()));
        }

        new ListPickerBottomSheetDialog<SimpleString>()
                .setItems(carUsageItems)
                .setButtonText("پایان")
                .setListener(data -> fillCarUsageField(v, data))
                .show(getSupportFragmentManager(), "");
    }

    /**
     * Allows dates from five years before to five years after today's Gregorian date, converted to
     * Iranian strings, starting on today. For Gregorian year Y the range runs from Y−5 to Y+5 with
     * the same month and day.
     */
    public void showEndDate(View v) {
        final JalaliDate nowDate = new JalaliDate();
        JalaliDate fromDate = new JalaliDate(nowDate.getGregorianYear() - 5, nowDate.getGregorianMonth(), nowDate.getGregorianDay());
        JalaliDate toDate = new JalaliDate(nowDate.getGregorianYear() + 5, nowDate.getGregorianMonth(), nowDate.getGregorianDay());

        new DatePickerBottomSheetDialog()
                .setRange(fromDate.toIranianString(), toDate.toIranianString())
                .setCurrentDate(nowDate.toIranianString())
                .setListener(s -> fillDateField(v, s))
                .show(getSupportFragmentManager(), "");
    }

    /**
     * The first call loads the coverages and returns; loadCoverages clicks the field again on
     * success, and that click opens the picker here.
     */
    public void showFinancialCoverage(View v) {
        if (coverages == null) {
            loadCoverages();
            return;
        }
        new ListPickerBottomSheetDialog<FinancialCoverage>()
                .setItems(coverages)
                .setListener(data -> fillCoverageField(v, data))
                .show(getSupportFragmentManager(), "");
    }

    /**
     * Rebuilt on every open, newest first, from the current Iranian year down to 1350 inclusive. A
     * current year N gives N−1350+1 entries.
     */
    public void showYearOfConstruction(View v) {
        List<SimpleString> list = new ArrayList<>();
        for (int i = new JalaliDate().getIranianYear(); i >= 1350; i--) {
            list.add(new SimpleString(String.valueOf(i)));
        }
        new ListPickerBottomSheetDialog<SimpleString>().setItems(list)
                .setListener(data -> fillYearField(v, data))
                .show(getSupportFragmentManager(), "");
    }
    //****** End of Event Handlers *****
}
