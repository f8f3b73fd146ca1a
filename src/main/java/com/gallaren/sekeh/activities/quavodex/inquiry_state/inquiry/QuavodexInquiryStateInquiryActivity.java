/*
 * Collects a card and a cheque number from the user and passes them, with the stored public key,
 * to a CardSelectPresenter that runs the cheque inquiry. The activity implements CardSelectView,
 * so the presenter drives the screen through callbacks for the wait dialog, messages, error
 * dialogs, card selection and starting other screens. One ActivityResultLauncher serves the
 * presenter's screens, the barcode scanner and action-based pickers. Before each launch the
 * activity records the request code in pendingRequestCode, so the shared callback can tell the
 * presenter which request a result belongs to.
 */
package com.gallaren.sekeh.activities.quavodex.inquiry_state.inquiry;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import app.card.select.CardSelectPresenter;
import app.card.select.CardSelectPresenterImpl;
import app.card.select.CardSelectView;
import app.dao.AppDatabaseHolder;
import app.ui.LoadingDialog;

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
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
public class QuavodexInquiryStateInquiryActivity extends AppCompatActivity implements CardSelectView {

    @BindView(R.id.bank_logo1)
    AppCompatImageView bankLogo;
    @BindView(R.id.edit_select_bank)
    TextView txtBankName;
    @BindView(R.id.edit_cheque_number)
    EditText edtChequeNumber;
    @BindView(R.id.main_title)
    TextView txtTitle;
    /**
     * Request code of the most recent launch through cardPickerLauncher. It is set before every
     * launch and read when that launch's result arrives.
     */
    private int pendingRequestCode;
    private Dialog waitDialog;
    private CardSelectPresenter presenter;
    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> cardPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Results other than RESULT_OK, such as a cancelled picker or scan, are
                    // dropped without telling the presenter.
                    if (result.getResultCode() == RESULT_OK) {
                        presenter.handleActivityResult(pendingRequestCode, result.getData());
                    }
                }
            }
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quavodex_transfer_state_inquiry);
        ButterKnife.bind(this);
        // Created up front so dismissWait can call dismiss without a null check; showWait still
        // recreates the dialog if it is null.
        waitDialog = new LoadingDialog(this);
        // The "menu" extra must be a GetMenusModel.Menu. The presenter reads the saved cards
        // through the shared database's card DAO.
        presenter = new CardSelectPresenterImpl(this, AppDatabaseHolder.getDatabase().cardDao(), (GetMenusModel.Menu) getIntent().getSerializableExtra("menu"));
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showMsg(String message, SnackMessageType snackErrorType) {
        new BpSmartSnackBar(this).show(message, snackErrorType);
    }

    @Override
    public void showError(ExceptionModel error, Runnable callback) {
        SekehUtils.showErrorDialog(this, error, getSupportFragmentManager(), false, callback);
    }

    @Override
    public void showWait() {
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(this);
        }
        waitDialog.show();
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void startActivity(Class c, Bundle bundle) {
        Intent intent = new Intent(this, c);
        // With a null bundle, the activity is started with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void setCardNumber(String maskedPan) {
        // The text the presenter passes lands in the cheque-number field, which inquireQuavodex
        // later sends as the cheque number.
        edtChequeNumber.setText(maskedPan);
    }

    @Override
    public void onCardSelected(CardModel selectedCard) {
        // inquireQuavodex later reads this text back as the PAN. Any formatting added here must
        // therefore be undone by stripping dashes.
        txtBankName.setText(FormatUtils.insertDashEvery5(selectedCard.maskedPan));
        // The icon lookup gets the masked PAN without the dashes added for display.
        MerchantHistoryActivity.TransactionItem.loadBankIcon(bankLogo, selectedCard.maskedPan);
    }

    @Override
    public void startActivityForResult2(Class c, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, c);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        pendingRequestCode = requestCode;
        cardPickerLauncher.launch(intent);
    }

    @OnClick({R.id.edit_select_bank, R.id.btn_back, R.id.btnNext, R.id.buttonCards})
    public void onViewClicked(View view) {
        // btnNext starts the inquiry, buttonCards opens the barcode scanner, edit_select_bank lets
        // the presenter offer the card list, and back just finishes this screen.
        switch (view.getId()) {
            case R.id.btnNext:
                inquireQuavodex();
                break;
            case R.id.buttonCards:
                scanCheque();
                break;
            case R.id.edit_select_bank:
                presenter.openBestCards();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    private void inquireQuavodex() {
        // Both values are read from the views at click time with no checks here, so empty fields
        // reach the presenter as empty strings.
        String chequeNumber = edtChequeNumber.getText().toString();
        // Strips the dashes that onCardSelected added, so the presenter gets the PAN as one
        // unbroken string.
        String panEditText = FormatUtils.removePatterns(txtBankName.getText().toString(), "-");
        String publicKey = AppPreferences.getPublicKey(getApplicationContext());
        presenter.inquireQuavodex(panEditText, chequeNumber, publicKey);
    }

    private void scanCheque() {
        // IntentIntegrator only builds the scan intent here. Launching it through
        // cardPickerLauncher delivers the scan result to the shared callback rather than to
        // onActivityResult.
        IntentIntegrator scanner = new IntentIntegrator(this);
        scanner.setCaptureActivity(ScanActivity.class);
        // Accepts every barcode format ZXing supports, not only QR codes.
        scanner.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        scanner.setPrompt(getString(omrecorder.R.string.app_name));
        // Camera id 0 selects the first camera the device reports.
        scanner.setCameraId(0);
        scanner.setBeepEnabled(false);
        // request code handed to the presenter together with the scan result
        pendingRequestCode = IntentIntegrator.REQUEST_CODE;
        cardPickerLauncher.launch(scanner.createScanIntent());
    }

    @Override
    public void showBottomSheet(BottomSheetDialogFragment sheet) {
        // The sheet is shown under an empty tag, so no particular tag can be used to find it
        // later.
        sheet.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the string resource and reuses the String overload, so both forms show the same
        // snackbar.
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Follows the same pattern as startActivityForResult2: record the code, then launch an
        // implicit intent for the given action and MIME type through the shared launcher.
        pendingRequestCode = requestCode;
        cardPickerLauncher.launch(new Intent(action).setType(type));
    }
}
