/*
 * Collects the inquiry form and lets CardPickerPresenter act on it. The fields are read only when
 * btnNext calls submit, which cleans the card number and amount and passes everything, with the
 * stored public key, to showBillDetails; scanCard and pickDueDate only fill fields beforehand. The
 * presenter answers through the CardPaymentView callbacks for card display, waiting, errors,
 * messages, confirmation and navigation. Every screen opened for a result, whether the scanner or
 * one the presenter asks for, goes through the single resultLauncher, with pendingRequestCode
 * recording which request it was.
 */
package com.gallaren.sekeh.activities.quavodex.thirdparty.inquiry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.zxing.integration.android.IntentIntegrator;

import java.math.BigDecimal;

import app.dao.AppDatabaseHolder;
import app.payment3.BillPaymentView;
import app.payment3.CardPaymentView;
import app.payment3.CardPickerPresenter;
import app.ui.LoadingDialog;
import listener.ItemClickListener;
import quavodex.identity.PersonType;

/**
 * Third-party e-cheque inquiry: the cheque id, the card whose bank answers, the amount, the due
 * date and the presenter's (drawer's receiver's) person type and national id. CardPickerPresenter
 * checks them and opens QuavodexThirdPartyDetailActivity with the answer.
 */
public class QuavodexThirdpartyInquiryActivity extends AppCompatActivity implements CardPaymentView {

    private BillPaymentView presenter;
    private LoadingDialog waitDialog;
    private AlertDialog confirmation;
    /**
     * Request code of the last launch through resultLauncher, which itself carries no code; a
     * second launch before the first returns overwrites it.
     */
    private int pendingRequestCode;

    private TextView txtTitle;
    private EditText edtChequeId;
    private EditText edtCardNumber;
    private EditText edtAmount;
    private TextView txtDueDate;
    private RadioGroup rgPersonType;
    private EditText edtNationalCode;
    private ImageView imgBankLogo;

    /**
     * Registered as a field initializer, that is during construction, because
     * registerForActivityResult must be called before the activity is started. Only RESULT_OK is
     * forwarded with the stored code; a cancelled scan or screen is dropped and the presenter is
     * not told.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) presenter.onActivityResult(pendingRequestCode, result.getData());
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quavodex_thirdparty_inquiry);
        txtTitle = findViewById(R.id.main_title);
        edtChequeId = findViewById(R.id.edtChequeId);
        edtCardNumber = findViewById(R.id.edtCardNumber);
        edtAmount = findViewById(R.id.edtAmount);
        txtDueDate = findViewById(R.id.txtDueDate);
        rgPersonType = findViewById(R.id.rgPersonType);
        edtNationalCode = findViewById(R.id.edtNationalCode);
        imgBankLogo = findViewById(R.id.imgBankLogo);
        waitDialog = new LoadingDialog(this);
        String title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to the default heading.
        setTitle(TextUtils.isEmpty(title) ? "استعلام چک صیادی" : title);

        presenter = new CardPickerPresenter(this, AppDatabaseHolder.getDatabase().cardDao());
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btnSelectCard).setOnClickListener(v -> presenter.onCancel());
        findViewById(R.id.btnScanCard).setOnClickListener(v -> scanCard());
        txtDueDate.setOnClickListener(v -> pickDueDate());
        findViewById(R.id.btnNext).setOnClickListener(v -> submit());
    }

    private void scanCard() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setCaptureActivity(ScanActivity.class);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setBeepEnabled(false);
        // Marks the coming result as a scan for the presenter. The scan intent is launched through
        // resultLauncher rather than initiateScan, so the answer arrives in the launcher callback.
        pendingRequestCode = IntentIntegrator.REQUEST_CODE;
        resultLauncher.launch(integrator.createScanIntent());
    }

    private void pickDueDate() {
        // Opens on today's Jalali date and limits the choice to the given Jalali range. The picked
        // value is written as text into txtDueDate, which submit later sends unchanged as the due
        // date; it is empty if nothing was picked.
        new DatePickerBottomSheetDialog()
                .setCurrentDate(new JalaliDate().toIranianString())
                .setRange("1390/01/01", "1420/12/29")
                .setButtonText("تایید")
                .setListener(date -> txtDueDate.setText((String) date))
                .show(getSupportFragmentManager(), "");
    }

    private int getPersonType() {
        int checked = rgPersonType.getCheckedRadioButtonId();
        if (checked == R.id.rbCivil) return PersonType.Civil.getValue();
        if (checked == R.id.rbSubstantive) return PersonType.Substantive.getValue();
        if (checked == R.id.rbForeigner) return PersonType.Foreigner.getValue();
        // No selection (getCheckedRadioButtonId gives -1) or an unknown id yields 0 in place of a
        // PersonType value.
        return 0;
    }

    private void submit() {
        // Strips every non-digit, e.g. "1,250,000" becomes "1250000". An empty result is sent as
        // zero below, since new BigDecimal("") throws NumberFormatException.
        String amount = FormatUtils.keepDigitsOnly(edtAmount.getText().toString());
        // The card number loses dashes and spaces, e.g. "1234-5678 9012-3456" becomes
        // "1234567890123456"; the cheque id and national code go as typed.
        presenter.showBillDetails(
                FormatUtils.removePatterns(edtCardNumber.getText().toString(), "-", " "),
                edtChequeId.getText().toString(),
                TextUtils.isEmpty(amount) ? BigDecimal.ZERO : new BigDecimal(amount),
                txtDueDate.getText().toString(),
                getPersonType(),
                edtNationalCode.getText().toString(),
                AppPreferences.getPublicKey(getApplicationContext()));
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showBalance(String minimumBalance) {
        // Nothing shows a balance here: the card picker hands a scanned card to showCardNumber.
    }

    @Override
    public void showCard(CardModel card) {
        edtCardNumber.setText(card.maskedPan);
        // The logo is looked up from the same masked number that is shown.
        MerchantHistoryActivity.TransactionItem.loadBankIcon(imgBankLogo, card.maskedPan);
    }

    @Override
    public void showCardNumber(String cardNumber) {
        // A null number leaves the current field and logo unchanged.
        if (cardNumber == null) return;
        edtCardNumber.setText(cardNumber);
        MerchantHistoryActivity.TransactionItem.loadBankIcon(imgBankLogo, cardNumber);
    }

    @Override
    public void hideKeyboard() {
        View focused = getCurrentFocus();
        // Only a focused view has a window token to hide the keyboard from; with no focus, nothing
        // happens.
        if (focused != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void showError(ExceptionModel exception, Runnable retry) {
        SekehUtils.showErrorDialog(this, exception, getSupportFragmentManager(), false, retry);
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void startActivity(Class className, Bundle extras) {
        Intent intent = new Intent(this, className);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void startActivityForResult2(Class className, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, className);
        if (extras != null) intent.putExtras(extras);
        // Stored before the launch so the result callback reports this code to the presenter.
        pendingRequestCode = requestCode;
        resultLauncher.launch(intent);
    }

    @Override
    public void showDialog(String title, int layoutId, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).show();
    }

    @Override
    public void showBottomSheet(BottomSheetDialogFragment bottomSheetDialogFragment) {
        bottomSheetDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showConfirmation(String title, String description, ItemClickListener listener) {
        // Kept so hideConfirmation can close it. The positive button hands the description back to
        // the listener; the negative one only closes the dialog.
        confirmation = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton("تایید", (dialog, which) -> listener.onItemClick(description))
                .setNegativeButton("انصراف", null)
                .show();
    }

    @Override
    public void hideConfirmation() {
        // Null when no confirmation has been shown yet.
        if (confirmation != null) confirmation.dismiss();
    }
}
