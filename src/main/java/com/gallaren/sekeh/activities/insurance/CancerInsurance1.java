/*
 * Collects a birth date and requests the cancer insurance services offered for it. Tapping the
 * date field opens an in-layout three-wheel picker whose OK button writes the date into
 * txtBirthDate. The next button wraps that text in a CancerCommandParams request and sends it
 * through ApiCaller to the cancer company service endpoint. On success the company services, birth
 * date and tracking code go to CancerInsurance2, started for a result, and a RESULT_OK coming back
 * finishes this screen with RESULT_OK too. On failure an error dialog offers a retry that resends
 * the same request, while loadingDialog, created in onCreate, is shown and hidden around each
 * call.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.insurance.CancerCommandParams;
import com.gallaren.sekeh.model.insurance.CancerInsuranceGetServiceResponse;
import com.gallaren.sekeh.model.insurance.InsuranceGetServiceRequestModel;
import com.gallaren.sekeh.model.insurance.InsuranceInfoModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.ui.LoadingDialog;
import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;

import java.util.ArrayList;

import androidx.browser.customtabs.CustomTabsIntent;

import network.ApiCaller;
import network.ServiceEndpoint;

/**
 * @deprecated
 */
@Deprecated
public class CancerInsurance1 extends AppCompatActivity {

    /**
     * Built at field initialisation with this activity as its context.
     */
    BpSnackBar snackBar = new BpSnackBar(CancerInsurance1.this);


    /**
     * These defaults equal the first entry of each picker wheel, so pressing OK without moving any
     * wheel writes 1340/01/01.
     */
    String selectedYear = "1340";
    String selectedMonth = "01";
    String selectedDay = "01";
    @BindView(R.id.txtBirthDate)
    TextView txtBirthDate;
    @BindView(R.id.dialog)
    LinearLayout dialog;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.btn_faq)
    ImageButton btnFaq;
    /**
     * Holds the request last built by the next button.
     */
    InsuranceGetServiceRequestModel request;
    private Dialog loadingDialog;

    @OnClick({R.id.btn_back, R.id.buttonNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonNext:
                // txtBirthDate is filled only by the picker's OK button, so an empty text means no
                // date was chosen yet.
                if ("".equals(txtBirthDate.getText().toString())) {
                    snackBar.showBpSnackbarWarning(getString(R.string.enter_birthdate));
                    return;
                } else {
                    // The cast on the next line relies on commandParams being an instance of the
                    // class passed here.
                    request = new InsuranceGetServiceRequestModel<>(CancerCommandParams.class);
                    CancerCommandParams cancerCommandParams = (CancerCommandParams) request.commandParams;
                    cancerCommandParams.setBirthDate(txtBirthDate.getText().toString());
                    requestCancerServices(request);
                }
        }


    }

    /**
     * Each call, including each retry, uses a new ApiCaller and callback; the request parameter
     * shadows the field, so the callback reads the request it was started with.
     */
    private void requestCancerServices(final InsuranceGetServiceRequestModel request) {
        ApiCaller apiCaller = new ApiCaller<>();
        apiCaller.getInsuranceService(new ApiCallback() {
            private void retry(InsuranceGetServiceRequestModel request) {
                requestCancerServices(request);
            }

            @Override
            public void onStart() {
                // loadingDialog is created in onCreate, so a request must not start before it.
                loadingDialog.show();
            }

            @Override
            public void onSuccess(Object o) {
                loadingDialog.hide();
                InsuranceInfoModel insuranceInfoModel = new InsuranceInfoModel();
                insuranceInfoModel.setBirthDate(txtBirthDate.getText().toString());
                // The raw response is serialized again to map it onto the typed model
                Gson gson = new Gson();
                CancerInsuranceGetServiceResponse cancerInsuranceGetServiceResponse =
                        gson.fromJson(gson
                                .toJson
                                        (o), CancerInsuranceGetServiceResponse.class);
                // Copied into an ArrayList so it goes in as a Serializable extra; CancerInsurance2
                // casts the extra back to ArrayList, so this type must not change.
                ArrayList<CancerInsuranceGetServiceResponse.CompanyService> services = new ArrayList<>(cancerInsuranceGetServiceResponse
                        .companyService);

                Intent intent = new Intent(CancerInsurance1.this, CancerInsurance2.class);
                intent.putExtra(RequestParams.ParamKey.INSURANCE_SERVICE_LIST.getValue(),
                        services);
                intent.putExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue(),
                        insuranceInfoModel);
                intent.putExtra(RequestParams.ParamKey.TRACKING_CODE.getValue(),
                        request.commandParams.getTrackingCode());

                // The "code" extra is passed through unchanged so later steps receive it as well.
                intent.putExtra("code", getIntent().getSerializableExtra("code"));
                startActivityForResult(intent, 0);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... params) {

                // The retry callback resends the same request object, so the birth date sent is
                // the one from the first attempt even if the field changed since.
                SekehUtils.showErrorDialog(
                        CancerInsurance1.this,
                        exceptionModel, getSupportFragmentManager(),
                        false,
                        () -> retry(request));

                loadingDialog.hide();
            }
        }, request, ServiceEndpoint.getCancerCompanyService.getValue());

    }

    /**
     * Shows the picker overlay and rebuilds all three wheels, their value arrays and their
     * listeners on every call; chosen values sit in selectedYear, selectedMonth and selectedDay
     * until OK copies them into txtBirthDate.
     */
    public void showBirthDatePicker() {


        txtBirthDate.setBackgroundResource(R.drawable.edit_box);
        dialog.setVisibility(View.VISIBLE);
        final LinearLayout lpicker = findViewById(R.id.lpicker);
        lpicker.setVisibility(View.VISIBLE);

        // 58 years starting at 1340, so the last entry is 1397.
        String[] displayedValues = new String[58];

        int year = 1340;
        for (int i = 0; i < displayedValues.length; i += 1) {
            displayedValues[i] = Integer.toString(year);
            year++;
        }


        String[] displayedValues2 = new String[12];

        int month = 1;
        for (int i = 0; i < displayedValues2.length; i += 1) {
            // Indices 0 to 8 are months 1 to 9 and get a leading zero; for example, index 8 gives
            // "09" and index 9 gives "10".
            displayedValues2[i] = i < 9 ? "0" + Integer.toString(month) : Integer.toString
                    (month);
            month++;
        }


        // A fixed 31 day entries, padded the same way as the months.
        String[] displayedValues3 = new String[31];
        int day = 1;
        for (int i = 0; i < displayedValues3.length; i += 1) {
            displayedValues3[i] = i < 9 ? "0" + Integer.toString(day) : Integer.toString(day);
            day++;
        }


        final NumberPicker numberPicker = (NumberPicker) findViewById(R.id.numberPicker1);
        numberPicker.setMinValue(0);
        // With the minimum at 0, each picker value is an index into its displayed array, which the
        // change listeners rely on.
        numberPicker.setMaxValue(displayedValues.length - 1);

        //Specify the NumberPicker data source as array elements
        numberPicker.setDisplayedValues(displayedValues);

        // The wheel stops at both ends instead of wrapping from the last entry back to the first.
        numberPicker.setWrapSelectorWheel(false);

        numberPicker.setValue(0);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are picked by scrolling rather than typed.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);


        //Set a value change listener for NumberPicker
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedYear = displayedValues[newVal];
            }
        });

        final NumberPicker numberPicker2 = (NumberPicker) findViewById(R.id.numberPicker2);
        numberPicker2.setMinValue(0);
        numberPicker2.setMaxValue(displayedValues2.length - 1);

        //Specify the NumberPicker data source as array elements
        numberPicker2.setDisplayedValues(displayedValues2);

        numberPicker2.setWrapSelectorWheel(false);

        numberPicker2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedMonth = displayedValues2[newVal];
            }
        });

        final NumberPicker numberPicker3 = (NumberPicker) findViewById(R.id.numberPicker3);
        numberPicker3.setMinValue(0);
        numberPicker3.setMaxValue(displayedValues3.length - 1);

        //Specify the NumberPicker data source as array elements
        numberPicker3.setDisplayedValues(displayedValues3);

        numberPicker3.setWrapSelectorWheel(false);

        numberPicker3.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedDay = displayedValues3[newVal];
            }
        });

        // Cancel hides the overlay but keeps the selected values, so reopening and pressing OK
        // still writes them.
        TextView close = findViewById(R.id.cancel);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                txtBirthDate.setBackgroundResource(R.drawable.edit_text_final);


                dialog.setVisibility(View.INVISIBLE);
            }
        });

        TextView ok = findViewById(R.id.ok);
        ok.setText("تمام");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtBirthDate.setBackgroundResource(R.drawable.edit_text_final);

                // Example: year wheel at index 2, month at 10 and day at 4 give "1342/11/05".
                txtBirthDate.setText(selectedYear + "/" + selectedMonth + "/" + selectedDay);

                dialog.setVisibility(View.INVISIBLE);
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on, whatever the request code; this screen then returns
        // RESULT_OK to its own caller, so a success at the end of the flow closes every step.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancer_inshurance1);
        ButterKnife.bind(this);

        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // translucent status flag is cleared, hence the two flag changes first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(CancerInsurance1.this, R
                .color.colorStatus));
        // The title comes from the caller's "title" extra.
        mainTitle.setText(getIntent().getStringExtra("title"));


        txtBirthDate.setBackgroundResource(R.drawable.edit_text_final);


        txtBirthDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                txtBirthDate.setBackgroundResource(R.drawable.edit_box);
                showBirthDatePicker();


            }
        });
        // Must exist before requestCancerServices runs, since its callback shows and hides it.
        loadingDialog = new LoadingDialog(CancerInsurance1.this);
        btnFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the guide page in a Custom Tab whose toolbars use colorPrimary.
                try {
                    String url = "http://guide.example/guide/cancer-insurance-guide" +
                            ".html";
                    Uri uri = Uri.parse(url);
                    CustomTabsIntent.Builder customTabBuilder = new CustomTabsIntent.Builder();
                    customTabBuilder.setToolbarColor(ContextCompat.getColor
                            (CancerInsurance1.this, R
                                    .color
                                    .colorPrimary));
                    customTabBuilder.setSecondaryToolbarColor(ContextCompat.getColor(CancerInsurance1.this, R
                            .color.colorPrimary));
                    CustomTabsIntent helper = customTabBuilder.build();

                    helper.launchUrl(CancerInsurance1.this, uri);
                } catch (Exception e) {

                }
            }
        });
    }

}
