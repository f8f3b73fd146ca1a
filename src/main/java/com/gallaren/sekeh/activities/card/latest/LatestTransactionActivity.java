/*
 * Screen for entering a card's number, second password, CVV2 and expiry, sending them for a
 * recent-transactions inquiry, and showing the resulting list with balance and update time. Views
 * are bound in onCreate, and button clicks hand the field values to a CardHistoryPresenter held as
 * ResultHandler. The presenter calls back into the BillHistoryView methods to show waits, errors,
 * the list or a masked card. A separate RequestDynamicPinPresenter drives the dynamic pin:
 * startTimer, setProgress and finishTimer update the countdown views, and SMS consent fills the
 * pin field.
 */
package com.gallaren.sekeh.activities.card.latest;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.card2.BillHistoryView;
import app.card2.ResultHandler;
import app.dao.AppDatabaseHolder;
import app.transaction.TransactionType;
import app.ui.LoadingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.dynamic_pin.DynamicPinContract;
import com.gallaren.sekeh.model.dynamic_pin.RequestDynamicPinPresenter;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import listener.ItemClickListener;

import sms.consent.SmsConsentActivity;

import java.util.List;

import watcher.BankLogoWatcher2;
import watcher.CardNumberFormatWatcher;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import app.ripple.TouchRipple;

public class LatestTransactionActivity extends SmsConsentActivity implements BillHistoryView, DynamicPinContract.View {

    @BindView(R.id.recyclerViewLastTransactions)
    RecyclerView rclTransactions;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.layoutShowTransactions)
    View layoutShowTransactions;
    @BindView(R.id.editTextPan)
    EditText edtPan;
    @BindView(R.id.card_pin_btn)
    EditText edtPin;
    @BindView(R.id.card_cvv2)
    EditText edtCvv2;
    @BindView(R.id.card_year)
    TextView edtExprDate;
    @BindView(R.id.bank_logo1)
    ImageView imgBankLogo;
    @BindView(R.id.pay)
    View btnInquiry;
    @BindView(R.id.textViewLastUpdateTime)
    TextView txtLastUpdateTime;
    @BindView(R.id.remain)
    TextView txtRemain;
    @BindView(R.id.dynamicpinlayout)
    LinearLayout dynamicpinlayout;
    @BindView(R.id.prgDynamicPin)
    CircularProgressView prgDynamicPin;
    @BindView(R.id.imgDynamicPinKey)
    View imgDynamicPinKey;
    @BindView(R.id.imgDynamicPinPaste)
    View imgDynamicPinPaste;
    @BindView(R.id.txtDynamicPinCounter)
    TextView txtDynamicPinCounter;
    @BindView(R.id.text_dynamic_pin)
    TextView textDynamicPin;

    /**
     * Id returned by the last animateViewWidth2 call; cancelPinCountdown passes it back to
     * animateViewWidth.
     */
    int timerId;
    ResultHandler presenter;
    Dialog waitDialog;
    private DynamicPinContract.UserActions userActions;
    /**
     * Set only by setPan and null until then; it is passed as-is to checkValidate when the dynamic
     * pin panel is clicked.
     */
    private String token;

    /**
     * Request code of the last launch through startActivityForResult2; a second launch before the
     * first returns overwrites it, so the earlier result is then reported with the later code.
     */
    private int pendingRequestCode;

    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Results other than RESULT_OK, such as a cancel, are dropped and the
                    // presenter is not told.
                    if (result.getResultCode() == RESULT_OK) {
                        presenter.onActivityResult(pendingRequestCode, result.getData());
                    }
                }
            });

    /**
     * Runs 1500 ms after finishTimer, with the id of the hint animation last stored by
     * onPinVisible or onPinHidden.
     */
    private void cancelPinCountdown() {
        SekehUtils.animateViewWidth(textDynamicPin, 500, timerId, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_service);
        // Binding must come before the listener setup below, because every view field used there
        // is null until bind runs.
        ButterKnife.bind(this);

        waitDialog = new LoadingDialog(this);

        edtCvv2.setOnEditorActionListener(this::onCvv2EditorAction);
        edtPan.addTextChangedListener(new BankLogoWatcher2(imgBankLogo));
        edtPan.addTextChangedListener(new CardNumberFormatWatcher(edtPan));
        // 19 characters leaves room for 16 digits and three separators; getCardNumber strips
        // dashes and spaces again before the number is used.
        edtPan.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
        edtPan.setOnKeyListener(this::onPanKey);
        // userActions is assigned only at the end of onCreate, so this watcher relies on no text
        // change reaching it before then.
        edtPan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the card number invalidates a running dynamic pin countdown
                if (userActions.isTimerRunning()) {
                    userActions.cancelTimer();
                }
            }
        });
        // Both presenters take this activity as their view, so their callbacks land in the
        // overrides below.
        presenter = new CardHistoryPresenter(this);

        userActions = new RequestDynamicPinPresenter(this, AppDatabaseHolder
                .getDatabase().dynamicPinDao(), SekehUtils.isHarimEnabled(), new AppStorage(getContext()).isFeatureEnabled());
    }

    /**
     * On the Done key, if no expiry digits are entered yet, it clicks the expiry view so its click
     * handling runs next; otherwise it only clears focus from the CVV2 field. Returning true
     * consumes Done, and any other action falls through to default handling.
     */
    private boolean onCvv2EditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            SekehUtils.hideKeyboard(this, getCurrentFocus());
            if (TextUtils.isEmpty(getExpiry()))
                edtExprDate.callOnClick();
            else
                edtCvv2.clearFocus();
            return true;
        }
        return false;
    }

    /**
     * Any delete press hides the shown transactions and brings back the inquiry button, since the
     * list no longer matches the card being edited. Returning false lets the key still reach the
     * field, so an unmasked number loses one character as usual.
     */
    private boolean onPanKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // A masked card number cannot be edited partially, so it is cleared as a whole
            if (SekehUtils.isMaskedCard(edtPan.getText().toString())) {
                edtPan.setText("");
            }
            layoutShowTransactions.setVisibility(View.GONE);
            btnInquiry.setVisibility(View.VISIBLE);
        }
        return false;
    }

    @Override
    public void showBillHistory(List itemPayloadList) {

        btnInquiry.setVisibility(View.GONE);
        rclTransactions.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        rclTransactions.setNestedScrollingEnabled(false);
        LastTransactionAdapter adapter = new LastTransactionAdapter(R.layout.rv_transaction, itemPayloadList);
        rclTransactions.setAdapter(adapter);
        layoutShowTransactions.setVisibility(View.VISIBLE);

    }


    @Override
    public void showBillTitle(String title) {
        // The title is substituted into the lastUpdate format string.
        txtLastUpdateTime.setText(String.format(getString(R.string.lastUpdate), title));
    }

    @Override
    public void showBillDetail(Long value) {
        txtRemain.setText(FormatUtils.formatRialAmountLong(value));
    }

    @OnClick({R.id.card_year, R.id.pay, R.id.btn_back, R.id.ref, R.id.btnCards})
    public void OnViewClicked(View v) {
        int i = v.getId();
        if (i == R.id.pay || i == R.id.ref) {
            presenter.onDataReceived(getCardNumber(), getSecondPassword(), getCvv2(), getExpiry());
        } else if (i == R.id.btn_back) {
            finish();
        } else if (i == R.id.btnCards) {
            presenter.onCancel();
        } else if (i == R.id.card_year) {
            presenter.onError(getExpiry());
        }
    }

    @Override
    public String getCardNumber() {
        // Strips dashes and spaces, so "1234-5678 9012" becomes "123456789012".
        return FormatUtils.removePatterns(edtPan.getText().toString(), "-", " ");
    }

    @Override
    public String getSecondPassword() {
        return edtPin.getText().toString();
    }

    @Override
    public void setCardNumber(String alaki) {
        edtPin.setText(alaki);
    }

    @Override
    public String getCvv2() {
        return edtCvv2.getText().toString();
    }

    @Override
    public void setCvv2(String cvv2) {
        edtCvv2.setText(cvv2);
    }

    @Override
    public String getExpiry() {
        // Keeps only digits, so a shown "12/34" returns "1234"; an empty view gives an empty
        // string, which onCvv2EditorAction treats as no expiry.
        return FormatUtils.keepDigitsOnly(edtExprDate.getText().toString());
    }


    @Override
    public void setExpiryDate(String date) {
        // getExpiry turns the displayed form back into digits, so the presenter always gets the
        // unformatted value.
        edtExprDate.setText(FormatUtils.formatDateWithSlash(date));
    }


    @Override
    public void setPan(String bankData) {
        // Stores the value as the token for later dynamic pin requests; the card number field is
        // left unchanged.
        token = bankData;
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
    public void setMaskedPan(String maskedPan) {
        // When part of the field is selected, the masked number is set without dashes; otherwise
        // it is set as given. In both cases the earlier results are hidden, because they belong to
        // the previous card.
        edtPan.setText(edtPan.hasSelection() ? (maskedPan.replace("-", "")) : maskedPan);
        layoutShowTransactions.setVisibility(View.GONE);
        btnInquiry.setVisibility(View.VISIBLE);
    }

    @Override
    public void setProgress(long i, String num) {
        // The ring's maximum is set to 100 in startTimer, so i is read against that scale; num is
        // the counter text shown next to it.
        prgDynamicPin.setProgress(i);
        txtDynamicPinCounter.setText(num);
    }


    @Override
    public void setSecondPin(String pin) {
        edtPin.setText(pin);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, target);
        intent.putExtras(bundle);
        // The code must be stored before launching, because the result callback reads it to tell
        // the presenter which request returned.
        pendingRequestCode = requestCode;
        resultLauncher.launch(intent);
    }

    @Override
    public void finishTimer(boolean fromCounter) {
        imgDynamicPinKey.setVisibility(View.VISIBLE);
        txtDynamicPinCounter.setVisibility(View.INVISIBLE);
        prgDynamicPin.setVisibility(View.INVISIBLE);
        dynamicpinlayout.setEnabled(true);
        if (fromCounter)
            try {
                new BpSmartSnackBar(this).show(getString(R.string.dynamic_pin_timeout_guide), SnackMessageType.WARN);
            } catch (Exception ignored) {
            }

        // The no-argument Handler binds to the calling thread's looper, so finishTimer must run on
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(LatestTransactionActivity.this::cancelPinCountdown, 1500);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(ExceptionModel model, Runnable runnable) {
        SekehUtils.showErrorDialog(this, model, getSupportFragmentManager(), false, runnable);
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
    public void setTitle(int resourceId) {
        txtTitle.setText(getString(resourceId));
    }


    @Override
    public void startActivity(Class target, Bundle bundle) {
        Intent intent = new Intent(this, target);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void initDynamicPin(boolean show, boolean showTutorial) {

        dynamicpinlayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showConfirmation(String authenticatorCode, String date, ItemClickListener itemClickListener) {
        // Opens a picker with the day column hidden, its lower bound taken from authenticatorCode
        // and a fixed upper bound, starting at date; the listener receives the choice.
        new DatePickerBottomSheetDialog()
                .setDayHidden(true)
                .setRange(authenticatorCode, "1420/12/29")
                .setCurrentDate(date)
                .setButtonText("پایان")
                .setListener(itemClickListener)
                .show(getSupportFragmentManager(), "");
    }

    @Override
    public void hideConfirmation() {
        SekehUtils.KeyboardUtils.hideKeyboard(getCurrentFocus());
    }

    @OnClick({R.id.dynamicpinlayout, R.id.imgDynamicPinPaste})
    public void onDynamicPinClicked(View v) {
        switch (v.getId()) {
            case R.id.dynamicpinlayout:
                userActions.checkValidate(token, getCardNumber(), "1000", TransactionType.CARD_INVOICE.name(), "", "");
                break;
            case R.id.imgDynamicPinPaste:
                userActions.onPasteFromClipBoard(this);
                break;
        }
    }

    private void showDynamicPinTutorial() {
        // Points a tap-target prompt at the dynamic pin panel; it is reached only as the callback
        // that onPinVisible passes to its animation.
        new MaterialTapTargetPrompt.Builder(this)
                .setTarget(R.id.dynamicpinlayout)
                .setPrimaryText(getString(R.string.label_get_dynamic_pin))
                .setSecondaryText(getString(R.string.label_get_dynamic_pin_desc))
                .setPromptFocal(new TouchRipple())
                .setBackgroundColour(getResources().getColor(R.color.SnackBarWarning))
                .show();
    }


    @Override
    public void startTimer() {
        startSmsConsent();
        dynamicpinlayout.setEnabled(false);
        prgDynamicPin.setThickness(SekehUtils.dpToPx(8));
        prgDynamicPin.setIndeterminate(false);
        prgDynamicPin.setMaxProgress(100);
        prgDynamicPin.setProgress(1);
        prgDynamicPin.setVisibility(View.VISIBLE);
        txtDynamicPinCounter.setVisibility(View.VISIBLE);
        imgDynamicPinKey.setVisibility(View.INVISIBLE);
        imgDynamicPinPaste.setVisibility(View.VISIBLE);
        // Passing false schedules onPinHidden after 1500 ms.
        postPinHintUpdate(false);

    }

    @Override
    public void onSmsCodeReceived(String code) {
        // The code from SMS consent goes into the second password field, the same field that
        // setSecondPin fills.
        edtPin.setText(code);
    }


    private void onPinVisible() {
        // Stores the new animation id so cancelPinCountdown later acts on this animation.
        timerId = SekehUtils.animateViewWidth2(textDynamicPin, 500, 0, this::showDynamicPinTutorial);
    }

    private void onPinHidden() {
        timerId = SekehUtils.animateViewWidth2(textDynamicPin, 500, 0, null);
    }

    /**
     * true schedules onPinVisible and false schedules onPinHidden, each 1500 ms later on a new
     * Handler.
     */
    private void postPinHintUpdate(boolean first) {
        if (first) {
            new Handler().postDelayed(this::onPinVisible, 1500);
        } else {
            new Handler().postDelayed(this::onPinHidden, 1500);
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }
}
