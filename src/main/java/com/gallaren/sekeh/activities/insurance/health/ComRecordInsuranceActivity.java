/*
 * Collects the buyer's name, national code, mobile, landline, email, postal code and address for a
 * health insurance order, checks them, and hands them back to the calling screen. onCreate limits
 * the postal code and mobile fields and shows the title from the "tran_name" extra, and
 * onViewClicked handles the back and next buttons. On next, the checks run in a fixed order; the
 * first failure shows a warning and leaves the screen open. When all checks pass, the
 * InsuranceInfoModel received in the intent is filled in and returned under the
 * "InsuranceInfoModel" extra with RESULT_OK.
 */
package com.gallaren.sekeh.activities.insurance.health;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import app.charity.extras.RequestParams;
import app.validation.NonEmptyRegexValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;
import com.gallaren.sekeh.model.insurance.InsuranceInfoModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.PositiveNumberFilter;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.CardNumberUtils;

public class ComRecordInsuranceActivity extends AppCompatActivity {

    @BindView(R.id.edtName)
    EditText txtName;
    @BindView(R.id.edtNationalCode)
    EditText txtNationalCode;
    @BindView(R.id.edtMobile)
    EditText txtMobile;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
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

    Context activityContext;
    /**
     * Built with this activity at field initialisation, before onCreate runs, and used for every
     * validation warning on this screen.
     */
    BpSnackBar snackBar = new BpSnackBar(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode);
        if (resultCode == Activity.RESULT_OK)
            finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_com_record_insurance);
        // Panning the window keeps the focused field visible above the soft keyboard on this long
        // form.
        ComRecordInsuranceActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        activityContext = ComRecordInsuranceActivity.this;
        Window window = this.getWindow();
        // The status bar color set below only takes effect while the window draws the system bar
        // backgrounds and the translucent status flag is cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(ComRecordInsuranceActivity.this, R.color.colorStatus));

        //postal code
        InputFilter[] FilterArrayPostal = new InputFilter[2];
        FilterArrayPostal[0] = new PositiveNumberFilter();
        // A 10-character cap matches the [0-9]{10} pattern checked on next, so a full code can be
        // typed but not overrun.
        FilterArrayPostal[1] = new InputFilter.LengthFilter(10);
        txtPostalCode.setFilters(FilterArrayPostal);

        //mobile
        InputFilter[] FilterArrayMobile = new InputFilter[1];
        // Combined with the mobile pattern below, this 11-character cap means only the 09 form can
        // be typed in full, e.g. 09123456789 (2 + 9 digits); the +989 form needs 13 characters.
        FilterArrayMobile[0] = new InputFilter.LengthFilter(11);
        txtMobile.setFilters(FilterArrayMobile);
        txtName.requestFocus();
        mainTitle.setText(getIntent().getStringExtra("tran_name"));
    }

    @OnClick({R.id.btn_back, R.id.buttonNext})
    public void onViewClicked(View view) {
        // Back sets RESULT_CANCELED and falls through to finish, next reaches finish only after
        // every check passes, and any other id returns without closing.
        switch (view.getId()) {
            case R.id.btn_back:
                setResult(Activity.RESULT_CANCELED);
                break;
            case R.id.buttonNext:
                // Each validator throws ValidationException on failure and the message passed to
                // its constructor is what the catch block shows, so the first failing field wins
                // and the later checks never run.
                try {
                    new NonEmptyValidator(getString(R.string.enter_name)).validate(txtName.getText().toString());
                    new NonEmptyRegexValidator(getString(R.string.enter_mobile))
                            .setPattern("(\\+989|989|09|00989)[0-9]{9}").validate(txtMobile.getText().toString());
                    new NonEmptyValidator(getString(R.string.enter_address_email)).validate(txtEmail.getText().toString());
                    new NonEmptyRegexValidator(getString(R.string.enter_postalCode))
                            .setPattern("[0-9]{10}").validate(txtPostalCode.getText().toString());
                    new NonEmptyValidator(getString(R.string.enter_address)).validate(txtAdrs.getText().toString());

                } catch (ValidationException e) {
                    snackBar.showBpSnackbarWarning(e.getMessage());
                    return;
                }


                // checks the validity of  NationalCode
                if (!SekehUtils.isValidNationalCode(txtNationalCode.getText().toString().trim())) {
                    snackBar.showBpSnackbarWarning(getString(R.string.enter_nationalCode));
                    return;
                }

                // checks the validity of  Email
                if (!android.util.Patterns.EMAIL_ADDRESS.matcher(txtEmail.getText().toString()).matches()) {
                    snackBar.showBpSnackbarWarning(getString(R.string.enter_address_email));
                    return;
                }


                // checks the validity of  Phone number
                if (!CardNumberUtils.isLandlinePhone(edtPhone.getText().toString())) {
                    snackBar.showBpSnackbarWarning(getString(R.string.enter_phone));
                    return;
                }

                // The model passed in by the caller is filled in and sent back; if the extra is
                // absent the cast yields null and the setters throw NullPointerException.
                InsuranceInfoModel insuranceInfo = (InsuranceInfoModel) getIntent().getSerializableExtra(RequestParams.ParamKey.INSURANCE_INFO.getValue());
                insuranceInfo.setName(txtName.getText().toString());
                insuranceInfo.setNationalCode(txtNationalCode.getText().toString());
                // Unlike the other fields, the mobile number is passed through
                // FormatUtils.normalizeMobileTo989 before it is stored.
                insuranceInfo.setMobileNumber(FormatUtils.normalizeMobileTo989(txtMobile.getText().toString()));
                insuranceInfo.setPhone(edtPhone.getText().toString());
                insuranceInfo.setAddress(txtAdrs.getText().toString());
                insuranceInfo.setPostalCode(txtPostalCode.getText().toString());
                insuranceInfo.setAddress(txtAdrs.getText().toString());
                insuranceInfo.setEmail(txtEmail.getText().toString());
                Intent intent = new Intent();
                // ListCompanyHealthActivity reads this same key in its onActivityResult.
                intent.putExtra("InsuranceInfoModel", insuranceInfo);
                setResult(Activity.RESULT_OK, intent);
                break;
            default:
                return;
        }

        // Reached only from the back case and from a fully validated next.
        finish();
    }
}
