/*
 * Runs a screen that adds credit to a wallet by card payment: it reads the phone number and amount
 * from the launching intent, collects a card number (typed or picked from the saved-cards screen),
 * second PIN, CVV2 and expiry date, and sends a charge request through ApiCaller. Picking a saved
 * card fills the maskedPan and pan fields, and onPayClicked sends that stored pan in place of the
 * masked number shown in the field. A RequestDynamicPinPresenter drives the dynamic PIN area
 * through the DynamicPinContract.View callbacks below, while timerId links the countdown animation
 * calls. On success a receipt screen opens and the activity finishes with RESULT_OK.
 */
package com.gallaren.sekeh.activities.wallet.add.credit;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.dynamic_pin.DynamicPinContract;
import com.gallaren.sekeh.model.dynamic_pin.RequestDynamicPinPresenter;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.wallet.WalletChargeModel;
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;

import app.ui.MessageDialog;
import app.ui.LoadingDialog;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.transaction.TransactionType;
import app.transaction.TransactionType2;
import app.transaction.history.TransactionHistoryItem;
import app.receipt2.ServiceReceipt;
import receipt2.ReceiptBuilder;
import app.dao.AppDatabaseHolder;
import app.ripple.TouchRipple;
import app.bank.card.CardNumberFormatter;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import network.ApiCaller;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

@Deprecated
public class AddCreditActivity extends AppCompatActivity implements DynamicPinContract.View {

    @BindView(R.id.btn_faq)
    ImageButton btn_faq;
    @BindView(R.id.credit_pin_2)
    EditText pin;
    @BindView(R.id.card_cvv2)
    EditText card_cvv2;
    @BindView(R.id.bank_logo)
    ImageView bank_logo1;
    @BindView(R.id.card_business_cvv2)
    TextView card_year;
    @BindView(R.id.credit_pan_2)
    RelativeLayout btnCards;
    @BindView(R.id.address_mobile_number)
    TextView phoneNumber;
    @BindView(R.id.credit_amount_to_add)
    TextView amount;
    @BindView(R.id.btn_pay_add_credit)
    RelativeLayout pay;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.dynamicpinlayout)
    LinearLayout dynamicpinlayout;
    @BindView(R.id.imgDynamicPinKey)
    View imgDynamicPinKey;
    @BindView(R.id.imgDynamicPinPaste)
    View imgDynamicPinPaste;
    @BindView(R.id.prgDynamicPin)
    CircularProgressView prgDynamicPin;

    @BindView(R.id.txtDynamicPinCounter)
    TextView txtDynamicPinCounter;

    @BindView(R.id.mainTitle)
    TextView mainTitle;
    @BindView(R.id.dynamic_pin_text)
    TextView textDynamicPin;
    /**
     * Id returned by SekehUtils.animateViewWidth2 when the countdown starts, passed back to it
     * when finishTimer resumes the animation.
     */
    int timerId;
    LoadingDialog progressDialog;
    Dialog waitDialog;
    private EditText cardNumberInput;
    private DynamicPinContract.UserActions pinPresenter;
    private String mobileNumber, amountValue;
    /**
     * Sent as the "code" extra only by openBestCards.
     */
    private int selectCardCode = 100;
    /**
     * Starts as an empty CardModel so requestDynamicPin can read cardModel.pan before any card is
     * picked; onActivityResult replaces it with the picked card.
     */
    private CardModel cardModel;
    private AppCompatActivity activityContext;

    BpSnackBar snackBar = new BpSnackBar(this);
    /**
     * Masked and full card numbers of the card picked in onActivityResult; both stay empty until a
     * card is picked.
     */
    String maskedPan = "", pan = "";

    public AddCreditActivity() {
        cardModel = new CardModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_credit_activity);
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run before any use of the @BindView fields, which stay null until bound.
        ButterKnife.bind(this);
        activityContext = this;

        waitDialog = SekehUtils.createLoadingDialog(this);

        progressDialog = new LoadingDialog(this);

        mainTitle.setText(getString(R.string.add_credit));

        cardNumberInput = findViewById(R.id.card_number);

        // The presenter gets this activity as its view and calls back into the
        // DynamicPinContract.View methods below.
        pinPresenter = new RequestDynamicPinPresenter(this, AppDatabaseHolder.getDatabase().dynamicPinDao(), SekehUtils.isHarimEnabled(), new AppStorage(this).isFeatureEnabled());

        cardNumberInput.setOnKeyListener((v, keyCode, event) -> onCardNumberKey(v, keyCode, event));

        mobileNumber = getIntent().getStringExtra(RequestParams.ParamKey.PHONE.name());
        // The amount arrives as a string that may hold thousands separators; onPayClicked strips
        // commas before parsing it.
        amountValue = getIntent().getStringExtra(RequestParams.ParamKey.AMOUNT.name());
        phoneNumber.setText(mobileNumber);
        amount.setText(String.format("%s %s", amountValue, getString(R.string.main_rial)));


        // Registered before the logo watcher, so the formatter inserts dashes before the logo
        // lookup runs.
        cardNumberInput.addTextChangedListener(new CardNumberFormatter('-'));
        cardNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Seven characters cover a six-digit prefix plus one dash, e.g. "1234-56" becomes
                // "123456" after the dashes are removed, and the drawable named "bank123456" is
                // looked up.
                if (cardNumberInput.getText().length() >= 7) {
                    String bankPrefix = cardNumberInput.getText().toString().trim().replace("-", "").substring(0, 6);
                    int id = getResources().getIdentifier("bank" + bankPrefix, "drawable", getPackageName());

                    bank_logo1.setImageResource(id);
                } else {
                    // Fewer than seven characters leave no full prefix, so the logo is cleared.
                    bank_logo1.setImageResource(R.drawable.transparent_radius);
                }
            }
        });
        btnCards.setOnClickListener(v -> openBestCards(v));
        btn_faq.setVisibility(View.VISIBLE);
        btn_faq.setOnClickListener(v -> showDynamicPinGuide(v));

        card_year.setOnClickListener(v -> onExpDateClicked(v));

        btnBack.setOnClickListener(v -> onBackClicked(v));
        cardNumberInput.setOnFocusChangeListener((v, hasFocus) -> onCardNumberFocusChanged(v, hasFocus));
        pin.setOnFocusChangeListener((v, hasFocus) -> onPinFocusChanged(v, hasFocus));
        card_cvv2.setOnFocusChangeListener((v, hasFocus) -> onCvv2FocusChanged(v, hasFocus));
        // Set after the listener above and replaces it, so tapping the card field opens the card
        // picker with request code 1201, whose result onActivityResult reads.
        btnCards.setOnClickListener(v -> openBestCardsForDestination(v));


        pay.setOnClickListener(v -> onPayClicked(v));
        KeyboardVisibilityEvent.setEventListener(this, isKeyboardShow -> AddCreditActivity.onStateChanged(isKeyboardShow));

        card_cvv2.setOnEditorActionListener((v, actionId, event) -> onCvv2EditorAction(v, actionId, event));


        dynamicpinlayout.setOnClickListener(v -> requestDynamicPin(v));

    }

    private static void onStateChanged(boolean s) {
    }


    private void onPayClicked(View v) {
        // Throws NumberFormatException if the amount extra is missing or not numeric after commas
        // are removed.
        long amount = Long.parseLong(FormatUtils.removeCommas(amountValue));
        String pinText = pin.getText().toString().trim();


        String cardNumber = "";
        // Dashes from CardNumberFormatter are removed so the patterns below see only digits and
        // asterisks.
        cardNumber = cardNumberInput.getText().toString().replaceAll("-", "");
        Pattern pan = Pattern.compile("[0-9]{16}");
        Pattern maskedPan = Pattern.compile("[0-9]{6}[*]{6}[0-9]{4}");

        // A typed number must be 16 digits, or 6 digits, 6 asterisks and 4 digits; either way it
        // is sent as typed, together with the stored maskedPan.
        if (!SekehUtils.isMaskedCard(cardNumber)) {
            Matcher matcher = pan.matcher(cardNumber);
            Matcher matcherMaskedPan = maskedPan.matcher(cardNumber);
            if (matcher.matches() || matcherMaskedPan.matches()) {
                submitCharge(amount, cardNumber, this.maskedPan, pinText);
            } else {
                snackBar.showBpSnackbarWarning(getString(R.string.activity_new_card_error));
            }

        } else {
            // A masked number with dashes removed is 16 characters, e.g. six digits, six asterisks
            // and four digits.
            if (cardNumber.length() == 16) {
                // a saved card is shown masked, so its full pan is sent instead
                cardNumber = this.pan;
                submitCharge(amount, cardNumber, this.maskedPan, pinText);


            } else {
                snackBar.showBpSnackbarWarning(getString(R.string.activity_new_card_error));
            }
        }
    }

    private void onCvv2FocusChanged(View v, boolean hasFocus) {
        // Resets the expiry field's highlight, which showExpDatePicker turns active, whenever
        // another field takes focus.
        if (hasFocus) {
            card_year.setBackgroundResource(R.drawable.edit_text_deactive);
        }
    }

    private void onCardNumberFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            card_year.setBackgroundResource(R.drawable.edit_text_deactive);
        }
    }


    private void openBestCardsForDestination(View v) {
        Intent intent = new Intent(this, BestCardsActivity.class);
        // Request code 1201 matches the check in onActivityResult; other request codes are ignored
        // there.
        intent.putExtra("code", 2);
        intent.putExtra("codeDestinationCard", 1);
        intent.putExtra(RequestParams.ParamKey.SELECT.name(), true);
        startActivityForResult(intent, 1201);
    }

    /**
     * On the keyboard's Done action, hides the keyboard and opens the expiry picker if no date is
     * set yet; returning true consumes the action, and other actions return false.
     */
    private boolean onCvv2EditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            View view = this.getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // requireNonNull throws if no view has focus, so the Done action relies on the CVV2
            // field being focused.
            Objects.requireNonNull(imm);
            Objects.requireNonNull(view);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            if (card_year.getText().length() < 1) {
                showExpDatePicker();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 1201) {
            // Clears the CVV2 and PIN from any earlier card before the new card's data is loaded.
            card_cvv2.setText("");
            pin.setText("");

            Gson gson = new Gson();
            // The picked card comes back as JSON in the "card" extra.
            cardModel = gson.fromJson(data.getStringExtra("card"), CardModel.class);
            if (cardModel != null) {
                // Shows the masked number in the field while the full pan is kept in the pan field
                // for onPayClicked.
                cardNumberInput.setText(cardModel.maskedPan.replace("-", ""));
                maskedPan = cardModel.maskedPan;
                pan = cardModel.pan;
                if (cardModel.cardAuthenticateData != null) {
                    // A saved card may carry CVV2 and expiry; when its authentication data is
                    // absent both fields are emptied so old values do not remain.
                    card_cvv2.setText((cardModel.cardAuthenticateData.cvv2 != null) ? cardModel.cardAuthenticateData.cvv2 : "");
                    card_year.setText(FormatUtils.formatDateWithSlash(cardModel.cardAuthenticateData.expDate));
                } else {
                    card_cvv2.setText("");
                    card_year.setText("");
                }

            }

        }
    }

    private void onExpDateClicked(View v) {
        showExpDatePicker();
    }

    private void onBackClicked(View v) {
        finish();
    }

    public void showExpDatePicker() {
        // Clearing focus keeps the text fields from staying highlighted while the picker is open.
        cardNumberInput.clearFocus();
        pin.clearFocus();
        card_cvv2.clearFocus();

        card_year.setBackgroundResource(R.drawable.edit_text_active);

        JalaliDate today = new JalaliDate();

        // Hides the day column so only year and month are picked, starting from today's Jalali
        // date.
        DatePickerBottomSheetDialog dialog = new DatePickerBottomSheetDialog().setDayHidden(true).setRange(today.toIranianString(), "1420/12/29");
        String currentDate = "";
        // Starts the picker on the saved card's expiry when it has at least three characters,
        // otherwise on today.
        if (cardModel != null && cardModel.cardAuthenticateData.expDate.length() >= 3) {
            cardModel = Objects.requireNonNull(cardModel);
            currentDate = FormatUtils.formatDateWithSlash(cardModel.getCardAuthenticateData().getExpDate());
        } else {
            currentDate = today.toIranianString();
        }

        // The chosen date is delivered to setExpDate.
        dialog.setCurrentDate(currentDate).setButtonText("پایان").setListener(this::setExpDate).show(getSupportFragmentManager(), "");
    }

    private void openBestCards(View v) {
        Intent intent = new Intent(activityContext, BestCardsActivity.class);
        intent.putExtra("code", selectCardCode);
        intent.putExtra("codeDestinationCard", 1);
        intent.putExtra(RequestParams.ParamKey.SELECT.name(), true);
    }

    private void submitCharge(long amount, String pan, String maskedPan, String pin) {
        // CVV2 must be at least 3 characters and the expiry text at least 3 characters (slash
        // included).
        boolean isCvv2Exp = card_cvv2.getText().length() < 3 || card_cvv2.getText().toString().isEmpty();
        boolean isCardExpDate = card_year.getText().length() < 3 || card_year.getText().toString().isEmpty();
        // The second PIN must be at least 5 characters; checks run PIN, then CVV2, then expiry,
        // and the first failing one shows its warning, takes focus and stops the submit.
        boolean isPinExp = pin.isEmpty() || pin.length() < 5;

        if (isPinExp) {
            snackBar.showBpSnackbarWarning(getString(R.string.enter_pin2));
            this.pin.requestFocus();
            return;
        } else if (isCvv2Exp) {
            snackBar.showBpSnackbarWarning(getString(R.string.enterCvv2));
            this.card_cvv2.requestFocus();
            return;
        } else if (isCardExpDate) {
            snackBar.showBpSnackbarWarning(getString(R.string.enterdate));
            this.card_year.requestFocus();
            return;
        }
        String cvv2 = card_cvv2.getText().toString(),
                expDate = card_year.getText().toString().replaceAll("/", "");
        // The request carries the mobile number in its 989 form, while the receipt data below
        // stores the 09 form.
        WalletChargeModel data = new WalletChargeModel(FormatUtils.normalizeMobileTo989(mobileNumber), amount, pan, maskedPan, cvv2, expDate, pin);

        data.additionalData.trnsactionType = TransactionType2.ADD_CREDIT_WALLET.name();
        data.additionalData.description = String.valueOf(amount);
        data.additionalData.mobileNumber = FormatUtils.normalizeMobileTo09(mobileNumber);
        data.additionalData.cardHolderName = pan;
        data.request.commandParams.maskedPan = maskedPan;
        // Builds a receipt from an empty response before the call so its type, title and payload
        // can be attached to the request, and so onFailed has an item to show.
        TransactionHistoryItem item = ReceiptBuilder.buildReceipt(data.buildReceipt(new ResponseModel()));
        data.request.commandParams.payloadData = new TransactionHistoryItem();
        data.request.commandParams.payloadData.setType(item.getType());
        data.request.commandParams.payloadData.setTitle(item.getTitle());
        data.request.commandParams.payloadData.setPayload(item.getPayload());

        ApiCaller<ResponseModel> api = new ApiCaller<>();
        api.chargeWallet(new ApiCallback<ResponseModel>() {

            private void finishActivity() {
                AddCreditActivity.this.finish();
            }
            @Override
            public void onSuccess(ResponseModel dataModel) {
                if (progressDialog != null) progressDialog.dismiss();
                ServiceReceipt receipt = data.buildReceipt(dataModel);
                Intent intent = new Intent(activityContext, ShowDetailHistoryActivity.class);
                // This builds a separate item whose status is not used; transactionItem below is
                // what reaches the receipt screen.
                ReceiptBuilder.buildReceipt(receipt).setStatus("SUCCESS");
                TransactionHistoryItem transactionItem = ReceiptBuilder.buildReceipt(receipt);

                if (dataModel.score != null)
                    transactionItem.setScore(dataModel.score);

                // The status is set on transactionItem, the object serialized into the intent.
                transactionItem.setStatus("SUCCESS");
                intent.putExtra("transaction", new Gson().toJson(transactionItem));
                intent.putExtra("code", TransactionType2.ADD_CREDIT_WALLET);
                intent.putExtra("isActivityHistory", true);
                startActivity(intent);
                // RESULT_OK tells the caller the charge succeeded before this activity closes.
                AddCreditActivity.this.setResult(RESULT_OK);
                finish();
            }


            @Override
            public void onFailed(ExceptionModel e, Object... errors) {
                if (progressDialog != null) progressDialog.dismiss();
                // Reads the first message, so a failure must carry at least one message.
                item.setError(e.messages.get(0));
                // Code 1001 opens the receipt screen with an empty status and the error, leaving
                // this activity open; any other code shows an error dialog whose callback finishes
                // the activity.
                if (e.code == 1001) {
                    Intent intent = new Intent(AddCreditActivity.this, ShowDetailHistoryActivity.class);
                    item.setStatus("");
                    intent.putExtra("transaction", new Gson().toJson(item));
                    intent.putExtra("code", TransactionType2.ADD_CREDIT_WALLET);
                    startActivity(intent);
                } else
                    SekehUtils.showErrorDialog(activityContext, e, getSupportFragmentManager(), true, () -> finishActivity());
            }

            @Override
            public void onStart() {
                // Shown when the call starts; both result paths dismiss it.
                if (progressDialog != null) progressDialog.show();
            }
        }, data.request);
    }

    private void setExpDate(Object date) {
        // The picker's value is shown as is; submitCharge later removes its slashes.
        card_year.setText(date.toString());
        card_year.setBackgroundResource(R.drawable.edit_text_deactive);
    }

    private boolean onCardNumberKey(View v, int keyCode, KeyEvent event) {
        // A masked card number cannot be edited digit by digit, so one delete clears the whole
        // field; returning false lets the key event continue to default handling.
        if (keyCode == KeyEvent.KEYCODE_DEL && SekehUtils.isMaskedCard(cardNumberInput.getText().toString())) {
            cardNumberInput.setText("");
        }
        return false;
    }

    private void onPinFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            card_year.setBackgroundResource(R.drawable.edit_text_deactive);
        }
    }

    @Override
    public void setProgress(long progress, String msg) {
        // Called by the presenter to advance the countdown ring and its counter text.
        prgDynamicPin.setProgress(progress);
        txtDynamicPinCounter.setText(msg);
    }

    @Override
    public void setSecondPin(String pin) {
        // The presenter fills the second PIN field when it obtains a PIN, such as one pasted from
        // the clipboard.
        this.pin.setText(pin);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initDynamicPin(boolean show, boolean showDelayed) {
        // Hides the whole dynamic PIN area when the presenter reports it should not be shown.
        dynamicpinlayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void startActivity(Class c, Bundle b) {

    }

    @Override
    public void showMsg(String msg, SnackMessageType msgType) {
        // Messages from the presenter use the smart snackbar, unlike the field warnings above,
        // which use snackBar.
        new BpSmartSnackBar(this).show(msg, msgType);
    }

    @Override
    public void showMsg(int msg, SnackMessageType msgType) {

    }

    @Override
    public void showError(ExceptionModel e, Runnable r) {
        SekehUtils.showErrorDialog(activityContext, e, getSupportFragmentManager(), false, r);
    }

    @Override
    public void startTimer() {
        // Disables the request area until finishTimer so a second request cannot start
        // mid-countdown, shows the progress ring at 1 of 100, and swaps the key icon for the paste
        // icon.
        dynamicpinlayout.setEnabled(false);
        prgDynamicPin.setThickness(SekehUtils.dpToPx(8));
        prgDynamicPin.setIndeterminate(false);
        prgDynamicPin.setMaxProgress(100);
        prgDynamicPin.setProgress(1);
        prgDynamicPin.setVisibility(View.VISIBLE);
        txtDynamicPinCounter.setVisibility(View.VISIBLE);
        imgDynamicPinKey.setVisibility(View.INVISIBLE);
        imgDynamicPinPaste.setVisibility(View.VISIBLE);
        // Passing false starts the width countdown after 1500 ms without the tutorial prompt.
        scheduleDynamicPinTutorial(false);

    }

    @Override
    public void showWait() {
        progressDialog.show();
    }


    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    public void finishTimer(boolean timeoutGuide) {
        // Restores the key icon, hides the ring and counter and re-enables requests.
        imgDynamicPinKey.setVisibility(View.VISIBLE);
        txtDynamicPinCounter.setVisibility(View.INVISIBLE);
        prgDynamicPin.setVisibility(View.INVISIBLE);
        dynamicpinlayout.setEnabled(true);

        if (timeoutGuide) {
            try {
                // A failure to show the timeout hint is ignored so the timer still finishes.
                new BpSmartSnackBar(this).show(getString(R.string.dynamic_pin_timeout_guide), SnackMessageType.WARN);
            } catch (Exception ignored) {

            }
        }

        // After 1500 ms the countdown animation resumes using the id saved in timerId.
        new Handler().postDelayed(() -> resumeDynamicPinCountdown(), 1500);
    }

    @OnClick(R.id.imgDynamicPinPaste)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgDynamicPinPaste:
                // Lets the presenter read the clipboard; it reports the PIN back through
                // setSecondPin.
                pinPresenter.onPasteFromClipBoard(this);
                return;
            default:
                return;
        }
    }

    private void resumeDynamicPinCountdown() {
        // Passes timerId back so the animation continues from the run started by
        // startDynamicPinCountdown or showDynamicPinTutorialDelayed.
        SekehUtils.animateViewWidth2(textDynamicPin, 500, timerId, null);
    }

    private void requestDynamicPin(View view) {
        // The presenter gets both the picked card's full pan and the field text, so a typed number
        // also reaches it when no card was picked.
        if (!TextUtils.isEmpty(cardNumberInput.getText().toString())) {
            pinPresenter.checkValidate(cardModel.pan, cardNumberInput.getText().toString(), amountValue, TransactionType.CHARGE_WALLET.name(), "", "");

        } else {
            snackBar.showBpSnackbarWarning(getString(R.string.enter_your_pan));
        }
    }

    private void scheduleDynamicPinTutorial(boolean showTutorial) {
        // With true the tutorial prompt appears after the animation ends; with false only the
        // countdown runs; both wait 1500 ms.
        if (showTutorial)
            new Handler().postDelayed(() -> showDynamicPinTutorialDelayed(), 1500);
        else
            new Handler().postDelayed(() -> startDynamicPinCountdown(), 1500);
    }

    private void startDynamicPinCountdown() {
        // Starts from 0 and stores the returned id for later resumes.
        timerId = SekehUtils.animateViewWidth2(textDynamicPin, 500, 0, null);
    }

    private void showDynamicPinTutorialDelayed() {
        // Same as startDynamicPinCountdown, but passes a callback so the tutorial prompt is shown
        // once the animation finishes.
        timerId = SekehUtils.animateViewWidth2(textDynamicPin, 500, 0, () -> showDynamicPinTutorial());
    }

    private void showDynamicPinTutorial() {
        // Points at the dynamic PIN area with a ripple focal and the warning colour as background.
        new MaterialTapTargetPrompt.Builder(this)
                .setTarget(R.id.dynamicpinlayout)
                .setPrimaryText(getString(R.string.label_get_dynamic_pin))
                .setSecondaryText(getString(R.string.label_get_dynamic_pin_desc))
                .setPromptFocal(new TouchRipple())
                .setBackgroundColour(getResources().getColor(R.color.SnackBarWarning)).show();
    }

    private void showDynamicPinGuide(View view) {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setDialogTitle(getString(R.string.label_request_dpin2_guide_title));
        // Joins the seven guide parts into one message, each on its own line.
        messageDialog.setMessage(getString(R.string.label_request_dpin2_part_1) + "\r\n" +
                getString(R.string.label_request_dpin2_part_2) + "\r\n" +
                getString(R.string.label_request_dpin2_part_3) + "\r\n" +
                getString(R.string.label_request_dpin2_part_4) + "\r\n" +
                getString(R.string.label_request_dpin2_part_5) + "\r\n" +
                getString(R.string.label_request_dpin2_part_6) + "\r\n" +
                getString(R.string.label_request_dpin2_part_7));
        messageDialog.showSnackBar();
    }


}
