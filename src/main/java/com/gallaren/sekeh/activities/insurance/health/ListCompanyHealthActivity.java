/*
 * Lets the user pick one health insurance service from a list passed in by the caller, then drives
 * the next two screens of the purchase. onCreate reads the service list, the InsuranceInfoModel
 * and the title from the intent and shows them. onNextClicked stores the chosen service's id in
 * the model, keeps its price and name in fields, and opens ComRecordInsuranceActivity. When that
 * returns RESULT_OK, onActivityResult builds the payment order from the returned model plus the
 * kept price, name and title and opens PaymentCardNumberActivity. A RESULT_OK from payment is
 * passed back to this activity's caller and closes it.
 */
package com.gallaren.sekeh.activities.insurance.health;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.adapter.InsuranceServiceAdapter;
import com.gallaren.sekeh.custom.ui.decoration.BottomSpaceItemDecoration;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.insurance.InsuranceInfoModel;
import com.gallaren.sekeh.model.insurance.OrderTravelInsuranceModel;
import com.gallaren.sekeh.model.insurance.health.HealthGetServiceResponse;
import com.gallaren.sekeh.model.message.BpSnackBar;

import app.charity.extras.RequestParams;
import app.transaction.TransactionType2;
import network.ServiceEndpoint;

import java.util.ArrayList;

public class ListCompanyHealthActivity extends AppCompatActivity {

    @BindView(R.id.birthDate)
    TextView birthDate;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    Context context;

    InsuranceServiceAdapter adapter;

    BpSnackBar snackBar = new BpSnackBar(this);
    /**
     * Set in onNextClicked and read in onActivityResult to price the order; it stays 0 until a
     * service has been chosen.
     */
    Integer price = 0;

    /**
     * The same list is handed to the adapter, so the adapter's selected position indexes directly
     * into it.
     */
    ArrayList<HealthGetServiceResponse.HealthCompanyServiceList> serviceList;

    InsuranceInfoModel insuranceInfo;

    String title = "";
    String serviceName = "";


    /**
     * Scales by the screen's horizontal physical dpi over DENSITY_DEFAULT (160); for example, 64
     * dp on a 320 xdpi screen gives 64 × 2 = 128 px.
     */
    private int dpToPx(int dp) {
        float px = dp * (getApplicationContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12312 is the code onNextClicked uses for the details screen and 300 the one used below
        // for payment; any other code, or a result other than OK, leaves this screen open and
        // unchanged.
        if (requestCode == 12312) {

            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                // Replaces the model with the one the details screen returned, which still carries
                // the service id set in onNextClicked.
                insuranceInfo = (InsuranceInfoModel) data.getSerializableExtra("InsuranceInfoModel");
                // The tracking code comes from this activity's own intent, and a fresh
                // CardAuthenticateData and the two empty strings are passed as they are.
                OrderTravelInsuranceModel orderTravelInsuranceModel = new OrderTravelInsuranceModel(price, new CardAuthenticateData(), insuranceInfo, "", "", getIntent().getStringExtra(RequestParams.ParamKey.TRACKING_CODE.getValue()));
                // The order carries both the card endpoint and the wallet endpoint.
                orderTravelInsuranceModel.Url = ServiceEndpoint.orderHealthInsurance.getValue();
                orderTravelInsuranceModel.WalletUrl = ServiceEndpoint.walletOrderHealthInsurance.getValue();
                orderTravelInsuranceModel.additionalData.title = title;
                orderTravelInsuranceModel.additionalData.name = getString(R.string.buy_insurance);
                orderTravelInsuranceModel.additionalData.trnsactionType = TransactionType2.INSURANCE_PAYMENT.name();
                orderTravelInsuranceModel.additionalData.comment = serviceName;
                Intent intent = new Intent(context, PaymentCardNumberActivity.class);
                intent.putExtra("code", getIntent().getSerializableExtra("code"));
                // This key is built with toString() rather than getValue() as the other keys are,
                // so the receiving screen must read it with the same string.
                intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), orderTravelInsuranceModel);
                startActivityForResult(intent, 300);
            }
        } else if (requestCode == 300) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_company_health);
        ButterKnife.bind(this);
        context = this;
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(ListCompanyHealthActivity.this, R.color.colorStatus));
        title = getIntent().getStringExtra("tran_name");
        mainTitle.setText(title);


        // If the extra is absent the list is null and the adapter receives null.
        serviceList = (ArrayList<HealthGetServiceResponse.HealthCompanyServiceList>) getIntent().getSerializableExtra(RequestParams.ParamKey.INSURANCE_SERVICE_LIST.getValue());
        adapter = new InsuranceServiceAdapter<>(this, R.layout.row_horizontal_inquery_inshurance, serviceList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        BottomSpaceItemDecoration space = new BottomSpaceItemDecoration(dpToPx(64));
        recyclerView.addItemDecoration(space);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        insuranceInfo = (InsuranceInfoModel) getIntent().getSerializableExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue());
        // The model must be in the intent, since it is dereferenced here; its birth date is the
        // one chosen on StartHealthActivity.
        birthDate.setText(insuranceInfo.getBirthDate());
        buttonNext.setOnClickListener(view -> onNextClicked(view));
        btnBack.setOnClickListener(view -> onBackClicked(view));

    }

    private void onNextClicked(View view) {
        // A selected position of -1 means no row is chosen, so only a fixed warning is shown and
        // nothing else changes.
        if (adapter.getSelectedPosition() == -1) {
            snackBar.showBpSnackbarWarning("هیچ سرویسی انتخاب نشده است!");
            return;
        }
        HealthGetServiceResponse.HealthCompanyServiceList selectedService = serviceList.get(adapter.getSelectedPosition());
        insuranceInfo.setServiceId(selectedService.getId());
        price = selectedService.getPrice();
        serviceName = selectedService.getName();

        Intent intent = new Intent(context, ComRecordInsuranceActivity.class);
        intent.putExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue(), insuranceInfo);
        intent.putExtra(RequestParams.ParamKey.TRACKING_CODE.getValue(), getIntent().getStringExtra(RequestParams.ParamKey.TRACKING_CODE.getValue()));
        // The amount is forwarded as 0 when this activity's own intent does not carry it.
        intent.putExtra(RequestParams.ParamKey.AMOUNT.getValue(), getIntent().getIntExtra(RequestParams.ParamKey.AMOUNT.getValue(), 0));
        intent.putExtra("code", getIntent().getSerializableExtra("code"));
        intent.putExtra("tran_name", getIntent().getStringExtra("tran_name"));
        startActivityForResult(intent, 12312);
    }

    private void onBackClicked(View view) {
        // Closes with whatever result was last set, which is RESULT_CANCELED if none was.
        finish();
    }
}
