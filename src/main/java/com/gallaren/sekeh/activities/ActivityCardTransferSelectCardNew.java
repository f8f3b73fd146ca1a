/*
 * Lets the user enter or pick a source card, a destination card or a contact, plus an amount, then
 * asks the server to authorize a card-to-card transfer and opens a pay screen with the answer. On
 * creation initViews wires the field watchers and loads the bank list from preferences or the
 * server. populateBanks then fills a looping logo carousel that a Timer advances. One
 * activity-result launcher serves the card list, the contact list and the pay screen, and the
 * requestCode field, set just before each launch, tells the shared callback which screen returned.
 * submitTransfer validates the form according to transferType and calls sendCardTransfer, whose
 * success callback builds the payment request.
 */
package com.gallaren.sekeh.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.ListWalletContactActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.bank.BankModel;
import com.gallaren.sekeh.model.application.bank.BankResponse;
import com.gallaren.sekeh.model.device.GetAppConfigModel;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.transfer.CardTransferModel;
import com.gallaren.sekeh.model.transfer.TransferAuthorizeModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.CardNumberUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.squareup.picasso.Picasso;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import app.bank.card.CardNumberFormatter;
import app.callback3.RequestCallback;
import app.charity.extras.RequestParams;
import app.transaction.TransactionType2;
import app.ui.LoadingDialog;
import app.ui.MessageDialog;
import app.validation.NonEmptyRegexValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;
import network.ApiClient;
import network.ServiceEndpoint;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@Deprecated
public class ActivityCardTransferSelectCardNew extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance; the result callback reads it to parse a returned
     * entry as a MostUsedModel when the card carries no usable pan.
     */
    public static boolean fromMostUsed;
    @BindView(R.id.RvBank)
    DiscreteScrollView RvBanks;
    @BindView(R.id.btn_faq)
    ImageButton buttonFaq;

    @BindView(R.id.bank_logo1)
    ImageView bank_logo1;
    @BindView(R.id.bank_logo2)
    ImageView bank_logo2;

    @BindView(R.id.BPTextView3)
    TextView descriptionText;


    @BindView(R.id.edtComment)
    EditText edtComment;
    @BindView(R.id.contactName)
    TextView contactName;
    @BindView(R.id.ic)
    ImageView card;
    @BindView(R.id.contact)
    ImageView contact;
    @BindView(R.id.cardLayout)
    RelativeLayout cardLayout;
    @BindView(R.id.contactLayout)
    RelativeLayout contactLayout;
    @BindView(R.id.alert)
    RelativeLayout alert;
    private final BpSnackBar snackBar = new BpSnackBar(this);
    @BindView(R.id.editViewSourceCard)
    EditText editViewSourceCard;
    @BindView(R.id.editViewDestinationCard)
    EditText editViewDestinationCard;
    @BindView(R.id.editViewAmount)
    EditText editViewAmount;
    @BindView(R.id.editViewDescription)
    EditText editViewDescription;

    @BindView(R.id.rial)
    TextView rial;


    @BindView(R.id.pay)
    RelativeLayout pay;


    @BindView(R.id.btn_back)
    ImageView buttonBack;
    @BindView(R.id.main_title)
    TextView textViewTitle;
    private ActivityCardTransferSelectCardNew activity;
    private Intent payIntent;
    private Gson gson;
    /**
     * Only banks flagged canBeSourceOnCardTransfer; isValidCard and the carousel both read this
     * list, which stays null until populateBanks runs.
     */
    private ArrayList<BankModel> sourceBanks;
    private final int defaultMode = 1;
    /**
     * Filled from a card picked in the card list; submitTransfer clears it when the source is
     * typed rather than picked.
     */
    private String sourceMaskedPan = "";
    private String sourcePan = "";
    private String destinationPan = "";
    /**
     * Raw number returned by the contact list; it is normalized to the 989 form only when
     * submitting.
     */
    private String contactNumber = "";

    /**
     * True when the card list was opened for the destination, so the returned card fills the
     * destination field instead of the source.
     */
    private boolean fromCards;
    private MessageDialog infoDialog;
    private InfiniteScrollAdapter bankAdapter;
    private LoadingDialog dialog;
    private Timer bannerTimer;
    /**
     * Takes the first six characters after removing spaces and accepts them if they start with any
     * prefix of a source-capable bank. Input shorter than six characters makes substring throw,
     * and so does a null bank list; both are caught and give false.
     */
    private boolean isValidCard(String maskedPan) {
        try {
            String bin = maskedPan.replaceAll(" ", "").substring(0, 6);
            for (BankModel sourceBank : sourceBanks)
                if (sourceBank.canBeSourceOnCardTransfer)
                    for (String s : sourceBank.cardPrefix)
                        if (bin.startsWith(s)) return true;

            return false;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Runs on the Timer's background thread, so the actual scroll is posted to the UI thread.
     */
    class BannerAutoScrollTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(this::scrollBcostumers);
        }

        private void scrollBcostumers() {
            try {
                // Wraps to the start once the next position would pass the last item: with 5 items
                // at position 4, 4 < 5 holds and it scrolls to 0; at position 2, 4 < 3 fails and
                // it scrolls to 3.
                if (bankAdapter.getItemCount() - 1 < RvBanks.getCurrentItem() + 1) {
                    RvBanks.smoothScrollToPosition(0);
                } else {
                    RvBanks.smoothScrollToPosition(RvBanks.getCurrentItem() + 1);
                }
            } catch (Exception e) {
                RvBanks.smoothScrollToPosition(RvBanks.getCurrentItem());
            }
        }
    }

    private void startBannerAutoScroll(int autoScrollTime) {
        if (bannerTimer != null)
            bannerTimer.cancel();
        bannerTimer = new Timer();
        // First tick after one second, then every 2000 × autoScrollTime milliseconds;
        // populateBanks passes 1, giving one step every two seconds. An earlier timer is cancelled
        // above so two timers never drive the carousel together.
        bannerTimer.scheduleAtFixedRate(new BannerAutoScrollTask(), 1000, 2000 * autoScrollTime);
    }

    private void requestContactPermission() {
        Dexter.withContext(this)
                .withPermission(Manifest.permission.READ_CONTACTS)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {

                        // A denied permission only shows a warning and closes the loading dialog
                        // if one exists; the contact list is not opened.
                        new BpSnackBar(ActivityCardTransferSelectCardNew.this).showBpSnackbarWarning(getString(R.string.permission));
                        try {
                            if (dialog != null)
                                dialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Intent intent = new Intent(ActivityCardTransferSelectCardNew.this, ListWalletContactActivity.class);
                        // Marks the pending result as coming from the contact list so the shared
                        // callback takes the contact branch.
                        requestCode = 1701;
                        cardPickerLauncher.launch(intent);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * forDestination is stored in fromCards before launching, because the callback needs it to
     * decide which field the returned card fills. The requestCode argument travels to the card
     * list as an extra, while the field requestCode is set to 1201 for the callback.
     */
    private void openCards(boolean forDestination, int requestCode) {
        fromCards = forDestination;
        Intent intent = new Intent(this, CardsActivity.class);
        intent.putExtra("code", 2);
        intent.putExtra("codeDestinationCard", requestCode);
        this.requestCode = 1201;
        cardPickerLauncher.launch(intent);
    }

    private void showInfoDialog(String title, @StringRes int message) {
        // Created lazily on first use and reused, so repeated help or error requests update one
        // dialog instead of stacking new ones.
        if (infoDialog == null)
            infoDialog = new MessageDialog(this);
        infoDialog.setDialogTitle(title);
        infoDialog.setMessage(getString(message));
        infoDialog.showSnackBar();
    }

    /**
     * Rebuilds the description as p1 followed by each source bank's name with a trailing
     * separator, drops the last character, then appends p2. With banks A and B this gives "p1 A، B
     * p2". The carousel is shown only when at least one bank can be a source.
     */
    private void populateBanks(BankResponse dataBase) {
        descriptionText.setText(getString(R.string.cardToCard_p1));
        sourceBanks = new ArrayList<>();

        for (BankModel bank : dataBase.banks) {
            if (bank.canBeSourceOnCardTransfer) {
                sourceBanks.add(bank);
                descriptionText.setText(descriptionText.getText().toString() + " " + bank.name + "،");

            }

        }
        descriptionText.setText(descriptionText.getText().toString().substring(0, descriptionText.getText().toString().length() - 1));
        descriptionText.setText(descriptionText.getText().toString() + " " + getString(R.string.cardToCard_p2));


        if (sourceBanks.size() > 0) {
            // InfiniteScrollAdapter wraps the plain adapter so the carousel loops; the auto-scroll
            // and the 0.8 minimum scale apply to that wrapped view.
            bankAdapter = InfiniteScrollAdapter.wrap(new BankAdapter(sourceBanks));
            RvBanks.setAdapter(bankAdapter);
            startBannerAutoScroll(1);
            RvBanks.setItemTransformer(
                    new ScaleTransformer.Builder()
                            .setMinScale(0.8f)
                            .build());
        } else {
            RvBanks.setVisibility(View.GONE);
        }

    }


    /**
     * 0 means a transfer to a card and 1 means a transfer to a contact; clearContact resets it to
     * 0 and the contact result sets it to 1.
     */
    private int transferType;
    ActivityResultLauncher<Intent> cardPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Any OK result except one from the contact list is parsed as a card JSON
                    // extra. fromCards picks the field: false fills the source and moves focus on;
                    // true fills the destination when the card's pan is present, since "" + null
                    // yields the text "null".
                    if (result.getResultCode() == RESULT_OK && requestCode != 1701) {
                        CardModel card = new Gson().fromJson(result.getData().getStringExtra("card"), CardModel.class);

                        if (card != null && !fromCards) {
                            // Dashes are stripped from the masked pan before it is shown; the full
                            // pan is kept separately in sourcePan for the request.
                            editViewSourceCard.setText(card.maskedPan.replace("-", ""));
                            sourcePan = card.pan;
                            sourceMaskedPan = card.maskedPan;
                            editViewDestinationCard.requestFocus();


                        } else if (card != null && !"null".equals("" + card.pan)) {
                            editViewDestinationCard.setText(card.maskedPan.replace("-", ""));
                            destinationPan = card.pan;


                        } else if (card != null && fromMostUsed) {
                            MostUsedModel mostUsedModel = new Gson().fromJson(result.getData().getStringExtra("card"), MostUsedModel.class);

                            editViewDestinationCard.setText(mostUsedModel.value.replace(" ",""));
                        }
                    } else if (requestCode == 1301) {
                        finish();

                    } else if (requestCode == 1701) {
                        try {
                            String contactName = result.getData().getStringExtra("resultName");
                            contactNumber = result.getData().getStringExtra("result");
                            ActivityCardTransferSelectCardNew.this.contactName.setText(contactName);
                            cardLayout.setVisibility(View.INVISIBLE);
                            contactLayout.setVisibility(View.VISIBLE);
                            // The destination card text is emptied so only the contact is used;
                            // transferType 1 switches submitTransfer to mobile validation.
                            editViewDestinationCard.setText("");
                            transferType = 1;
                        } catch (Exception e) {

                        }
                    }
                    // Recomputed after every result. replaceFirst drops only the first dash, which
                    // is enough here: "6393-70…" becomes "639370…".
                    if (editViewSourceCard.getText().toString().replaceFirst("-", "").startsWith("639370"))
                        alert.setVisibility(View.VISIBLE);
                    else
                        alert.setVisibility(View.GONE);


                }
            });
    /**
     * Set immediately before each cardPickerLauncher.launch call: 1201 for the card list, 1301 for
     * the pay screen, 1701 for the contact list.
     */
    private int requestCode;

    /**
     * Returns the form to card mode: it empties the contact, shows the card layout again and sets
     * transferType back to 0.
     */
    private void clearContact() {
        contactName.setText("");
        editViewDestinationCard.setText("");

        contactNumber = "";
        cardLayout.setVisibility(View.VISIBLE);
        contactLayout.setVisibility(View.INVISIBLE);
        transferType = 0;
    }

    private void fetchBanks() {
        GeneralRequestModel model = new GeneralRequestModel();
        new ApiClient<BankResponse>().send(new RequestCallback<BankResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(BankResponse data) {
                // The raw response is cached as JSON, so initViews can rebuild the list without a
                // request while the stored bank version is current.
                AppPreferences.setSourceBank(activity, gson.toJson(data));
                populateBanks(data);
            }

            @Override
            public void onError(ExceptionModel error) {
                // The retry action calls fetchBanks again, so each failure can be retried from the
                // error dialog.
                SekehUtils.showErrorDialog(ActivityCardTransferSelectCardNew.this, error, getSupportFragmentManager(), false, () -> fetchBanks());
            }
        }, model, BankResponse.class, ServiceEndpoint.GetBank.getValue());
    }

    /**
     * The maskedDestinationPan argument is the destination text with dashes removed, and it is
     * empty for a contact transfer. sourceMaskedPan is read from the field rather than passed in.
     */
    private void sendCardTransfer(String contactNumber, String sourcePan, String destinationPan, String maskedDestinationPan, long amount, String comment) {
        TransferAuthorizeModel model = new TransferAuthorizeModel(sourcePan, sourceMaskedPan, amount, destinationPan, maskedDestinationPan, contactNumber);
        new ApiClient<TransferAuthorizeModel.TransferAuthorizeResponseModel>().send(new RequestCallback<TransferAuthorizeModel.TransferAuthorizeResponseModel>() {

            @Override
            public void onSubscribe(Disposable d) {
                // The dialog is shown when the request subscribes and dismissed in both onSuccess
                // and onError.
                if (dialog != null)
                    dialog.show();
            }

            @Override
            public void onSuccess(TransferAuthorizeModel.TransferAuthorizeResponseModel data) {
                dialog.dismiss();
                CardTransferModel transferModel;
                // A destination shorter than 16 characters, which includes the empty one of a
                // contact transfer, means the server's targetPan and targetMaskedPan are used
                // instead of the local ones.
                if (destinationPan.length() < 16)
                    transferModel = new CardTransferModel(sourcePan, sourceMaskedPan, amount, data.referenceNumber, data.targetPan, data.targetMaskedPan, null, comment);
                else
                    transferModel = new CardTransferModel(sourcePan, sourceMaskedPan, amount, data.referenceNumber, destinationPan, maskedDestinationPan, null, comment);

                // A null target masked pan is replaced with an empty string before the model is
                // handed to the pay screen.
                if (transferModel.request.commandParams.getTargetMaskedPan() == null)
                    transferModel.request.commandParams.setTargetMaskedPan("");

                // The tracking code of the authorize request is copied over, so the payment
                // carries the same code as the authorization.
                transferModel.setTrackingCode(model.getTrackingCode());
                transferModel.additionalData.trnsactionType = TransactionType2.CARD_TRANSFER.name();
                AdditionalData additionalData = transferModel.additionalData;
                additionalData.cardHolderName = data.cardOwner;
                additionalData.comment = comment;
                additionalData.title = getString(R.string.main_transfer);
                payIntent = new Intent(ActivityCardTransferSelectCardNew.this, CardTransferPayActivity.class);
                payIntent.putExtra(RequestParams.ParamKey.PAYERID.name(), data.payerIdFlag);
                payIntent.putExtra(RequestParams.ParamKey.REFERENCE_NUMBER.name(), data.referenceNumber);
                payIntent.putExtra("code", getIntent().getSerializableExtra("code"));

                payIntent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), transferModel);
                // The pay screen goes through the shared launcher with 1301, so a non-OK result
                // from it finishes this activity.
                requestCode = 1301;
                cardPickerLauncher.launch(payIntent);
            }

            @Override
            public void onError(ExceptionModel error) {
                dialog.dismiss();
                SekehUtils.showErrorDialog(ActivityCardTransferSelectCardNew.this, error, getSupportFragmentManager(), false, null);
            }
        }, model.request, TransferAuthorizeModel.TransferAuthorizeResponseModel.class, ServiceEndpoint.CardTransferAuthorize.getValue());
    }

    private void submitTransfer() {
        String comment = edtComment.getText().toString();
        String sourcePan;

        // A masked source text means the card was picked from the list, so the stored full pan is
        // used; typed text is used directly with its dashes removed, and any earlier masked pan is
        // dropped.
        if (SekehUtils.isMaskedCard(editViewSourceCard.getText().toString()))
            sourcePan = this.sourcePan;
        else {
            sourcePan = editViewSourceCard.getText().toString().replace("-", "");
            sourceMaskedPan = "";
        }

        String destinationPan = editViewDestinationCard.getText().toString().replace("-", "");
        String contactNumber = FormatUtils.normalizeMobileTo989(this.contactNumber);

        // Only a typed destination overwrites the stored destinationPan; a masked one keeps the
        // full pan that the picker stored.
        if (!SekehUtils.isMaskedCard(destinationPan))
            this.destinationPan = destinationPan;


        if (sourcePan.isEmpty()) {
            snackBar.showBpSnackbarWarning(getString(R.string.sourceCardNumber));
            return;

        }
        // These format, supported-bank and presence checks run only for a typed source, in this
        // order; a picked, masked source skips them.
        if (!SekehUtils.isMaskedCard(editViewSourceCard.getText().toString())) {
            if (!CardNumberUtils.isCardNumberOrMasked(sourcePan)) {
                snackBar.showBpSnackbarWarning(getString(R.string.sourceCardNumberFormat));
                return;
            }

            if (!isValidCard(sourcePan)) {
                showInfoDialog(getString(R.string.confirm_title), R.string.sourceCardNotSupport);
                return;
            }

            if (destinationPan.isEmpty() && this.contactNumber.isEmpty()) {
                snackBar.showBpSnackbarWarning(getString(R.string.destinationCardNUmber));
                return;
            }

            if (!SekehUtils.isValidSixteenDigitCard(sourcePan)) {
                snackBar.showBpSnackbarWarning(getString(R.string.sourceCardNumberFormat));
                return;
            }

        }
        if (transferType == 0) {
            if (editViewSourceCard.getText().toString().replace("-", "").isEmpty()) {
                snackBar.showBpSnackbarWarning(getString(R.string.destinationCardNUmber));
                return;
            }
            if (!CardNumberUtils.isCardNumberOrMasked(editViewSourceCard.getText().toString().replace("-", ""))) {
                snackBar.showBpSnackbarWarning(getString(R.string.destinationCardNUmberFormat));
                return;
            }
            // A destination passes when it is either masked or a valid sixteen-digit number.
            if (!SekehUtils.isMaskedCard(editViewDestinationCard.getText().toString().replace("-", ""))
                    && !SekehUtils.isValidSixteenDigitCard(editViewDestinationCard.getText().toString().replace("-", ""))) {
                snackBar.showBpSnackbarWarning(getString(R.string.destinationCardNUmberFormat));
                return;
            }
        } else if (transferType == 1) {
            try {
                // Both validators throw ValidationException with their own message, which is shown
                // as a warning before returning.
                new NonEmptyValidator("شماره موبایل وارد نشده است.").validate(this.contactNumber);
                new NonEmptyRegexValidator(getString(R.string.mobile_error))
                        .setPattern("(\\+989|989|09|00989)[0-9]{9}")
                        .validate(this.contactNumber);
            } catch (ValidationException e) {
                new BpSnackBar(this).showBpSnackbarWarning(e.getMessage());
                return;
            }
            if (editViewAmount.getText().toString().isEmpty()) {

                snackBar.showBpSnackbarWarning(getString(R.string.transferAmount));
                return;
            }
        }


        if (editViewAmount.length() == 0) {
            snackBar.showBpSnackbarWarning(getString(R.string.amt));
            return;
        }
        // The thousand separators added by the watcher are removed before parsing: "12,500"
        // becomes 12500, which passes the minimum of 10000, while "9,999" is rejected.
        long amount = Long.parseLong(FormatUtils.removeCommas(editViewAmount.getText().toString()));
        if (amount < 10000) {
            snackBar.showBpSnackbarWarning(getString(R.string.text_below_10000));
        } else {
            String destination;
            // A transfer to a contact sends only the mobile number, a card transfer only the card numbers
            if (transferType == 1) {
                destination = "";
                destinationPan = "";
            } else {
                destination = this.destinationPan;
                contactNumber = "";
            }
            sendCardTransfer(contactNumber, sourcePan, destination, destinationPan, amount, comment);
        }

    }

    private void initViews(Intent intent) {
        Window window = getWindow();
        // Lets the window draw its own status bar background, so the colour set below takes
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        activity = ActivityCardTransferSelectCardNew.this;
        textViewTitle.setText(getString(R.string.activity_card_to_card));
        gson = new Gson();
        // Inserts thousand separators while typing; submitTransfer strips them again before
        // parsing.
        editViewAmount.addTextChangedListener(new ThousandSeparatorWatcher(editViewAmount));

        dialog = new LoadingDialog(this);

        // This formatter inserts dashes into the destination number; the logo watcher below reads
        // the text and keeps only its digits.
        editViewDestinationCard.addTextChangedListener(new CardNumberFormatter('-'));
        editViewDestinationCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String card = editViewDestinationCard.getText().toString();
                card = FormatUtils.keepDigitsOnly(card);
                if (card.length() >= 6) {
                    String prefix = card.substring(0, 6);

                    // Looks up a drawable named "bank" plus the first six digits, for example
                    // "bank123456"; fewer than six digits shows the transparent placeholder
                    // instead.
                    int resourceId = getResources().getIdentifier("bank" + prefix, "drawable", getPackageName());
                    bank_logo2.setImageResource(resourceId);
                } else
                    bank_logo2.setImageResource(R.drawable.transparent_radius);
            }
        });

        // Use the cached bank list unless the server config reports a newer bank version
        try {
            // A cached list is used only if one is stored and the server config has been loaded. A
            // missing or unparsable app setting falls back to a default AppConfigResponse, and any
            // exception falls back to fetching.
            if (!"".equals(AppPreferences.getSourceBank(activity)) && SekehUtils.config != null) {
                GetAppConfigModel.AppConfigResponse appConfig = gson.fromJson(
                        AppPreferences.getAppSetting(activity), GetAppConfigModel.AppConfigResponse.class);
                if (appConfig == null)
                    appConfig = new GetAppConfigModel.AppConfigResponse();
                if (
                        appConfig.getBankVersion() >= SekehUtils.config.bankVersion)
                    populateBanks(gson.fromJson(AppPreferences.getSourceBank(activity), BankResponse.class));
                else {
                    // The new version is saved before fetching, so the next start treats the cache
                    // as current even though fetchBanks stores the list only on success.
                    appConfig.bankVersion = SekehUtils.config.bankVersion;
                    AppPreferences.setAppSetting(activity, gson.toJson(appConfig));
                    fetchBanks();
                }

            } else {
                fetchBanks();
            }
        } catch (Exception e) {
            fetchBanks();

        }
        // The same check as in the result callback, repeated on focus changes of the form fields
        // so the alert tracks the source number as the user moves between fields.
        editViewSourceCard.setOnFocusChangeListener((v, hasFocus) -> {
            if (editViewSourceCard.getText().toString().replaceFirst("-", "").startsWith("639370"))
                alert.setVisibility(View.VISIBLE);
            else
                alert.setVisibility(View.GONE);

        });
        editViewDestinationCard.setOnFocusChangeListener((v, hasFocus) -> {
            if (editViewSourceCard.getText().toString().replaceFirst("-", "").startsWith("639370"))
                alert.setVisibility(View.VISIBLE);
            else
                alert.setVisibility(View.GONE);

        });
        editViewAmount.setOnFocusChangeListener((v, hasFocus) -> {
            if (editViewSourceCard.getText().toString().replaceFirst("-", "").startsWith("639370"))
                alert.setVisibility(View.VISIBLE);
            else
                alert.setVisibility(View.GONE);

        });

        // The currency label is visible only while the amount field has focus.
        editViewAmount.setOnFocusChangeListener((v, hasFocus) -> {
            rial.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
        });

        // The source-card watchers are added only after this prefill, so the prefilled source text
        // is not reformatted and its logo is not set by them. The destination prefill goes through
        // the watchers already added above.
        editViewSourceCard.setText(intent.getStringExtra(RequestParams.ParamKey.SOURCE_CARD_NUMBER.toString()));
        editViewDestinationCard.setText(intent.getStringExtra(RequestParams.ParamKey.TARGET_CARD_NUMBER.toString()));
        editViewAmount.setText(intent.getStringExtra(RequestParams.ParamKey.AMOUNT.toString()));

        editViewSourceCard.addTextChangedListener(new CardNumberFormatter('-'));
        editViewSourceCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String card = editViewSourceCard.getText().toString();
                card = FormatUtils.keepDigitsOnly(card);
                if (card.length() >= 6) {
                    String prefix = card.substring(0, 6);

                    int resourceId = getResources().getIdentifier("bank" + prefix, "drawable", getPackageName());
                    bank_logo1.setImageResource(resourceId);
                } else
                    bank_logo1.setImageResource(R.drawable.transparent_radius);
            }
        });
        // Pressing delete while the field holds a masked number clears the whole field. Returning
        // false lets the key event continue to normal handling.
        editViewDestinationCard.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (SekehUtils.isMaskedCard(editViewDestinationCard.getText().toString()))
                    editViewDestinationCard.setText(""
                    );
            }
            return false;
        });
        editViewSourceCard.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (SekehUtils.isMaskedCard(editViewSourceCard.getText().toString()))
                    editViewSourceCard.setText(""
                    );
            }
            return false;
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_transfer_select_card_new);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initViews uses the bound views.
        initViews(getIntent());

    }

    public void dialogDismiss(View view) {
        dialog.dismiss();
    }

    /**
     * The view bound as card opens the card list for the destination with code 2, buttonCards
     * opens it for the source with code 1, and pay runs submitTransfer.
     */
    @OnClick({R.id.btn_back, R.id.btn_faq, R.id.pay, R.id.ic, R.id.contact, R.id.del_contact, R.id.buttonCards})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contact:
                requestContactPermission();

                break;
            case R.id.btn_back:
                finish();

                break;

            case R.id.btn_faq:
                // The help title is a fixed prefix followed by the current screen title.
                showInfoDialog("راهنمای " + textViewTitle.getText(), R.string.guide_Transfer);
                break;
            case R.id.pay:
                submitTransfer();

                break;
            case R.id.del_contact:
                clearContact();

                break;
            case R.id.ic:
                openCards(true, 2);

                break;
            case R.id.buttonCards:
                openCards(false, 1);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops the carousel timer so no more scroll tasks are posted once the activity is
        // destroyed.
        if (bannerTimer != null)
            bannerTimer.cancel();
        super.onDestroy();
    }

    class BankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<BankModel> banks;
        /**
         * Starts at -1 so the first bind always takes the requested index.
         */
        private int selectedIndex = -1;

        BankAdapter(List<BankModel> countries) {
            this.banks = countries;

        }

        // Picks the bank to show so that the same index is not repeated twice in a row
        private void normalizeIndex(int index) {
            // Example with three banks: binding index 0 first sets selectedIndex to 0, and a
            // repeat bind of 0 recurses to 1. Index 3, equal to the size, wraps to 0 unless 0 was
            // just shown. With a single bank, a repeat of 0 recurses to 1, which equals the size
            // and wraps back to 0.
            if (index == banks.size())
                if (index != selectedIndex)
                    selectedIndex = 0;
                else
                    normalizeIndex(++index);

            else if (index != selectedIndex)
                selectedIndex = index;
            else if (index != 0)
                normalizeIndex(--index);
            else
                normalizeIndex(++index);
        }


        @Override
        public int getItemCount() {
            return banks.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int index) {
            normalizeIndex(index);
            BankViewHolder bankViewHolder = (BankViewHolder) viewHolder;
            // Binds the bank at the normalized selectedIndex, not at the index the view was
            // requested for.
            bankViewHolder.bind(banks.get(selectedIndex));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.bank_item, viewGroup, false);
            return new BankViewHolder(view);
        }

        class BankViewHolder extends RecyclerView.ViewHolder {
            final ImageView logoView;
            final View view;

            BankViewHolder(View bankLayout) {
                super(bankLayout);
                logoView = bankLayout.findViewById(R.id.ImgBank);
                this.view = bankLayout;
            }

            void bind(BankModel bank) {
                // Picasso loads the logo URL into the holder's image view.
                Picasso.with(ActivityCardTransferSelectCardNew.this).load(bank.logoUrl).into(logoView);
            }
        }
    }


}
