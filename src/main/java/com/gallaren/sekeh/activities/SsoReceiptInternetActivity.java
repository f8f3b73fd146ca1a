/*
 * Shows a receipt with merchant ID, name and amount, read from the DirectPayment in the
 * REQUESTDATA extra. Pressing Next passes the incoming extras on to PaymentCardNumberActivity
 * through resultLauncher. When that screen returns, onPaymentResult turns its result into
 * RESULT_OK or RESULT_CANCELED for this activity and closes it. Permission result 1001 either
 * re-binds the receipt or warns and closes.
 */
package com.gallaren.sekeh.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.payment.DirectPayment;
import com.gallaren.sekeh.utils.PermissionUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.charity.extras.RequestParams;
import app.ui.LoadingDialog;

public class SsoReceiptInternetActivity extends AppCompatActivity {
    /**
     * These three views are not ButterKnife-bound; onCreate looks them up with findViewById before
     * bindReceiptDetails uses them.
     */
    TextView amountView;
    TextView storeNameView;
    TextView storeIdView;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.buttonNext)
    RelativeLayout btnNext;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    BpSnackBar snackBar = new BpSnackBar(this);
    Dialog waitDialog;
    Dialog loadingDialog;

    @TargetApi(23)
    private void bindReceiptDetails(Bundle b) {
        DirectPayment shopReceipt = (DirectPayment) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.toString());
        storeIdView.setText(shopReceipt.request.commandParams.merchantId);
        storeNameView.setText(shopReceipt.additionalData.name);
        amountView.setText(SekehUtils.formatWithCommas(shopReceipt.request.commandParams.amount + "") + " " + getString(R.string.main_rial));
        btnNext.setEnabled(true);
    }

    /**
     * Reads "code" as a String extra, reads PAYERID with false as the default, and passes
     * REQUESTDATA on unchanged.
     */
    private void openPaymentCard() {
        Intent intent = new Intent(SsoReceiptInternetActivity.this, PaymentCardNumberActivity.class);
        intent.putExtra("code", getIntent().getStringExtra("code"));
        intent.putExtra(RequestParams.ParamKey.PAYERID.name(), getIntent().getBooleanExtra(RequestParams.ParamKey.PAYERID.name(), false));
        intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.toString()));
        resultLauncher.launch(intent);
    }

    /**
     * Only RESULT_OK is passed back as success; a back press or any other code becomes
     * RESULT_CANCELED, and the screen closes either way.
     */
    private void onPaymentResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK)
            setResult(RESULT_OK);
        else
            setResult(RESULT_CANCELED);

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppingreceiptinternet);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        waitDialog = SekehUtils.createLoadingDialog(this);
        loadingDialog = new LoadingDialog(this);

        storeNameView = findViewById(R.id.store_name_message);
        storeIdView = findViewById(R.id.store_id);
        amountView = findViewById(R.id.amount_btn);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mainTitle.setText(getString(R.string.main_pay));
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPaymentCard();
            }
        });
        // Runs last, after the three views above have been looked up.
        bindReceiptDetails(getIntent().getExtras());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1001: {
                // Denial, or READ_PHONE_STATE still missing, cancels with a warning and closes the
                // screen; otherwise the receipt is bound again.
                if ((grantResults[0] != PackageManager.PERMISSION_GRANTED) || !PermissionUtils.hasPermission(Manifest.permission.READ_PHONE_STATE, getApplicationContext())) {
                    snackBar.showBpSnackbarWarning(getString(R.string.operationCanceledForSecurity));
                    finish();
                    return;
                } else bindReceiptDetails(getIntent().getExtras());
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Registered during construction, before the activity starts; every result returned to it
     * closes this screen.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new StartActivityForResult(),
            result -> onPaymentResult(result));
}
