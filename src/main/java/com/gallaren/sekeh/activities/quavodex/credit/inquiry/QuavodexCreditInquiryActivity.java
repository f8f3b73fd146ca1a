/*
 * Collects a card and a number for a credit inquiry and hands them to CardSelectPresenter, which
 * drives this activity back through the CardSelectView callbacks. onViewClicked routes clicks on
 * back, the card field, the cards button and next, either to finish or to the presenter. Scanning,
 * implicit intents and sub-screens all launch through one ActivityResultLauncher. Each launch
 * first stores its request code in pendingRequestCode, so a successful result reaches the
 * presenter with that code. Only one launch can be pending at a time, because a new launch
 * overwrites the stored code.
 */
package com.gallaren.sekeh.activities.quavodex.credit.inquiry;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;

import app.card.select3.CardSelectPresenter;
import app.card.select3.CardSelectView;
import app.dao.AppDatabaseHolder;
import com.google.zxing.integration.android.IntentIntegrator;
import app.ui.LoadingDialog;

import com.gallaren.eskeef.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
public class QuavodexCreditInquiryActivity extends AppCompatActivity implements CardSelectView {
    @BindView(R.id.bank_logo1)
    AppCompatImageView bankLogo;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.edit_select_bank)
    TextView txtBankName;
    @BindView(R.id.edit_cheque_number)
    EditText edtChequeNumber;
    /**
     * Created in onCreate. showWait rebuilds it if it is ever null.
     */
    Dialog waitDialog;
    CardSelectPresenter presenter;
    /**
     * Request code of the launch in flight. It is set just before every resultLauncher.launch call
     * and read back when the result arrives.
     */
    private int pendingRequestCode;
    /**
     * Registered in a field initializer so that registration happens before the activity is
     * started, which registerForActivityResult requires. Every launch in this class shares this
     * one launcher.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Cancelled or failed results are dropped, so the presenter is only told about
                    // RESULT_OK results.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        presenter.onActivityResult(pendingRequestCode, result.getData());
                    }
                }
            });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gallaren.eskeef.R.layout.activity_quavodex_credit_inquiry);
        ButterKnife.bind(this);
        waitDialog = new LoadingDialog(this);
        // The presenter gets the card DAO and the menu passed as the serialized "menu" extra,
        // which is null if absent.
        presenter = new CardSelectPresenter(this, AppDatabaseHolder.getDatabase().cardDao(), (GetMenusModel.Menu) getIntent().getSerializableExtra("menu"));
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable retry) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, retry);
    }

    @Override
    public void showMsg(String msg, SnackMessageType messageType) {
        BpSmartSnackBar snackBar = new BpSmartSnackBar(this);
        snackBar.show(msg, messageType);
    }

    @Override
    public void showWait() {
        if (waitDialog == null)
            waitDialog = new LoadingDialog(this);
        waitDialog.show();
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void startActivity(Class activity, Bundle extras) {
        // Extras are copied only when given. A null Bundle starts the target with no extras.
        Intent intent = new Intent(this, activity);

        if (extras != null)
            intent.putExtras(extras);

        startActivity(intent);
    }

    @Override
    public void startActivityForResult2(final Class activity, int code, final Bundle extras) {
        Intent intent = new Intent(this, activity);

        if (extras != null)
            intent.putExtras(extras);
        // Stored before the launch so that the result callback can tell the presenter which
        // request finished.
        this.pendingRequestCode = code;
        resultLauncher.launch(intent);
    }

    @Override
    public void reload() {
        // Builds a barcode scan intent that uses ScanActivity as the capture screen, accepts every
        // barcode format, uses camera 0 and has the beep turned off.
        IntentIntegrator builder = new IntentIntegrator(this);
        builder.setCaptureActivity(ScanActivity.class);
        builder.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        builder.setPrompt(getString(R.string.app_name));
        builder.setCameraId(0);
        builder.setBeepEnabled(false);
        // request code the scanner answers with
        pendingRequestCode = IntentIntegrator.REQUEST_CODE;
        resultLauncher.launch(builder.createScanIntent());
    }

    @Override
    public void showScannedPan(String pan) {
        edtChequeNumber.setText(pan);
    }

    @Override
    public void showSelectedCard(CardModel model) {
        // The pan is shown with dashes for display. The next-button path strips them again before
        // use.
        txtBankName.setText(FormatUtils.insertDashEvery5(model.maskedPan));

        MerchantHistoryActivity.TransactionItem.loadBankIcon(bankLogo, model.maskedPan);
    }

    @OnClick({R.id.edit_select_bank, R.id.btn_back, R.id.btnNext, R.id.buttonCards})
    public void onViewClicked(View view) {
        // Ids are qualified with com.gallaren.eskeef.R because the plain R in this file refers to
        // omrecorder.R.
        switch (view.getId()) {
            case com.gallaren.eskeef.R.id.btn_back:
                finish();
                break;
            case com.gallaren.eskeef.R.id.buttonCards:
                presenter.showCardList();
                break;
            case com.gallaren.eskeef.R.id.edit_select_bank:
                presenter.openBestCards();
                break;
            case com.gallaren.eskeef.R.id.btnNext:
                // The text of the number field is passed on unchanged. An empty field gives an
                // empty string.
                String shabaNumber = edtChequeNumber.getText().toString();
                // Removes the dash formatting added in showSelectedCard, so the presenter gets the
                // pan without separators.
                String maskedPan = FormatUtils.removePatterns(txtBankName.getText().toString(), "-");

                // The stored public key is passed to the presenter as its third argument, under
                // the local name hashedPan.
                String hashedPan = AppPreferences.getPublicKey(getApplicationContext());
                presenter.inquireQuavodexCredit(maskedPan, shabaNumber, hashedPan);
                break;
        }
    }

    @Override
    public void showBottomSheet(BottomSheetDialogFragment sheet) {
        sheet.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the string resource and reuses the String overload, so both overloads show the
        // same kind of snackbar.
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Launches an implicit intent built from the given action and MIME type. It records
        // requestCode first, so the returned data reaches the presenter under that code.
        this.pendingRequestCode = requestCode;
        resultLauncher.launch(new Intent(action).setType(type));
    }
}
