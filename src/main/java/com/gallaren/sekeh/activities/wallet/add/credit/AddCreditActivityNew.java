/*
 * Activity that charges a wallet with a card: the phone number and amount come from the launching
 * intent, and the card number, expiry, CVV2 and second password come from the screen. onCreate
 * turns the intent extras into one PaymentTransactionModel and builds three presenters around it:
 * one for dynamic pins, one for card payment and one for the receipt. The Next button hands the
 * field values to the card presenter. Its onPaymentDone callback then passes the finished
 * transaction to the receipt presenter. The activity implements the presenters' view interfaces,
 * so they call back into it to fill fields, show waits and errors, drive the dynamic-pin countdown
 * and open other screens.
 */
package com.gallaren.sekeh.activities.wallet.add.credit;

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
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.dynamic_pin.DynamicPinContract;
import com.gallaren.sekeh.model.dynamic_pin.RequestDynamicPinPresenter;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.wallet.WalletChargeModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;

import app.ui.LoadingDialog;
import app.transaction.TransactionType2;
import app.charity.extras.RequestParams;
import app.dao.AppDatabaseHolder;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

import listener.ItemClickListener;

import receipt.PaymentHistoryView;
import receipt.PaymentReceiptPresenter;

import cardpayment.CardPaymentCallback;
import cardpayment.CardPaymentPresenter;
import cardpayment.CardPaymentView;

import sms.consent.SmsConsentActivity;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.CirclePromptBackground;

import watcher.BankLogoWatcher2;
import watcher.CardNumberFormatWatcher;
import androidx.annotation.StringRes;

public class AddCreditActivityNew extends SmsConsentActivity implements DynamicPinContract.View, PaymentHistoryView, CardPaymentView {


    /**
     * The Progress dialog.
     */
    LoadingDialog progressDialog;
    /**
     * The Transaction model.
     */
    PaymentTransactionModel transactionModel;
    /**
     * Id returned by SekehUtils.animateViewWidth2. animateDynamicPinGuide replays the animation
     * registered under this id.
     */
    int guideAnimationId;
    /**
     * The Dynamic pin token.
     */
    private String dynamicPinToken;
    /**
     * The User actions of dynamic pin.
     */
    private DynamicPinContract.UserActions userActions;
    private CardPaymentCallback cardsPresenter;
    private PaymentReceiptPresenter chargePresenter;

    @BindView(R.id.card_cvv2)
    EditText edtCvv2;
    @BindView(R.id.card_number)
    EditText edtPan;
    @BindView(R.id.pin)
    EditText edtPin;
    @BindView(R.id.buttonNext)
    RelativeLayout btnNext;
    @BindView(R.id.btnCards)
    RelativeLayout btnCards;
    @BindView(R.id.card_year)
    TextView txtExprDate;
    @BindView(R.id.bank_logo1)
    ImageView imgBankLogo;

    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.phoneNumber)
    TextView phoneNumber;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.layoutTopHolder)
    View layoutTopHolder;
    @BindView(R.id.inquiryView)
    ViewStub topReceiptViewStub;
    @BindView(R.id.text_dynamic_pin)
    TextView txtDynamicPinGuide;
    @BindView(R.id.dynamicpinlayout)
    LinearLayout dynamicPinLayout;
    @BindView(R.id.prgDynamicPin)
    CircularProgressView prgDynamicPin;
    @BindView(R.id.imgDynamicPinKey)
    View imgDynamicPinKey;
    @BindView(R.id.imgDynamicPinPaste)
    View imgDynamicPinPaste;
    @BindView(R.id.txtDynamicPinCounter)
    TextView txtDynamicPinCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays
        // while card data is on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.add_credit_activity);
        // ADJUST_PAN pans the window so the focused field stays visible above the keyboard instead
        // of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Binding must come before setupListeners and before anything below, because both read the
        // @BindView fields.
        ButterKnife.bind(this);
        setupListeners();
        progressDialog = new LoadingDialog(this);


        // The amount extra has its commas removed and is passed through persianDigitsToEnglish
        // before buildChargeModel hands it to Long.valueOf.
        transactionModel = buildChargeModel(getIntent().getStringExtra(RequestParams.ParamKey.PHONE.name()), SekehUtils.persianDigitsToEnglish(FormatUtils.removeCommas(getIntent().getStringExtra(RequestParams.ParamKey.AMOUNT.name()))));
        userActions = (new RequestDynamicPinPresenter(this, AppDatabaseHolder.getDatabase().cardDao(),  SekehUtils.isHarimEnabled(), new AppStorage(this).isFeatureEnabled()));
        cardsPresenter = new CardPaymentPresenter(this, AppDatabaseHolder.getDatabase().cardDao(), false);
        // The receipt presenter is given the same transactionModel instance that the Next button
        // later submits.
        chargePresenter = new PaymentReceiptPresenter(this, null, transactionModel, new AppStorage(getApplicationContext()), null);


    }

    /**
     * The layout click asks the presenter to validate a dynamic-pin request for the current card
     * number, amount, command type and merchant id. The paste icon asks it to read a pin from the
     * clipboard.
     */
    @OnClick({R.id.dynamicpinlayout, R.id.imgDynamicPinPaste})
    public void onDynamicPinClicked(View view) {
        switch (view.getId()) {
            case R.id.dynamicpinlayout:
                userActions.checkValidate(null, getCardNumber(), String.valueOf(transactionModel.getAmount()), transactionModel.additionalData.getTransactionType().getHarimCommandType()
                        , transactionModel.getMerchantId(), transactionModel.getHarimAdditional());
                break;
            case R.id.imgDynamicPinPaste:
                userActions.onPasteFromClipBoard(this);
                break;
        }
    }


    /**
     * The phone number goes into the model in its 989 form and into additionalData.mobileNumber in
     * its 09 form. The raw amount string is also kept as the description. Long.valueOf throws
     * NumberFormatException when the amount is null or not a plain integer, so a bad AMOUNT extra
     * makes onCreate fail.
     */
    private PaymentTransactionModel buildChargeModel(String number, String amount) {
        PaymentTransactionModel transactionModel = new WalletChargeModel(FormatUtils.normalizeMobileTo989(number), Long.valueOf(amount), null, null, null, null, null);
        transactionModel.additionalData.trnsactionType = TransactionType2.ADD_CREDIT_WALLET.name();
        transactionModel.additionalData.description = amount;
        transactionModel.additionalData.mobileNumber = FormatUtils.normalizeMobileTo09(number);
        transactionModel.additionalData.title = TransactionType2.ADD_CREDIT_WALLET.getTitle();
        return transactionModel;
    }

    /**
     * Runs only when the card presenter exists, which onCreate guarantees. It forwards the paid
     * transaction to the receipt presenter.
     */
    @Override
    public void onPaymentDone(PaymentTransactionModel transactionModel) {
        if (cardsPresenter != null) {
            chargePresenter.onPaymentReady(transactionModel);
        }
    }

    /**
     * The text goes through the card-number watchers, so the bank logo and formatting update as
     * they would for typed input.
     */
    @Override
    public void setMaskedPan(String s) {
        edtPan.setText(s);
    }

    /**
     * The card-number field gets three watchers in order: bank logo, digit grouping, and
     * cancelling the timer. It also gets a length cap and a delete-key handler.
     */
    private void setupListeners() {
        edtCvv2.setOnEditorActionListener((v, actionId, event) -> onCvv2EditorAction(v, actionId, event));
        edtPan.addTextChangedListener(new BankLogoWatcher2(imgBankLogo));
        edtPan.addTextChangedListener(new CardNumberFormatWatcher(edtPan));
        edtPan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit to the card number stops a running dynamic-pin countdown, so a timer
                // started for one number does not run on after the number changes.
                if (userActions.isTimerRunning())
                    userActions.cancelTimer();
            }
        });
        // The cap of 19 counts every character in the field, including separators inserted by
        // CardNumberFormatWatcher.
        edtPan.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
        edtPan.setOnKeyListener((v, keyCode, event) -> onPanKeyDown(v, keyCode, event));
    }

    @Override
    public String getExpiry() {
        return SekehUtils.persianDigitsToEnglish(txtExprDate.getText().toString());
    }

    /**
     * The passed stub is ignored. The activity reveals its own receipt stub and hides the top
     * input area.
     */
    @Override
    public void setReceiptStub(ViewStub stub) {
        topReceiptViewStub.setVisibility(View.VISIBLE);
        layoutTopHolder.setVisibility(View.GONE);
    }

    @Override
    public ViewStub getReceiptStub() {
        return topReceiptViewStub;
    }

    /**
     * Every map entry becomes a Serializable extra, and the result comes back through
     * onActivityResult with requestId.
     */
    @Override
    public void navigateTo(Class mClass, Map<String, Serializable> data, int requestId) {
        Intent intent = new Intent(this, mClass);
        for (String key : data.keySet())
            intent.putExtra(key, data.get(key));

        startActivityForResult(intent, requestId);
    }

    @Override
    public void setPan(String k) {
        this.dynamicPinToken = k;
    }

    /**
     * Writes into the second-password field edtPin, the same field that setSecondPin and
     * onSmsCodeReceived fill.
     */
    @Override
    public void setCardNumber(String msg) {
        edtPin.setText(msg);
    }

    @Override
    public String getSecondPassword() {
        return edtPin.getText().toString();
    }

    @Override
    public void showPaymentError(ExceptionModel expt, Runnable callback, boolean isCancelable) {
        SekehUtils.showErrorDialog(this, expt, getSupportFragmentManager(), isCancelable, callback);
    }

    /**
     * Left empty in this screen.
     */
    @Override
    public void setCardInputEnabled(boolean enable) {

    }

    @Override
    public void setFragmentManager(FragmentPagerAdapter fragmentManager) {

    }


    /**
     * On the keyboard's Done action, the keyboard is hidden. With no expiry yet, a simulated click
     * on the expiry label runs the card_year branch of onViewClicked; otherwise focus simply
     * leaves CVV2. Returning true consumes Done, and any other action falls through to default
     * handling.
     */
    private boolean onCvv2EditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            SekehUtils.hideKeyboard(this, getCurrentFocus());
            if (TextUtils.isEmpty(getExpiry()))
                txtExprDate.callOnClick();
            else
                edtCvv2.clearFocus();
            return true;
        }
        return false;
    }

    /**
     * On delete, a masked card number, such as one set through setMaskedPan, is cleared together
     * with its CVV2, expiry and pin, so no stale card data stays behind. Returning false lets the
     * EditText still process the key.
     */
    private boolean onPanKeyDown(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (SekehUtils.isMaskedCard(edtPan.getText().toString())) {
                edtPan.setText("");
                edtCvv2.setText("");
                txtExprDate.setText("");
                edtPin.setText("");
            }
        }
        return false;
    }


    /**
     * Next sends the current field values to the card presenter, with the card number stripped of
     * separators by getCardNumber.
     */
    @OnClick({R.id.buttonNext, R.id.btnCards, R.id.card_year, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonNext:

                cardsPresenter.onPaymentSubmit(transactionModel, getCardNumber(), getSecondPassword(), getCvv2(), getExpiry());

                break;
            case R.id.btnCards:
                cardsPresenter.openBestCards();

                break;

            case R.id.btn_back:
                finish();

                break;

            case R.id.card_year:
                // The current expiry label text is what gets passed to onPanEntered.
                cardsPresenter.onPanEntered(txtExprDate.getText().toString());
                break;
            default:
                break;
        }
    }

    // region dynamic pin tips

    private void animateDynamicPinGuide() {
        // Replays the width animation registered under guideAnimationId, so it relies on
        // startGuideAnimation or stopGuideAnimation having set that id first.
        SekehUtils.animateViewWidth(txtDynamicPinGuide,
                500, guideAnimationId, null);
    }

    private void showDynamicPinTutorial() {
        new MaterialTapTargetPrompt.Builder(this)
                .setTarget(R.id.dynamicpinlayout)
                .setPrimaryText(getString(R.string.label_get_dynamic_pin))
                .setSecondaryText(getString(R.string.label_get_dynamic_pin_desc))
                .setPromptBackground(new CirclePromptBackground())
                .setBackgroundColour(getResources()
                        .getColor(R.color.SnackBarWarning))
                .show();
    }

    private void startGuideAnimation() {
        // The completion callback opens the tap-target tutorial over the dynamic-pin button after
        // the animation.
        guideAnimationId = SekehUtils.animateViewWidth2(txtDynamicPinGuide, 500, 0, () -> showDynamicPinTutorial());
    }

    private void stopGuideAnimation() {
        // Same animation as startGuideAnimation but without the tutorial callback. The returned id
        // still replaces guideAnimationId.
        guideAnimationId = SekehUtils.animateViewWidth2(txtDynamicPinGuide, 500, 0, null);
    }

    /**
     * Both branches wait 1500 ms on a Handler bound to the calling thread's looper. The true
     * branch shows the tutorial when its animation ends.
     */
    private void scheduleGuideAnimation(boolean forceStart) {
        if (forceStart)
            new Handler().postDelayed(() -> startGuideAnimation(), 1500);
        else
            new Handler().postDelayed(() -> stopGuideAnimation(), 1500);
    }

    @Override
    public String getCardNumber() {
        // The separators "-" and " " are removed so the presenters receive the card number without
        // formatting.
        return FormatUtils.removePatterns(edtPan.getText().toString(),
                "-", " ");
    }

    @Override
    public String getCvv2() {
        return edtCvv2.getText().toString();
    }


    @Override
    public void onSmsCodeReceived(String pin) {
        edtPin.setText(pin);
    }

    /**
     * The percentile is on the 0–100 scale that startTimer sets with setMaxProgress(100f).
     */
    @Override
    public void setProgress(long percentile, String time) {
        prgDynamicPin.setProgress(percentile);

        txtDynamicPinCounter.setText(time);
    }

    @Override
    public void setSecondPin(String pin) {
        edtPin.setText(pin);
    }

    @Override
    public void setTitle(@StringRes int strId) {
        txtTitle.setText(getString(strId));
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel expt, Runnable callback) {
        SekehUtils.showErrorDialog(this, expt, getSupportFragmentManager(), false, callback);
    }

    @Override
    public void showMsg(int resId, SnackMessageType type) {
        showMsg(getString(resId), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    /**
     * Disabling Next while waiting stops a second submission; dismissWait enables it again.
     */
    @Override
    public void showWait() {
        progressDialog.show();
        btnNext.setEnabled(false);
    }


    @Override
    public void startActivity(Class activity, Bundle data) {
        Intent intent = new Intent(this, activity);
        if (data != null)
            intent.putExtras(data);

        startActivity(intent);
    }

    @Override
    public void startTimer() {
        // Starts SMS consent from SmsConsentActivity so an incoming code reaches onSmsCodeReceived
        // and fills the pin field.
        startSmsConsent();

        // The layout stays disabled until finishTimer, which blocks a new pin request while the
        // countdown runs. The ring starts at 1 of 100 and the paste icon replaces the key icon.
        dynamicPinLayout.setEnabled(false);
        prgDynamicPin.setThickness(SekehUtils.dpToPx(8));
        prgDynamicPin.setIndeterminate(false);
        prgDynamicPin.setMaxProgress(100f);
        prgDynamicPin.setProgress(1f);
        prgDynamicPin.setVisibility(View.VISIBLE);
        txtDynamicPinCounter.setVisibility(View.VISIBLE);
        imgDynamicPinKey.setVisibility(View.INVISIBLE);
        imgDynamicPinPaste.setVisibility(View.VISIBLE);
        scheduleGuideAnimation(false);
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
        btnNext.setEnabled(true);
    }

    @Override
    public void finishActivity(int mode) {
        setResult(mode);
        finish();
    }

    @Override
    public void finishTimer(boolean startAnimation) {
        imgDynamicPinKey.setVisibility(View.VISIBLE);
        txtDynamicPinCounter.setVisibility(View.INVISIBLE);
        prgDynamicPin.setVisibility(View.INVISIBLE);
        dynamicPinLayout.setEnabled(true);
        new Handler().postDelayed(() -> animateDynamicPinGuide(), 100);
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void initDynamicPin(boolean timerFeatureEnabled, boolean canChargeDynamicPin) {
        try {
            if (SekehUtils.isHarimEnabled()) {
                dynamicPinLayout.setVisibility(View.VISIBLE);
            } else {
                dynamicPinLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            dynamicPinLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void setMostUsedVisible(boolean visible) {

    }

    @Override
    public void showConfirmation(String start, String end, ItemClickListener callback) {
        // Opens a month/year picker with the day column hidden, bounded below by start, preset to
        // end, and reporting the choice to callback.
        new DatePickerBottomSheetDialog()
                .setDayHidden(true)
                .setRange(start, "1420/12/29")
                .setCurrentDate(end)
                .setButtonText("\u067e\u0627\u06cc\u0627\u0646")
                .setListener(callback)
                .show(getSupportFragmentManager(), "");
    }

    @Override
    public void hideConfirmation() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void setExpiryDate(String jalaliDate) {
        txtExprDate.setText(FormatUtils.formatDateWithSlash(jalaliDate));
    }

    @Override
    public void setCvv2(String cvv2) {
        edtCvv2.setText(cvv2);
    }


    /**
     * Only a RESULT_OK result for request 1201 is handled. The "card" extra is parsed from JSON
     * into a CardModel; Gson returns null for a null string, so a missing extra passes null to
     * onCardSelected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 1201) {
            cardsPresenter.onCardSelected(new Gson().fromJson(data.getStringExtra("card"), CardModel.class));
        }
    }

    /**
     * Starts an implicit intent that has only an action and a MIME type, and its result arrives in
     * onActivityResult under requestCode.
     */
    @Override
    public void showDialog(String action, int requestCode, String type) {
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
