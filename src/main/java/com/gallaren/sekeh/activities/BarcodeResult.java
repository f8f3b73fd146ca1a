/*
 * Shows the details decoded from a scanned bill barcode string and hands off to payment. onCreate
 * splits the "result" extra into bill id, national code and amount, picks an issuer label from one
 * digit, and keeps several values in static fields. The Next button then reads the static
 * amountText, writes it into the BillPaymentModel passed in the launching intent, and starts
 * PaymentCardNumberActivity with that model and the "code" extra.
 */
package com.gallaren.sekeh.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.payment.BillPaymentModel;
import com.gallaren.sekeh.utils.FormatUtils;

import java.util.Objects;

import app.charity.extras.RequestParams;
import app.transaction.TransactionType2;

public class BarcodeResult extends AppCompatActivity {

    /**
     * Set in onCreate with thousands separators, e.g. "12,345,000"; openPaymentCard strips the
     * commas again, so it has to be set before Next is pressed.
     */
    public static String amountText;
    public static Activity activity;
    private String code;
    public static TextView resultView;
    public static String billId, nationalCode;

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    /**
     * Built at field initialisation with this activity, so it exists before onCreate runs; it is
     * used only on the parse-failure path.
     */
    BpSnackBar snackBar = new BpSnackBar(this);

    /**
     * Removes every leading '0'. The loop runs once per original character and strips one zero per
     * pass while one remains, so "00012" becomes "12" and an all-zero string becomes empty.
     */
    private String trimLeadingZeros(String text) {

        int len = text.length();

        for (int i = 0; i < len; i++) {
            if (text.startsWith("0")) {
                text = text.substring(1);
            }
        }

        return text;
    }

    /**
     * Expects the launching intent to carry a BillPaymentModel under the REQUESTDATA key. Its
     * amount comes from the static amountText passed through FormatUtils.removeCommas, so
     * "12,345,000" is meant to give 12345000.
     */
    private void openPaymentCard(View v) {
        BillPaymentModel billModel = (BillPaymentModel) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.toString());
        billModel.additionalData.trnsactionType = TransactionType2.MOBILE_BILL_PAYMENT.name();
        billModel.request.commandParams.amount = Long.valueOf(FormatUtils.removeCommas(amountText));
        Intent intent = new Intent(BarcodeResult.this, PaymentCardNumberActivity.class);
        intent.putExtra("code", code);
        intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), billModel);

        startActivity(intent);
        // finish removes this screen from the back stack, so returning from the card screen skips
        // it.
        finish();
    }

    private void goBack(View v) {
        finish();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        Bundle extras = getIntent().getExtras();
        // This check sits outside the try, so missing extras end in an exception rather than the
        // warning path below.
        Objects.requireNonNull(extras);
        String result = extras.getString("result");
        code = extras.getString("code");
        activity = this;

        ImageView billImageView = findViewById(R.id.billImage);
        TextView txtBillId = findViewById(R.id.txt1);
        TextView txtnationalCode = findViewById(R.id.txtNationalCode);
        TextView txtbillAmount = findViewById(R.id.txtPhone);
        resultView = findViewById(R.id.txt0);
        RelativeLayout btnNext = findViewById(R.id.buttonNext);

        // Any exception here, e.g. a null result or one shorter than 21 characters making
        // substring throw, closes the screen and shows the barcode warning.
        try {
            Objects.requireNonNull(result);
            // The first 13 characters are the bill id; everything after them, with leading zeros
            // dropped, is shown as the national code.
            billId = result.substring(0, 13);
            nationalCode = result.substring(13);
            nationalCode = trimLeadingZeros(nationalCode);
            txtBillId.setText(billId);
            txtnationalCode.setText(nationalCode);

            // Characters 13 to 20 are trimmed and get three zeros appended, so "00012345" gives
            // "12345000"; an all-zero slice gives "000".
            String amount = trimLeadingZeros(result.substring(13, 21)) + "000";
            StringBuilder amountSB = new StringBuilder(amount);

            // insert thousands separators
            int i = amountSB.length();
            // Works right to left in steps of three. For length 8, a comma at 5 gives "12345,000",
            // then one at 2 gives "12,345,000"; it stops once 3 or fewer digits remain in front.
            while (i > 3) {
                amountSB.insert(i - 3, ",");
                i -= 3;
            }
            txtbillAmount.setText(amountSB.toString() + " ریال");
            amountText = amountSB.toString();

            // Index 11, inside the bill id, selects the label; '7' and any character not listed
            // fall to the default text.
            Character billOrg = result.charAt(11);

            switch (billOrg) {
                case '1':
                    resultView.setText(R.string.activity_barcode_result_1);
                    break;
                case '2':
                    resultView.setText(R.string.activity_barcode_result_2);
                    break;
                case '3':
                    resultView.setText(R.string.activity_barcode_result_3);
                    break;
                case '4':
                    resultView.setText(R.string.activity_barcode_result_4);
                    break;
                case '5':
                    resultView.setText(R.string.activity_barcode_result_5);
                    break;
                case '6':
                    resultView.setText(R.string.activity_barcode_result_6);
                    break;
                case '8':
                    resultView.setText(R.string.activity_barcode_result_8);
                    break;
                case '9':
                    resultView.setText(R.string.activity_barcode_result_9);
                    break;
                default:
                    resultView.setText(R.string.activity_barcode_result_other);
            }
        } catch (Exception e) {
            finish();
            snackBar.showBpSnackbarWarning(getString(R.string.barcode_erorr));
        }

        // Listeners are attached even when the catch path has already called finish.
        btnNext.setOnClickListener(this::openPaymentCard);
        btnBack.setOnClickListener(this::goBack);
        mainTitle.setText(getString(R.string.activity_barcode_title));

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


}
