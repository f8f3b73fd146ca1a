/*
 * onCreate reads the extras, builds the dynamic-PIN presenter and fills the screen through
 * showPayment; it may also preselect a card and the wallet panel. Each pay button first switches
 * to its own panel; a tap while that panel already shows validates the input, writes card or
 * wallet data and the payer id into the shared model, and calls submit. On success submit saves a
 * favourite, opens the receipt and sets the result. finish adds the leftover-timer result only
 * when nothing was paid. The dynamic-PIN presenter drives its countdown and the PIN field through
 * the DynamicPinContract.View methods, and SmsConsentActivity delivers SMS codes into the same
 * field.
 */
package com.gallaren.sekeh.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.dialogs.NeedChargeDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.dynamic_pin.DynamicPinContract;
import com.gallaren.sekeh.model.dynamic_pin.RequestDynamicPinPresenter;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.wallet.WalletResponseModel;
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CardNumberUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;

import java.io.Serializable;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.dao.AppDatabaseHolder;
import app.mostused.MostUsedRepository;
import app.transaction.TransactionType2;
import app.transaction.history.TransactionHistoryItem;
import app.ui.LoadingDialog;
import app.ui.MessageDialog;
import network.ApiCaller;
import receipt.PaymentReceiptPresenter;
import sms.consent.SmsConsentActivity;

/**
 * The payment step the service screens end in. It takes the payment model from the REQUESTDATA
 * extra and the transaction type from "code", shows the amount and the model's own receipt stub,
 * and pays it by card (card number or a saved card, PIN2 or a dynamic PIN sent by SMS, CVV2 and
 * expiry) or from the wallet with its PIN. The model's pay runs through
 * PaymentReceiptPresenter.submitPayment; its receipt opens in ShowDetailHistoryActivity and the
 * starter gets RESULT_OK with the server's response under RESPONSE.
 */
public class PaymentCardNumberActivity extends SmsConsentActivity implements DynamicPinContract.View {

    /**
     * Request code of the saved-card picker; its result carries the card as JSON under "card".
     */
    private static final int REQUEST_CARD = 1201;

    /**
     * Written by PassEnterActivity, read by the wallet screens.
     */
    public static boolean fingerprintPassed;
    public static boolean fingerprintRequested;
    public static boolean isVerified;
    /**
     * The card number field of the screen on top, cleared when it is destroyed.
     */
    public static EditText cardNumberEdit;

    ImageButton buttonClose;
    TextView textViewTitle;
    LinearLayout lk;
    View layoutConfirm;
    TextView textViewConfirmTitle;
    TextView textViewConfirmData1;
    TextView textViewConfirmData2;
    LinearLayout card_param;
    RelativeLayout wallet_param;
    ImageView payCardImage;
    View layoutPayerId;
    EditText editTextPayerId;
    Button paycard;
    Button paywallet;
    EditText wallet_pin;
    ImageView bank_logo1;
    TextView finger_printer;
    TextView amount1;
    ViewStub inqueryView;
    RadioButton rbFavorite;
    TextView ignore;
    TextView textDynamicPin;
    ImageButton btn_faq;
    NestedScrollView DeviceBottomSheet;
    LinearLayout dynamicpinlayout;
    CircularProgressView prgDynamicPin;
    View imgDynamicPinKey;
    View imgDynamicPinPaste;
    TextView txtDynamicPinCounter;

    /**
     * These three fields and the static card number field are looked up by id in onCreate.
     */
    EditText editViewCvv2;
    EditText editViewSecPin;
    TextView editViewYear;

    private Unbinder unbinder;
    private Dialog progressDialog;
    private DynamicPinContract.UserActions dynamicPinPresenter;
    /**
     * The payment being made. payByCard and payByWallet write its card or wallet data and payer id
     * before submit sends it.
     */
    private PaymentTransactionModel model;
    /**
     * Null when the "code" extra is not a TransactionType2; it is read only for the dynamic PIN's
     * command type.
     */
    private TransactionType2 transactionType;
    private MostUsedModel favoriteModel;
    /**
     * Starts true only when a favourite can be saved; rbFavorite flips it, and submit reads it
     * after a successful payment.
     */
    private boolean saveFavorite;
    private boolean isPayerIdRequired;
    /**
     * The stored card picked or matched for the typed number; its full pan is what is paid with.
     */
    private CardModel selectedCard;
    /**
     * A ticket's purchase window (TIMER, in ms) keeps running here; a screen left without paying
     * hands back what is left of it.
     */
    private long timerRemaining = -1;
    /**
     * Set in onCreate; finish subtracts the time since then from timerRemaining.
     */
    private long openedAt;
    /**
     * Set on a successful payment so that finish does not hand back a timer.
     */
    private boolean paid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PIN, CVV2 and the wallet PIN stay out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_payment_card_number);
        unbinder = ButterKnife.bind(this);
        editViewCvv2 = findViewById(R.id.editViewCvv2);
        editViewSecPin = findViewById(R.id.editViewSecPin);
        editViewYear = findViewById(R.id.editViewYear);
        // The static field now points at this screen's field; onDestroy clears it again.
        cardNumberEdit = findViewById(R.id.card_number);
        progressDialog = new LoadingDialog(this);

        Intent intent = getIntent();
        model = (PaymentTransactionModel) intent.getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.toString());
        if (model == null) // the mobile QR screen hands its model under a key of its own
            model = (PaymentTransactionModel) intent.getSerializableExtra(RequestParams.ParamKey.REQUEST_DATA_MOBILE_QR.toString());
        if (model == null) {
            // Only a payment model can be paid here; a bare scan result has none.
            Toast.makeText(this, R.string.barcode_erorr, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // The raw "code" value is forwarded unchanged to the receipt screen in submit; here only a
        // TransactionType2 is kept.
        Serializable code = intent.getSerializableExtra(RequestParams.ParamKey.TRANSACTION_TYPE.getValue());
        transactionType = code instanceof TransactionType2 ? (TransactionType2) code : null;
        favoriteModel = (MostUsedModel) intent.getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
        isPayerIdRequired = intent.getBooleanExtra(RequestParams.ParamKey.PAYERID.name(), false);
        // -1 means no purchase window; finish acts only on positive values.
        timerRemaining = intent.getLongExtra(RequestParams.ParamKey.TIMER.name(), -1);
        openedAt = System.currentTimeMillis();

        // The presenter gets the card table and two feature flags, and calls back into this
        // activity through its view methods.
        dynamicPinPresenter = new RequestDynamicPinPresenter(this, AppDatabaseHolder.getDatabase().cardDao(),
                SekehUtils.isHarimEnabled(), new AppStorage(this).isFeatureEnabled());

        // Runs after model is set, because the title, amount and receipt stub all read from it.
        showPayment(intent);

        buttonClose.setOnClickListener(v -> finish());
        ignore.setOnClickListener(v -> finish());
        btn_faq.setOnClickListener(v -> showDynamicPinGuide());
        payCardImage.setOnClickListener(v -> openSavedCards());
        editViewYear.setOnClickListener(v -> showExpiryPicker());

        String cardNumber = intent.getStringExtra(RequestParams.ParamKey.CARD_NUMBER.toString());
        if (!TextUtils.isEmpty(cardNumber))
            onCardSelected(AppDatabaseHolder.getDatabase().cardDao().findByCode(FormatUtils.removePatterns(cardNumber, " ", "-")), cardNumber);

        // Wallet mode needs both the extra and a wallet on the model; turning it on also fetches
        // the balance.
        setWalletMode(intent.getBooleanExtra("walletMode", false) && model.hasWallet());
    }

    /**
     * Title, confirmation lines, amount, the model's receipt stub, the payer id row and the
     * save-to-favourites option.
     */
    private void showPayment(Intent intent) {
        String title = intent.getStringExtra("title");
        // Title priority: the model's own title, then the "title" extra, then the generic payment
        // label.
        textViewTitle.setText(!TextUtils.isEmpty(model.additionalData.title) ? model.additionalData.title
                : !TextUtils.isEmpty(title) ? title : getString(R.string.payment));

        // The model's amount is formatted by formatWithCommas and followed by the rial label.
        String amount = SekehUtils.formatWithCommas(String.valueOf(model.getAmount())) + " " + getString(R.string.main_rial);
        amount1.setText(amount);
        // Screens that name what is bought send it as title, amount and result.
        String confirmTitle = !TextUtils.isEmpty(title) ? title : model.additionalData.name;
        String confirmData1 = intent.getStringExtra("amount");
        String confirmData2 = intent.getStringExtra("result");
        setLine(textViewConfirmTitle, confirmTitle);
        // When no "amount" or "result" extra is given, the first line falls back to the formatted
        // amount and the second to the model's description.
        setLine(textViewConfirmData1, TextUtils.isEmpty(confirmData1) ? amount : confirmData1);
        setLine(textViewConfirmData2, TextUtils.isEmpty(confirmData2) ? model.additionalData.description : confirmData2);
        // The first line always has the amount fallback, so only the title and the second line
        // decide whether the block shows.
        layoutConfirm.setVisibility(TextUtils.isEmpty(confirmTitle) && TextUtils.isEmpty(confirmData2) ? View.GONE : View.VISIBLE);

        if (model.getTopReceiptViewHolder() != null)
            inqueryView = model.getTopReceiptViewHolder().paymentReceipt(inqueryView);

        layoutPayerId.setVisibility(isPayerIdRequired ? View.VISIBLE : View.GONE);
        paywallet.setVisibility(model.hasWallet() ? View.VISIBLE : View.GONE);
        finger_printer.setVisibility(View.GONE);

        // The offer to save shows only when a favourite was handed in and is not saved yet.
        saveFavorite = favoriteModel != null
                && !intent.getBooleanExtra(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), false);
        rbFavorite.setVisibility(saveFavorite ? View.VISIBLE : View.GONE);
        // The checked state mirrors saveFavorite; onViewClicked flips both together.
        rbFavorite.setChecked(saveFavorite);
    }

    private static void setLine(TextView line, String text) {
        line.setText(text);
        // TextUtils.isEmpty treats null as empty, so a missing value hides the line.
        line.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * Exactly one of the two panels shows. Each switch to the wallet panel fetches the balance
     * again.
     */
    private void setWalletMode(boolean walletMode) {
        card_param.setVisibility(walletMode ? View.GONE : View.VISIBLE);
        wallet_param.setVisibility(walletMode ? View.VISIBLE : View.GONE);
        if (walletMode)
            loadWalletBalance();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.paycard:
                // The first tap on a button only switches panels; paying needs a tap while its
                // panel is already showing.
                if (card_param.getVisibility() == View.VISIBLE)
                    payByCard();
                else
                    setWalletMode(false);
                break;
            case R.id.paywallet:
                if (wallet_param.getVisibility() == View.VISIBLE)
                    payByWallet();
                else
                    setWalletMode(true);
                break;
            case R.id.rbFavorite:
                saveFavorite = !saveFavorite;
                rbFavorite.setChecked(saveFavorite);
                break;
            case R.id.dynamicpinlayout:
                // The selected card's full pan goes in only when a card is selected, otherwise an
                // empty string, together with the typed number. The command type is null without a
                // transaction type.
                dynamicPinPresenter.checkValidate(selectedCard != null ? selectedCard.pan : "", getCardNumber(),
                        String.valueOf(model.getAmount()),
                        transactionType != null ? transactionType.getHarimCommandType() : null,
                        model.getMerchantId(), model.getHarimAdditional());
                break;
            case R.id.imgDynamicPinPaste:
                dynamicPinPresenter.onPasteFromClipBoard(this);
                break;
        }
    }

    /**
     * A tap on the receipt stub closes the keyboard.
     */
    public void onViewClicked() {
        SekehUtils.hideKeyboard(this, getCurrentFocus());
    }

    private String getCardNumber() {
        // Only spaces and dashes are removed, so a masked number keeps its mask characters.
        return FormatUtils.removePatterns(cardNumberEdit.getText().toString(), " ", "-");
    }

    private void openSavedCards() {
        // Opens the card list in selection mode; its pick comes back in onActivityResult under
        // REQUEST_CARD.
        Intent intent = new Intent(this, BestCardsActivity.class);
        intent.putExtra("code", 2);
        intent.putExtra("codeDestinationCard", 1);
        intent.putExtra(RequestParams.ParamKey.SELECT.name(), true);
        startActivityForResult(intent, REQUEST_CARD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the current card unchanged.
        if (requestCode == REQUEST_CARD && resultCode == Activity.RESULT_OK && data != null) {
            // Gson returns null for a null JSON string, which the null check below handles.
            CardModel card = new Gson().fromJson(data.getStringExtra("card"), CardModel.class);
            if (card != null)
                onCardSelected(card, card.maskedPan);
        }
    }

    /**
     * Shows the card's number, bank logo and stored expiry and CVV2; the PIN of another card is
     * cleared.
     */
    private void onCardSelected(CardModel card, String cardNumber) {
        selectedCard = card;
        // The stored masked pan is shown when present, otherwise the number passed in.
        cardNumberEdit.setText(card != null && !TextUtils.isEmpty(card.maskedPan) ? card.maskedPan : cardNumber);
        // The first six digits, with Persian digits converted, pick a drawable named "bank" plus
        // those digits. For example, 123456 looks up bank123456.
        String digits = SekehUtils.persianDigitsToEnglish(FormatUtils.keepDigitsOnly(cardNumberEdit.getText().toString()));
        if (digits.length() >= 6)
            bank_logo1.setImageResource(getResources().getIdentifier("bank" + digits.substring(0, 6), "drawable", getPackageName()));
        // The PIN is cleared on every selection; with a null card, CVV2 and expiry keep their
        // earlier values.
        editViewSecPin.setText("");
        if (card != null) {
            editViewCvv2.setText(card.getCvv2());
            String expiry = card.getCardAuthenticateData().getExpDate();
            // An expiry shorter than four characters shows as empty; a longer one is formatted
            // with a slash.
            editViewYear.setText(expiry != null && expiry.length() > 3 ? FormatUtils.formatDateWithSlash(expiry) : "");
        }
    }

    private void showExpiryPicker() {
        JalaliDate jalaliDate = new JalaliDate();
        String current = editViewYear.getText().toString();
        // The picker shows month and year only, from today up to a fixed upper bound. It opens at
        // the field's value when that has at least three characters, otherwise at today.
        new DatePickerBottomSheetDialog()
                .setDayHidden(true)
                .setRange(jalaliDate.toIranianString(), "1420/12/29")
                .setCurrentDate(current.length() < 3 ? jalaliDate.toIranianString() : current)
                .setButtonText(getString(R.string.payment_card_number_done))
                .setListener(date -> editViewYear.setText(date.toString()))
                .show(getSupportFragmentManager(), "");
    }

    private void showDynamicPinGuide() {
        MessageDialog msg = new MessageDialog(this);
        msg.setDialogTitle(getString(R.string.label_request_dpin2_guide_title));
        // The seven guide parts are joined with CRLF into one message.
        msg.setMessage(getString(R.string.label_request_dpin2_part_1) + "\r\n" +
                getString(R.string.label_request_dpin2_part_2) + "\r\n" +
                getString(R.string.label_request_dpin2_part_3) + "\r\n" +
                getString(R.string.label_request_dpin2_part_4) + "\r\n" +
                getString(R.string.label_request_dpin2_part_5) + "\r\n" +
                getString(R.string.label_request_dpin2_part_6) + "\r\n" +
                getString(R.string.label_request_dpin2_part_7));
        msg.showSnackBar();
    }

    /**
     * Returns the payer id, or null after a warning when one is required and missing or short.
     */
    private String readPayerId() {
        String id = FormatUtils.removePatterns(editTextPayerId.getText().toString(), "-");
        // Three outcomes: an empty string when no payer id is required, null after a warning,
        // otherwise the id without dashes.
        if (!isPayerIdRequired)
            return "";
        if (id.isEmpty()) {
            showMsg(R.string.need_payerId, SnackMessageType.WARN);
            return null;
        }
        if (!CardNumberUtils.isMinLengthThree(id)) {
            showMsg(R.string.bad_payerId, SnackMessageType.WARN);
            return null;
        }
        return id;
    }

    private void setPayerId(String id) {
        // When no payer id is required, the model keeps whatever payer id it already had.
        if (isPayerIdRequired) {
            model.setPayerId(id);
            model.additionalData.payerId = id;
        }
    }

    /**
     * Checks card number, PIN2, CVV2 and expiry in that order; the first gap is warned about and
     * nothing is paid.
     */
    private void payByCard() {
        String cardNumber = getCardNumber();
        String pin2 = editViewSecPin.getText().toString();
        String cvv2 = editViewCvv2.getText().toString();
        String expiry = FormatUtils.keepDigitsOnly(editViewYear.getText().toString());
        // A typed number equal to the selected card's masked pan (spaces and dashes stripped) pays
        // with that card. Any other number is looked up among the stored cards.
        CardModel stored = selectedCard != null && !TextUtils.isEmpty(selectedCard.maskedPan)
                && FormatUtils.removePatterns(selectedCard.maskedPan, " ", "-").equals(cardNumber)
                ? selectedCard : AppDatabaseHolder.getDatabase().cardDao().findByCode(cardNumber);
        if (cardNumber.isEmpty()) {
            showMsg(R.string.enter_your_pan, SnackMessageType.WARN);
            return;
        }
        // The 16-digit check runs only for numbers with no stored card, since a stored card's
        // number may be masked.
        if (stored == null && !SekehUtils.isValidSixteenDigitCard(FormatUtils.keepDigitsOnly(cardNumber))) {
            showMsg(R.string.payment_card_number_invalid, SnackMessageType.WARN);
            return;
        }
        if (pin2.isEmpty()) {
            showMsg(R.string.enter_pin2, SnackMessageType.WARN);
            return;
        }
        if (cvv2.isEmpty()) {
            showMsg(R.string.enterCvv2, SnackMessageType.WARN);
            return;
        }
        if (expiry.isEmpty()) {
            showMsg(R.string.enterdate, SnackMessageType.WARN);
            return;
        }
        String payerId = readPayerId();
        if (payerId == null)
            return;
        model.setWallet(false);
        // The first argument is the wallet PIN slot, empty for cards. A new card's pan is its
        // digits, and its masked form is built from them with dashes inserted.
        model.setCardData("", stored != null ? stored.pan : FormatUtils.keepDigitsOnly(cardNumber),
                stored != null ? stored.maskedPan : FormatUtils.maskCardNumber(FormatUtils.insertDashEvery5(FormatUtils.keepDigitsOnly(cardNumber)).toString()),
                new CardAuthenticateData(cvv2, expiry, pin2));
        setPayerId(payerId);
        submit();
    }

    /**
     * The wallet pays only when it covers the amount (else the charge dialog opens) and the PIN
     * has at least five characters.
     */
    private void payByWallet() {
        if (!model.hasWallet()) {
            showMsg(R.string.raja_wallet, SnackMessageType.WARN);
            return;
        }
        // The comparison uses the last balance loadWalletBalance stored in
        // SekehUtils.walletBalance.
        if (SekehUtils.walletBalance < model.getAmount()) {
            new NeedChargeDialog(this, String.valueOf(model.getAmount())).show(getSupportFragmentManager(), "");
            return;
        }
        String pin = wallet_pin.getText().toString();
        if (pin.length() < 5) {
            showMsg(R.string.wallet_pass, SnackMessageType.WARN);
            return;
        }
        String payerId = readPayerId();
        if (payerId == null)
            return;
        model.setWallet(true);
        // The wallet PIN goes in the first slot, and the card fields stay empty.
        model.setCardData(pin, "", "", new CardAuthenticateData());
        setPayerId(payerId);
        submit();
    }

    private void loadWalletBalance() {
        new ApiCaller().getWallet(new ApiCallback<WalletResponseModel>() {
            @Override
            public void onStart() {
                showWait();
            }

            @Override
            public void onSuccess(WalletResponseModel response) {
                dismissWait();
                // The balance is turned into a string, its decimal part is dropped, and the rest
                // is parsed back to a double.
                SekehUtils.walletBalance = Double.parseDouble(SekehUtils.removeDecimalPart(String.valueOf(response.balance)));
            }

            @Override
            public void onFailed(ExceptionModel e, Object... params) {
                dismissWait();
                showError(e, null);
            }
        }, new GeneralRequestModel());
    }

    private void submit() {
        SekehUtils.hideKeyboard(this, getCurrentFocus());
        PaymentReceiptPresenter.submitPayment(model, new ApiCallback<TransactionHistoryItem>() {
            @Override
            public void onStart() {
                showWait();
            }

            @Override
            public void onSuccess(TransactionHistoryItem receipt) {
                dismissWait();
                // The favourite is saved only when the user kept the option on and the receipt
                // carries no error.
                if (saveFavorite && favoriteModel != null && !receipt.hasError())
                    MostUsedRepository.addMostUsed(favoriteModel, new AppStorage(getApplicationContext()));
                Intent intent = new Intent(PaymentCardNumberActivity.this, ShowDetailHistoryActivity.class);
                intent.putExtra("transaction", new Gson().toJson(receipt));
                // The "code" extra is forwarded exactly as this screen received it.
                intent.putExtra("code", getIntent().getSerializableExtra("code"));
                startActivity(intent);
                // paid is set before finish so that finish does not overwrite this result with a
                // timer one.
                paid = true;
                setResult(Activity.RESULT_OK, new Intent().putExtra(RequestParams.ParamKey.RESPONSE.name(), model.responseModel));
                finish();
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
                dismissWait();
                // 560, 564 and 565 close the screen with the error; other refusals keep it.
                boolean withBackResult = args != null && args.length > 0 && Boolean.TRUE.equals(args[0]);
                SekehUtils.showErrorDialog(PaymentCardNumberActivity.this, exception, getSupportFragmentManager(), withBackResult, null);
            }
        });
    }

    @Override
    public void finish() {
        // Example: with a 600000 ms window and 45000 ms on this screen, 555000 goes back. The
        // value never drops below zero, and nothing is added after a payment or without a window.
        if (!paid && timerRemaining > 0)
            setResult(Activity.RESULT_CANCELED, new Intent().putExtra(RequestParams.ParamKey.TIMER.name(),
                    Math.max(0, timerRemaining - (System.currentTimeMillis() - openedAt))));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled so it stops calling back into this destroyed screen.
        if (dynamicPinPresenter != null)
            dynamicPinPresenter.cancelTimer();
        if (unbinder != null)
            unbinder.unbind();
        // Clearing the static field stops it holding this screen's view after destruction.
        cardNumberEdit = null;
        super.onDestroy();
    }

    @Override
    public void onSmsCodeReceived(String code) {
        // A code delivered through SMS consent fills the PIN field.
        editViewSecPin.setText(code);
    }

    @Override
    public void finishTimer(boolean isFinishedByTime) {
        // Restores the key icon, hides the counter and progress, and re-enables the request; the
        // warning shows only when time ran out.
        imgDynamicPinKey.setVisibility(View.VISIBLE);
        txtDynamicPinCounter.setVisibility(View.INVISIBLE);
        prgDynamicPin.setVisibility(View.INVISIBLE);
        dynamicpinlayout.setEnabled(true);
        if (isFinishedByTime)
            showMsg(R.string.dynamic_pin_timeout_guide, SnackMessageType.WARN);
    }

    @Override
    public void setProgress(long progress, String seconds) {
        prgDynamicPin.setProgress(progress);
        txtDynamicPinCounter.setText(seconds);
    }

    @Override
    public void startTimer() {
        // SMS listening starts first; the request stays disabled until finishTimer re-enables it,
        // and progress runs on a 0 to 100 scale.
        startSmsConsent();
        dynamicpinlayout.setEnabled(false);
        prgDynamicPin.setIndeterminate(false);
        prgDynamicPin.setMaxProgress(100);
        prgDynamicPin.setProgress(1);
        prgDynamicPin.setVisibility(View.VISIBLE);
        txtDynamicPinCounter.setVisibility(View.VISIBLE);
        imgDynamicPinKey.setVisibility(View.INVISIBLE);
        imgDynamicPinPaste.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSecondPin(String pin) {
        editViewSecPin.setText(pin);
    }

    @Override
    public void initDynamicPin(boolean isFirst, boolean is5MinRequired) {
        // Only isFirst is used; the dynamic PIN row shows only when it is true.
        dynamicpinlayout.setVisibility(isFirst ? View.VISIBLE : View.GONE);
    }

    @Override
    public void startActivity(Class activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        // Extras are copied only when a bundle is given.
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable retry) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, retry);
    }

    @Override
    public void showMsg(int message, SnackMessageType type) {
        showMsg(getString(message), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showWait() {
        progressDialog.show();
        // Both pay buttons stay disabled while waiting so another payment cannot start;
        // dismissWait enables them again.
        paycard.setEnabled(false);
        paywallet.setEnabled(false);
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
        paycard.setEnabled(true);
        paywallet.setEnabled(true);
    }
}
