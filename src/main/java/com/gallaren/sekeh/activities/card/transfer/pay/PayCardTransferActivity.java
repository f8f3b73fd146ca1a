/*
 * Drives the screen where the user confirms a card-to-card transfer: it reads a CardTransferModel
 * from the launching intent, shows the source card, and collects the second password (typed,
 * pasted or read from SMS), CVV2 and expiry before submitting. onCreate builds four collaborators,
 * all given this activity: a CardTransferPresenter used once to bind the cards, a
 * CardPaymentPresenter that receives expiry clicks and submissions, a RequestDynamicPinPresenter
 * that requests a one-time PIN and runs its countdown, and a PaymentReceiptPresenter that gets the
 * finished transaction. Clicks run into those presenters, and results come back through the view
 * methods here, such as startTimer, setProgress, finishTimer, showWait and onPaymentDone. The
 * fields these methods use are set in onCreate, so none of these callbacks may run before it.
 */
package com.gallaren.sekeh.activities.card.transfer.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cardpayment.CardPaymentCallback;
import cardpayment.CardPaymentPresenter;
import cardpayment.CardPaymentView;
import cardtransfer.CardTransferPresenter;
import cardtransfer.CardTransferView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.bill.history.BillTransaction;
import com.gallaren.sekeh.custom.CustomRadioButton;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.dynamic_pin.DynamicPinContract;
import com.gallaren.sekeh.model.dynamic_pin.RequestDynamicPinPresenter;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.transfer.CardTransferModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CardNumberUtils;
import com.gallaren.sekeh.utils.CvvWatcher;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.MaxLengthWatcher;
import com.gallaren.sekeh.utils.SekehUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import app.dao.AppDatabaseHolder;

import app.charity.extras.RequestParams;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

import listener.ItemClickListener;

import app.ui.LoadingDialog;

import app.payment.navigation.PaymentReadyCallback;

import receipt.PaymentHistoryView;
import receipt.PaymentReceiptPresenter;

import sms.consent.SmsConsentActivity;

import app.transaction.TransactionType2;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import app.ripple.TouchRipple;

/**
 * Extends SmsConsentActivity: startTimer calls its startSmsConsent, and the overriding
 * onSmsCodeReceived puts a received code into the PIN field.
 */
public class PayCardTransferActivity extends SmsConsentActivity implements CardTransferView, PaymentHistoryView, DynamicPinContract.View, CardPaymentView {
    @BindView(R.id.editViewSecPin)
    EditText edtPin;
    @BindView(R.id.editViewPayerId)
    EditText editTextPayerId;
    @BindView(R.id.editViewYear)
    TextView txtExprDate;
    @BindView(R.id.editViewCvv2)
    EditText edtCvv2;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.bank)
    ImageView imgDestinationBankLogo;
    @BindView(R.id.bankname)
    TextView txtDestinationBankName;
    @BindView(R.id.card_number)
    TextView txtDestinationCardNumber;
    @BindView(R.id.name)
    TextView txtDestinationCardHolderName;
    @BindView(R.id.price)
    TextView txtAmount;
    @BindView(R.id.switch_layer)
    View layoutFavorite;
    @BindView(R.id.rb1)
    CustomRadioButton rbFavorite;
    @BindView(R.id.bankNameSource)
    TextView txtSourceBankName;
    @BindView(R.id.card_number_owner)
    TextView txtSourceCardNumber;
    @BindView(R.id.icon_bank)
    ImageView imgSourceBankLogo;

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
    @BindView(R.id.text_dynamic_pin)
    TextView txtDynamicPinGuide;

    @BindView(R.id.buttonNext)
    View btnNext;

    @BindView(R.id.layoutTopHolder)
    View layoutTopHolder;
    @BindView(R.id.inquiryView)
    ViewStub topReceiptViewStub;

    /**
     * Typed as the callback interface but holds a CardPaymentPresenter; it gets onPanEntered from
     * the expiry field and onPaymentSubmit from the next button.
     */
    private CardPaymentCallback transferPresenter;
    /**
     * Requests and validates the dynamic PIN, pastes it from the clipboard, and has its timer
     * cancelled in onDestroy.
     */
    private DynamicPinContract.UserActions dynamicPinActions;
    /**
     * Gets the completed transaction from onPaymentDone so the receipt can be shown.
     */
    private PaymentReadyCallback receiptPresenter;
    /**
     * Created in onCreate; showWait and dismissWait dereference it directly.
     */
    private Dialog waitDialog;

    /**
     * Holds the id returned by the most recent startGuideAnimation or stopGuideAnimation; each
     * call overwrites it, and resetGuideText passes it back to the helper.
     */
    int guideAnimationId;

    private void resetGuideText() {
        Runnable listener = null;
        // Uses the id saved by the last start or stop call and passes no end callback.
        SekehUtils.animateViewWidth(txtDynamicPinGuide, 500, guideAnimationId, listener);
    }

    private void showPasteTooltip() {
        // Runs only as the end callback of startGuideAnimation, pointing a tap-target prompt with
        // a ripple focal at the dynamic PIN layout.
        new MaterialTapTargetPrompt.Builder(this)
                .setTarget(R.id.dynamicpinlayout)
                .setPrimaryText(getString(R.string.label_get_dynamic_pin))
                .setSecondaryText(getString(R.string.label_get_dynamic_pin_desc))
                .setPromptFocal(new TouchRipple())
                .setBackgroundColour(getResources().getColor(R.color.SnackBarWarning)).show();
    }

    private void startGuideAnimation() {
        // Same helper as stopGuideAnimation, but with showPasteTooltip as the completion callback
        // so the prompt follows the animation.
        guideAnimationId = SekehUtils.animateViewWidth2(txtDynamicPinGuide, 500, 0, () -> showPasteTooltip());
    }

    private void stopGuideAnimation() {
        guideAnimationId = SekehUtils.animateViewWidth2(txtDynamicPinGuide, 500, 0, null);
    }

    private void scheduleGuideAnimation(boolean showText) {
        // Both branches wait 1500 ms on a Handler bound to the calling thread's looper before
        // animating; startTimer uses the false branch.
        if (showText)
            new Handler().postDelayed(this::startGuideAnimation, 1500);
        else {
            new Handler().postDelayed(this::stopGuideAnimation, 1500);
        }
    }

    //region  ============================== View Coponent==========================================

    @Override
    public String getCvv2() {
        return edtCvv2.getText().toString();
    }

    @Override
    public void setCvv2(String value) {
        edtCvv2.setText(value);
    }

    @Override
    public void finishTimer(boolean timedOut) {
        // Undoes what startTimer changed: key icon back, counter and progress hidden, and the
        // layout clickable again so a new PIN can be requested.
        imgDynamicPinKey.setVisibility(View.VISIBLE);
        txtDynamicPinCounter.setVisibility(View.INVISIBLE);
        prgDynamicPin.setVisibility(View.INVISIBLE);
        dynamicPinLayout.setEnabled(true);
        if (timedOut) {
            // Any exception from showing the timeout warning is swallowed so the visual reset and
            // guide-text reset still run.
            try {
                showMsg(getString(R.string.dynamic_pin_timeout_guide), SnackMessageType.WARN);
            } catch (Exception ign) {
            }
        }
        new Handler().postDelayed(this::resetGuideText, 100);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initDynamicPin(boolean hasDynamicPin, boolean secondPassword) {
        // Without a dynamic PIN the whole layout is GONE, so it neither takes space nor receives
        // clicks.
        dynamicPinLayout.setVisibility(hasDynamicPin ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCardInputEnabled(boolean isEnabled) {
        // Toggles visibility of the payer-id field rather than its enabled state.
        editTextPayerId.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }


    @Override
    public void showConfirmation(String startDate, String endDate, ItemClickListener date) {
        // Opens a month-and-year picker (day hidden) ranging from startDate to a fixed upper
        // bound, preselecting endDate; the chosen value goes to the given listener.
        new DatePickerBottomSheetDialog()
                .setDayHidden(true)
                .setRange(startDate, "1420/12/29")
                .setCurrentDate(endDate)
                .setButtonText("پایان")
                .setListener(date)
                .show(getSupportFragmentManager(), "");
    }

    @Override
    public void hideConfirmation() {
        // Only hides the soft keyboard; with no focused view nothing happens.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(inputMethodManager);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void setMaskedPan(String maskedPan) {
        // the first six digits identify the issuing bank
        int bankIdFromMaskedCard = Integer.parseInt(FormatUtils.keepDigitsOnly(maskedPan).substring(0, 6));
        txtSourceCardNumber.setTextColor(SekehUtils.getBankNumberTextColor(bankIdFromMaskedCard));
        txtSourceCardNumber.setText(maskedPan);
        findViewById(R.id.l21).setBackgroundResource(SekehUtils.getBankColorRes(bankIdFromMaskedCard));//logo fill
        findViewById(R.id.l22).setBackgroundResource(R.color.zxing_transparent);
        findViewById(R.id.l12).setBackgroundResource(R.color.zxing_transparent);//Fill background
        txtSourceBankName.setText(SekehUtils.getBankName(bankIdFromMaskedCard, getApplicationContext()));
        // The logo is looked up from the masked string itself, not from the parsed id.
        BillTransaction.setBankLogoFromId(imgSourceBankLogo, maskedPan);
    }

    @Override
    public void setExpiryDate(String expiryDate) {
        // getExpiry reads this text back and strips the separators the formatting adds, so
        // presenters receive digits only.
        txtExprDate.setText(FormatUtils.formatDateWithSlash(expiryDate));
    }

    @Override
    public String getExpiry() {
        return FormatUtils.keepDigitsOnly(txtExprDate.getText().toString());
    }

    @Override
    public void onSmsCodeReceived(String value) {
        // Same field as setPin and setSecondPin; getSecondPassword reads it for submission.
        edtPin.setText(value);
    }

    @Override
    public void startTimer() {
        // SMS consent starts with the countdown so a code arriving during it can fill the PIN
        // field.
        startSmsConsent();
        // Disabled so a second PIN request can't be made while a countdown runs; finishTimer
        // re-enables it.
        dynamicPinLayout.setEnabled(false);
        prgDynamicPin.setThickness(SekehUtils.dpToPx(8));
        prgDynamicPin.setIndeterminate(false);
        // Determinate progress on a 0 to 100 scale starting at 1; setProgress moves it along that
        // scale as the presenter ticks.
        prgDynamicPin.setMaxProgress(100);
        prgDynamicPin.setProgress(1);
        prgDynamicPin.setVisibility(View.VISIBLE);
        txtDynamicPinCounter.setVisibility(View.VISIBLE);
        imgDynamicPinKey.setVisibility(View.INVISIBLE);
        imgDynamicPinPaste.setVisibility(View.VISIBLE);
        scheduleGuideAnimation(false);
    }

    public void setPin(String value) {
        edtPin.setText(value);
    }

    /**
     * The source card's number, masked or with dashes, as the card face shows it (getCardNumber
     * reads it back).
     */
    @Override
    public void setCardNumber(String value) {
        // Goes through setMaskedPan, so the value must carry the six leading digits it parses.
        setMaskedPan(value);
    }

    @Override
    public void setPan(String value) {

    }

    public void setPayerId(String value) {

    }

    @Override
    public void setProgress(long progress, String counter) {
        // The progress value is on the 0 to 100 scale set in startTimer; counter is the text shown
        // beside it.
        prgDynamicPin.setProgress(progress);
        txtDynamicPinCounter.setText(counter);
    }

    @Override
    public String getSecondPassword() {
        return edtPin.getText().toString();
    }

    @Override
    public void setSecondPin(String value) {
        edtPin.setText(value);
    }

    @Override
    public void setTitle(String value) {
        txtTitle.setText(value);
    }

    @Override
    public void showError(ExceptionModel apiError, Runnable retry) {
        // The retry runnable is handed to the dialog so the user can repeat the failed call.
        SekehUtils.showErrorDialog(this, apiError, getSupportFragmentManager(), false, retry);
    }

    @Override
    public void showPaymentError(ExceptionModel apiError, Runnable retry, boolean isSheba) {

    }

    @Override
    public void showMsg(int msgId, SnackMessageType type) {
        BpSmartSnackBar snackBar = new BpSmartSnackBar(this);
        snackBar.show(getResources().getString(msgId), type);
    }

    @Override
    public void showMsg(String msg, SnackMessageType type) {
        BpSmartSnackBar snackBar = new BpSmartSnackBar(this);
        snackBar.show(msg, type);
    }

    @Override
    public void setFragmentManager(FragmentPagerAdapter fragmentManager) {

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
    public void setMostUsedVisible(boolean isVisible) {
        // The favorite row and its radio button both follow the flag, so a hidden row is also
        // unchecked.
        layoutFavorite.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        rbFavorite.setChecked(isVisible);
    }

    @Override
    public void navigateTo(Class activity, Map<String, Serializable> extra, int flag) {

    }

    @Override
    public void startActivity(Class activity, Bundle extra) {
        // Extras are copied into the intent without the null check that startActivityForResult2
        // does.
        Intent intent = new Intent(this, activity);
        intent.putExtras(extra);
        startActivity(intent);
    }

    @Override
    public void setReceiptStub(ViewStub view) {
        // Shows the bound receipt stub and hides the top holder; getReceiptStub returns the same
        // stub.
        topReceiptViewStub.setVisibility(View.VISIBLE);
        layoutTopHolder.setVisibility(View.GONE);
    }

    @Override
    public ViewStub getReceiptStub() {
        return topReceiptViewStub;
    }

    //endregion

    @Override
    public void onPaymentDone(PaymentTransactionModel model) {
        // Bridges the payment presenter's success to the receipt presenter.
        receiptPresenter.onPaymentReady(model);
    }

    //region ============================= Life Cycle ==============================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_transfer_pay);
        ButterKnife.bind(this);

        // Read under the PAYERID key, defaulting to false; it decides whether the CVV watcher is
        // attached and is passed to CardPaymentPresenter.
        boolean isCvv2Required = getIntent().getBooleanExtra(RequestParams.ParamKey.PAYERID.name(), false);
        // Must be present: the next lines dereference its request and command parameters.
        CardTransferModel transferModel = (CardTransferModel) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.toString());

        waitDialog = new LoadingDialog(this);
        CardTransferPresenter presenter = new CardTransferPresenter(this);
        // Fills both card faces from the request and the stored card whose code matches the masked
        // pan.
        presenter.bindCards(transferModel, AppDatabaseHolder.getDatabase().cardDao().findByCode(transferModel.request.commandParams.getMaskedPan()));
        transferPresenter = new CardPaymentPresenter(this, AppDatabaseHolder.getDatabase().cardDao(), isCvv2Required);
        // The two flags come from SekehUtils.isHarimEnabled and a stored feature setting.
        dynamicPinActions = new RequestDynamicPinPresenter(this, AppDatabaseHolder.getDatabase().cardDao(), SekehUtils.isHarimEnabled(), new AppStorage(this).isFeatureEnabled());
        this.receiptPresenter = new PaymentReceiptPresenter(this, null, transferModel, new AppStorage(getApplicationContext()), null);

        // A MaxLengthWatcher built with the payer-id field and a limit of 5 watches the expiry
        // text.
        txtExprDate.addTextChangedListener(new MaxLengthWatcher(editTextPayerId, 5));
        if (isCvv2Required) {
            // Attached only when the PAYERID extra was true, so without it expiry changes don't
            // drive the CVV field.
            txtExprDate.addTextChangedListener(new CvvWatcher(edtCvv2));
        }
        edtCvv2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // After the fourth character (length 4 > 3) the keyboard is hidden; requireNonNull
                // throws if nothing has focus at that moment.
                if (!TextUtils.isEmpty(editable)) {
                    if (edtCvv2.getText().length() > 3) {
                        View view = getCurrentFocus();

                        InputMethodManager imm = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                        InputMethodManager v;
                        Objects.requireNonNull(imm);
                        v = imm;

                        Objects.requireNonNull(view);
                        v.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        // When expiry is still empty, focus moves there and the presenter gets the
                        // current, empty, expiry.
                        if (TextUtils.isEmpty(txtExprDate.getText())) {
                            txtExprDate.requestFocus();
                            transferPresenter.onPanEntered(getExpiry());
                        }
                    }
                }
            }


        });
    }

    @Override
    protected void onDestroy() {
        // Stops the PIN countdown before teardown so its ticks don't reach views of a destroyed
        // activity.
        dynamicPinActions.cancelTimer();
        super.onDestroy();
    }

    //region ==================== Click View ==================================================
    @OnClick({R.id.dynamicpinlayout, R.id.imgDynamicPinPaste})
    public void onDynamicPinClicked(View view) {
        switch (view.getId()) {
            case R.id.dynamicpinlayout:
                // The model is read from the intent again on each click instead of from a field.
                CardTransferModel transferModel = (CardTransferModel) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.toString());
                // Passes both full and masked pan, the amount as a string, the card-transfer
                // command type, merchant id and extra data for the PIN request.
                dynamicPinActions.checkValidate(
                        transferModel.request.commandParams.getPan(),
                        transferModel.request.commandParams.getMaskedPan(),
                        String.valueOf(transferModel.getAmount()),
                        TransactionType2.CARD_TRANSFER.getHarimCommandType(),
                        transferModel.getMerchantId(),
                        transferModel.getHarimAdditional());
                break;
            case R.id.imgDynamicPinPaste:
                dynamicPinActions.onPasteFromClipBoard(getContext());
                break;
        }
    }

    @OnClick({R.id.editViewYear, R.id.buttonNext, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonNext:
                CardTransferModel transferModel = (CardTransferModel) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.toString());
                // If the stored masked pan is masked it is sent as is; otherwise the full pan is
                // formatted with dashes, for example sixteen digits becoming four groups of four.
                transferPresenter.onPaymentSubmit(transferModel,
                        (CardNumberUtils.isMaskedCardNumber(
                                transferModel.request.commandParams.getMaskedPan()
                        )?
                                transferModel.request.commandParams.getMaskedPan():
                                FormatUtils.formatCardWithDashes(
                                transferModel.request.commandParams.getPan()
                        ).toString()),
                        getSecondPassword(),
                        getCvv2(),
                        getExpiry());
                break;
            case R.id.editViewYear:
                // Passes the expiry text as displayed, with separators, unlike getExpiry.
                transferPresenter.onPanEntered(txtExprDate.getText().toString());

                break;

        }
    }


    //endregion

    //endregion

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Launches whatever handles the action and MIME type, with the result returned under
        // requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, target);
        // Null extras are skipped so the intent is started without any.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public String getCardNumber() {
        // Returns whatever setMaskedPan or setCardNumber last displayed.
        return txtSourceCardNumber.getText().toString();
    }
}
