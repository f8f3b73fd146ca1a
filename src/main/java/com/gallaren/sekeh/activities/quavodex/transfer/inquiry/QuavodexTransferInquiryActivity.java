/*
 * Drives a cheque transfer inquiry form where the user picks or scans a card, types a cheque
 * number and an amount, and presses Next. The field values go to QuavodexDynamicInquiryViewModel.
 * When its bundle LiveData emits, InquiryBalanceZaltanoActivity opens through balanceLauncher, and
 * an OK result from that screen calls onAuthorized. A Success on the result LiveData then opens
 * QuavodexReceiversActivity with the fields and the response. QuanoMexPresenter handles card
 * picking and returned results and calls back through the InquiryView methods. The scan button,
 * startActivityForResult2 and showDialog all launch through the one scanLauncher, so each sets
 * pendingRequestCode just before launching.
 */
package com.gallaren.sekeh.activities.quavodex.transfer.inquiry;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.activities.card.zaltano.balance.InquiryBalanceZaltanoActivity;
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity;
import com.gallaren.sekeh.activities.quavodex.transfer.receivers.QuavodexReceiversActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.PersianNumberToLetterConverter;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;

import app.ui.LoadingDialog;

import app.cards.Failure;
import app.cards.Loading;
import app.cards.Success;

import app.charity.extras.RequestParams;

import cardselect.QuavodexDynamicInquiryViewModel;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.inquiry.presenter.QuanoMexPresenter;
import app.inquiry.presenter.InquiryContract;
import app.inquiry.presenter.InquiryView;

import app.dao.AppDatabaseHolder;
import app.dao.CardDao;
import com.google.zxing.integration.android.IntentIntegrator;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
/**
 * Screen where the user picks a card and enters a cheque number and an amount; a successful
 * inquiry opens QuavodexReceiversActivity with those values and the inquiry result.
 */
public class QuavodexTransferInquiryActivity extends AppCompatActivity implements InquiryView {
    @BindView(R.id.main_title)
    public TextView txtTitle;
    @BindView(R.id.edit_select_bank)
    public TextView txtBankName;
    @BindView(R.id.edit_cheque_number)
    public EditText edtChequeNumber;
    @BindView(R.id.edtAmount)
    public EditText edtAmount;
    @BindView(R.id.txtAmount)
    public TextView txtAmount;
    @BindView(R.id.bank_logo1)
    public AppCompatImageView bankLogo;
    /**
     * Created in onCreate before any click can arrive; the edit_select_bank click and every OK
     * result from scanLauncher go to it.
     */
    private InquiryContract presenter;

    /**
     * Request code of the latest launch through scanLauncher, handed back to the presenter with
     * the result because several kinds of request share that one launcher.
     */
    private int pendingRequestCode;
    private ActivityResultLauncher<Intent> scanLauncher;
    private QuavodexDynamicInquiryViewModel viewmodel;
    public Map<Integer, View> viewMap = new LinkedHashMap<>();

    /**
     * Built on the first call to getWaitDialog, which both showWait and dismissWait use, so the
     * same dialog instance is shown and later dismissed.
     */
    private final Lazy<Dialog> waitDialog = LazyKt.lazy(() -> new LoadingDialog(QuavodexTransferInquiryActivity.this));

    private final Dialog getWaitDialog() {
        return waitDialog.getValue();
    }

    private final Lazy<BpSmartSnackBar> snackBar = LazyKt.lazy(() -> new BpSmartSnackBar(this));

    private final BpSmartSnackBar getSnackBar() {
        return snackBar.getValue();
    }

    private final ActivityResultLauncher<Intent> balanceLauncher;

    {

        // Both launchers are registered in the instance initializer, which runs during
        // construction, because registerForActivityResult must be called before the activity
        // reaches STARTED.
        balanceLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Cancelled or failed authorization does nothing.
                    if (result.getResultCode() == RESULT_OK) {
                        // The fields are read again when the result arrives rather than captured
                        // at Next, so onAuthorized receives whatever the form holds at that
                        // moment.
                        final String chequeNumber = edtChequeNumber.getText().toString();
                        // setMaskedPan shows the card with dashes; removing them gives back the
                        // plain masked pan that the view model and the card lookup use.
                        final String maskedPan = FormatUtils.removePatterns(txtBankName.getText().toString(), "-");
                        final String publicKey = AppPreferences.getPublicKey(getApplicationContext());
                        viewmodel.onAuthorized(maskedPan, chequeNumber, publicKey, getAmount());
                    }
                }
        );

        scanLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Results other than RESULT_OK are dropped, so the presenter only sees
                    // completed requests, tagged with the code set before the launch.
                    if (result.getResultCode() == RESULT_OK) presenter.onActivityResult(pendingRequestCode, result.getData());
                }
        );
    }

    /**
     * Parses what FormatUtils.keepDigitsOnly leaves of the amount text. If that is empty the
     * amount is 0 rather than a parse error, and a digit string too long for a long makes
     * Long.parseLong throw NumberFormatException.
     */
    public long getAmount() {
        String amount = FormatUtils.keepDigitsOnly(edtAmount.getText().toString());
        return TextUtils.isEmpty(amount) ? 0 : Long.parseLong(amount);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quavodex_new_transfer_inquiry);
        ButterKnife.bind(this);

        String transferType = getIntent().getStringExtra("pan");
        String title = getIntent().getStringExtra("title");
        CardDao cardDao = AppDatabaseHolder.getInstance().cardDao();
        GetMenusModel.Menu menu = (GetMenusModel.Menu) getIntent().getSerializableExtra("menu");
        presenter = new QuanoMexPresenter(this, transferType, title, cardDao, menu, QuavodexReceiversActivity.class);

        // Watchers run in the order they are added, so the separator watcher reformats the text
        // before the second watcher schedules the words update.
        edtAmount.addTextChangedListener(new ThousandSeparatorWatcher(edtAmount));
        edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit posts a new runnable on the main-thread looper and none are cancelled,
                // but each one reads the live Editable 200 ms later, so fast typing converts the
                // latest text several times rather than showing stale values.
                new Handler().postDelayed(() -> {
                    String amountWords = new PersianNumberToLetterConverter().convert(FormatUtils.keepDigitsOnly(s.toString()));
                    showAmountInWords(amountWords);
                }, 200);
            }
        });

        // ViewModelProvider uses this factory only when no view model exists yet for this
        // activity, so after a configuration change the existing instance and its LiveData values
        // are kept.
        GetMenusModel.Menu viewModelMenu = (GetMenusModel.Menu) getIntent().getSerializableExtra("menu");
        QuavodexDynamicInquiryViewModel.Factory factory =
                new QuavodexDynamicInquiryViewModel.Factory(AppDatabaseHolder.getInstance().cardDao(), viewModelMenu);

        viewmodel = new ViewModelProvider(this, factory)
                .get(QuavodexDynamicInquiryViewModel.class);

        // Loading shows or hides the dialog by its wait flag; Success and Failure dismiss it only
        // when the flag is false.
        // After recreation the last Success and bundle, already handled, are not acted on again.
        final Object staleResult = savedInstanceState != null ? viewmodel.getResultLiveData().getValue() : null;
        final Object staleBundle = savedInstanceState != null ? viewmodel.getBundleLiveData().getValue() : null;
        // LiveData hands its current value to a new observer at once. Comparing by reference with
        // the values captured above skips that replay, while a first launch captures null and
        // skips nothing.
        viewmodel.getResultLiveData().observe(this, resource -> {
            if (resource instanceof Loading) {
                if (Objects.equals(resource.getWait(), true)) showWait();
                else dismissWait();
            } else if (resource instanceof Success && resource != staleResult) {
                if (Objects.equals(resource.getWait(), false)) dismissWait();
                final String chequeNumber = edtChequeNumber.getText().toString();
                final String maskedPan = FormatUtils.removePatterns(txtBankName.getText().toString(), "-");
                // A stored card must match maskedPan here, because the lookup result is
                // dereferenced without a check.
                final String token = AppDatabaseHolder.getInstance().cardDao().findByNumber(maskedPan).pan;
                final long amount = getAmount();

                Intent intent = new Intent(QuavodexTransferInquiryActivity.this, QuavodexReceiversActivity.class);
                intent.putExtra("chequeId", chequeNumber);
                intent.putExtra("maskedPan", maskedPan);
                intent.putExtra("token", token);
                intent.putExtra(RequestParams.ParamKey.AMOUNT.name(), amount);
                // The result is cast to Serializable to fit in the intent, so a result of any
                // other type fails here with ClassCastException.
                intent.putExtra(RequestParams.ParamKey.ChequeDynamicDataInquiryByReceiverResponse.name(), (Serializable) ((Success<?>) resource).getResult());
                QuavodexTransferInquiryActivity.this.startActivity(intent);
            } else if (resource instanceof Failure) {
                if (Objects.equals(resource.getWait(), false)) dismissWait();
                // Null is passed as the retry runnable, so this error offers no retry.
                showError(((Failure<?>) resource).getException(), null);

            }
        });

        viewmodel.getBundleLiveData().observe(this, bundle -> {
            if (bundle != null && bundle != staleBundle) {
                Intent intent = new Intent(QuavodexTransferInquiryActivity.this, InquiryBalanceZaltanoActivity.class);
                intent.putExtras(bundle);
                // The balance screen's OK result comes back through balanceLauncher and calls
                // viewmodel.onAuthorized.
                getBalanceLauncher().launch(intent);
            }

        });

        // Any non-null snack result ends the wait, whatever its message type, before the message
        // is shown.
        viewmodel.getResult().observe(this, snackBarResource -> {
            if (snackBarResource == null) return;
            dismissWait();
            getSnackBar().show(snackBarResource.getMessage(), snackBarResource.getSnackMessageType());
        });
    }

    @OnClick({R.id.btn_back, R.id.btnNext, R.id.edit_select_bank, R.id.buttonCards})
    public final void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnNext:
                // Next only hands the current field values to the view model; the wait dialog and
                // the navigation that follow are driven by the LiveData observers set up in
                // onCreate.
                final String chequeNumber = edtChequeNumber.getText().toString();
                final String maskedPan = FormatUtils.removePatterns(txtBankName.getText().toString(), "-");
                final String publicKey = AppPreferences.getPublicKey(getApplicationContext());
                viewmodel.onNextClicked(maskedPan, getAmount(), chequeNumber, publicKey);
                break;
            case R.id.buttonCards: // Scan Card
                // IntentIntegrator only builds the scan intent, which is launched through
                // scanLauncher. pendingRequestCode is set to IntentIntegrator.REQUEST_CODE so the
                // presenter can recognise the returned data as a scan.
                IntentIntegrator integrator = new IntentIntegrator(QuavodexTransferInquiryActivity.this);
                integrator.setCaptureActivity(ScanActivity.class);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                integrator.setPrompt(getString(omrecorder.R.string.app_name));
                integrator.setCameraId(0);
                integrator.setBeepEnabled(false);
                pendingRequestCode = IntentIntegrator.REQUEST_CODE;
                scanLauncher.launch(integrator.createScanIntent());
                break;
            case R.id.edit_select_bank:
                presenter.openCardPicker();
                break;
        }
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    public final TextView getTxtTitle() {
        return txtTitle;
    }

    public final TextView getTxtBankName() {
        return txtBankName;
    }

    public final EditText getEdtChequeNumber() {
        return edtChequeNumber;
    }

    public final EditText getEdtAmount() {
        return edtAmount;
    }

    public final TextView getTxtAmount() {
        return txtAmount;
    }

    public final AppCompatImageView getBankLogo() {
        return bankLogo;
    }

    @Override
    public void setTitle(String title) {
        getTxtTitle().setText(title);
    }

    @Override
    public void setCardNumber(String cardNumber) {
        // Writes the value into the cheque number field, not into the card label.
        edtChequeNumber.setText(cardNumber);
    }

    private void showAmountInWords(String amount) {
        // Empty input clears the label; otherwise the words are followed by a fixed suffix.
        txtAmount.setText(!TextUtils.isEmpty(amount) ? String.format("%s \u0631\u064a\u0627\u0644", amount) : "");
    }

    @Override
    public void setMaskedPan(String maskedPan) {
        // Dashes are stripped before reformatting, so input with or without dashes ends up in the
        // same dashed form, and the bank logo is looked up from the dash-free number.
        getTxtBankName().setText(FormatUtils.formatCardWithDashes(FormatUtils.removePatterns(maskedPan, "-")));
        MerchantHistoryActivity.TransactionItem.loadBankIcon(bankLogo, FormatUtils.removePatterns(maskedPan, "-"));
    }

    public final ActivityResultLauncher<Intent> getBalanceLauncher() {
        return balanceLauncher;
    }

    @Override
    public void dismissWait() {
        getWaitDialog().dismiss();
    }

    /**
     * Show wait message.
     */
    @Override
    public void showWait() {
        getWaitDialog().show();
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable retry) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, retry);
    }

    @Override
    public void showMsg(String msg, SnackMessageType type) {
        new BpSmartSnackBar(this).show(msg, type);
    }

    @Override
    public void startActivity(final Class cls, final Bundle bundle) {
        final Intent intent = new Intent(this, cls);

        // A null bundle starts the activity with no extras.
        if (bundle != null)
            intent.putExtras(bundle);

        startActivity(intent);
    }

    @Override
    public void startActivityForResult2(final Class cls, final int requestCode, final Bundle bundle) {
        final Intent intent = new Intent(this, cls);

        if (bundle != null)
            intent.putExtras(bundle);

        // The request code lives only in pendingRequestCode, so another launch through
        // scanLauncher before this one returns replaces it.
        pendingRequestCode = requestCode;
        scanLauncher.launch(intent);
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
        // Launches an implicit intent for the given action and MIME type; an OK result reaches the
        // presenter under requestCode.
        pendingRequestCode = requestCode;
        scanLauncher.launch(new Intent(action).setType(type));
    }
}
