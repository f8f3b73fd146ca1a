/*
 * Serves as the view for a HyperQrPaymentHandler presenter, which drives the screen through the
 * BillHistoryView callbacks: filling the terminal and amount fields, setting the title, showing or
 * dismissing a wait dialog, showing errors and snack messages, and opening other screens. onCreate
 * reads the terminal id, barcode type, amount and title from the intent extras and fills in
 * defaults for missing ones. It then hands the presenter the barcode type joined to the terminal
 * id. Every launch that expects a result goes through the single resultLauncher. Each of those
 * launches first stores its request code in pendingRequestCode so the one callback can report an
 * OK result under that code.
 */
package com.gallaren.sekeh.activities.barcode.sepid.hyper.manual;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;
import app.charity.extras.RequestParams;

import omrecorder.R;

import qrpayment.ActivityResultListener;
import qrpayment.BillHistoryView;
import qrpayment.HyperQrPaymentHandler;

import com.google.zxing.integration.android.IntentIntegrator;

public class SepidHyperManualInputActivity extends AppCompatActivity implements BillHistoryView {


    @BindView(com.gallaren.eskeef.R.id.edtTerminalId)
    EditText edtTerminalId;
    @BindView(com.gallaren.eskeef.R.id.edtAmount)
    EditText edtAmount;
    @BindView(com.gallaren.eskeef.R.id.main_title)
    TextView txtTitle;

    private ActivityResultListener presenter;

    @Override
    public void setPaymentCode(String code) {
        edtTerminalId.setText(code);
    }

    /**
     * Registered as a field initializer so the launcher exists before onCreate, since AndroidX
     * requires registration before the activity reaches STARTED. Results other than RESULT_OK,
     * such as a cancel, are dropped, so the presenter hears nothing back in that case.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Relies on presenter having been set in onCreate. It forwards whichever
                        // request code the most recent launch stored.
                        presenter.onActivityResult(pendingRequestCode, result.getData());
                    }

                }
            });

    @Override
    public void reload() {
        // Builds a ZXing scan intent that accepts only QR codes, shows ScanActivity as the capture
        // screen with the app name as prompt, uses camera id 0 and turns off the beep.
        IntentIntegrator scanIntentBuilder = new IntentIntegrator(this);
        scanIntentBuilder.setCaptureActivity(ScanActivity.class);
        scanIntentBuilder.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
        scanIntentBuilder.setPrompt(getString(R.string.app_name));
        scanIntentBuilder.setCameraId(0);
        scanIntentBuilder.setBeepEnabled(false);
        // Stored before launching so the shared callback reports the scan result under the
        // scanner's request code.
        pendingRequestCode = IntentIntegrator.REQUEST_CODE;
        resultLauncher.launch(scanIntentBuilder.createScanIntent());
    }

    /**
     * Created lazily in showWait and then reused. dismissWait expects showWait to have run first,
     * since only showWait creates it.
     */
    private Dialog waitDialog;

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    /**
     * Shared by reload, startActivityForResult2 and showDialog. Only the latest value is kept, so
     * one pending launch at a time is assumed.
     */
    private int pendingRequestCode;

    @Override
    public void startActivityForResult2(Class activityClass, int requestCode, Bundle params) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtras(params);
        pendingRequestCode = requestCode;
        resultLauncher.launch(intent);
    }

    @Override
    public void setAmount(String amount) {
        edtAmount.setText(amount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gallaren.eskeef.R.layout.activity_sepid_taxi_manual_terminal_input);
        ButterKnife.bind(this);
        // An empty or missing terminal id becomes "", so the concatenation below never yields the
        // text "null".
        String terminalId = getIntent().getStringExtra(RequestParams.ParamKey.TERMINAL_ID.name());
        if (TextUtils.isEmpty(terminalId)) terminalId = "";

        getIntent().getStringExtra(RequestParams.ParamKey.CURRENCY.name());

        String barcodeType = getIntent().getStringExtra(RequestParams.ParamKey.BARCODE_TYPE.name());
        // Same rule for the barcode type. For example, type "Q" with terminal "123" gives "Q123",
        // and with both missing the presenter gets "".
        barcodeType = !TextUtils.isEmpty(barcodeType) ? barcodeType : "";

        String amount = getIntent().getStringExtra(RequestParams.ParamKey.AMOUNT.name());
        // A missing amount defaults to "0" rather than an empty string.
        amount = TextUtils.isEmpty(amount) ? "0" : amount;

        getIntent().getStringExtra(RequestParams.ParamKey.DATE.name());
        String title = getIntent().getStringExtra(RequestParams.ParamKey.TITLE.getValue());
        // Falls back to a fixed default title when the extra is empty or absent.
        title = TextUtils.isEmpty(title) ? "پرداخت میادین میوه و تره بار" : title;
        // Created last because the presenter may call back into the bound views, which
        // ButterKnife.bind has filled by now.
        presenter = new HyperQrPaymentHandler(this, barcodeType + terminalId, amount, title);

    }


    @Override
    public void showError(ExceptionModel error, Runnable tryAgainTask) {
        SekehUtils.showErrorDialog(this, error, getSupportFragmentManager(), false, tryAgainTask);
    }

    @Override
    public void showMsg(int resId, SnackMessageType type) {
        showMsg(getString(resId), type);
    }

    @Override
    public void showMsg(String msg, SnackMessageType type) {
        new BpSmartSnackBar(this).show(msg, type);
    }

    @Override
    public void showWait() {
        if (waitDialog == null)
            waitDialog = new LoadingDialog(this);
        waitDialog.show();
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Launches an implicit intent chosen by action and MIME type. Its result comes back
        // through the same launcher under requestCode.
        pendingRequestCode = requestCode;
        resultLauncher.launch(new Intent(action).setType(type));
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }
}
