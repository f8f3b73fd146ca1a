/*
 * Second step of the cancer insurance flow: lists the company services received from
 * CancerInsurance1 in a horizontal RecyclerView and lets the user pick one. The next button
 * requires a selection and stores the chosen service id in the InsuranceInfoModel. It then starts
 * CancerInsurance3 for a result with that info, the tracking code, the chosen service and the
 * "code" extra. A RESULT_OK from there finishes this screen with RESULT_OK.
 */
package com.gallaren.sekeh.activities.insurance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.InsuranceServiceAdapter;
import com.gallaren.sekeh.model.insurance.CancerInsuranceGetServiceResponse;
import com.gallaren.sekeh.model.insurance.InsuranceInfoModel;
import com.gallaren.sekeh.model.message.BpSnackBar;

import app.charity.extras.RequestParams;

import java.util.ArrayList;

/**
 * @deprecated
 */
@Deprecated
public class CancerInsurance2 extends AppCompatActivity {

    /**
     * Public and static, so it holds the next button of the most recently created instance and is
     * reachable without one.
     */
    public static RelativeLayout nextLayout;

    BpSnackBar snackBar = new BpSnackBar(CancerInsurance2.this);
    InsuranceServiceAdapter serviceAdapter;
    @BindView(R.id.horizontalListView)
    RecyclerView recyclerView;
    InsuranceInfoModel insuranceInfo;
    ArrayList<CancerInsuranceGetServiceResponse.CompanyService> services;
    @BindView(R.id.name_country)
    TextView txtBirhtday;
    @BindView(R.id.main_title)
    TextView mainTitle;

    @OnClick({R.id.btn_back, R.id.buttonNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonNext:
                // -1 from the adapter means no service is selected, so the flow stops with a
                // warning.
                if (serviceAdapter.getSelectedPosition() == -1) {
                    snackBar.showBpSnackbarWarning("هیچ سرویسی انتخاب نشده است!");
                    return;
                }
                // Positions in the adapter match indexes in services, since the adapter was built
                // from this same list.
                CancerInsuranceGetServiceResponse.CompanyService service = services.get
                        (serviceAdapter.getSelectedPosition());
                insuranceInfo.setServiceId(service.getId());

                Intent intent = new Intent(CancerInsurance2.this, CancerInsurance3.class);
                intent.putExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue(), insuranceInfo);
                // Read as a String extra, so the tracking code placed by CancerInsurance1 arrives
                // only if it was put as a String.
                intent.putExtra(RequestParams.ParamKey.TRACKING_CODE.getValue(), getIntent()
                        .getStringExtra(RequestParams.ParamKey.TRACKING_CODE.getValue()));
                // Unlike the previous step, this key now carries the single chosen service rather
                // than the list.
                intent.putExtra(RequestParams.ParamKey.INSURANCE_SERVICE_LIST.getValue(), service);
                intent.putExtra("code", getIntent().getSerializableExtra("code"));
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts: success from a later step closes this screen and is passed back
        // to CancerInsurance1.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancer_insurance2);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(CancerInsurance2.this, R
                .color.colorStatus));
        nextLayout = (RelativeLayout) findViewById(R.id.buttonNext);
        // The next button starts dimmed to 60 percent opacity.
        nextLayout.setAlpha(.6F);
        mainTitle.setText("بیمه سرطان");
        // Unchecked cast; CancerInsurance1 puts an ArrayList under this key.
        services = (ArrayList<CancerInsuranceGetServiceResponse.CompanyService>) getIntent()
                .getSerializableExtra(RequestParams.ParamKey.INSURANCE_SERVICE_LIST
                        .getValue());
        insuranceInfo = (InsuranceInfoModel) getIntent().getSerializableExtra(RequestParams
                .ParamKey
                .INSURANCE_INFO
                .getValue());
        // The birth date chosen in the previous step is shown in the view bound as txtBirhtday.
        txtBirhtday.setText(insuranceInfo.getBirthDate());
        serviceAdapter = new InsuranceServiceAdapter(CancerInsurance2.this, R.layout
                .row_horizontal_inquery_inshurance,
                (ArrayList) services);
        // The third argument reverses the layout, so items are laid out from the right end and the
        // first service appears rightmost.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext(),
                LinearLayoutManager
                        .HORIZONTAL, true);
        recyclerView.setLayoutManager(layoutManager);


        recyclerView.setAdapter(serviceAdapter);
    }
}
