/*
 * Collects an applicant's personal and contact details, checks each field in turn, and on success
 * turns them into a payment order that it hands to the card payment screen. The launching intent
 * must carry the insurance info object, the chosen company service and a tracking code. The
 * service supplies the price, the title and the description. The typed details are merged into the
 * insurance info. When the payment screen returns RESULT_OK, this screen also returns RESULT_OK
 * and closes, so the caller sees the whole chain succeed. One shared focus listener highlights
 * whichever input box is active.
 */
package com.gallaren.sekeh.activities.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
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
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.insurance.CancerInsuranceGetServiceResponse;
import com.gallaren.sekeh.model.insurance.InsuranceInfoModel;
import com.gallaren.sekeh.model.insurance.OrderTravelInsuranceModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.CardNumberUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import app.charity.extras.RequestParams;
import app.transaction.TransactionType2;
import network.ServiceEndpoint;

@Deprecated
public class CancerInsurance3 extends AppCompatActivity {
    /**
     * Shows the validation warnings from onViewClicked.
     */
    BpSnackBar snackBar = new BpSnackBar(this);
    @BindView(R.id.txtName)
    EditText txtName;
    @BindView(R.id.txtNationalCode)
    EditText txtNationalCode;
    @BindView(R.id.txtPhone)
    EditText txtPhone;
    @BindView(R.id.txtMobile)
    EditText txtMobile;
    @BindView(R.id.txtEmail)
    EditText txtEmail;
    @BindView(R.id.txtPostalCode)
    EditText txtPostalCode;
    @BindView(R.id.txtAdrs)
    EditText txtAdrs;
    @BindView(R.id.main_title)
    TextView mainTitle;

    /**
     * Only RESULT_OK closes this screen. Any other result, such as backing out of payment, leaves
     * the form open so the user can edit and retry. The request code is not checked, since this
     * screen starts only one request (code 0).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancer_insurance3);
        // Must run after setContentView so the ids resolve. Until this call every @BindView field
        // is null.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds and
        // the status bar is not translucent, hence these two flag changes first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(CancerInsurance3.this, R.color.colorStatus));
        // All seven boxes share one listener, so the highlight follows focus from box to box.
        txtName.setOnFocusChangeListener(focusChangeListener);
        txtNationalCode.setOnFocusChangeListener(focusChangeListener);
        txtPhone.setOnFocusChangeListener(focusChangeListener);
        txtMobile.setOnFocusChangeListener(focusChangeListener);
        txtEmail.setOnFocusChangeListener(focusChangeListener);
        txtPostalCode.setOnFocusChangeListener(focusChangeListener);
        txtAdrs.setOnFocusChangeListener(focusChangeListener);

        // Giving the name box focus first also fires the listener, so it starts out highlighted.
        txtName.requestFocus();

        mainTitle.setText("ثبت بیمه نامه");
    }

    /**
     * Both buttons come here, and the view id picks the branch.
     */
    @OnClick({R.id.buttonNext, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonNext:
                // Checks run in form order and return at the first failure, so only one warning
                // shows at a time. The name is rejected only when exactly empty, so a value of
                // spaces passes.
                if ("".equals(txtName.getText().toString())) {
                    snackBar.showBpSnackbarWarning(getString(R
                            .string.enter_name));
                    return;
                }
                if (!SekehUtils.isValidNationalCode(txtNationalCode.getText().toString())) {
                    snackBar.showBpSnackbarWarning(getString(R
                            .string.enter_nationalCode));
                    return;
                }
                if (!CardNumberUtils.isLandlinePhone(txtPhone.getText().toString())) {
                    snackBar.showBpSnackbarWarning(getString(R
                            .string.enter_phone));
                    return;
                }
                if (!SekehUtils.isValidMobileNumber(txtMobile.getText().toString())) {
                    snackBar.showBpSnackbarWarning(getString(R
                            .string.enter_mobile));
                    return;
                }
                // An empty email fails the first test before the pattern is matched. Otherwise the
                // whole text must match Patterns.EMAIL_ADDRESS.
                if (TextUtils.isEmpty(txtEmail.getText().toString()) || !Patterns.EMAIL_ADDRESS.matcher(txtEmail.getText().toString()).matches()) {
                    snackBar.showBpSnackbarWarning(getString(R
                            .string.enter_address_email));
                    return;
                }
                if (!SekehUtils.isTenDigitNumber(txtPostalCode.getText().toString())) {
                    snackBar.showBpSnackbarWarning(getString(R
                            .string.enter_postalCode));
                    return;
                }
                // Like the name, the address only has to be non-empty.
                if ("".equals(txtAdrs.getText().toString())) {
                    snackBar.showBpSnackbarWarning(getString(R
                            .string.enter_address));
                    return;
                }

                // The insurance info arrives through the launching intent and is updated with the
                // typed values. The mobile number goes through FormatUtils.normalizeMobileTo989
                // first. The other fields are stored as typed, and the birth date is set to null.
                InsuranceInfoModel insuranceInfo = (InsuranceInfoModel) getIntent()
                        .getSerializableExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue());
                insuranceInfo.setName(txtName.getText().toString());
                insuranceInfo.setNationalCode(txtNationalCode.getText().toString());
                insuranceInfo.setPhone(txtPhone.getText().toString());
                insuranceInfo.setMobileNumber(FormatUtils.normalizeMobileTo989(txtMobile.getText().toString()));
                insuranceInfo.setAddress(txtAdrs.getText().toString());
                insuranceInfo.setPostalCode(txtPostalCode.getText().toString());
                insuranceInfo.setAddress(txtAdrs.getText().toString());
                insuranceInfo.setEmail(txtEmail.getText().toString());
                insuranceInfo.setBirthDate(null);
                CancerInsuranceGetServiceResponse.CompanyService companyService = (CancerInsuranceGetServiceResponse.CompanyService) getIntent()
                        .getSerializableExtra(RequestParams.ParamKey.INSURANCE_SERVICE_LIST.getValue());
                // The service price becomes the order amount.
                Integer amount = companyService.getPrice();
                // The order gets a fresh CardAuthenticateData, two empty strings and the tracking
                // code taken from the launching intent.
                final OrderTravelInsuranceModel requestOrderTravelInsuranceData = new OrderTravelInsuranceModel(
                        amount, new CardAuthenticateData(), insuranceInfo, "", "", getIntent().getStringExtra(RequestParams.ParamKey.TRACKING_CODE.getValue()));
                // The order carries both the order endpoint and its wallet counterpart for the
                // payment screen to use.
                requestOrderTravelInsuranceData.Url = ServiceEndpoint.orderCancerInsurance.getValue();
                requestOrderTravelInsuranceData.WalletUrl = ServiceEndpoint.walletOrderCancerInsurance.getValue();
                // The title comes from the service name, the description from its obligations, and
                // the transaction type is the INSURANCE_PAYMENT constant's name.
                requestOrderTravelInsuranceData.additionalData.title = companyService.getName();
                requestOrderTravelInsuranceData.additionalData.name = getString(R.string.buy_insurance);
                requestOrderTravelInsuranceData.additionalData.trnsactionType = TransactionType2.INSURANCE_PAYMENT.name();
                requestOrderTravelInsuranceData.additionalData.comment = "بیمه سرطان";
                requestOrderTravelInsuranceData.additionalData.description = companyService.getObligations();
                Intent intent = new Intent(this, PaymentCardNumberActivity.class);
                // The "code" extra is passed on unchanged from the launching intent.
                intent.putExtra("code", getIntent().getSerializableExtra("code"));
                intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), requestOrderTravelInsuranceData);
                // The outcome returns to onActivityResult, which decides whether this screen
                // closes.
                startActivityForResult(intent, 0);
                break;
            case R.id.btn_back:
                // Closing here sets no result, so the caller receives the default RESULT_CANCELED.
                finish();
        }
    }

    // Highlights the focused input box
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            // The focused box gets edit_box and a box losing focus gets edit_text_final.
            v.setBackgroundResource(hasFocus
                    ? R.drawable.edit_box : R.drawable.edit_text_final);
        }
    };
}
