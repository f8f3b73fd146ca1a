/*
 * Screen where the user enters a cheque number and picks or scans a card, then asks
 * DestinationCardPresenter to validate the input. The presenter drives the screen through the
 * DestinationCardView callbacks: showing cards, wait dialogs, messages and starting other
 * activities. Child activities started through startActivityForResult2 or the barcode scanner
 * share one result launcher. Their request code is remembered in pendingRequestCode so the
 * presenter can tell the results apart.
 */
package com.gallaren.sekeh.activities.quavodex.assigned_state.inquiry;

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

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.zxing.integration.android.IntentIntegrator;

import app.ui.LoadingDialog;

import app.card3.CardPickerView;
import app.card3.DestinationCardPresenter;
import app.card3.DestinationCardView;
import app.dao.AppDatabaseHolder;
import app.dao.CardDao;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
public class QuavodexAssignedStateInquiryActivity extends AppCompatActivity implements DestinationCardView {

    @BindView(R.id.bank_logo1)
    AppCompatImageView bankLogo;
    @BindView(R.id.btnCards)
    View btnCards;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.edit_cheque_number)
    EditText edtChequeNumber;
    @BindView(R.id.edit_select_bank)
    EditText edtPan;
    private CardPickerView presenter;
    private Dialog progressDialog;
    /**
     * Request code of the child activity started most recently; the single launcher forwards every
     * result with whatever value is stored here.
     */
    private int pendingRequestCode;



    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the result API requires. Results other than RESULT_OK are dropped without telling the
     * presenter.
     */
    ActivityResultLauncher<Intent> cardScanLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        presenter.handleActivityResult(pendingRequestCode, result.getData());
                    }
                }
            });

    @Override
    public void showCard(CardModel card) {
        // The dashed PAN is for display only; getPan strips the dashes back out before the value
        // goes to the presenter.
        edtPan.setText(FormatUtils.insertDashEvery5(card.maskedPan));
        if (card.maskedPan != null) {
            String pan = FormatUtils.removePatterns(card.maskedPan, "-");
            // The first six digits are used to choose the bank icon, so a masked PAN with fewer
            // than six characters after dash removal would make substring throw.
            MerchantHistoryActivity.TransactionItem.loadBankIcon(bankLogo, pan.substring(0, 6));
        } else {
            bankLogo.setImageResource(-1);

        }
    }

    public String getChequeNumber() {
        return edtChequeNumber.getText().toString();
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    public void setDestinationPan(String pan) {
        // The presenter's destination value is written into the cheque number field, which
        // getChequeNumber later reads back.
        edtChequeNumber.setText(pan);
    }

    @Override
    public void startActivityForResult2(Class destination, int requestCode, Bundle bundle) {
        Intent i = new Intent(this, destination);
        if (bundle != null)
            i.putExtras(bundle);
        // Stored before launching so the shared callback can report which request this result
        // answers.
        pendingRequestCode = requestCode;
        cardScanLauncher.launch(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quavodex_assigned_state_inquiry);
        ButterKnife.bind(this);

        GetMenusModel.Menu menu = (GetMenusModel.Menu) getIntent().getSerializableExtra("menu");
        CardDao cardDao = AppDatabaseHolder.getDatabase().cardDao();
        presenter = new DestinationCardPresenter(this, menu, cardDao);
        // Must follow ButterKnife.bind, because the overridden setTitle writes into mainTitle.
        setTitle(getIntent().getStringExtra("title"));
    }

    @OnClick({R.id.btnCards, R.id.edit_select_bank, R.id.btn_back, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnNext:
                // The stored public key is passed with the dash-free PAN and the cheque number to
                // the presenter for validation.
                String token = AppPreferences.getPublicKey(getApplicationContext());

                presenter.validateCardInput(getPan(), getChequeNumber(), token);
                break;
            case R.id.btnCards:
                // Configures a barcode scan that uses ScanActivity, accepts every code type, uses
                // camera 0 and has no beep.
                IntentIntegrator i = new IntentIntegrator(this);
                i.setCaptureActivity(ScanActivity.class);
                i.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                i.setPrompt(getString(omrecorder.R.string.app_name));
                i.setCameraId(0);
                i.setBeepEnabled(false);
                // Tagging the launch with IntentIntegrator.REQUEST_CODE lets the presenter treat
                // the result as scan data.
                pendingRequestCode = IntentIntegrator.REQUEST_CODE;
                cardScanLauncher.launch(i.createScanIntent());
                break;
            case R.id.edit_select_bank:
                presenter.openBestCards();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        mainTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel ex, Runnable runnable) {
        SekehUtils.showErrorDialog(this, ex, getSupportFragmentManager(), false, runnable);
    }

    @Override
    public void showMsg(String msg, SnackMessageType type) {
        new BpSmartSnackBar(this).show(msg, type);
    }

    @Override
    public void showWait() {
        // One LoadingDialog is created lazily and reused; dismissWait assumes showWait has already
        // run, since progressDialog is null until then.
        if (progressDialog == null)
            progressDialog = new LoadingDialog(this);
        progressDialog.show();
    }

    public String getPan() {
        // Removes the dashes added for display, so presenter logic always receives plain digits.
        return FormatUtils.removePatterns(edtPan.getText().toString(), "-");
    }

    @Override
    public void showBottomSheet(BottomSheetDialogFragment sheet) {
        sheet.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Uses the older result API, so this result returns through the activity's
        // onActivityResult rather than through cardScanLauncher.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    /**
     * Overload that lets the presenter start a screen by class with optional extras; a null bundle
     * just starts it with no extras.
     */
    @Override
    public void startActivity(Class target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
