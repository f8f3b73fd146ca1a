/*
 * Collects a top-up amount and a target mobile number, then opens AddCreditActivityNew with both
 * as extras. Two toggle buttons switch between the user's own stored number and another number,
 * whose card is shown so it can be typed or picked from contacts. Picking a contact goes through a
 * READ_CONTACTS check and returns with request code 1701. The next screen is opened with request
 * code 2200, and an OK result from it closes this screen too.
 */
package com.gallaren.sekeh.activities.wallet;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.add.credit.AddCreditActivityNew;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;

import app.charity.extras.RequestParams;
import app.ui.LoadingDialog;
import app.validation.NonEmptyRegexValidator;
import app.validation.ValidationException;

import java.util.Objects;

public class WalletAddCredit extends AppCompatActivity {
    private Context context;

    @BindView(R.id.btn_mobile_bill)
    Button btnMobileBill;
    @BindView(R.id.btn_other_bill)
    Button btnOtherBill;
    @BindView(R.id.your_wallet)
    EditText yourWallet;
    @BindView(R.id.other_wallet)
    EditText otherWallet;
    @BindView(R.id.cardView2)
    RelativeLayout cardView2;
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;
    @BindView(R.id.imageButtonMyPhone)
    FrameLayout imageButtonMyPhone;
    @BindView(R.id.rial)
    TextView rial;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    Gson gson;
    Dialog loadingDialog;
    public BpSnackBar snackBar = new BpSnackBar(this);
    private int selectedIndex = -1;
    /**
     * True means own-number mode; it starts true to match the selected button and the hidden card
     * set up in onCreate.
     */
    boolean otherBillSelected = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_credit);
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ButterKnife.bind(this);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        context = this;
        gson = new Gson();
        loadingDialog = new LoadingDialog(this);
        yourWallet.addTextChangedListener(new ThousandSeparatorWatcher(yourWallet));
        btnBack.setOnClickListener(this::onBackClicked);
        yourWallet.setOnFocusChangeListener(this::onYourWalletFocusChanged);

        mainTitle.setText(getString(R.string.add_credit_wallet));

        //in the begin show other bill layout
        btnOtherBill.setSelected(true);
        btnMobileBill.setSelected(false);
        hideMobileBillCard();
        btnOtherBill.setOnClickListener(this::selectOtherBill);
        btnMobileBill.setOnClickListener(this::selectMobileBill);

        buttonNext.setOnClickListener(this::onNextClicked);
        imageButtonMyPhone.setOnClickListener(this::onPickContactClicked);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * back button clicked
     *
     * @param view current view
     */
    private void onBackClicked(View view) {
        finish();

    }

    /**
     * on focus changed in the amount field, shows the rial label
     *
     * @param view     current view
     * @param hasFocus whether the field has focus
     */
    private void onYourWalletFocusChanged(View view, boolean hasFocus) {
        // Runs both on gaining and on losing focus; the label is only ever made visible here and
        // never hidden.
        rial.setVisibility(View.VISIBLE);
    }

    /**
     * Own-number mode hides the card holding the other-number field; Next then uses the stored
     * phone number.
     */
    private void selectOtherBill(View view) {
        btnOtherBill.setSelected(true);
        btnMobileBill.setSelected(false);
        otherBillSelected = true;
        hideMobileBillCard();
    }

    /**
     * Other-number mode shows the card so that a number can be typed or picked from contacts.
     */
    private void selectMobileBill(View view) {
        btnOtherBill.setSelected(false);
        btnMobileBill.setSelected(true);
        otherBillSelected = false;
        cardView2.setVisibility(View.VISIBLE);
    }

    private void onNextClicked(View view) {
        // The amount is passed on as the field's text without parsing; only emptiness is checked
        // here.
        if (TextUtils.isEmpty(yourWallet.getText().toString())) {
            snackBar.showBpSnackbarWarning(getString(R.string.enter_amount));
            return;
        }

        Intent intent = new Intent(context, AddCreditActivityNew.class);
        intent.putExtra(RequestParams.ParamKey.AMOUNT.name(), yourWallet.getText().toString());
        if (otherBillSelected) {
            // The own number comes from preferences and is normalized before it is sent.
            intent.putExtra(RequestParams.ParamKey.PHONE.name(), FormatUtils.normalizeMobileTo09(AppPreferences.getPhoneNumber(getApplicationContext())));
            startActivityForResult(intent, 2200);
        } else {
            try {
                // The pattern accepts one of four prefixes followed by exactly nine digits, for
                // example 09 plus nine digits or +989 plus nine digits.
                final String PHONE_REGEX = "(\\+989|989|09|00989)[0-9]{9}";
                // Any failure, including an empty field, shows the validator's message as a
                // warning, and the next screen is not opened.
                new NonEmptyRegexValidator(getString(R.string.enter_mobile)).setPattern(PHONE_REGEX).validate(Objects.requireNonNull(otherWallet.getText()).toString());
                intent.putExtra(RequestParams.ParamKey.PHONE.name(), otherWallet.getText().toString());
                startActivityForResult(intent, 2200);
            } catch (ValidationException e) {
                snackBar.showBpSnackbarWarning(e.getMessage());
            }

        }
    }

    private void onPickContactClicked(View view) {
        // Dexter checks READ_CONTACTS and asks for it when needed; WalletContactPermissionListener
        // then opens the contact list or shows a warning.
        Dexter.withContext(this)
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new WalletContactPermissionListener(this))
                .check();
    }


    public void hideMobileBillCard() {
        cardView2.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as backing out of the contact list, leave the screen
        // unchanged.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 1701:
                    //for get number from contacts
                    try {
                        // The contact list returns the number in the "result" extra; it is
                        // normalized, and the cursor is moved to the end of the text.
                        String result = data.getStringExtra("result");
                        otherWallet.setText(FormatUtils.normalizeMobileTo09(result));
                        otherWallet.setSelection(Objects.requireNonNull(otherWallet.getText()).toString().length());
                    } catch (Exception ex) {
                    }
                    break;
                case 2200:
                    // A completed top-up closes this screen as well.
                    finish();
                    break;
            }
        }

    }
}
