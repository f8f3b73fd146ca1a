/*
 * Runs a card-balance inquiry screen: it reads a menu, comment and optional card from the
 * launching intent and builds a CardBalancePresenter, which then drives the screen through the
 * BillPaymentView methods. Button taps go to that presenter, and results of activities it launches
 * come back through activityLauncher together with the request code saved at launch. A separate
 * CardPinPresenter handles the dynamic-PIN request and clipboard paste and calls startTimer and
 * finishTimer. Those two methods switch the PIN widget between its countdown and idle states. When
 * a card was passed in, the chosen card is returned to the caller; otherwise the flow continues to
 * a cheque-inquiry screen picked by the menu target.
 */
package com.gallaren.sekeh.activities.card.zaltano.balance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.quavodex.receive.inquiry.QuavodexReceiveInquiryActivity;
import com.gallaren.sekeh.activities.quavodex.register.cheque.QuavodexRegisterChequeInquiryActivity;
import com.gallaren.sekeh.activities.quavodex.transfer.inquiry.QuavodexTransferInquiryActivity;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.dynamic_pin.DynamicPinContract;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import app.cardpin.BillPaymentView;
import app.cardpin.CardPinPresenter;
import app.cardpin.TripleInputView;
import app.dao.AppDatabaseHolder;
import app.charity.extras.RequestParams;
import listener.ItemClickListener;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import app.ripple.TouchRipple;
import sms.consent.SmsConsentActivity;
import app.transaction.TransactionType;
import app.ui.LoadingDialog;

import java.util.Objects;

public class InquiryBalanceZaltanoActivity extends SmsConsentActivity implements BillPaymentView, DynamicPinContract.View {

    /**
     * Created on the first showWait call and reused afterwards.
     */
    private LoadingDialog waitDialog;
    /**
     * Assigned once in onCreate. The click handlers and the activity-result callback all delegate
     * to it.
     */
    private TripleInputView presenter;


    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.msg)
    TextView txMsg;
    @BindView(R.id.editViewSourceCard)
    TextView txtPan;
    @BindView(R.id.bank_logo1)
    ImageView bankLogo1;
    @BindView(R.id.editViewSecPin)
    EditText editViewSecPin;
    @BindView(R.id.editViewCvv2)
    EditText editViewCvv2;
    @BindView(R.id.prgDynamicPin)
    CircularProgressView prgDynamicPin;
    @BindView(R.id.imgDynamicPinKey)
    View imgDynamicPinKey;
    @BindView(R.id.imgDynamicPinPaste)
    View imgDynamicPinPaste;
    @BindView(R.id.txtDynamicPinCounter)
    TextView txtDynamicPinCounter;
    @BindView(R.id.dynamicpinlayout)
    LinearLayout dynamicpinlayout;
    @BindView(R.id.text_dynamic_pin)
    TextView textDynamicPin;

    /**
     * A tap on the PIN layout asks userActions to request a dynamic PIN for the current card
     * number, with "1000" and the CARD_TSM_BALANCE type. A tap on the paste icon fills the PIN
     * from the clipboard.
     */
    @OnClick({R.id.imgDynamicPinPaste, R.id.dynamicpinlayout})
    public void onDynamicPinClicked(View view) {
        switch (view.getId()) {
            case R.id.dynamicpinlayout:
                userActions.checkValidate(null, getCardNumber(), "1000",
                        TransactionType.CARD_TSM_BALANCE.name(), "", "");
                break;
            case R.id.imgDynamicPinPaste:
                userActions.onPasteFromClipBoard(this);
                break;
        }
    }


    /**
     * Registered in the constructor because the AndroidX Activity Result API requires registration
     * before the activity reaches the STARTED state.
     */
    ActivityResultLauncher<Intent> activityLauncher;
    /**
     * The launcher's result carries no request code, so the code from the last
     * startActivityForResult2 call is kept here. A later launch overwrites it.
     */
    private int pendingRequestCode;
    private DynamicPinContract.UserActions userActions;

    public InquiryBalanceZaltanoActivity() {
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only RESULT_OK results reach the presenter; a cancelled picker is ignored.
            if (result.getResultCode() == Activity.RESULT_OK) {
                presenter.onActivityResult(pendingRequestCode, result.getData());
            }
        });
    }

    /**
     * With no card extra, the presenter gets the menu title and comment, and its completion opens
     * the cheque screen chosen by the menu target. With a card extra, the presenter gets that card
     * and the menu, and its completion hands the card back to the caller.
     */
    private TripleInputView createPresenter(Bundle bundle) {

        GetMenusModel.Menu menu = (GetMenusModel.Menu) bundle.getSerializable("menu");
        String comment = bundle.getString("comment");
        CardModel card = (CardModel) bundle.getSerializable(RequestParams.ParamKey.CARD.name());

        if (card == null) {
            return new CardBalancePresenter(this, menu.title, comment, note -> openTargetActivity(menu, note));
        } else {
            return new CardBalancePresenter(this, card, menu, this::returnCard);
        }
    }

    /**
     * Only the three cheque targets lead anywhere; any other menu.target returns without
     * navigating. The target screen receives the menu title and the card's masked pan.
     */
    private void openTargetActivity(GetMenusModel.Menu menu, CardModel cardModel) {
        Bundle bundle = new Bundle();
        bundle.putString("title", menu.title);
        bundle.putString("pan", cardModel.maskedPan);

        Class<?> cls;
        switch (menu.target) {
            case "ECHEQUE_TRANSFER":
                cls = QuavodexTransferInquiryActivity.class;
                break;
            case "ECHEQUE_REGISTER":
                cls = QuavodexRegisterChequeInquiryActivity.class;
                break;
            case "ECHEQUE_CONFIRMATION":
                cls = QuavodexReceiveInquiryActivity.class;
                break;
            default:
                return;
        }
        startActivity(cls, bundle);
    }

    /**
     * Puts the card in the "card" extra, reports RESULT_OK to the caller and closes this screen.
     */
    private void returnCard(CardModel card) {
        Intent intent = new Intent();
        intent.putExtra("card", card);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zaltano_statment_inquery);
        ButterKnife.bind(this);
        GetMenusModel.Menu menu = (GetMenusModel.Menu) getIntent().getSerializableExtra("menu");
        String comment = getIntent().getStringExtra("comment");
        CardModel card = (CardModel) getIntent().getSerializableExtra(RequestParams.ParamKey.CARD.name());
        // Called after ButterKnife.bind, because view setters such as setTitle use the bound
        // fields.
        presenter = createPresenter(getIntent().getExtras());
        userActions = new CardPinPresenter(this, AppDatabaseHolder.getDatabase().cardDao(), SekehUtils.isHarimEnabled(), new AppStorage(this).isFeatureEnabled());
    }

    @OnClick({R.id.btnNext, R.id.editViewSourceCard, R.id.btn_back, R.id.buttonCards})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // Only the card number, second password and CVV2 are passed; this screen has no
                // expiry input, and getExpiry returns an empty string.
                presenter.showDetails(getCardNumber(), getSecondPassword(), getCvv2());
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonCards:
            case R.id.editViewSourceCard:
                // The card button and the card-number field both open the same card picker.
                presenter.openCardPicker();
                break;
        }
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        new BpSmartSnackBar(this).show(getString(messageId), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        BpSmartSnackBar bpSmartSnackBar = new BpSmartSnackBar(this);
        bpSmartSnackBar.show(message, type);
    }

    @Override
    public void dismissWait() {
        // Expects showWait to have run first, since the dialog is only created there.
        waitDialog.dismiss();
    }

    @Override
    public void showWait() {
        if (waitDialog == null) waitDialog = new LoadingDialog(this);
        waitDialog.show();
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void setMaskedPan(String maskedPan) {
        // The displayed number gets dashes from insertDashEvery5, and getCardNumber strips them
        // off again.
        txtPan.setText(FormatUtils.insertDashEvery5(maskedPan));
    }

    /**
     * This screen keeps no full pan or expiry field, so both setters ignore their values.
     */
    @Override
    public void setPan(String pan) {

    }

    @Override
    public void setExpiryDate(String expiryDate) {

    }

    @Override
    public String getExpiry() {
        return "";
    }

    /**
     * Writes into the second-PIN field, editViewSecPin, which setSecondPin and onSmsCodeReceived
     * also fill.
     */
    @Override
    public void setCardNumber(String secondPassword) {
        editViewSecPin.setText(secondPassword);
    }

    @Override
    public String getSecondPassword() {
        return editViewSecPin.getText().toString();
    }

    @Override
    public void setCvv2(String cvv2) {
        editViewCvv2.setText(cvv2);
    }

    @Override
    public String getCardNumber() {
        // Removes the display separators, e.g. "1234-5678 9" becomes "123456789".
        return FormatUtils.removePatterns(txtPan.getText().toString(), "-", " ");
    }

    @Override
    public String getCvv2() {
        return editViewCvv2.getText().toString();
    }


    @Override
    public void onSmsCodeReceived(String code) {
        // Receives the code read by the SMS consent flow that startTimer starts, and places it in
        // the second-PIN field.
        editViewSecPin.setText(code);
    }

    @Override
    public void setProgress(long progress, String text) {
        prgDynamicPin.setProgress(progress);
        txtDynamicPinCounter.setText(text);
    }

    @Override
    public void setSecondPin(String secondPin) {
        editViewSecPin.setText(secondPin);
    }

    @Override
    public void showError(ExceptionModel result, Runnable runnable) {
        SekehUtils.showErrorDialog(this, result, getSupportFragmentManager(), false, runnable);
    }

    @Override
    public void startActivity(Class cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * A month-level date picker (days hidden). Its range runs from startDate to a fixed upper
     * bound, it opens on endDate, and the chosen value goes to clickListener.
     */
    @Override
    public void showConfirmation(String startDate, String endDate, ItemClickListener clickListener) {
        new DatePickerBottomSheetDialog()
                .setDayHidden(true)
                .setRange(startDate, "1420/12/29")
                .setCurrentDate(endDate)
                .setButtonText("پایان")
                .setListener(clickListener)
                .show(getSupportFragmentManager(), "");
    }


    @Override
    public void hideConfirmation() {
        // Hides the soft keyboard from the focused view. With nothing focused, nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void startActivityForResult2(Class cls, int requestCode, Bundle options) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(options);
        // Saved before the launch, so the launcher callback can pass the right code to the
        // presenter.
        pendingRequestCode = requestCode;
        activityLauncher.launch(intent);
    }

    @Override
    public void showMessage(String msg) {
        txMsg.setText(msg);
    }

    /**
     * Handle returned by animateViewWidth2 and passed back to animateViewWidth in resetPinText.
     */
    int pinCountdownTask;

    private void resetPinText() {
        SekehUtils.animateViewWidth(textDynamicPin, 500, pinCountdownTask, null);

    }

    /**
     * Points a tap-target prompt at the dynamic-PIN layout to show how to request a PIN.
     */
    private void showPinHint() {
        new MaterialTapTargetPrompt.Builder(this)
                .setTarget(R.id.dynamicpinlayout)
                .setPrimaryText(getString(R.string.label_get_dynamic_pin))
                .setSecondaryText(getString(R.string.label_get_dynamic_pin_desc))
                .setPromptFocal(new TouchRipple())
                .setBackgroundColour(getResources().getColor(R.color.SnackBarWarning))
                .show();
    }

    private void startPinCountdown() {
        // The same animation as startPinCountdownSilently, but the hint prompt is shown when it
        // completes.
        pinCountdownTask = SekehUtils.animateViewWidth2(textDynamicPin, 500, 0, this::showPinHint);
    }


    private void startPinCountdownSilently() {
        pinCountdownTask = SekehUtils.animateViewWidth2(textDynamicPin, 500, 0, null);
    }

    /**
     * Both paths wait 1500 ms on a Handler bound to the calling thread's looper; hasHint only
     * decides whether the hint prompt follows.
     */
    private void schedulePinCountdown(boolean hasHint) {
        if (hasHint) {
            new Handler().postDelayed(this::startPinCountdown, 1500);
        } else {
            new Handler().postDelayed(this::startPinCountdownSilently, 1500);
        }
    }

    @Override
    public void startTimer() {
        // SMS consent listening starts together with the countdown, so an incoming code can fill
        // the PIN field.
        startSmsConsent();
        // Disabled so that no second PIN can be requested while the countdown runs. finishTimer
        // enables it again.
        dynamicpinlayout.setEnabled(false);
        prgDynamicPin.setThickness(SekehUtils.dpToPx(8));
        prgDynamicPin.setIndeterminate(false);
        // Determinate progress from 0 to 100, starting at 1; setProgress updates it from then on.
        prgDynamicPin.setMaxProgress(100f);
        prgDynamicPin.setProgress(1);
        prgDynamicPin.setVisibility(View.VISIBLE);
        txtDynamicPinCounter.setVisibility(View.VISIBLE);
        // The key icon is swapped for the paste icon for the length of the countdown.
        imgDynamicPinKey.setVisibility(View.INVISIBLE);
        imgDynamicPinPaste.setVisibility(View.VISIBLE);

        // Passing false starts the countdown with no hint prompt.
        schedulePinCountdown(false);
    }

    @Override
    public void finishTimer(boolean isFinishedByTime) {
        imgDynamicPinKey.setVisibility(View.VISIBLE);
        prgDynamicPin.setVisibility(View.INVISIBLE);
        dynamicpinlayout.setEnabled(true);
        txtDynamicPinCounter.setVisibility(View.INVISIBLE);
        // The timeout warning is best effort: any exception from the snackbar is swallowed, so the
        // widget reset above stays in effect.
        try {
            new BpSmartSnackBar(this).show(getString(R.string.dynamic_pin_timeout_guide), SnackMessageType.WARN);
        } catch (Exception ignore) {
        }
        // The PIN label animation is reset 100 ms after the widget returns to idle.
        new Handler().postDelayed(this::resetPinText, 100);

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void initDynamicPin(boolean dynamicPin, boolean isVpn) {
        try {
            // The PIN layout is shown only when dynamicPin is true. If anything throws, it falls
            // back to hidden.
            if (dynamicPin) {
                dynamicpinlayout.setVisibility(View.VISIBLE);
            } else {
                dynamicpinlayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            dynamicpinlayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent for the given action and MIME type. Its result arrives through
        // the framework's onActivityResult, not through activityLauncher.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }
}
