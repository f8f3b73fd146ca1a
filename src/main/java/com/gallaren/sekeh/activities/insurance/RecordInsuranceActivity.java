/*
 * Collects the policyholder's name, national code, mobile, email, postal code and address for a
 * life insurance purchase, checks them, and hands a payment request to PaymentCardNumberActivity.
 * onCreate binds the views through ButterKnife and sets input limits. The Next click runs the
 * checks in order and stops at the first failure with a snackbar warning. It then copies the
 * fields into the InsuranceInfoModel taken from the launching intent and wraps that model, the
 * amount and the tracking code from the same intent in an OrderTravelInsuranceModel. The payment
 * screen's result code is passed back to this screen's caller.
 */
package com.gallaren.sekeh.activities.insurance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.insurance.InsuranceInfoModel;
import com.gallaren.sekeh.model.insurance.OrderTravelInsuranceModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.PositiveNumberFilter;
import com.gallaren.sekeh.utils.SekehUtils;

import app.validation.NonEmptyValidator;
import app.validation.NonEmptyRegexValidator;
import app.validation.ValidationException;

import app.transaction.TransactionType2;

import app.charity.extras.RequestParams;

import network.ServiceEndpoint;

@Deprecated
public class RecordInsuranceActivity extends androidx.appcompat.app.AppCompatActivity {
    Context context;
    BpSnackBar snackBar = new BpSnackBar(this);
    @BindView(R.id.edtName)
    EditText txtName;
    @BindView(R.id.edtNationalCode)
    EditText txtNationalCode;
    @BindView(R.id.edtMobile)
    EditText txtMobile;
    @BindView(R.id.edtEmail)
    EditText txtEmail;
    @BindView(R.id.edtPostalCode)
    EditText txtPostalCode;
    @BindView(R.id.edtAddress)
    EditText txtAdrs;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    /**
     * Forwards whatever result the payment screen returned to this activity's caller; only
     * RESULT_OK closes the form, so after a cancel or failure the entered data stays on screen for
     * another try.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode);
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_life_insurance);
        // Pan mode shifts the window instead of resizing it, so the focused field stays visible
        // above the keyboard.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run before any bound field is used below; until then mainTitle and the EditTexts
        // are still null.
        ButterKnife.bind(this);
        context = this;

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        mainTitle.setText("ثبت بیمه عمر");
        // Ten characters at most, matching the ten-digit pattern checked when Next is pressed.
        txtPostalCode.setFilters(new InputFilter[]{new PositiveNumberFilter(), new InputFilter.LengthFilter(10)});
        // Eleven characters fits a number such as 09121234567, which is the 09 prefix plus nine
        // digits.
        txtMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        txtName.requestFocus();

    }


    /**
     * RecordInsuranceActivity_ViewBinding routes the clicks of both buttons here through debounced
     * listeners.
     */
    @OnClick({R.id.btn_back, R.id.buttonNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // A canceled result tells the caller that no purchase was started.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.buttonNext:
                // Each validator throws ValidationException on failure, so the checks run top to
                // bottom and only the first failing field is reported.
                try {
                    new NonEmptyValidator(getString(R.string.enter_name)).validate(txtName.getText().toString());
                    // The mobile must start with +989, 989, 09 or 00989 and be followed by nine
                    // digits, for example 09121234567.
                    new NonEmptyRegexValidator(getString(R.string.enter_mobile)).setPattern("(\\+989|989|09|00989)[0-9]{9}").validate(txtMobile.getText().toString());
                    // Only emptiness is checked here; the email format is checked after the
                    // national code.
                    new NonEmptyValidator(getString(R.string.enter_address_email)).validate(txtEmail.getText().toString());
                    new NonEmptyRegexValidator(getString(R.string.enter_postalCode)).setPattern("[0-9]{10}").validate(txtPostalCode.getText().toString());
                    new NonEmptyValidator(getString(R.string.enter_address)).validate(txtAdrs.getText().toString());
                } catch (ValidationException e) {
                    snackBar.showBpSnackbarWarning(e.getMessage());
                    return;
                }

                // Trimmed so that spaces around the code don't fail
                // SekehUtils.isValidNationalCode.
                String nationalCode = txtNationalCode.getText().toString().trim();
                if (!SekehUtils.isValidNationalCode(nationalCode)) {
                    snackBar.showBpSnackbarWarning(getString(R.string.enter_nationalCode));
                    return;
                }
                // Uses Android's built-in email pattern, and matches() requires the whole text to
                // fit it.
                if (!android.util.Patterns.EMAIL_ADDRESS.matcher(txtEmail.getText().toString()).matches()) {
                    snackBar.showBpSnackbarWarning(getString(R.string.enter_address_email));
                    return;
                }
                String transactionName = getIntent().getStringExtra(RequestParams.ParamKey.INSURANCE_SERVICE_NAME.getValue());
                // The model arrives with the launching intent; this screen fills in its personal
                // fields and sends it on inside the request.
                InsuranceInfoModel insuanceInfoModel = (InsuranceInfoModel) getIntent().getSerializableExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue());
                insuanceInfoModel.setName(txtName.getText().toString());
                insuanceInfoModel.setNationalCode(txtNationalCode.getText().toString());
                // The mobile is stored as returned by FormatUtils.normalizeMobileTo989, not as
                // typed.
                insuanceInfoModel.setMobileNumber(FormatUtils.normalizeMobileTo989(txtMobile.getText().toString()));
                insuanceInfoModel.setAddress(txtAdrs.getText().toString());
                insuanceInfoModel.setPostalCode(txtPostalCode.getText().toString());
                insuanceInfoModel.setAddress(txtAdrs.getText().toString());
                insuanceInfoModel.setEmail(txtEmail.getText().toString());
                // Defaults to 0 when the launching intent carries no amount.
                long amount = getIntent().getLongExtra(RequestParams.ParamKey.AMOUNT.getValue(), 0);
                // Card data starts as a fresh CardAuthenticateData and the two string arguments as
                // empty strings; the tracking code is whatever the intent holds, possibly null.
                OrderTravelInsuranceModel requestModel = new OrderTravelInsuranceModel(amount, new CardAuthenticateData(), insuanceInfoModel, "", "", getIntent().getStringExtra(RequestParams.ParamKey.TRACKING_CODE.getValue()));
                // Separate endpoints are set for card payment and for wallet payment of the life
                // insurance order.
                requestModel.Url = ServiceEndpoint.orderLifeInsurance.getValue();
                requestModel.WalletUrl = ServiceEndpoint.walletOrderLifeInsurance.getValue();
                // additionalData is read from the constructed model, so the constructor must have
                // created it; the writes below change the model's own object.
                AdditionalData additionalData = requestModel.additionalData;
                additionalData.title = transactionName;
                additionalData.name = getString(R.string.buy_insurance);
                requestModel.additionalData.trnsactionType = TransactionType2.INSURANCE_PAYMENT.name();
                requestModel.additionalData.comment = "بیمه عمر";
                // The payment intent is prepared here but not started.
                Intent orderInsuranceIntent = new Intent(this, PaymentCardNumberActivity.class);
                // The "code" extra is passed through unchanged.
                orderInsuranceIntent.putExtra("code", getIntent().getSerializableExtra("code"));
                orderInsuranceIntent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), requestModel);
                // Request code 0; onActivityResult doesn't check the code because this is the only
                // activity started for a result from this screen.
                startActivityForResult(orderInsuranceIntent, 0);
                break;
        }
    }
}
