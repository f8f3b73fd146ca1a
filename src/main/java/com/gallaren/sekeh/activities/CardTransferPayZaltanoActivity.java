/*
 * Shows a card-to-card transfer for confirmation, collects CVV2, a second PIN and an optional
 * payer id, and submits the payment. init reads a TSMCardTransferModel from the REQUESTDATA intent
 * extra and fills the source and target card views from its PANs. It also decides whether to offer
 * saving the target card, using cached favorites or a server fetch. A RequestDynamicPinPresenter
 * drives the dynamic PIN widget through the DynamicPinContract.View callbacks, and SMS consent can
 * fill the PIN field. submitPayment validates the fields, encrypts the secrets into a fresh copy
 * of the transfer and calls pay. Success opens ShowDetailHistoryActivity, may save the target
 * card, and finishes.
 */
package com.gallaren.sekeh.activities;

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
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.dynamic_pin.DynamicPinContract;
import com.gallaren.sekeh.model.dynamic_pin.RequestDynamicPinPresenter;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.PaymentResponseModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.transfer.TSMCardTransferModel;
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CardNumberUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.CryptoUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.callback3.ApiCallback;
import renlavio.RenlaVioBottomSheet;
import app.dao.AppDatabaseHolder;
import app.charity.extras.RequestParams;
import app.transaction.history.TransactionHistoryItem;
import network.ApiCaller;
import network.ServiceEndpoint;
import receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.ripple.TouchRipple;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import sms.consent.SmsConsentActivity;
import app.transaction.TransactionType;
import app.ui.LoadingDialog;
import app.ui.MessageDialog;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Extends SmsConsentActivity for startSmsConsent and onSmsCodeReceived. As DynamicPinContract.View
 * it receives the presenter's callbacks (showWait, startTimer, setProgress, finishTimer,
 * setSecondPin, showMsg), which update the dynamic PIN widgets bound below.
 */
public class CardTransferPayZaltanoActivity extends SmsConsentActivity implements DynamicPinContract.View {
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.card_number_owner)
    TextView cardNumberOwner;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.card_number)
    TextView cardNumber;
    @BindView(R.id.bankname)
    TextView bankname;
    private CardModel sourceCard;
    @BindView(R.id.editViewCvv2)
    EditText editViewCvv2;
    @BindView(R.id.editViewSecPin)
    EditText editViewSecPin;
    @BindView(R.id.editViewPayerId)
    EditText editTextPayerId;
    /**
     * A LoadingDialog created in onCreate. pay's onStart and showWait show it; validation
     * failures, the callbacks and dismissWait dismiss it.
     */
    Dialog progressDialog;
    @BindView(R.id.bank)
    ImageView bank;
    @BindView(R.id.icon_bank)
    ImageView iconBank;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.bankNameSource)
    TextView bankNameSource;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_payment_help)
    ImageButton btn_faq;
    @BindView(R.id.rb1)
    CustomRadioButton rb1;
    @BindView(R.id.switch_layer)
    RelativeLayout switch_layer;
    @BindView(R.id.dynamicpinlayout)
    LinearLayout dynamicpinlayout;
    @BindView(R.id.prgDynamicPin)
    CircularProgressView prgDynamicPin;
    @BindView(R.id.text_dynamic_pin)
    TextView textDynamicPin;
    @BindView(R.id.imgDynamicPinKey)
    View imgDynamicPinKey;
    @BindView(R.id.imgDynamicPinPaste)
    View imgDynamicPinPaste;
    @BindView(R.id.txtDynamicPinCounter)
    TextView txtDynamicPinCounter;

    /**
     * Id returned by SekehUtils.animateViewWidth2 when the PIN animation starts; stopPinTimer
     * passes it back to SekehUtils.animateViewWidth.
     */
    int pinTimerId;

    /**
     * Tap-target prompt anchored on the dynamic PIN layout, with warning-coloured background and a
     * TouchRipple focal shape.
     */
    private void showDynamicPinTooltip() {
        new MaterialTapTargetPrompt.Builder(this)
                .setTarget(R.id.dynamicpinlayout)
                .setPrimaryText(getString(R.string.label_get_dynamic_pin))
                .setSecondaryText(getString(R.string.label_get_dynamic_pin_desc))
                .setPromptFocal(new TouchRipple())
                .setBackgroundColour(getResources().getColor(R.color.SnackBarWarning))
                .show();
    }

    /**
     * Starts the 500 width animation on textDynamicPin and passes showDynamicPinTooltip as the
     * callback; the returned id replaces pinTimerId.
     */
    private void showDynamicPinTooltipDelayed() {
        pinTimerId = SekehUtils.animateViewWidth2(textDynamicPin, 500, 0, () -> showDynamicPinTooltip());
    }

    /**
     * Same animation as showDynamicPinTooltipDelayed but with a null callback, so no prompt is
     * attached.
     */
    private void startPinTimerWithoutTooltip() {
        pinTimerId = SekehUtils.animateViewWidth2(textDynamicPin, 500, 0, null);
    }

    /**
     * Waits 1500 ms before starting either animation variant. startTimer passes false, so that
     * path starts the animation without the prompt.
     */
    private void postPinTooltip(boolean autoRead) {
        if (autoRead) new Handler().postDelayed(() -> showDynamicPinTooltipDelayed(), 1500);
        else new Handler().postDelayed(() -> startPinTimerWithoutTooltip(), 1500);
    }

    /**
     * Transfer read in init from the REQUESTDATA extra; the views and the plaintext amount and
     * target PAN in submitPayment come from it.
     */
    private TSMCardTransferModel transferModel;
    /**
     * Read from the PAYERID extra in onCreate; on success it decides whether the receipt gets the
     * entered payer id.
     */
    private boolean payerIdRequired;
    /**
     * Typed copy of the response from saveMostUsedCard, assigned in its success callback.
     */
    GenericResponseModel<MostUsedModel> mostUsedResponse;
    /**
     * Presenter for the dynamic PIN flow; onDestroy cancels its timer and then sets this to null.
     */
    private DynamicPinContract.UserActions userActions;
    /**
     * ADDITIONAL_DATA intent extra, forwarded unchanged to the presenter's checkValidate.
     */
    private String additionalData;

    /**
     * Must run after ButterKnife.bind, because it writes to the bound views. It throws if the
     * REQUESTDATA extra is missing, because transferModel is dereferenced right away.
     */
    private void init() {
        transferModel = (TSMCardTransferModel) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.toString());

        // Looks up the stored source card by its masked PAN.
        sourceCard = AppDatabaseHolder.getDatabase().cardDao().findByCode(transferModel.request.commandParams.getMaskedPan());
        // The payer id field appears only when the PAYERID extra is true.
        editTextPayerId.setVisibility(getIntent().getBooleanExtra(RequestParams.ParamKey.PAYERID.name(), false) ? View.VISIBLE : View.GONE);

        RelativeLayout ll = findViewById(R.id.l12);
        LinearLayout ll1 = findViewById(R.id.l21);
        LinearLayout ll2 = findViewById(R.id.l22);

        // Source BIN: with a 16-character PAN, its first six characters; otherwise the masked PAN
        // without dashes. Example: masked "1234-56**-****-7890" becomes "123456**", giving
        // "123456". Integer.valueOf below throws if these six are not digits.
        String binSource = transferModel.request.commandParams.getPan().length() == 16 ?
                transferModel.request.commandParams.getPan().substring(0, 6) :
                transferModel.request.commandParams.getMaskedPan().replace("-", "").substring(0, 6);

        // Source card background colour comes from the source BIN; the l22 strip is made
        // transparent.
        ll1.setBackgroundResource(SekehUtils.getBankColorRes(Integer.valueOf(binSource)));
        ll2.setBackgroundResource(R.color.zxing_transparent);

        // Text colour for the source number uses the same BIN rule; the branch at 217 may override
        // it with black.
        this.cardNumberOwner.setTextColor(SekehUtils.getBankNumberTextColor(Integer.parseInt(
                (transferModel.request.commandParams.getPan().length() == 16
                        ? transferModel.request.commandParams.getPan()
                        : transferModel.request.commandParams.getMaskedPan().replace("-", "")).substring(0, 6))));
        // Amount is turned into a string by concatenating "", comma-formatted, then followed by
        // the rial label; price and amount show the same text.
        price.setText(SekehUtils.formatWithCommas(transferModel.request.commandParams.getAmount() + "") + " " + getString(R.string.main_rial));
        amount.setText(SekehUtils.formatWithCommas(transferModel.request.commandParams.getAmount() + "") + " " + getString(R.string.main_rial));

        // The target number comes from the masked target PAN when isMaskedCard says it is masked,
        // otherwise from the full target PAN. Either way it is grouped with insertDashEvery5 and
        // masked before display.
        if (SekehUtils.isMaskedCard(transferModel.request.commandParams.getTargetMaskedPan())) {
            this.cardNumber.setText(FormatUtils.maskCardNumber(FormatUtils.insertDashEvery5(transferModel.request.commandParams.getTargetMaskedPan()).toString())
            );
        } else
            this.cardNumber.setText(FormatUtils.maskCardNumber(FormatUtils.insertDashEvery5(transferModel.request.commandParams.getTargetPan()).toString()));

        // Bank logo drawable is looked up by the name "bank" plus the first six characters of the
        // target PAN. getIdentifier returns 0 when no such drawable exists.
        int drawableResourceId = this.getResources().getIdentifier("bank" + transferModel.request.commandParams.getTargetPan().substring(0, 6), "drawable", this.getPackageName());

        // Destination BIN follows the same masked-or-full choice as the displayed target number,
        // and it selects the bank name.
        String bankNameSourceDest = SekehUtils.isMaskedCard(transferModel.request.commandParams.getTargetMaskedPan()) ?
                transferModel.request.commandParams.getTargetMaskedPan().substring(0, 6)
                : transferModel.request.commandParams.getTargetPan().substring(0, 6);
        String bankNamDest = SekehUtils.getBankName(Integer.parseInt(bankNameSourceDest), this);

        this.bank.setImageResource(drawableResourceId);
        this.bankname.setText(bankNamDest);
        // A 16-character PAN is shown grouped and masked; otherwise the masked PAN is shown as
        // stored.
        if (transferModel.request.commandParams.getPan().length() == 16)
            this.cardNumberOwner.setText(FormatUtils.maskCardNumber(FormatUtils.insertDashEvery5(transferModel.request.commandParams.getPan()).toString()));
        else
            this.cardNumberOwner.setText(transferModel.request.commandParams.getMaskedPan());


        // Source bank name comes from the same BIN. Two fixed prefixes switch its text to black.
        if (transferModel.request.commandParams.getPan().length() == 16) {
            bankNameSource.setText(SekehUtils.getBankName(Integer.parseInt(transferModel.request.commandParams.getPan().substring(0, 6)), this));
            if (transferModel.request.commandParams.getPan().substring(0, 6).equals("502938") || transferModel.request.commandParams.getPan().substring(0, 6).equals("639599"))
                bankNameSource.setTextColor(ContextCompat.getColor(this, R.color.mdtp_black));
        } else {
            bankNameSource.setText(SekehUtils.getBankName(Integer.parseInt(transferModel.request.commandParams.getMaskedPan().replace("-", "").substring(0, 6)), this));
            if (transferModel.request.commandParams.getMaskedPan().replace("-", "").substring(0, 6).equals("502938") || transferModel.request.commandParams.getMaskedPan().replace("-", "").substring(0, 6).equals("639599"))
                bankNameSource.setTextColor(ContextCompat.getColor(this, R.color.mdtp_black));
        }


        // Runs after the colour set at 178, so a match here overrides it with black. The check
        // pairs the source BIN with one fixed prefix and the target BIN (masked or full, as at
        // 185) with the other. The source bank icon is then chosen by BIN from the PAN or the
        // dash-stripped masked PAN.
        if (transferModel.request.commandParams.getPan().length() == 16) {
            if (!SekehUtils.isMaskedCard(transferModel.request.commandParams.getTargetMaskedPan())) {
                if (transferModel.request.commandParams.getPan().substring(0, 6).equals("502938")
                        || transferModel.request.commandParams.getTargetPan().substring(0, 6).equals("639599"))
                    this.cardNumberOwner.setTextColor(ContextCompat.getColor(this, R.color.mdtp_black));
            } else {
                if (transferModel.request.commandParams.getPan().substring(0, 6).equals("502938")
                        || transferModel.request.commandParams.getTargetMaskedPan().substring(0, 6).equals("639599"))
                    this.cardNumberOwner.setTextColor(ContextCompat.getColor(this, R.color.mdtp_black));
            }
            int drawableResource = this.getResources().getIdentifier("bank" + transferModel.request.commandParams.getPan().substring(0, 6), "drawable", this.getPackageName());

            this.iconBank.setImageResource(drawableResource);
        } else {
            if (!SekehUtils.isMaskedCard(transferModel.request.commandParams.getTargetMaskedPan())) {
                if (transferModel.request.commandParams.getMaskedPan().replace("-", "").substring(0, 6).equals("502938")
                        || transferModel.request.commandParams.getTargetPan().substring(0, 6).equals("639599"))
                    this.cardNumberOwner.setTextColor(ContextCompat.getColor(this, R.color.mdtp_black));
            } else {
                if (transferModel.request.commandParams.getMaskedPan().replace("-", "").substring(0, 6).equals("502938")
                        || transferModel.request.commandParams.getTargetMaskedPan().substring(0, 6).equals("639599"))
                    this.cardNumberOwner.setTextColor(ContextCompat.getColor(this, R.color.mdtp_black));
            }
            int drawableResource = this.getResources().getIdentifier("bank" + transferModel.request.commandParams.getMaskedPan().replace("-", "").substring(0, 6), "drawable", this.getPackageName());

            this.iconBank.setImageResource(drawableResource);
        }

        // Holder name and page title come from the transfer's additionalData.
        this.name.setText(transferModel.additionalData.cardHolderName);
        mainTitle.setText(transferModel.additionalData.title);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // When the CVV2 field holds more than three characters, this hides the keyboard and moves
        // focus to the next button.
        this.editViewCvv2.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && editViewCvv2.getText().length() > 3) {
                    View view = getCurrentFocus();
                    // requireNonNull makes this throw if no view has focus at that moment.
                    InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getSystemService(INPUT_METHOD_SERVICE));
                    Objects.requireNonNull(view);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    buttonNext.requestFocus();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        Gson gson;
        gson = new Gson();
        String response_string;

        // An empty favorites cache triggers loadMostUsedCards, which sets the save switch later
        // from its asynchronous result. Otherwise the cached JSON is parsed and the switch is set
        // immediately.
        if (AppPreferences.getFavorites(this.getApplicationContext()).equals("")) {
            loadMostUsedCards();
        } else {
            response_string = AppPreferences.getFavorites(this.getApplicationContext());
            {
                GenericResponseModel<MostUsedModel> savedResponse = gson.fromJson(response_string, new TypeToken<GenericResponseModel<MostUsedModel>>() {
                }.getType());
                List<CardModel> cards = AppDatabaseHolder.getDatabase().cardDao().getAllCards();
                // The target counts as known if a locally stored card shares its BIN and last four
                // digits, or if a cached CARD favorite equals the full target PAN.
                boolean isContain = matchesSavedCard(transferModel.request.commandParams.getTargetPan(), cards)
                        || containsMostUsedValue(MostUsedType.CARD, transferModel.request.commandParams.getTargetPan(), savedResponse);

                // An unknown target shows the save switch pre-checked, so success saves it unless
                // the user untoggles; a known target hides the switch and clears the flag.
                if (!isContain) {
                    switch_layer.setVisibility(View.VISIBLE);
                    rb1.setChecked(true);
                    saveCardChecked = true;
                } else {
                    switch_layer.setVisibility(View.GONE);
                    rb1.setChecked(false);
                    saveCardChecked = false;
                }
            }
        }

        // Method reference, so pressing Next goes straight to submitPayment.
        buttonNext.setOnClickListener(this::onNextClicked);
        // The l12 background is made transparent unless the target BIN is "610433".
        if (!transferModel.request.commandParams.getTargetPan().substring(0, 6).equals("610433")) {
            if (!transferModel.request.commandParams.getTargetPan().substring(0, 6).equals("502938")) {
                transferModel.request.commandParams.getTargetPan().substring(0, 6).equals("639599");
            }
            ll.setBackgroundResource(R.color.zxing_transparent);
        }
    }

    /**
     * The success path passes the displayed holder name as targetPan, so it becomes the title, and
     * the target PAN as cardNumber, which becomes the value. MostUsedType.valueOf throws
     * IllegalArgumentException for a name that is not a constant; the caller passes "CARD".
     */
    private void saveMostUsedCard(String targetPan, String type, String cardNumber) {
        GenericRequestModel requestParams = new GenericRequestModel();
        MostUsedModel fav = new MostUsedModel.Builder()
                .setTitle(targetPan)
                .setType(MostUsedType.valueOf(type))
                .setValue(cardNumber)
                .build();

        requestParams.commandParams = fav;


        new ApiCaller<>().sendKeyedRequest(new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object response) {
                Gson gson;
                gson = new Gson();
                String response_string;
                // Serialising and reparsing with Gson turns the untyped callback object into
                // GenericResponseModel<MostUsedModel>.
                response_string = gson.toJson(response);
                mostUsedResponse = gson.fromJson(response_string, new TypeToken<GenericResponseModel<MostUsedModel>>() {
                }.getType());

                // The favorites cache is replaced with this endpoint's response as returned.
                AppPreferences.setFavorites(getApplicationContext(), gson.toJson(response));

                // Null-checked because the activity calls finish() right after starting this
                // request.
                if (progressDialog != null)
                    progressDialog.dismiss();
            }

            @Override
            public void onFailed(ExceptionModel t, Object... params) {
                if (progressDialog != null)
                    progressDialog.dismiss();
            }
        }, requestParams, ServiceEndpoint.addMostUsageValue.getValue());
    }

    /**
     * Fetches the favorites list and sets the save switch from it. It runs only from init when the
     * favorites cache is empty.
     */
    private void loadMostUsedCards() {
        GeneralRequestModel requestParams = new GeneralRequestModel();

        new ApiCaller<>().sendKeyedRequest(new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object response) {
                Gson gson;
                gson = new Gson();
                String response_string;
                response_string = gson.toJson(response);
                GenericResponseModel<MostUsedModel> favoritesResponse = gson.fromJson(response_string, new TypeToken<GenericResponseModel<MostUsedModel>>() {
                }.getType());
                // The cache is written only while it is still empty and the list has items. An
                // empty result is not cached, so the next init fetches again.
                if (AppPreferences.getFavorites(getApplicationContext()).equals("")
                        && favoritesResponse != null && favoritesResponse.data != null
                        && favoritesResponse.data.size() != 0)
                    AppPreferences.setFavorites(getApplicationContext(), gson.toJson(favoritesResponse));

                if (favoritesResponse != null && favoritesResponse.data != null) {
                    // The list is filtered to CARD entries in place, after the cache write, so the
                    // cache keeps entries of every type.
                    removeMostUsedOfOtherType(favoritesResponse.data, MostUsedType.CARD);
                    // No saved cards: offer saving, pre-checked.
                    if (favoritesResponse.data.size() == 0) {
                        switch_layer.setVisibility(View.VISIBLE);
                        rb1.setChecked(true);
                        saveCardChecked = true;
                    }
                    // Compares each value with the displayed target number text. A match hides the
                    // switch and stops; each earlier mismatch shows it. Example: with [A, B] and
                    // only B matching, A sets visible, then B sets hidden and breaks. The result
                    // is hidden exactly when some entry matches.
                    for (int i = 0; i < favoritesResponse.data.size(); i++) {
                        if (favoritesResponse.data.get(i).value.trim().equals(cardNumber.getText().toString().trim())) {
                            switch_layer.setVisibility(View.GONE);
                            rb1.setChecked(false);
                            saveCardChecked = false;
                            break;
                        } else {
                            switch_layer.setVisibility(View.VISIBLE);
                            rb1.setChecked(true);
                            saveCardChecked = true;
                        }
                    }
                }
            }

            // On failure the switch is left as it is and saveCardChecked keeps its value.
            @Override
            public void onFailed(ExceptionModel t, Object... params) {
            }
        }, requestParams, ServiceEndpoint.getMostUsageValue.getValue());
    }

    /**
     * Removing through the iterator avoids ConcurrentModificationException. It mutates the
     * caller's list and does nothing for a null or empty list.
     */
    private static void removeMostUsedOfOtherType(List<MostUsedModel> list, MostUsedType filterBy) {
        if (list != null && list.size() > 0)
            for (Iterator<MostUsedModel> iterator = list.iterator(); iterator.hasNext(); ) {
                MostUsedModel fav = iterator.next();
                if (fav.getType() != filterBy) {
                    iterator.remove();
                }
            }
    }

    /**
     * Exact string match on value, restricted to the given type. favoritesResponse.data must be
     * non-null, since it is iterated directly.
     */
    private boolean containsMostUsedValue(MostUsedType type, String targetCard, GenericResponseModel<MostUsedModel> favoritesResponse) {

        for (MostUsedModel fav : favoritesResponse.data) {
            if (fav.getType() == type && fav.value.equals(targetCard)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches on the BIN (first six) and last four (indexes 12–16) of the dash-stripped masked
     * PAN, ignoring the masked middle. Example: "1234-56**-****-7890" stripped is
     * "123456******7890"; target "1234561111117890" shares "123456" and "7890", so true. Both
     * strings need at least 16 characters.
     */
    private boolean matchesSavedCard(String targetPan, List<CardModel> cards) {

        for (CardModel card : cards) {
            if (card.maskedPan.replace("-", "").substring(12,
                    16).equals(targetPan.substring(12,
                    16)) && card.maskedPan.replace("-", "")
                    .substring(0, 6).equals(targetPan.substring(0, 6))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hands the stored animation id back to SekehUtils, with no callback.
     */
    private void stopPinTimer() {
        SekehUtils.animateViewWidth(textDynamicPin, 500, pinTimerId, null);
    }

    private void onNextClicked(View view) {
        submitPayment();
    }

    /**
     * Flips the flag and keeps rb1's checked state in step with it.
     */
    private void onSaveCardToggled(View view) {
        if (saveCardChecked) {
            rb1.setChecked(false);
            saveCardChecked = false;
        } else {
            rb1.setChecked(true);
            saveCardChecked = true;
        }
    }

    /**
     * Guide dialog text is seven string resources joined by CRLF.
     */
    private void showDynamicPinGuide(View view) {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setDialogTitle(getString(R.string.label_request_dpin2_guide_title));
        messageDialog.setMessage(getString(R.string.label_request_dpin2_part_1)
                + "\r\n" + getString(R.string.label_request_dpin2_part_2)
                + "\r\n" + getString(R.string.label_request_dpin2_part_3)
                + "\r\n" + getString(R.string.label_request_dpin2_part_4)
                + "\r\n" + getString(R.string.label_request_dpin2_part_5)
                + "\r\n" + getString(R.string.label_request_dpin2_part_6)
                + "\r\n" + getString(R.string.label_request_dpin2_part_7));

        messageDialog.showSnackBar();
    }

    /**
     * IME Done hides the keyboard and consumes the event. Other actions return false, so default
     * handling continues.
     */
    private boolean onCvv2EditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            View view = getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getSystemService(INPUT_METHOD_SERVICE));
            Objects.requireNonNull(view);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            return true;
        }
        return false;
    }


    /**
     * Assigned in onCreate before init. The pay callbacks use it for converting the response and
     * serialising intent extras.
     */
    Gson gson;

    String[] values = new String[2];
    /**
     * Written by init, loadMostUsedCards and the rb1 toggle. Read on payment success to decide
     * whether the target card is saved.
     */
    boolean saveCardChecked = false;

    /**
     * FLAG_SECURE stops screenshots and hides the window content in the recent apps view while
     * card secrets are on screen. ButterKnife.bind runs before the presenter is created and before
     * init, both of which use bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_card_transfer_pay_zaltano);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        // The presenter gets this view, the card DAO, the isHarimEnabled flag and the feature flag
        // from AppStorage.
        userActions = new RequestDynamicPinPresenter(this, AppDatabaseHolder.getDatabase().cardDao(), SekehUtils.isHarimEnabled(), new AppStorage(this).isFeatureEnabled());
        progressDialog = new LoadingDialog(this);
        payerIdRequired = getIntent().getBooleanExtra(RequestParams.ParamKey.PAYERID.name(), false);
        additionalData = getIntent().getStringExtra(RequestParams.ParamKey.ADDITIONAL_DATA.name());

        gson=new Gson();
        // Called after progressDialog and gson exist, because init's asynchronous callbacks and
        // later submission use them.
        init();
        rb1.setOnClickListener(this::onSaveCardToggled);
        btn_faq.setVisibility(View.VISIBLE);
        btn_faq.setOnClickListener(this::showDynamicPinGuide);
        editViewCvv2.setOnEditorActionListener(this::onCvv2EditorAction);
        try {
            dynamicpinlayout.setOnClickListener(this::requestDynamicPin);
        } catch (Exception e) {
            snackBar.showBpSnackbarWarning(getString(R.string.enter_your_pan));
        }
    }

    /**
     * Sends source PAN, masked PAN, amount as a string, the CARD_TRANSFER type name, the merchant
     * id and additionalData to the presenter for validation.
     */
    private void requestDynamicPin(View view) {
    userActions.checkValidate(transferModel.request.commandParams.getPan(), transferModel.request.commandParams.getMaskedPan(),  transferModel.request.commandParams.getAmount() + "" ,TransactionType.CARD_TRANSFER.name(),transferModel.getMerchantId(), additionalData);
    }

    /**
     * ButterKnife binding for the paste icon; reading the clipboard is left to the presenter.
     */
    @OnClick({R.id.imgDynamicPinPaste})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgDynamicPinPaste:
                userActions.onPasteFromClipBoard(this);
                break;
        }
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    /**
     * Restores the idle widget state: key icon visible, counter and progress hidden, layout
     * clickable again. With withPasteAnimation it also shows a timeout warning. The width
     * animation stops after 100 ms.
     */
    @Override
    public void finishTimer(boolean withPasteAnimation) {
        imgDynamicPinKey.setVisibility(View.VISIBLE);
        txtDynamicPinCounter.setVisibility(View.INVISIBLE);
        prgDynamicPin.setVisibility(View.INVISIBLE);
        dynamicpinlayout.setEnabled(true);

        if (withPasteAnimation) {
            try {
                BpSmartSnackBar snackBar = new BpSmartSnackBar(this);
                snackBar.show(getString(R.string.dynamic_pin_timeout_guide), SnackMessageType.WARN);
            } catch (Exception e) {

            }
        }

        new Handler().postDelayed(() -> stopPinTimer(), 100);

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The dynamic PIN layout is shown only when isEnabled is true; an exception while setting
     * visibility hides it.
     */
    @Override
    public void initDynamicPin(boolean isEnabled, boolean isPinSent) {
        try {
            if (isEnabled) dynamicpinlayout.setVisibility(View.VISIBLE);
            else dynamicpinlayout.setVisibility(View.GONE);
        } catch (Exception e) {
            dynamicpinlayout.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in order: second PIN, CVV2, then payer id if the PAYERID extra is set. The first
     * failure shows a warning, dismisses the loading dialog and returns before any request.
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

        if (this.getIntent().getBooleanExtra(RequestParams.ParamKey.PAYERID.name(), false)) {
            String pid = editTextPayerId.getText().toString();
            if (editTextPayerId.getText().toString().isEmpty()) {
                snackBar.showBpSnackbarWarning(getString(R.string.need_payerId));
                progressDialog.dismiss();
                return;
            } else if (!CardNumberUtils.isMinLengthThree(pid)) {
                snackBar.showBpSnackbarWarning(getString(R.string.bad_payerId));
                progressDialog.dismiss();
                return;
            }
        }

        // The object sent is read again from the REQUESTDATA extra. The amount and target PAN in
        // the plaintext below come from transferModel.
        pendingTransfer = (TSMCardTransferModel) this.getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.toString());
        try {
            // CVV2, second PIN, amount and target card are sent encrypted with the stored public key
            String pin = CryptoUtils.encryptRsaBase64(AppPreferences.getPublicKey(this), editViewCvv2.getText().toString()
                    .concat("|")
                    .concat(editViewSecPin.getText().toString())
                    .concat("|")
                    .concat(transferModel.request.commandParams.getAmount() + "|")
                    .concat(transferModel.request.commandParams.getTargetPan())
                    .concat("|"));

            // The encrypted block is stored with the source PAN and masked PAN through
            // setCardData.
            pendingTransfer.setCardData("", pendingTransfer.request.commandParams.getPan(), pendingTransfer.request.commandParams.getMaskedPan(), pin);
            if (this.getIntent().getBooleanExtra(RequestParams.ParamKey.PAYERID.name(), false)) {
                // The payer id goes both to the model's setter and to its additionalData.
                pendingTransfer.setPayerId(editTextPayerId.getText().toString());
                pendingTransfer.additionalData.payerId = editTextPayerId.getText().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A receipt built from an empty ResponseModel supplies the type, title and payload
        // attached as payloadData. The same historyItem is reused for the failure screen.
        ResponseModel responseModelTest = new ResponseModel();
        TransactionHistoryItem historyItem = ReceiptBuilder.buildReceipt(pendingTransfer.buildRecipte(responseModelTest));
        pendingTransfer.request.commandParams.payloadData = new TransactionHistoryItem();
        pendingTransfer.request.commandParams.payloadData.setType(historyItem.getType());
        pendingTransfer.request.commandParams.payloadData.setTitle(historyItem.getTitle());
        pendingTransfer.request.commandParams.payloadData.setPayload(historyItem.getPayload());
        pendingTransfer.pay(new ApiCallback() {
            @Override
            public void onStart() {
                // Disabling Next while the request runs blocks a second submission; onFailed
                // enables it again.
                if (progressDialog != null)
                    progressDialog.show();
                buttonNext.setEnabled(false);
            }

            @Override
            public void onSuccess(Object tagModel) {
                // Gson round trip converts the callback object into PaymentResponseModel before
                // the receipt is built.
                pendingTransfer.response = gson.fromJson(gson.toJson(tagModel), PaymentResponseModel.class);
                ServiceReceipt receipt = pendingTransfer.buildRecipte(pendingTransfer.response);
                receipt.score = "" + pendingTransfer.response.score;
                // The entered payer id goes on the receipt only when the PAYERID extra was true in
                // onCreate.
                if (payerIdRequired)
                    receipt.pid = editTextPayerId.getText().toString();
                Intent intent = new Intent(CardTransferPayZaltanoActivity.this, ShowDetailHistoryActivity.class);
                TransactionHistoryItem entity = ReceiptBuilder.buildReceipt(receipt);
                if (pendingTransfer.response.score != null) entity.setScore(pendingTransfer.response.score);
                // The success entity is marked "SUCCESS" and passed as JSON to the detail screen,
                // along with the incoming "code" extra.
                entity.setStatus("SUCCESS");

                intent.putExtra("transaction", gson.toJson(entity));
                intent.putExtra("code", getIntent().getSerializableExtra("code"));
                startActivity(intent);
                // Sets RESULT_OK for the caller before this screen finishes.
                setResult(RESULT_OK);
                // When the target card is to be saved, saveMostUsedCard also sends it. The loading
                // dialog is dismissed and finish() runs at once in both cases.
                if (saveCardChecked)
                    saveMostUsedCard(name.getText().toString(), "CARD", transferModel.request.commandParams.getTargetPan());
                progressDialog.dismiss();
                finish();
            }

            @Override
            public void onFailed(ExceptionModel t, Object... params) {
                // Ignored once the activity is finishing. Otherwise it dismisses the loading
                // dialog and re-enables Next. t.messages must hold at least one entry.
                if (isFinishing()) return;
                if (progressDialog != null) progressDialog.dismiss();
                buttonNext.setEnabled(true);
                historyItem.setError(t.messages.get(0));
                try {
                    // Failure code 1001 opens the detail screen with the prepared historyItem and
                    // a blank status; other codes show the first message in a bottom sheet.
                    if (t.code == 1001) {
                        Intent intent = new Intent(CardTransferPayZaltanoActivity.this, ShowDetailHistoryActivity.class);
                        historyItem.setStatus("");
                        intent.putExtra("transaction", gson.toJson(historyItem));
                        intent.putExtra("code", getIntent().getSerializableExtra("code"));
                        startActivity(intent);
                    } else {
                        RenlaVioBottomSheet bottomSheet = new RenlaVioBottomSheet(t.messages.get(0), true, false, null, null, CardTransferPayZaltanoActivity.this);
                        bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
                    }
                } catch (Exception e) {
                    RenlaVioBottomSheet bottomSheet = new RenlaVioBottomSheet(t.messages.get(0), true, false, null, null, CardTransferPayZaltanoActivity.this);
                    bottomSheet.show(getSupportFragmentManager(), bottomSheet.getTag());
                }
            }

        });

    }

    /**
     * Transfer sent by submitPayment; the pay callbacks read its response and build receipts from
     * it.
     */
    private TSMCardTransferModel pendingTransfer;

    /**
     * Presenter progress tick: sets the ring's value and the countdown text.
     */
    @Override
    public void setProgress(long value, String text) {
        prgDynamicPin.setProgress(value);
        txtDynamicPinCounter.setText(text);
    }

    /**
     * Presenter supplies the second PIN, and it goes into the PIN field.
     */
    @Override
    public void setSecondPin(String pin) {
        editViewSecPin.setText(pin);
    }

    @Override
    public void startActivity(Class clazz, Bundle bundle) {

    }

    /**
     * Starts SMS consent so onSmsCodeReceived can fill the PIN. The layout is disabled until
     * finishTimer re-enables it. The ring is set determinate at 1 of 100, and the key icon is
     * swapped for the counter and paste icon.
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
        postPinTooltip(false);
    }

    /**
     * Builds a new BpSmartSnackBar for each message.
     */
    @Override
    public void showMsg(String message, SnackMessageType messageType) {
        BpSmartSnackBar snackBar = new BpSmartSnackBar(this);
        snackBar.show(message, messageType);
    }

    @Override
    public void showMsg(int message, SnackMessageType messageType) { }

    /**
     * Delegates to SekehUtils.showErrorDialog with the support fragment manager, passing the
     * presenter's Runnable for a failed auto-login.
     */
    @Override
    public void showError(ExceptionModel t, Runnable onAutoLoginFailed) {
        SekehUtils.showErrorDialog(this, t, getSupportFragmentManager(), false, onAutoLoginFailed);
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    /**
     * The code delivered through SMS consent is written straight into the second PIN field.
     */
    @Override
    public void onSmsCodeReceived(String code) {
        editViewSecPin.setText(code);
    }

    /**
     * The presenter's timer is cancelled before the reference is dropped and before
     * super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        userActions.cancelTimer();
        userActions = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Field initializer runs at construction, before onCreate. It shows the submitPayment
     * validation warnings and the onCreate fallback warning.
     */
    BpSnackBar snackBar = new BpSnackBar(this);


}
