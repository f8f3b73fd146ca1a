/*
 * Collects the payer's second PIN, CVV2, expiry and optional payer ID for a card-to-card transfer
 * whose request arrives serialized in the launching intent, then submits it and opens the
 * transaction detail screen with a receipt. onCreate binds the views, creates the dynamic-PIN
 * presenter and runs init. init fills the source and target card display from the request and
 * decides whether to offer saving the target card, using either the cached favorites JSON or a
 * server fetch. The presenter drives the dynamic-PIN countdown back through the
 * DynamicPinContract.View methods, and SMS or clipboard codes land in the PIN field. submitPayment
 * validates the fields, rebuilds the model from the intent and pays; on success it may also record
 * the target as a most-used card before finishing, with isSwitchOn, progressDialog and timerId
 * shared across these steps.
 */
package com.gallaren.sekeh.activities;

import android.app.Activity;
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.custom.CustomRadioButton;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.dynamic_pin.DynamicPinContract;
import com.gallaren.sekeh.model.dynamic_pin.RequestDynamicPinPresenter;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.PaymentResponseModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.transfer.CardTransferModel;
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CardNumberUtils;
import com.gallaren.sekeh.utils.CvvWatcher;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.LoadingDialog;
import app.ui.MessageDialog;
import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.dao.AppDatabaseHolder;
import app.transaction.TransactionType;
import app.transaction.history.TransactionHistoryItem;
import app.receipt2.ServiceReceipt;
import receipt2.ReceiptBuilder;
import renlavio.RenlaVioBottomSheet;
import network.ApiCaller;
import network.ServiceEndpoint;
import sms.consent.SmsConsentActivity;


import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import app.ripple.TouchRipple;

/**
 * Extends SmsConsentActivity so startSmsConsent can feed a received code into onSmsCodeReceived.
 * It implements the dynamic-PIN view contract that the presenter calls into.
 */
public class CardTransferPayActivity extends SmsConsentActivity implements DynamicPinContract.View {

    @BindView(R.id.secondary_layer_image)
    ImageView iconBank;
    @BindView(R.id.secondary_layer)
    RelativeLayout lw;
    @BindView(R.id.header_name)
    TextView mainTitle;
    @BindView(R.id.cardNumOwner)
    TextView cardNumberOwner;
    @BindView(R.id.bankName)
    TextView bankNameSource;
    @BindView(R.id.card_user_name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.edtCvv2)
    EditText editViewCvv2;
    @BindView(R.id.edtYear)
    TextView editViewYear;
    @BindView(R.id.edtPin)
    EditText editViewSecPin;
    @BindView(R.id.edtPayerId)
    EditText editTextPayerId;
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;
    @BindView(R.id.bankimage)
    ImageView bank;
    @BindView(R.id.bankname)
    TextView bankname;
    @BindView(R.id.bankNum)
    TextView cardNumber;
    @BindView(R.id.arzeshPrice)
    TextView amount;
    @BindView(R.id.switch_layer)
    RelativeLayout switch_layer;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.rb1)
    CustomRadioButton rb1;
    @BindView(R.id.btn_faq)
    ImageButton btn_faq;

    @BindView(R.id.dynamicpinlayout)
    LinearLayout dynamicpinlayout;
    @BindView(R.id.imgDynamicPinKey)
    View imgDynamicPinKey;
    @BindView(R.id.imgDynamicPinPaste)
    View imgDynamicPinPaste;
    @BindView(R.id.prgDynamicPin)
    CircularProgressView prgDynamicPin;
    @BindView(R.id.textDynamicPin)
    TextView textDynamicPin;
    @BindView(R.id.txtDynamicPinCounter)
    TextView txtDynamicPinCounter;

    String values[] = new String[2];
    /**
     * Kept in step with rb1's checked state. init, fetchMostUsedCards and onSwitchClicked all set
     * it. When it is true at payment success, the target PAN is sent as a most-used card.
     */
    boolean isSwitchOn = false;

    BpSnackBar snackBar;
    /**
     * Read once from the PAYERID extra in onCreate and used only to put the payer ID on the
     * success receipt. The other payer-ID checks read the extra directly.
     */
    private boolean isPayerIdRequired;
    /**
     * Rebuilt from the intent extra on each submit and filled with the entered credentials.
     * requestModel stays as the copy used for display and the most-used lookups.
     */
    private CardTransferModel transferModel;
    private CardTransferModel requestModel;
    /**
     * The LoadingDialog shown by showWait and by the pay callback's onStart. It is dismissed on
     * every failed validation, on each payment outcome and after the favorite save.
     */
    Dialog progressDialog;
    /**
     * Found in the local card table by masked PAN and may be null. It supplies the stored expiry
     * that prefills the field and the picker.
     */
    private CardModel selectedCard;
    Gson gson;
    /**
     * Holds the id returned by the last blink animation so restartDynamicPinBlink can pass it back
     * to animateViewWidth.
     */
    int timerId;
    /**
     * Forwarded to the presenter's checkValidate. onCreate replaces the "" default with the
     * ADDITIONAL_DATA extra, which is null when that extra is absent.
     */
    private String additionalData = "";

    /**
     * Created in onCreate; its timer is cancelled and the reference is cleared in onDestroy.
     */
    private DynamicPinContract.UserActions dynamicPinPresenter;

    /**
     * Matches a full PAN against stored masked PANs by the first six and the last four digits
     * after dashes are removed. For example, pan 1234567890123456 matches masked
     * 1234-56**-****-3456, because the stripped form gives 123456 and 3456. Both strings need at
     * least 16 characters, or substring throws.
     */
    private boolean isCardAlreadySaved(String pan, List<CardModel> savedCards) {
        for (CardModel card : savedCards) {
            if (card.maskedPan.replace("-", "").substring(12, 16).equals(pan.substring(12, 16))
                    && card.maskedPan.replace("-", "").substring(0, 6).equals(pan.substring(0, 6))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Must run after ButterKnife.bind, because every step writes to bound views.
     */
    private void init() {
        requestModel = (CardTransferModel) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.toString());

        // findByCode is keyed by the masked PAN, so this succeeds whether or not the full PAN is
        // present.
        selectedCard = AppDatabaseHolder.getDatabase().cardDao().findByCode(requestModel.request.commandParams.getMaskedPan());
        // A null card or null auth data throws here and leaves the expiry empty. A stored expiry
        // is formatted with a slash only when it has more than three characters.
        try {
            if (selectedCard.getCardAuthenticateData().getExpDate() != null &&
                    selectedCard.getCardAuthenticateData().getExpDate().length() > 3) {
                editViewYear.setText(FormatUtils.formatDateWithSlash(selectedCard.getCardAuthenticateData().getExpDate()));
            } else
                editViewYear.setText("");
        } catch (Exception e) {
            editViewYear.setText("");
        }
        // The payer-ID field shows only when the PAYERID extra is true. Without it, focus moves
        // down from the expiry straight to the next button.
        editTextPayerId.setVisibility(getIntent().getBooleanExtra(RequestParams.ParamKey.PAYERID.name(), false) ? View.VISIBLE : View.GONE);
        if (!getIntent().getBooleanExtra(RequestParams.ParamKey.PAYERID.name(), false))
            editViewYear.setNextFocusDownId(R.id.buttonNext);
        RelativeLayout lr = findViewById(R.id.l12);
        LinearLayout ld = findViewById(R.id.l21);
        LinearLayout li = findViewById(R.id.l22);

        // The source BIN is the first six digits of the full PAN when it has 16 digits, otherwise
        // of the masked PAN with dashes stripped. For example, 1234-56**-... gives 123456. The
        // same choice repeats below for text colour, bank name and icon.
        ld.setBackgroundResource(SekehUtils.getBankColorRes(Integer.valueOf(requestModel.request.commandParams.getPan().length() == 16 ? requestModel.request.commandParams.getPan().substring(0, 6) :
                requestModel.request.commandParams.getMaskedPan().replace("-", "").substring(0, 6))));
        li.setBackgroundResource(R.color.zxing_transparent);
        cardNumberOwner.setTextColor(SekehUtils.getBankNumberTextColor(Integer.parseInt(requestModel.request.commandParams.getPan().length() == 16 ? requestModel.request.commandParams.getPan().substring(0, 6) :
                (requestModel.request.commandParams.getMaskedPan().replace("-", "")).substring(0, 6))));

        // The amount is formatted with thousands separators plus the rial label, and written to
        // both the price and amount views.
        price.setText(SekehUtils.formatWithCommas("" + requestModel.request.commandParams.getAmount()) + " " + getString(R.string.main_rial));
        amount.setText(SekehUtils.formatWithCommas("" + requestModel.request.commandParams.getAmount()) + " " + getString(R.string.main_rial));
        // Uses the target's masked form when isMaskedCard says it is masked, otherwise the full
        // target PAN. The chosen value is then dashed every five characters and masked for
        // display.
        cardNumber.setText(FormatUtils.maskCardNumber(FormatUtils.insertDashEvery5(SekehUtils.isMaskedCard(requestModel.request.commandParams.getTargetMaskedPan()) ? requestModel.request.commandParams.getTargetMaskedPan() : requestModel.request.commandParams.getTargetPan()).toString()));
        // The drawable is looked up by the name "bank" plus the first six digits of the target
        // PAN. getIdentifier returns 0 when no drawable of that name exists.
        int imageId = getResources().getIdentifier("bank" + requestModel.request.commandParams.getTargetPan().substring(0, 6), "drawable", getPackageName());
        String bname = SekehUtils.getBankName(Integer.parseInt((SekehUtils.isMaskedCard(requestModel.request.commandParams.getTargetMaskedPan()) ? requestModel.request.commandParams.getTargetMaskedPan() : requestModel.request.commandParams.getTargetPan()).substring(0, 6)), this);
        bank.setImageResource(imageId);
        bankname.setText(bname);
        // A 16-digit source PAN is dashed and masked here; otherwise the stored masked PAN is
        // shown as it is.
        cardNumberOwner.setText(requestModel.request.commandParams.getPan().length() == 16 ? FormatUtils.maskCardNumber(FormatUtils.insertDashEvery5(requestModel.request.commandParams.getPan()).toString()) : requestModel.request.commandParams.getMaskedPan());
        if (requestModel.request.commandParams.getPan().length() == 16) {
            bankNameSource.setText(SekehUtils.getBankName(Integer.parseInt(requestModel.request.commandParams.getPan().substring(0, 6)), this));
            // Only source prefixes 502938 and 639599 switch the bank name text to black; every
            // other prefix keeps the layout colour.
            if (requestModel.request.commandParams.getPan().substring(0, 6).equals("502938") || requestModel.request.commandParams.getPan().substring(0, 6).equals("639599")) {
                bankNameSource.setTextColor(ContextCompat.getColor(this, R.color.mdtp_black));
            }
        } else {
            bankNameSource.setText(SekehUtils.getBankName(Integer.parseInt(requestModel.request.commandParams.getMaskedPan().replace("-", "").substring(0, 6)), this));
            if (requestModel.request.commandParams.getMaskedPan().replace("-", "").substring(0, 6).equals("502938") || requestModel.request.commandParams.getMaskedPan().replace("-", "").substring(0, 6).equals("639599")) {
                bankNameSource.setTextColor(ContextCompat.getColor(this, R.color.mdtp_black));
            }
        }
        if (requestModel.request.commandParams.getPan().length() == 16) {
            // Both branches test the source prefix against 502938. They differ only in which
            // target value is tested against 639599: the full target PAN when the target's masked
            // form is not masked, else the target masked PAN.
            if (!SekehUtils.isMaskedCard(requestModel.request.commandParams.getTargetMaskedPan()) ? requestModel.request.commandParams.getPan().substring(0, 6).equals("502938") || requestModel.request.commandParams.getTargetPan().substring(0, 6).equals("639599") : requestModel.request.commandParams.getPan().substring(0, 6).equals("502938") || requestModel.request.commandParams.getTargetMaskedPan().substring(0, 6).equals("639599")) {
                cardNumberOwner.setTextColor(ContextCompat.getColor(this, R.color.mdtp_black));
            }
            // The source bank icon comes from the same "bank" plus prefix drawable naming as the
            // target icon.
            int sourceBankIconId = getResources().getIdentifier("bank" + requestModel.request.commandParams.getPan().substring(0, 6), "drawable", getPackageName());
            iconBank.setImageResource(sourceBankIconId);
        } else {
            // This is the same colour rule as the 16-digit branch, with the source prefix taken
            // from the dash-stripped masked PAN.
            if (!SekehUtils.isMaskedCard(requestModel.request.commandParams.getTargetMaskedPan()) ? requestModel.request.commandParams.getMaskedPan().replace("-", "").substring(0, 6).equals("502938") || requestModel.request.commandParams.getTargetPan().substring(0, 6).equals("639599")
                    : requestModel.request.commandParams.getMaskedPan().replace("-", "").substring(0, 6).equals("502938") || requestModel.request.commandParams.getTargetMaskedPan().substring(0, 6).equals("639599")) {
                cardNumberOwner.setTextColor(ContextCompat.getColor(this, R.color.mdtp_black));

            }
            int sourceBankIconId = getResources().getIdentifier("bank" + requestModel.request.commandParams.getMaskedPan().replace("-", "").substring(0, 6), "drawable", getPackageName());
            iconBank.setImageResource(sourceBankIconId);
        }

        // The holder name shown here is also the title later sent with the most-used card.
        name.setText(requestModel.additionalData.cardHolderName);
        mainTitle.setText(requestModel.additionalData.title);

        btnBack.setOnClickListener(this::onBackClicked);


        // When the expiry text reaches exactly five characters, focus moves to the payer-ID field.
        editViewYear.addTextChangedListener(new FocusOnLengthWatcher(editTextPayerId, 5));
        // Only when a payer ID is required does the expiry field also get a CvvWatcher pointed at
        // the CVV2 field.
        if (getIntent().getBooleanExtra(RequestParams.ParamKey.PAYERID.name(), false))
            editViewYear.addTextChangedListener(new CvvWatcher(editViewCvv2));
        editViewCvv2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // After more than three CVV2 characters the keyboard is hidden. If the expiry is
                // still empty, the picker opens so entry continues there. requireNonNull throws if
                // no view has focus.
                if (!TextUtils.isEmpty(editable) && editViewCvv2.getText().length() > 3) {
                    //hide keyboard
                    View view = CardTransferPayActivity.this.getCurrentFocus();
                    InputMethodManager input = (InputMethodManager) CardTransferPayActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(input).hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
                    if (TextUtils.isEmpty(editViewYear.getText())) {
                        editViewYear.requestFocus();

                        showExpiryPicker();
                    }
                }
            }
        });


        // An empty favorites cache triggers a server fetch that sets the save switch later,
        // asynchronously. Otherwise the cached JSON decides it right away.
        if (AppPreferences.getFavorites(getApplicationContext()).equals(""))
            fetchMostUsedCards();
        else {
            String value = AppPreferences.getFavorites(getApplicationContext());
            GenericResponseModel<MostUsedModel> favorites = new Gson().fromJson(value, new TypeToken<GenericResponseModel<MostUsedModel>>() {
            }.getType());
            List<CardModel> cardModels = AppDatabaseHolder.getDatabase().cardDao().getAllCards();

            // phone is true when the target PAN is a locally stored card or an exact CARD entry in
            // the cached favorites. Only when it is false is the save switch shown and checked.
            boolean phone = isCardAlreadySaved(requestModel.request.commandParams.getTargetPan(), cardModels) ||
                    containsMostUsedValue(MostUsedType.CARD, requestModel.request.commandParams.getTargetPan(), favorites);
            if (!phone) {
                switch_layer.setVisibility(View.VISIBLE);
                rb1.setChecked(true);
                isSwitchOn = true;
            } else {
                switch_layer.setVisibility(View.GONE);
                rb1.setChecked(false);
                isSwitchOn = false;
            }
        }


        // Payment starts only from this button; pay's onStart disables it and onFailed enables it
        // again.
        buttonNext.setOnClickListener(this::onNextClicked);

        // Every target card outside the 610433 range gets a transparent header background
        if (!requestModel.request.commandParams.getTargetPan().substring(0, 6).equals("610433")) {
            lr.setBackgroundResource(R.color.zxing_transparent);
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onNextClicked(View v) {
        submitPayment();
    }

    /**
     * The three focus handlers each return the expiry field to its inactive background, undoing
     * the active look that showExpiryPicker sets.
     */
    private void onSecPinFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            editViewYear.setBackgroundResource(R.drawable.edit_text_deactive);
        }
    }

    private void onCvv2FocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            editViewYear.setBackgroundResource(R.drawable.edit_text_deactive);
        }
    }

    private void onPayerIdFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            editViewYear.setBackgroundResource(R.drawable.edit_text_deactive);
        }
    }

    /**
     * Flips rb1 and isSwitchOn together so the visible check always matches the flag read at
     * payment success.
     */
    private void onSwitchClicked(View v) {
        rb1.setChecked(!isSwitchOn);
        isSwitchOn = !isSwitchOn;
    }

    /**
     * Joins seven string resources with CRLF into one message and shows it through MessageDialog.
     */
    private void showDynamicPinGuide(View v) {
        MessageDialog msg = new MessageDialog(this);
        msg.setDialogTitle(getString(R.string.label_request_dpin2_guide_title));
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
     * Mirrors the CVV2 length watcher for the keyboard's done action. It returns true to consume
     * done and false so other actions keep their default handling.
     */
    private boolean onCvv2EditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            //hide keyboard
            View view = CardTransferPayActivity.this.getCurrentFocus();
            InputMethodManager input = (InputMethodManager) CardTransferPayActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(input).hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
            if (TextUtils.isEmpty(editViewYear.getText())) {
                editViewYear.requestFocus();

                showExpiryPicker();
            }
            return true;
        }
        return false;
    }

    private void onExpiryClicked(View v) {
        showExpiryPicker();
    }

    /**
     * Sends the source PAN and masked PAN, the amount as text, the CARD_TRANSFER type name, the
     * merchant ID and additionalData to the presenter. The presenter answers through this
     * activity's View methods.
     */
    private void onDynamicPinClicked(View v) {
        dynamicPinPresenter.checkValidate(
                requestModel.request.commandParams.getPan(),
                requestModel.request.commandParams.getMaskedPan(),
                requestModel.request.commandParams.getAmount() + "",
                TransactionType.CARD_TRANSFER.name(),
                requestModel.getMerchantId(),
                additionalData
        );
    }

    /**
     * Passes 500 and 0 to animateViewWidth2 with no end action and keeps the returned id for
     * restartDynamicPinBlink.
     */
    private void startDynamicPinBlinkOff() {
        timerId = SekehUtils.animateViewWidth2(textDynamicPin, 500, 0, null);
    }

    /**
     * Points a tap-target prompt with a ripple focal at the dynamic-PIN layout, on the warning
     * snack colour.
     */
    private void showDynamicPinTooltip() {
        MaterialTapTargetPrompt.Builder builder = new MaterialTapTargetPrompt.Builder(this).setTarget(R.id.dynamicpinlayout).setPrimaryText(getString(R.string.label_get_dynamic_pin)).setSecondaryText(getString(R.string.label_get_dynamic_pin_desc)).setPromptFocal(new TouchRipple()).setBackgroundColour(getResources().getColor(R.color.SnackBarWarning));
        builder.show();
    }

    /**
     * Same animation call as the off variant, but it runs showDynamicPinTooltip as its end action.
     */
    private void startDynamicPinBlinkOn() {
        timerId = SekehUtils.animateViewWidth2(textDynamicPin, 500, 0, this::showDynamicPinTooltip);
    }

    /**
     * Waits 1500 ms on the calling thread's looper before starting either blink variant.
     * startTimer always passes false.
     */
    private void postDynamicPinTooltip(boolean showMessage) {
        if (showMessage) {
            new Handler().postDelayed(this::startDynamicPinBlinkOn, 1500);
        } else {
            new Handler().postDelayed(this::startDynamicPinBlinkOff, 1500);
        }
    }

    /**
     * Restores the key icon, hides the counter and progress ring, and re-enables the layout so a
     * new PIN can be requested. A failure while showing the timeout warning is swallowed. The
     * blink restarts after 100 ms.
     */
    @Override
    public void finishTimer(boolean shouldShowWarning) {
        imgDynamicPinKey.setVisibility(View.VISIBLE);
        txtDynamicPinCounter.setVisibility(View.INVISIBLE);
        prgDynamicPin.setVisibility(View.INVISIBLE);

        dynamicpinlayout.setEnabled(true);
        if (shouldShowWarning)
            try {
                snackBar.showBpSnackbarWarning(getString(R.string.dynamic_pin_timeout_guide));
            } catch (Exception e) {

            }

        new Handler().postDelayed(this::restartDynamicPinBlink, 100);
    }

    /**
     * Reuses timerId from the last blink call.
     */
    private void restartDynamicPinBlink() {
        SekehUtils.animateViewWidth(textDynamicPin, 500, timerId, null);
    }

    /**
     * Order matters here. Views are bound before BpSnackBar and init use them, and additionalData
     * is read before any click can reach onDynamicPinClicked. The listeners are attached only
     * after init has filled the fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays
        // while card data is on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_card_transfer_pay);
        ButterKnife.bind(this);
        snackBar = new BpSnackBar(this);
        // The presenter gets this view, the card DAO and two feature flags read from SekehUtils
        // and AppStorage.
        this.dynamicPinPresenter = new RequestDynamicPinPresenter(this, AppDatabaseHolder.getDatabase().cardDao(), SekehUtils.isHarimEnabled(), new AppStorage(this).isFeatureEnabled());
        progressDialog = new LoadingDialog(this);
        isPayerIdRequired = getIntent().getBooleanExtra(RequestParams.ParamKey.PAYERID.name(), false);
        additionalData = getIntent().getStringExtra(RequestParams.ParamKey.ADDITIONAL_DATA.name());

        gson = new Gson();
        init();
        this.editViewSecPin.setOnFocusChangeListener((v, hasFocus) -> onSecPinFocusChanged(v, hasFocus));
        this.editViewCvv2.setOnFocusChangeListener((v, hasFocus) -> onCvv2FocusChanged(v, hasFocus));
        this.editTextPayerId.setOnFocusChangeListener((v, hasFocus) -> onPayerIdFocusChanged(v, hasFocus));
        this.rb1.setOnClickListener(view -> onSwitchClicked(view));
        btn_faq.setVisibility(View.VISIBLE);
        this.btn_faq.setOnClickListener(view-> showDynamicPinGuide(view));
        editViewCvv2.setOnEditorActionListener((textView, actionId, keyEvent) -> onCvv2EditorAction(textView, actionId, keyEvent));
        editViewYear.setOnClickListener(view -> onExpiryClicked(view));
        // Any exception while attaching the dynamic-PIN click handler shows the enter-PAN warning
        // instead.
        try {
            this.dynamicpinlayout.setOnClickListener(this::onDynamicPinClicked);
        } catch (Exception e) {
            snackBar.showBpSnackbarWarning(getString(R.string.enter_your_pan));
        }
    }

    /**
     * Cancels the presenter's countdown before the reference is dropped, so no timer step reaches
     * this finished activity.
     */
    @Override
    protected void onDestroy() {
        dynamicPinPresenter.cancelTimer();
        dynamicPinPresenter = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Starts SMS consent so an incoming code can fill the PIN field. It disables the layout so no
     * second request starts mid-count, and sets a determinate ring from 0 to 100 starting at 1
     * with an 8 dp stroke. It then swaps the key icon for the counter and paste icon and schedules
     * the blink-off animation.
     */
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
        postDynamicPinTooltip(false);
    }

    /**
     * Delegates to the shared error dialog and passes onRetry so the presenter can repeat its
     * request.
     */
    @Override
    public void showError(ExceptionModel throwable, Runnable onRetry) {
        SekehUtils.showErrorDialog(this, throwable, getSupportFragmentManager(), false, onRetry);
    }

    @Override
    public void startActivity(Class _class, Bundle data) {
    }

    /**
     * The SMS code and setSecondPin both write the same PIN field, so the later write wins.
     */
    @Override
    public void onSmsCodeReceived(String code) {
        editViewSecPin.setText(code);
    }

    @Override
    public void setSecondPin(String code) {
        editViewSecPin.setText(code);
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
    public void showMsg(int resId, SnackMessageType defaultType) {
    }

    /**
     * Builds a new BpSmartSnackBar for each message and shows it with the given type.
     */
    @Override
    public void showMsg(String message, SnackMessageType defaultType) {
        BpSmartSnackBar bpSmartSnackBar = new BpSmartSnackBar(this);
        bpSmartSnackBar.show(message, defaultType);
    }

    /**
     * step is measured against the maximum of 100 that startTimer sets; text is shown as the
     * countdown label.
     */
    @Override
    public void setProgress(long step, String text) {
        prgDynamicPin.setProgress(step);
        txtDynamicPinCounter.setText(text);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Visibility follows enabled alone; any exception while setting it falls back to hiding the
     * layout.
     */
    @Override
    public void initDynamicPin(boolean enabled, boolean visible) {
        try {
            if (enabled)
                dynamicpinlayout.setVisibility(View.VISIBLE);
            else
                dynamicpinlayout.setVisibility(View.GONE);
        } catch (Exception e) {
            dynamicpinlayout.setVisibility(View.GONE);
        }
    }

    /**
     * Moves focus to the target only when the text length equals maxLength exactly. With maxLength
     * 5, typing the fifth character moves focus, but a sixth does not.
     */
    public class FocusOnLengthWatcher implements TextWatcher {
        View target;
        int maxLength;

        public FocusOnLengthWatcher(View target, int maxLength) {
            this.target = target;
            this.maxLength = maxLength;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable != null && !TextUtils.isEmpty(editable))
                if (editable.length() == maxLength) {
                    target.requestFocus();
                }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }
    }

    /**
     * Clears focus from the other inputs and marks the expiry field active. It then opens a
     * month-year picker with the day hidden, ranging from today's Jalali date to a fixed upper
     * bound. The picker starts on the stored expiry when that has at least three characters,
     * otherwise on today.
     */
    public void showExpiryPicker() {
        editViewCvv2.clearFocus();
        editViewSecPin.clearFocus();
        editTextPayerId.clearFocus();
        editViewYear.setBackgroundResource(R.drawable.edit_text_active);


        JalaliDate jalaliDate = new JalaliDate();

        DatePickerBottomSheetDialog dialog = new DatePickerBottomSheetDialog()
                .setDayHidden(true)
                .setRange(jalaliDate.toIranianString(), "1420/12/29");
        String currentDate =
                (selectedCard == null || selectedCard.getCardAuthenticateData().getExpDate() == null
                        || selectedCard.getCardAuthenticateData().getExpDate().length() < 3
                        ? jalaliDate.toIranianString()
                        : FormatUtils.formatDateWithSlash(Objects.requireNonNull(selectedCard.getCardAuthenticateData()).getExpDate())
                );

        // Uses a fixed button text and an empty fragment tag; the chosen date goes to setExpiry.
        dialog.setCurrentDate(currentDate)
                .setButtonText("پایان")
                .setListener(date -> setExpiry(date))
                .show(getSupportFragmentManager(), "");
    }

    /**
     * Shows the picked value through toString and restores the inactive background.
     */
    private void setExpiry(Object date) {
        editViewYear.setText(date.toString());
        editViewYear.setBackgroundResource(R.drawable.edit_text_deactive);
    }

    /**
     * Checks PIN, then CVV2, then expiry, then the payer ID when the PAYERID extra is set. The
     * first empty field shows its warning and returns before anything is sent.
     */
    public void submitPayment() {
        if (editViewSecPin.getText().toString().isEmpty()) {
            snackBar.showBpSnackbarWarning(getString(R.string.enter_pin2));
            progressDialog.dismiss();
            return;
        }
        if (editViewCvv2.getText().toString().isEmpty()) {
            snackBar.showBpSnackbarWarning(getString(R.string.enterCvv2));
            progressDialog.dismiss();
            return;
        }
        if (editViewYear.getText().toString().isEmpty()) {
            snackBar.showBpSnackbarWarning(getString(R.string.enterdate));
            progressDialog.dismiss();
            return;
        }
        if (getIntent().getBooleanExtra(RequestParams.ParamKey.PAYERID.name(), false)) {

            String id = editTextPayerId.getText().toString();
            if (editTextPayerId.getText().toString().isEmpty()) {
                snackBar.showBpSnackbarWarning(getString(R.string.need_payerId));
                progressDialog.dismiss();
                return;
            }
            // A non-empty payer ID must still pass isMinLengthThree, or the bad payer ID warning
            // is shown.
            if (!CardNumberUtils.isMinLengthThree(id)) {
                snackBar.showBpSnackbarWarning(getString(R.string.bad_payerId));
                progressDialog.dismiss();
                return;
            }
        }

        // Rebuilt from the intent extra here rather than reusing requestModel.
        transferModel = (CardTransferModel) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.toString());
        try {
            String c = editViewCvv2.getText().toString();
            // Slashes are stripped from the expiry before it is sent, so 12/34 becomes 1234.
            CardAuthenticateData cardAuthenticateData = new CardAuthenticateData(c, editViewYear.getText().toString().replaceAll("/", ""), editViewSecPin.getText().toString());
            transferModel.setCardData("", transferModel.request.commandParams.getPan(), transferModel.request.commandParams.getMaskedPan(), cardAuthenticateData);
            // The payer ID is set both through setPayerId and on additionalData.
            if (getIntent().getBooleanExtra(RequestParams.ParamKey.PAYERID.name(), false)) {

                transferModel.setPayerId(editTextPayerId.getText().toString());
                transferModel.additionalData.payerId = editTextPayerId.getText().toString();
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
        // A receipt built from an empty ResponseModel supplies the type, title and payload copied
        // into payloadData for the request. The same item is reused on failure to carry the error
        // text.
        ResponseModel responseModel = new ResponseModel();
        TransactionHistoryItem item = ReceiptBuilder.buildReceipt(transferModel.buildReceipt(responseModel));
        transferModel.request.commandParams.payloadData = new TransactionHistoryItem();
        transferModel.request.commandParams.payloadData.setType(item.getType());
        transferModel.request.commandParams.payloadData.setTitle(item.getTitle());
        transferModel.request.commandParams.payloadData.setPayload(item.getPayload());
        transferModel.pay(new ApiCallback() {
            @Override
            public void onFailed(ExceptionModel throwable, Object... objects) {
                // Once the activity is finishing, the failure is ignored so no dialog or screen
                // starts from a closing activity.
                if (isFinishing()) return;
                if (progressDialog != null) progressDialog.dismiss();
                buttonNext.setEnabled(true);
                // Only the first server message is used, both here and in the bottom sheets below.
                item.setError(throwable.messages.get(0));
                try {
                    // Code 1001 opens the detail screen with an empty status and the error on the
                    // item, passing the original code extra through. Every other code, and any
                    // exception on this path, shows the message in a bottom sheet.
                    if (throwable.code == 1001) {
                        Intent intent = new Intent(CardTransferPayActivity.this, ShowDetailHistoryActivity.class);
                        item.setStatus("");
                        intent.putExtra("transaction", new Gson().toJson(item));
                        intent.putExtra("code", getIntent().getSerializableExtra("code"));
                        startActivity(intent);
                    } else {
                        RenlaVioBottomSheet sheet = new RenlaVioBottomSheet(throwable.messages.get(0), true, false, null, null,
                                CardTransferPayActivity.this);
                        sheet.show(getSupportFragmentManager(), sheet.getTag());
                    }
                } catch (Exception err) {
                    RenlaVioBottomSheet sheet = new RenlaVioBottomSheet(throwable.messages.get(0), true, false, null, null,
                            CardTransferPayActivity.this);
                    sheet.show(getSupportFragmentManager(), sheet.getTag());
                }
            }

            // Shows the loading dialog and disables the next button so the payment cannot be
            // submitted twice while it runs.
            @Override
            public void onStart() {
                if (progressDialog != null) progressDialog.show();
                buttonNext.setEnabled(false);
            }

            @Override
            public void onSuccess(Object response) {
                // Round-trips the raw response through Gson to get a typed PaymentResponseModel
                // for the receipt.
                transferModel.response = new Gson().fromJson(new Gson().toJson(response), PaymentResponseModel.class);
                ServiceReceipt receipt = transferModel.buildReceipt(transferModel.response);
                receipt.score = "" + transferModel.response.score;
                // The payer ID goes on the receipt only when the intent required it.
                if (isPayerIdRequired)
                    receipt.pid = editTextPayerId.getText().toString();
                Intent intent = new Intent(CardTransferPayActivity.this, ShowDetailHistoryActivity.class);
                TransactionHistoryItem item = ReceiptBuilder.buildReceipt(receipt);
                if (transferModel.response.score != null)
                    item.setScore(transferModel.response.score);
                item.setStatus("SUCCESS");
                intent.putExtra("transaction", new Gson().toJson(item));
                intent.putExtra("code", getIntent().getSerializableExtra("code"));
                startActivity(intent);
                // RESULT_OK tells the caller the transfer succeeded before this activity finishes.
                setResult(Activity.RESULT_OK);
                // When the switch is on, sendMostUsedCard also saves the target card. The loading
                // dialog is dismissed and finish runs at once in both cases.
                if (isSwitchOn)
                    sendMostUsedCard(name.getText().toString(), MostUsedType.CARD.name(),
                            requestModel.request.commandParams.getTargetPan());
                progressDialog.dismiss();

                finish();
            }
        });
    }

    /**
     * Builds a MostUsedModel from the title, the enum parsed by valueOf and the value. type must
     * be the exact name of a MostUsedType constant, or valueOf throws. On success, the full
     * response JSON replaces the cached favorites; both outcomes dismiss the loading dialog.
     */
    private void sendMostUsedCard(String title, String type, String phoneOrCardOrShb) {
        GenericRequestModel<MostUsedModel> addMostUsedValueParams = new GenericRequestModel<>();
        addMostUsedValueParams.commandParams =
                new MostUsedModel.Builder()
                        .setTitle(title)
                        .setType(MostUsedType.valueOf(type))
                        .setValue(phoneOrCardOrShb)
                        .build();
        new ApiCaller<MostUsedModel>().sendKeyedRequest(
                new ApiCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Object response) {
                        AppPreferences.setFavorites(getApplicationContext(), new Gson().toJson(response));
                        if (progressDialog != null) progressDialog.dismiss();
                    }

                    @Override
                    public void onFailed(ExceptionModel throwable, Object... err) {
                        if (progressDialog != null) progressDialog.dismiss();
                    }
                },
                addMostUsedValueParams,
                ServiceEndpoint.addMostUsageValue.getValue()
        );
    }

    /**
     * Requests the most-used list with an empty request model. A failure changes nothing, so the
     * switch keeps its layout state.
     */
    private void fetchMostUsedCards() {
        GeneralRequestModel getMostUsedValueParams = new GeneralRequestModel();
        new ApiCaller<MostUsedModel>().sendKeyedRequest(
                new ApiCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Object response) {
                        GenericResponseModel<MostUsedModel> result = new Gson().fromJson(
                                new Gson().toJson(response),
                                new TypeToken<GenericResponseModel<MostUsedModel>>() {
                                }.getType()
                        );
                        // The cache is written only while it is still empty and the list has
                        // entries. It is written before filtering, so the cached JSON keeps
                        // entries of every type.
                        if (AppPreferences.getFavorites(getApplicationContext()).equals("") && result != null
                                && result.data != null && result.data.size() != 0)
                            AppPreferences.setFavorites(getApplicationContext(), new Gson().toJson(result));
                        if (result != null && result.data != null) {
                            removeMostUsedOfOtherType(result.data, MostUsedType.CARD);
                            // With no CARD entries left, the save switch is offered and checked.
                            if (result.data.size() == 0) {
                                switch_layer.setVisibility(View.VISIBLE);
                                rb1.setChecked(true);
                                isSwitchOn = true;
                            }
                            // The end state is hidden if any CARD value equals the trimmed
                            // displayed target number, otherwise shown. For example, with entries
                            // A and B where B matches, A shows the switch, then B hides it and the
                            // loop stops.
                            for (int i = 0; i < result.data.size(); i++) {
                                if (result.data.get(i).value.trim().equals(cardNumber.getText().toString().trim())) {
                                    switch_layer.setVisibility(View.GONE);
                                    rb1.setChecked(false);
                                    isSwitchOn = false;
                                    break;
                                } else {
                                    switch_layer.setVisibility(View.VISIBLE);
                                    rb1.setChecked(true);
                                    isSwitchOn = true;
                                    continue;
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionModel throwable, Object... err) {

                    }
                },
                getMostUsedValueParams,
                ServiceEndpoint.getMostUsageValue.getValue()
        );
    }

    /**
     * Removes in place through the iterator, which avoids a ConcurrentModificationException and
     * mutates the caller's list. A null or empty list is left as it is.
     */
    private static void removeMostUsedOfOtherType(List<MostUsedModel> list, MostUsedType type) {
        if (list != null && list.size() > 0) {
            Iterator<MostUsedModel> iterator = list.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getType() != type) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Needs a non-null result. An entry counts only on an exact type and exact value match, and
     * null data gives false.
     */
    private boolean containsMostUsedValue(MostUsedType type, String value, GenericResponseModel<MostUsedModel> result) {
        if (result.data != null) {
            for (MostUsedModel item : result.data) {
                if (item.getType() == type && item.value.equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * ButterKnife binds the paste icon here and hands this activity to the presenter's clipboard
     * paste.
     */
    @OnClick(R.id.imgDynamicPinPaste)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgDynamicPinPaste:
                dynamicPinPresenter.onPasteFromClipBoard(this);
                break;
        }
    }
}
