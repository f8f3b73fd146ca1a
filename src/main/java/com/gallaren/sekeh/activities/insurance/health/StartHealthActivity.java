/*
 * Asks for a birth date through a bottom-sheet date picker, fetches the health insurance services
 * offered for that date from the server, and opens ListCompanyHealthActivity with the results.
 * onViewClicked routes the birth-date field, next and back. Next builds the request, and
 * requestCompanyServices sends it, showing a loading dialog while it runs and an error dialog with
 * retry on failure. A RESULT_OK coming back from the screen opened here is passed on to this
 * activity's caller and closes it.
 */
package com.gallaren.sekeh.activities.insurance.health;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.insurance.InsuranceGetServiceRequestModel;
import com.gallaren.sekeh.model.insurance.InsuranceInfoModel;
import com.gallaren.sekeh.model.insurance.health.GetCompanyServiceCommandParams;
import com.gallaren.sekeh.model.insurance.health.HealthGetServiceResponse;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.ui.LoadingDialog;
import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import network.ApiCaller;
import network.ServiceEndpoint;

import java.io.Serializable;

@Deprecated
public class StartHealthActivity extends AppCompatActivity {

    @BindView(R.id.txtBirthDate)
    EditText txtBirthDate;
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;
    @BindView(R.id.main_title)
    TextView main_title;
    @BindView(R.id.btn_back)
    ImageButton btn_back;


    Context context;

    BpSnackBar snackBar = new BpSnackBar(this);
    /**
     * Created in onCreate; the request callbacks show it in onStart and hide it on both success
     * and failure.
     */
    private Dialog loadingDialog;
    String title = "";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so an OK result from any screen started here closes
        // this one with OK.
        if(resultCode == Activity.RESULT_OK)
        {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_health);
        ButterKnife.bind(this);
        context = this;
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(StartHealthActivity.this, R.color.colorStatus));
        loadingDialog = new LoadingDialog(context);
        // The title is read from "title" here but forwarded under "tran_name" to the next screen.
        title = getIntent().getStringExtra("title");
        main_title.setText(title);
        // All three listeners go to one handler that switches on the clicked view's id.
        btn_back.setOnClickListener(view -> onViewClicked(view));
        txtBirthDate.setOnClickListener(view -> onViewClicked(view));
        buttonNext.setOnClickListener(view -> onViewClicked(view));

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtBirthDate:
                // The picker is limited to a fixed range, opens at a preset date, and hands the
                // chosen value to onBirthDateSelected.
                new DatePickerBottomSheetDialog()
                        .setRange("1300/01/01", "1420/12/29")
                        .setCurrentDate("1363/06/14")
                        .setButtonText("تایید")
                        .setListener(this::onBirthDateSelected)
                        .show(getSupportFragmentManager(), "");
                break;
            case R.id.buttonNext:
                // Only emptiness is checked here; the text normally comes from the picker.
                if (txtBirthDate.getText().length() == 0) {
                    snackBar.showBpSnackbarWarning("تاریخ تولد خود را وارد نمایید.");
                    return;
                }

                GetCompanyServiceCommandParams params = new GetCompanyServiceCommandParams();
                params.setBirthDate(txtBirthDate.getText().toString().trim());
                InsuranceGetServiceRequestModel<GetCompanyServiceCommandParams> request = new InsuranceGetServiceRequestModel<>(GetCompanyServiceCommandParams.class);
                request.commandParams = params;
                requestCompanyServices(request);
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    private void requestCompanyServices(InsuranceGetServiceRequestModel<GetCompanyServiceCommandParams> request) {

        // The callback's onStart fires before the call, followed by either onSuccess or onFailed.
        new ApiCaller<>().getInsuranceService(new ApiCallback() {

            @Override
            public void onSuccess(Object response) {
                loadingDialog.hide();
                InsuranceInfoModel insuranceInfo = new InsuranceInfoModel();
                // The model gets the field's text as shown, while the request used the trimmed
                // text.
                insuranceInfo.setBirthDate(txtBirthDate.getText().toString());

                // The response arrives as a plain Object, so it is written back to JSON and parsed
                // again to map it onto HealthGetServiceResponse's fields.
                HealthGetServiceResponse healthGetServiceResponse = new Gson().fromJson(new Gson().toJson(response), HealthGetServiceResponse.class);
                Intent intent = new Intent(context, ListCompanyHealthActivity.class);
                // ListCompanyHealthActivity casts this extra back to an ArrayList of the same
                // element type.
                intent.putExtra(RequestParams.ParamKey.INSURANCE_SERVICE_LIST.getValue(), (Serializable) healthGetServiceResponse.healthCompanyServiceList);
                intent.putExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue(), insuranceInfo);
                // The tracking code is read back from the request's params; nothing in this
                // activity sets it.
                intent.putExtra(RequestParams.ParamKey.TRACKING_CODE.getValue(), request.commandParams.getTrackingCode());
                intent.putExtra("code", getIntent().getSerializableExtra("code"));
                intent.putExtra("tran_name", title);
                // The request code 0 is not checked in onActivityResult.
                startActivityForResult(intent, 0);
            }

            @Override
            public void onFailed(ExceptionModel e, Object... response) {
                SekehUtils.showErrorDialog(StartHealthActivity.this, e, getSupportFragmentManager(), false,
                        () -> requestCompanyServices(request));
                loadingDialog.hide();
            }

            @Override
            public void onStart() {
                loadingDialog.show();
            }


        }, request, ServiceEndpoint.getHealthCompanyService.getValue());

    }

    /**
     * The picker's value is shown through its toString().
     */
    private void onBirthDateSelected(Object id) {
        txtBirthDate.setText(id.toString());
    }
}
