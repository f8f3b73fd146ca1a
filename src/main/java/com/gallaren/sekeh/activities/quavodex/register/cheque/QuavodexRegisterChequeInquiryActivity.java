/*
 * Collects a card, a cheque identifier and an amount for a cheque inquiry, then hands the outcome
 * to the receivers inquiry screen. A CardSelectPresenter picks the card and handles scan or picker
 * results, calling back into this screen through the BillHistoryView methods. A
 * QuavodexStaticInquiryViewModel runs the inquiry and publishes its state through two LiveData
 * streams. Pressing inquiry calls onNextClicked; a bundle emitted in reply opens the balance
 * screen, whose RESULT_OK leads to onAuthorized, and a Success opens the next screen with the form
 * values and the response. Every result-returning launch except the balance screen shares one
 * launcher and the requestCode field, which is set before each launch.
 */
package com.gallaren.sekeh.activities.quavodex.register.cheque;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import app.cards.BillHistoryView;
import app.cards.CardSelectPresenter;
import app.cards.Failure;
import app.cards.Loading;
import app.cards.QuavodexStaticInquiryViewModel;
import app.cards.ResultListener;
import app.cards.Success;
import app.dao.AppDatabaseHolder;
import app.dao.CardDao;
import app.charity.extras.RequestParams;
import com.google.zxing.integration.android.IntentIntegrator;
import app.ui.LoadingDialog;
import com.gallaren.eskeef.R;

import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.activities.card.zaltano.balance.InquiryBalanceZaltanoActivity;
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity;
import com.gallaren.sekeh.activities.quavodex.register.receivers.QuavodexRegisterReceiversInquiryActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.PersianNumberToLetterConverter;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Implements BillHistoryView so the presenter can drive the card field, the cheque field,
 * messages, the waiting dialog and activity launches.
 */
public final class QuavodexRegisterChequeInquiryActivity extends AppCompatActivity implements BillHistoryView {
    /**
     * Cache of views keyed by id, filled by findCachedViewById.
     */
    public Map<Integer, View> views = new LinkedHashMap<>();
    private ResultListener presenter;
    private QuavodexStaticInquiryViewModel viewmodel;
    /**
     * Created on the first showWait or dismissWait and then reused, so showing and dismissing act
     * on the same dialog.
     */
    private final Lazy<Dialog> waitDialog = LazyKt.lazy(() -> new LoadingDialog(this));
    /**
     * Set just before each scanLauncher launch and read back in its callback, where it is handed
     * to the presenter.
     */
    private int requestCode;
    private final ActivityResultLauncher<Intent> balanceLauncher;
    private ActivityResultLauncher<Intent> scanLauncher;

    /**
     * Both launchers are registered while the activity is constructed, because the Activity Result
     * API requires registration before the activity reaches STARTED.
     */
    public QuavodexRegisterChequeInquiryActivity() {
        // After the balance screen succeeds, the cheque inquiry itself is sent
        this.balanceLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Any other result code leaves the form untouched and sends nothing.
            if (result.getResultCode() == Activity.RESULT_OK) {
                // Cheque id and card are read from the fields at return time, not from when the
                // balance screen was opened.
                String chequeId = String.valueOf(((AppCompatEditText) findCachedViewById(R.id.edtChequeId)).getText());
                String maskedPan = FormatUtils.removePatterns(((AppCompatTextView) findCachedViewById(R.id.txtCardNumber)).getText().toString(), "-");
                String publicKey = AppPreferences.getPublicKey(getApplicationContext());
                viewmodel.onAuthorized(maskedPan, chequeId, publicKey);
            }
        });

        // Receives the results of a scan, a picker opened by showDialog or a screen the presenter
        // started; only RESULT_OK is forwarded, and the intent data may be null.
        this.scanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                presenter.onActivityResult(requestCode, data);
            }
        });
    }

    private Dialog getWaitDialog() {
        return waitDialog.getValue();
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle data) {
        Intent intent = new Intent(this, target);
        if (data != null)
            intent.putExtras(data);
        this.requestCode = requestCode;
        this.scanLauncher.launch(intent);
    }

    @Override
    public void showError(ExceptionModel e, Runnable action) {
        SekehUtils.showErrorDialog(this, e, getSupportFragmentManager(), false, action);
    }

    @Override
    public void showWait() {
        getWaitDialog().show();
    }

    @Override
    public void dismissWait() {
        getWaitDialog().dismiss();
    }

    @Override
    public void showMsg(String msg, SnackMessageType type) {
        new BpSmartSnackBar(this).show(msg, type);
    }

    @Override
    public void showMessage(String cardNo) {
        ((AppCompatTextView) findCachedViewById(R.id.txtCardNumber)).setText(cardNo);

        // A null number only clears the text, and the logo keeps its previous image. For
        // 1234-5678-…, keepDigitsOnly gives 12345678… and the lookup uses 123456.
        if (cardNo != null) {
            // The first six digits identify the issuing bank
            MerchantHistoryActivity.TransactionItem.loadBankIcon((AppCompatImageView) findCachedViewById(R.id.imgBankLogo), FormatUtils.keepDigitsOnly(cardNo).substring(0, 6));
        }
    }

    @Override
    public void showErrorText(String chequeId) {
        ((AppCompatEditText) findCachedViewById(R.id.edtChequeId)).setText(chequeId);
    }

    /**
     * Returns 0 for null or blank text; otherwise the separators inserted by
     * ThousandSeparatorWatcher are dropped, so "1,250,000" parses to 1250000.
     */
    public long getAmount() {
        Editable text = ((AppCompatEditText) findCachedViewById(R.id.edtAmount)).getText();
        if (text == null || StringsKt.isBlank(text))
            return 0;
        else
            return Long.parseLong(FormatUtils.keepDigitsOnly(String.valueOf(((AppCompatEditText) findCachedViewById(R.id.edtAmount)).getText())));
    }

    /**
     * Builds the ZXing scan intent and launches it through scanLauncher rather than initiateScan,
     * so the result reaches presenter.onActivityResult under IntentIntegrator.REQUEST_CODE.
     */
    public final void startScan() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setCaptureActivity(ScanActivity.class);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setPrompt(getString(omrecorder.R.string.app_name));
        // Uses camera 0, accepts all barcode formats and plays no beep on a successful read.
        integrator.setCameraId(0);
        integrator.setBeepEnabled(false);
        requestCode = IntentIntegrator.REQUEST_CODE;
        scanLauncher.launch(integrator.createScanIntent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gallaren.eskeef.R.layout.activity_quavodex_register_cheque_inquiry);

        String pan = getIntent().getStringExtra("pan");
        String title = getIntent().getStringExtra("title");
        GetMenusModel.Menu menu = (GetMenusModel.Menu) getIntent().getSerializableExtra("menu");

        CardDao cardDao = AppDatabaseHolder.getInstance().cardDao();
        // The presenter receives the launch extras for pan, title and menu and reports back
        // through this activity's view methods.
        presenter = new CardSelectPresenter(this, pan, title, menu, cardDao);

        GetMenusModel.Menu viewModelMenu = (GetMenusModel.Menu) getIntent().getSerializableExtra("menu");
        CardDao viewModelCardDao = AppDatabaseHolder.getInstance().cardDao();

        QuavodexStaticInquiryViewModel.Factory viewModelFactory = new QuavodexStaticInquiryViewModel.Factory(viewModelCardDao, viewModelMenu);
        // ViewModelProvider returns the same instance after a configuration change, which is why
        // its LiveData can hold the stale values captured below.
        viewmodel = new ViewModelProvider(this, viewModelFactory).get(QuavodexStaticInquiryViewModel.class);

        // LiveData redelivers its latest value to a new observer. After recreation, this branch
        // runs again with the last state, except a Success that was already handled.
        final Object staleResult = savedInstanceState != null ? viewmodel.getResultLiveData().getValue() : null;
        // The same identity check keeps a restored bundle from reopening the balance screen.
        final Object staleBundle = savedInstanceState != null ? viewmodel.getBundleLiveData().getValue() : null;
        viewmodel.getResultLiveData().observe(this, it -> {
            if (it instanceof Loading) {
                // Only an explicit TRUE shows the dialog; FALSE or null dismisses it.
                if (Boolean.TRUE.equals(it.getWait()))
                    showWait();
                else
                    dismissWait();
            } else if (it instanceof Success && it != staleResult) {
                // The dialog is closed only for an explicit FALSE; a null wait leaves it as it is.
                if (Boolean.FALSE.equals(it.getWait()))
                    dismissWait();

                String chequeId = String.valueOf(((AppCompatEditText) findCachedViewById(R.id.edtChequeId)).getText());
                String maskedPan = FormatUtils.removePatterns(((AppCompatTextView) findCachedViewById(R.id.txtCardNumber)).getText().toString(), "-");
                CardModel card = AppDatabaseHolder.getInstance().cardDao().findByNumber(maskedPan);
                // The card stored under the masked number supplies its pan as the token; with no
                // stored card, the masked number itself is sent.
                String token = card != null ? card.pan : maskedPan;
                // The amount is read from the field at the time the Success arrives.
                long amount = getAmount();
                Intent intent = new Intent(QuavodexRegisterChequeInquiryActivity.this, QuavodexRegisterReceiversInquiryActivity.class);
                intent.putExtra("chequeId", chequeId);
                intent.putExtra("maskedPan", maskedPan);
                intent.putExtra("token", token);
                intent.putExtra(RequestParams.ParamKey.AMOUNT.name(), amount);
                // The whole inquiry response is passed on as a Serializable extra.
                intent.putExtra(RequestParams.ParamKey.ChequeStaticDataInquiryByDrawerResponse.name(), (Serializable) ((Success) it).getResult());
                startActivity(intent);
            } else if (it instanceof Failure) {
                if (Boolean.FALSE.equals(it.getWait()))
                    dismissWait();
                // No retry action is attached to the error dialog.
                showError(((Failure) it).getException(), null);
            }
        });
        // A non-null bundle means the inquiry first needs the balance screen. Its RESULT_OK then
        // triggers onAuthorized through balanceLauncher.
        viewmodel.getBundleLiveData().observe(this, bundle -> {
            // A null bundle is ignored.
            if (bundle != null && bundle != staleBundle) {
                Intent intent = new Intent(QuavodexRegisterChequeInquiryActivity.this, InquiryBalanceZaltanoActivity.class);
                intent.putExtras(bundle);
                getBalanceLauncher().launch(intent);
            }
        });

        ((AppCompatTextView) findCachedViewById(R.id.txtCardNumber)).setOnClickListener(v -> presenter.onDone());
        ((RelativeLayout) findCachedViewById(R.id.btnScan)).setOnClickListener(v -> startScan());
        ((AppCompatImageButton) findCachedViewById(R.id.btnBack)).setOnClickListener(v -> finish());
        (((RelativeLayout) findCachedViewById(R.id.btnInquiry))).setOnClickListener(v -> {
            // Values are read from the fields afresh on every click.
            String chequeId = String.valueOf(((AppCompatEditText) findCachedViewById(R.id.edtChequeId)).getText());
            String maskedPan = FormatUtils.removePatterns(((AppCompatTextView) findCachedViewById(R.id.txtCardNumber)).getText().toString(), "-");
            final String publicKey = AppPreferences.getPublicKey(getApplicationContext());
            // The outcome arrives through the two observers registered above, not through a return
            // value.
            viewmodel.onNextClicked(maskedPan, getAmount(), chequeId, publicKey);
        });
        ((AppCompatEditText) findCachedViewById(R.id.edtAmount)).addTextChangedListener(new ThousandSeparatorWatcher((AppCompatEditText) findCachedViewById(R.id.edtAmount)));
        ((AppCompatEditText) findCachedViewById(R.id.edtAmount)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Shows the amount in words shortly after typing
                Handler handler = new Handler(Looper.getMainLooper());
                // Each change posts its own runnable and none is cancelled. Since s is the live
                // Editable, each runnable converts the text as it stands when it runs, so the last
                // run shows the final amount.
                handler.postDelayed(() -> {
                    showAmountWords(new PersianNumberToLetterConverter().convert(FormatUtils.keepDigitsOnly(String.valueOf(s))));
                }, 250);
            }
        });
    }

    /**
     * An empty conversion clears the label; otherwise the words are followed by a currency unit.
     */
    private void showAmountWords(String words) {
        ((AppCompatTextView) findCachedViewById(R.id.txtAmountLetters)).setText(TextUtils.isEmpty(words) ? "" : String.format("%s ریال", words));
    }

    @Override
    public void setTitle(String title) {
        ((TextView) findCachedViewById(R.id.txtTitle)).setText(title);
    }

    /**
     * Only views that are found get cached; a missing id returns null and is looked up again on
     * the next call.
     */
    public View findCachedViewById(int id) {
        Map<Integer, View> map = views;
        Object value = map.get(id);
        if (value == null) {
            value = findViewById(id);
            if (value != null) {
                map.put(id, (View) value);
            }
        }

        return (View) value;
    }

    /**
     * Used by the bundle observer to open the balance screen.
     */
    public final ActivityResultLauncher<Intent> getBalanceLauncher() {
        return this.balanceLauncher;
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        this.requestCode = requestCode;
        this.scanLauncher.launch(new Intent(action).setType(type));
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
