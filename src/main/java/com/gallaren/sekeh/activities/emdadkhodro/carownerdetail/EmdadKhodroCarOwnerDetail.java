/*
 * Shows a car owner's vehicle details beside an editable owner and plaque form, then hands the
 * finished record to the next payment step. onCreate binds the views. init then loads the
 * CarInsuranceResponse passed under "data", fills the read-only car fields, splits the stored
 * plaque across four views and prefills the owner fields. The center letter is chosen from a
 * bottom sheet. On next, validateAndProceed checks the form, writes the edits and a rebuilt plaque
 * back into the same ownerDetail object, and opens the subscription or the payment screen
 * depending on the switch.
 */
package com.gallaren.sekeh.activities.emdadkhodro.carownerdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaqueLetter;
import com.gallaren.sekeh.activities.emdadkhodro.subscribecard.EmdadKhodroSubscribeCardActivity;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.payment.EmdadKhodroPayment;
import com.gallaren.sekeh.utils.RuleChainValidator;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.ValidationRule;
import com.google.gson.Gson;

import app.insurance.vehicle.CarInsuranceResponse;
import app.charity.extras.RequestParams;
import app.transaction.TransactionType2;
import app.validation.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class EmdadKhodroCarOwnerDetail extends AppCompatActivity {
    /**
     * Loaded from the intent in init and changed in place by validateAndProceed; this same object
     * is forwarded to the next screen.
     */
    private CarInsuranceResponse ownerDetail;
    private BpSnackBar snackBar;
    private static final String TAG = EmdadKhodroCarOwnerDetail.class.getSimpleName();

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_last_name)
    EditText editLastName;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_national_code)
    EditText editNationalCode;
    @BindView(R.id.switch_subscribe)
    SwitchCompat switchSubscribe;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.text_car_model)
    TextView textCarModel;
    @BindView(R.id.text_car_color)
    TextView textCarColor;
    @BindView(R.id.text_build_year)
    TextView textBuildYear;
    @BindView(R.id.text_subscribe_price)
    TextView textSubscribePrice;
    /**
     * The plaque is edited as four views (left number, center letter, right number, country code),
     * which map to fixed slices of the plaque string.
     */
    @BindView(R.id.edtLeftNumber)
    EditText edtLeftNumber;
    @BindView(R.id.txtCenterLetter)
    TextView txtCenterLetter;
    @BindView(R.id.edtRightNumber)
    EditText edtRightNumber;
    @BindView(R.id.edtCountryCode)
    EditText edtCountryCode;

    /**
     * Pairs each plaque part and owner field with the message shown if it fails. When evaluate
     * throws ValidationException, nothing is written to ownerDetail and no screen opens; the
     * message appears in a warning snackbar.
     */
    private void validateAndProceed() {
        try {
            List<ValidationRule> rules = new ArrayList<>();
            // All four plaque parts share one message, so it does not say which part failed.
            rules.add(new ValidationRule(getString(R.string.enter_plaque), edtLeftNumber.getText().toString()));
            rules.add(new ValidationRule(getString(R.string.enter_plaque), txtCenterLetter.getText().toString()));
            rules.add(new ValidationRule(getString(R.string.enter_plaque), edtRightNumber.getText().toString()));
            rules.add(new ValidationRule(getString(R.string.enter_plaque), edtCountryCode.getText().toString()));
            rules.add(new ValidationRule(getString(R.string.enter_name), editName.getText().toString()));
            rules.add(new ValidationRule(getString(R.string.enter_lname), editLastName.getText().toString()));
            rules.add(new ValidationRule(getString(R.string.enter_mobile), editMobile.getText().toString()));
            // The national code is checked here and written back below with the other fields.
            rules.add(new ValidationRule(getString(R.string.enter_nationalCode), editNationalCode.getText().toString()));


            new RuleChainValidator(rules).evaluate();

            ownerDetail.setName(editName.getText().toString());
            ownerDetail.setFamily(editLastName.getText().toString());
            ownerDetail.setMobileNumber(editMobile.getText().toString());
            ownerDetail.setNationalCode(editNationalCode.getText().toString());
            // The letter view shows a letter, so buildPlaqueString turns it back into its code
            // before it is stored.
            ownerDetail.setPlaqueNumber(buildPlaqueString());

            Log.v(TAG, new Gson().toJson(ownerDetail));


            // With the switch on, the subscription card screen gets ownerDetail itself. With it
            // off, the card payment screen gets an EmdadKhodroPayment that wraps
            // ownerDetail.toPaymentParams(). Both screens receive EMDAD_KHODRO under "code".
            startActivity(new Intent(EmdadKhodroCarOwnerDetail.this, switchSubscribe.isChecked() ? EmdadKhodroSubscribeCardActivity.class : PaymentCardNumberActivity.class)
                    .putExtra(RequestParams.ParamKey.REQUESTDATA.name(), switchSubscribe.isChecked() ? ownerDetail : new EmdadKhodroPayment().setRequest(new GenericRequestModel<>(ownerDetail.toPaymentParams())))
                    .putExtra("code", TransactionType2.EMDAD_KHODRO));
        } catch (ValidationException e) {
            snackBar.showBpSnackbarWarning(e.getMessage());
        }
    }

    ///////////////////////////////////////Extra Methods///////////////////////////////////////

    private String emptyIfNull(String in) {
        // Returns the input unless TextUtils.isEmpty reports it null or empty, so a missing value
        // shows as blank text.
        return TextUtils.isEmpty(in) ? "" : in;
    }

    /**
     * Picker callback; the letter shown here is mapped back to a code by buildPlaqueString.
     */
    private void setCenterLetter(PlaqueLetter plaqueLetter) {
        txtCenterLetter.setText(plaqueLetter.getLetter());
    }

    ///////////////////////////////////////UI initialization///////////////////////////////////////

    private void init() {
        mainTitle.setText("مشخصات مالک خودرو");
        // The rest of init reads this object directly, so the caller must supply it under "data".
        ownerDetail = (CarInsuranceResponse) getIntent().getSerializableExtra("data");
        snackBar = new BpSnackBar(this);

        textBuildYear.setText(emptyIfNull(ownerDetail.getBuildYear()));
        textCarColor.setText(emptyIfNull(ownerDetail.getCarColor()));
        textCarModel.setText(emptyIfNull(ownerDetail.getCarType()));
        textSubscribePrice.setText(String.format("%s %s", SekehUtils.formatWithCommas(ownerDetail.getSubscribePrice().toPlainString()), getString(R.string.main_rial)));

        try { // parse plaque number
            // After a fixed text is removed, characters 0-2 are the left number, 2-4 the letter
            // code, 4-7 the right number and 7-9 the country code. For example, "123456789" gives
            // "12", code "34", "567" and "89". A string shorter than nine characters fails on the
            // first slice, so the catch leaves every plaque view unfilled.
            String tmpPlaque = ownerDetail.getPlaqueNumber().replace("\u0627\u064a\u0631\u0627\u0646", "");

            edtCountryCode.setText(tmpPlaque.substring(7, 9));
            edtRightNumber.setText(tmpPlaque.substring(4, 7));
            txtCenterLetter.setText(PlaqueLetter.letterFromCode(tmpPlaque.substring(2, 4)));
            edtLeftNumber.setText(tmpPlaque.substring(0, 2));
        } catch (Exception ignored) {
        }

        editName.setText(emptyIfNull(ownerDetail.getName()));
        editLastName.setText(emptyIfNull(ownerDetail.getFamily()));
        editMobile.setText(emptyIfNull(ownerDetail.getMobileNumber()));
        editNationalCode.setText(emptyIfNull(ownerDetail.getNationalCode()));
    }

    /**
     * Reverses the slicing in init by joining the parts with no separator, so every part must keep
     * its width to split the same way again. The text removed in init is not added back.
     */
    public String buildPlaqueString() {
        return String.format("%s%s%s%s",
                edtLeftNumber.getText().toString(),
                PlaqueLetter.codeFromLetter(txtCenterLetter.getText().toString()),
                edtRightNumber.getText().toString(),
                edtCountryCode.getText().toString()
        );
    }

    ///////////////////////////////////////Bottom sheet Dialog///////////////////////////////////////

    public void showLetterPicker(List<PlaqueLetter> letters) {
        // Picking an item calls setCenterLetter; the button label and fragment tag are fixed
        // strings.
        new ListPickerBottomSheetDialog<PlaqueLetter>()
                .setItems(letters)
                .setListener(this::setCenterLetter)
                .setButtonText("\u062a\u0627\u06cc\u06cc\u062f")
                .show(getSupportFragmentManager(), "\u062d\u0631\u0641 \u0645\u06cc\u0627\u0646\u06cc");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and init needs the bound views.
        setContentView(R.layout.activity_emdad_khodro_car_owner_detail);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Tells the three views apart by id. Back closes the screen, next validates and navigates, and
     * the letter view opens the picker.
     */
    @OnClick({R.id.txtCenterLetter, R.id.buttonNext, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonNext:
                validateAndProceed();
                break;
            case R.id.txtCenterLetter:
                showLetterPicker(PlaqueLetter.getLetters());
                break;
        }
    }
}
