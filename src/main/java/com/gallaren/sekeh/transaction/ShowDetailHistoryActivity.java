/*
 * Shows the receipt for one transaction, which arrives as a JSON string in the intent, and lets
 * the user share it, open a related ticket, or retry an unresolved transaction. onCreate binds the
 * views and creates the loading dialog, then showTransaction parses the payload into a
 * BarcodeRequest. It fills in the status, amount, date, logos and item list while building
 * shareText line by line. The helper callbacks and click handlers share the loading dialog and the
 * fields shareText, ticketUrl, transactionJson and shareBuilder, so showTransaction must run
 * before shareReceipt or openTicket. A successful retry goes through TransactionCallback or
 * transactionLauncher, which save the record and call showTransaction again.
 */
package com.gallaren.sekeh.transaction;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.activities.bill.history.BillTransaction;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.activities.home.HomeActivity;
import com.gallaren.sekeh.activities.ticket.airplane.tickets.TicketsActivity;
import com.gallaren.sekeh.activities.ticket.stadium.BarcodeActivity;
import com.gallaren.sekeh.dialogs.ShareBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.account.SubscribeModel;
import com.gallaren.sekeh.model.credit.ResendOtpCommandParams;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.ImageUtils;
import com.gallaren.sekeh.utils.PermissionUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.history2.DetailHistoryAdapter;
import app.ticket.bus2.BusTicketService;
import app.callback3.RequestCallback;
import credit.validation.CreditRequests;
import app.dao.AppDatabaseHolder;
import app.transaction.history.TransactionHistoryItem;
import network.ApiClient;
import network.ServiceEndpoint;
import receipt2.PageType;
import app.charity.extras.RequestParams;
import receipt.BarcodeRequest;
import receipt.HistoryItem;
import io.reactivex.disposables.Disposable;
import transactions.TransactionService;
import app.transaction.TransactionIconMapper;
import app.transaction.TransactionType2;
import app.ui.LoadingDialog;
import app.ui.SubscribeDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;

public class ShowDetailHistoryActivity extends DisposableActivity {
    @BindView(R.id.transactionTitle)
    TextView transactionTitle;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.transaction_icon)
    ImageView transaction_icon;
    /**
     * Not bound by ButterKnife. It is created in onCreate before showTransaction runs, and the Bus
     * ticket, Credit OTP and Transaction callbacks show and dismiss it directly, so it must exist
     * before any request starts.
     */
    LoadingDialog loadingDialog;
    @BindView(R.id.transactionState)
    TextView transactionState;
    @BindView(R.id.btnRetry)
    AppCompatButton btnRetry;
    @BindView(R.id.date_time)
    TextView date_time;
    @BindView(R.id.refrence_number)
    TextView refrence_number;
    @BindView(R.id.point)
    TextView point;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_condition)
    View layout_condition;
    @BindView(R.id.newShare)
    RelativeLayout newShare;
    @BindView(R.id.ref_row)
    LinearLayout ref_row;
    @BindView(R.id.layout_error)
    View layout_error;
    @BindView(R.id.message_error)
    TextView message_error;

    @BindView(R.id.btnTicket)
    Button btnTicket;
    @BindView(R.id.layTaxCode)
    View layTaxCode;
    @BindView(R.id.txtTaxCode)
    TextView txtTaxCode;
    @BindView(R.id.imgTaxLogo)
    View imgTaxLogo;
    @BindView(R.id.imgZaltanoLogo)
    View imgZaltanoLogo;
    @BindView(R.id.imgSekeLogo)
    ImageView imgSekeLogo;
    @BindView(R.id.txtReceiptMessage)
    TextView txtReceiptMessage;


    @BindView(R.id.relativeLayoutSixthLine)
    RelativeLayout relativeLayoutSixthLine;
    /**
     * Recreated on every showTransaction call; shareReceipt reads it, so sharing needs a
     * transaction to have been shown first.
     */
    ShareBottomSheetDialog.Builder shareBuilder;
    /**
     * Plain-text receipt. showTransaction rebuilds it from the receipt label on every call, and
     * shareReceipt's text option sends it unchanged.
     */
    String shareText;
    BpSnackBar snackBar = new BpSnackBar(this);
    /**
     * Set only for RAJA_PAYMENT and the two validation payment types. Other types that reach
     * openTicket's final branch open whatever value it already holds, which starts empty.
     */
    String ticketUrl = "";
    String ticketButtonText = "";
    /**
     * Raw payload of the shown transaction, handed unparsed to BarcodeActivity.
     */
    private String transactionJson;
    /**
     * Read from the isActivityHistory extra. When true, close and back just finish; otherwise both
     * go to HomeActivity.
     */
    boolean fromHistory = false;

    /**
     * Sends a subscribe request for EMDAD_COMMITTEE to the Subscribe endpoint. The subscription's
     * disposable is added to the activity's disposables. The loading dialog is shown on subscribe
     * and dismissed on either outcome, and success shows a confirmation snackbar.
     */
    private void subscribeEmdadCommittee() {
        final SubscribeModel model = new SubscribeModel("EMDAD_COMMITTEE");

        new ApiClient<Object>().send(new RequestCallback<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);

                if (loadingDialog != null)
                    loadingDialog.show();
            }

            @Override
            public void onError(ExceptionModel e) {
                SekehUtils.showErrorDialog(ShowDetailHistoryActivity.this, e,
                        ShowDetailHistoryActivity.this.getSupportFragmentManager(), false, null);
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(Object baseResponseDataResponse) {
                loadingDialog.dismiss();
                snackBar.showBpSnackBarSuccess(getString(R.string.register_become_ok));
             }
        }, model.request, Object.class, ServiceEndpoint.Subscribe.getValue());

    }

    private void goHome() {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing HomeActivity in the
        // task, this receipt included, instead of stacking another home screen on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick({R.id.buttonClose, R.id.buttonShare})
    public void OnViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.buttonClose) {
            if (fromHistory)
                finish();
            else
                goHome();

        } else if (viewId == R.id.buttonShare) {
            shareReceipt();

        }
    }

    /**
     * True only for DONATION_PAYMENT transactions whose raw payload contains a fixed Persian
     * keyword. It is a substring search on the whole JSON text, so a match in any field counts.
     */
    private boolean isDonationPayment(TransactionHistoryItem transaction) {
        if (transaction.getType().equals(TransactionType2.DONATION_PAYMENT.toString()) &&
                transaction.getPayload().contains("کمیته")) {
            return true;
        } else {
            return false;
        }

    }

    private void retryValidation(TransactionHistoryItem transaction, BarcodeRequest barcodeRequest,
                                 View view) {
        // Validation payments are retried through an OTP resend, all others by re-reading the transaction
        if (transaction.getTransactionType().equals(TransactionType2.VALIDATION_PAYMENT)
                || transaction.getTransactionType().equals(TransactionType2.CUSTOMER_VALIDATION_PAYMENT)) {

            try {
                // Takes the first business item and parses its value as AdditionalData JSON. Any
                // failure in this block, such as no business item or a malformed value, is caught
                // and ignored, and the retry then starts no request.
                HistoryItem valueHistory =CollectionUtils.findFirst(barcodeRequest.getItems(),
                        item -> item.getInfo().isBusiness());
                AdditionalData additionalData = new com.google.gson.Gson()
                        .fromJson(valueHistory.getValue(), AdditionalData.class);
                // The mobile number is normalized to the 989 form before the resend.
                ResendOtpCommandParams resendOtpCommandParams = new ResendOtpCommandParams(FormatUtils
                        .normalizeMobileTo989(additionalData.mobileNumber), additionalData.requestId,
                        additionalData.transactionId);
                CreditRequests.resendOtp(new CreditOtpCallback(this, resendOtpCommandParams, transaction),
                        resendOtpCommandParams);

            } catch (Exception ignored) {

            }
        } else {
            // Every other type is re-read by tracking code; TransactionCallback saves the result
            // and redraws the screen.
            TransactionService.getTransaction(transaction.trackingCode, new TransactionCallback(this));
        }
    }

    /**
     * Registered in a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires. On RESULT_OK the returned TRANSACTION extra is inserted
     * into the local database and redrawn. Any other result code leaves the screen unchanged.
     */
    androidx.activity.result.ActivityResultLauncher<Intent> transactionLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<androidx.activity.result.ActivityResult>() {
                @Override
                public void onActivityResult(androidx.activity.result.ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        TransactionHistoryItem transaction = (TransactionHistoryItem) result.getData().getSerializableExtra(RequestParams.ParamKey.TRANSACTION.name());
                        AppDatabaseHolder.getDatabase().getTransactionDao().insert(transaction);
                        showTransaction(transaction);
                    }
                }
            });

    /**
     * Stores "1" through saveCommite before subscribing. showTransaction offers the subscribe
     * dialog only while getCommite returns an empty string.
     */
    private void acceptAndSubscribe() {
        SekehUtils.saveCommite("1", this);
        subscribeEmdadCommittee();
     }

    /**
     * Opens the right ticket view for the type. Barcode types get the full payload. Airplane
     * tickets get the PAYMENT_CODE value. Bus tickets are fetched by TRACE_NUMBER. Every other
     * type opens ticketUrl, which showTransaction set. Only ActivityNotFoundException and
     * NullPointerException are handled here.
     */
    private void openTicket(TransactionHistoryItem transaction, BarcodeRequest barcodeRequest, View view) {
        try {
            if (transaction.getTransactionType() == TransactionType2.STADIUM_TICKET ||
                    transaction.getTransactionType() == TransactionType2.TRAFFIC_PLAN ||
                    transaction.getTransactionType() == TransactionType2.HIGHWAY_TOLL ||
                    transaction.getTransactionType() == TransactionType2.METRO_TICKET_PAYMENT ||
                    transaction.getTransactionType() == TransactionType2.RALNENIX_BILL) {
                Intent intent = new Intent(this, BarcodeActivity.class);
                intent.putExtra("data", transactionJson);
                this.startActivity(intent);
            } else if (transaction.getTransactionType() == TransactionType2.AIRPLANE_DOMESTIC
                    || transaction.getTransactionType() == TransactionType2.AIRPLANE_INTERNATIONAL) {
                // If no business PAYMENT_CODE item matches and findFirst yields null, the getValue
                // call throws a NullPointerException. The catch below turns it into a try-again
                // warning.
                HistoryItem valueHistory =CollectionUtils.findFirst(barcodeRequest.getItems(), item ->
                        item.getInfo().isBusiness() && item.getKey().equals("PAYMENT_CODE"));
                Intent intent = new Intent(this, TicketsActivity.class);
                intent.putExtra(RequestParams.ParamKey.PAYMENT_CODE.name(), valueHistory.getValue());
                this.startActivity(intent);
            } else if (transaction.getTransactionType().equals(TransactionType2.BUS_TICKET)) {
                 HistoryItem valueHistory =CollectionUtils.findFirst(barcodeRequest.getItems(), item ->
                        item.getInfo().isBusiness() && item.getKey().equals("TRACE_NUMBER"));

                // The matched TRACE_NUMBER item is passed along so that BusTicketCallback can
                // forward its value as the reference number.
                BusTicketService.getBusTicket(valueHistory.getValue(), new BusTicketCallback(this, transaction, valueHistory));


            } else
                SekehUtils.openUrl(getApplicationContext(), ticketUrl);

        } catch (ActivityNotFoundException | NullPointerException e) {
            snackBar.showBpSnackbarWarning(getString(R.string.try_again));
        }
    }

    /**
     * Renders one transaction and rebuilds the per-transaction state: shareText, transactionJson,
     * shareBuilder, ticketUrl and the retry and ticket listeners. onCreate calls it, and so do the
     * retry paths after a success, so it can run several times on the same views.
     */
    void showTransaction(TransactionHistoryItem transaction) {
        shareText = getString(R.string.label_seke_reciept);
        transactionJson = transaction.getPayload();

        // Parsed once here. The retry and ticket listeners below capture this instance rather than
        // parsing again.
        BarcodeRequest barcodeRequest = new com.google.gson.Gson().fromJson(transactionJson, BarcodeRequest.class);
        // Any status other than SUCCESS or FAILED is treated as unknown, and only that case shows
        // the retry button.
        if (transaction.getStatus().equals("SUCCESS")) {
            transactionState.setText("تراکنش موفق");
            // The status line is appended to the label set above before the main share
            // format below wraps it.
            shareText += "\n" + transactionState.getText().toString();
            layout_error.setVisibility(View.GONE);
        } else if (transaction.getStatus().equals("FAILED")) {
            transactionState.setText("تراکنش ناموفق");
            message_error.setText(transaction.getError());
            // A failed transaction adds its error text to the share text in place of a status
            // line.
            shareText += "\n" + message_error.getText().toString();
            layout_error.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.GONE);
         } else {
            transactionState.setText("تراکنش نامشخص");
            message_error.setText(transaction.getError());
            shareText += "\n" + message_error.getText().toString();
            layout_error.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);


            // The lambda captures this transaction and barcodeRequest, so a later redraw replaces
            // the listener with one bound to the new record.
            btnRetry.setOnClickListener(view -> retryValidation(transaction, barcodeRequest, view));
        }

        // The subscribe dialog is offered only for a matching donation and only while no committee
        // choice has been saved.
        if (isDonationPayment(transaction) && "".equals(SekehUtils.getCommite(this))) {
            SubscribeDialog dialog = new SubscribeDialog(this, () -> acceptAndSubscribe());
            dialog.show();
        }

        shareBuilder = new ShareBottomSheetDialog.Builder();
        // The same three-way status split as above, here choosing the header background colour; an
        // unknown status gets yellow.
        switch (transaction.getStatus()) {
            case "SUCCESS":
                layout_condition.setBackgroundResource(R.color.greenSuccssed);
                break;
            case "FAILED":
                layout_condition.setBackgroundResource(R.color.redUnSuccssed);
                break;
            default:
                layout_condition.setBackgroundResource(R.color.yellow);
                break;
        }
        transactionState.setTextColor(getResources().getColor(R.color.white));
        date_time.setTextColor(getResources().getColor(R.color.white));
        // A date of "---" is shown as blank, but the share text below still uses the raw value.
        if (transaction.getTransactionDateTime().equals("---")) {
            date_time.setText("");
        } else {
            date_time.setText(transaction.getTransactionDateTime());
        }
        transaction_icon.setColorFilter(androidx.core.content.ContextCompat.getColor(this.getApplicationContext(), R.color.grayFilter));
        // If the type's own image resource lookup throws, the icon falls back to a mapping from
        // the raw type string.
        try {
            transaction_icon.setImageResource(transaction.getTransactionType().getImgRes());
        } catch (Exception ex) {
            transaction_icon.setImageResource(TransactionIconMapper.getTransactionIcon(transaction.getType()));
        }
        transactionTitle.setText(transaction.getTitle());
        // An amount that is null, or zero or less, hides the amount row, and the share text then
        // takes whatever the amount view currently shows. For example, 1500000 is shown as
        // 1,500,000.
        if (transaction.getAmount() != null && transaction.getAmount().longValue() > 0) {
            amount.setText(SekehUtils.formatWithCommas(String.valueOf(transaction.getAmount().longValue())));
        } else
            relativeLayoutSixthLine.setVisibility(View.GONE);
        refrence_number.setText(transaction.getReferenceNumber());
        point.setText(String.valueOf(transaction.getScore()));

         // Wraps the label and status lines into the header. With label L and status S, shareText
         // becomes L, S, then the title, amount, date and reference lines. Each line is a key
         // followed by a carriage return and its value.
         shareText = String.format(Locale.US,
                "%s\nعنوان:\r%s\nمبلغ:\r%s\nتاریخ:\r%s\nشماره مرجع:\r%s",
                shareText,
                transaction.getTitle(),
                amount.getText().toString(),
                transaction.getTransactionDateTime(),
                refrence_number.getText().toString());

        // The reference row is hidden only when the reference is exactly the empty string.
        if (transaction.getReferenceNumber().equals(""))
            ref_row.setVisibility(View.GONE);


         // Source-card digits collected in the loop and used later for the card-transfer bank
         // logo. It stays empty when no source-card item has a value.
         String cardNumber = "";
        // Adds items with non-empty values to shareText in payload order. A key containing the
        // card keyword is added with dashes removed, so 1234-5678 becomes 12345678, with its value
        // on a new line. The source-card key is always captured but added to the text only for
        // CARD_TRANSFER. The description key is URL-decoded. Other non-business FIRST_PAGE items
        // are added as they are, and all remaining items are left out.
        for (HistoryItem item : barcodeRequest.getItems()) {

            if (!TextUtils.isEmpty(item.getValue())) {
                 if (item.getKey().contains("کارت") && !item.getKey().equals("کارت مبدا")) {
                     shareText = String.format(Locale.US,
                            "%s\n%s:\r%s", shareText, item.getKey(),
                            "\n" + item.getValue().replace("-", ""));
                } else if (item.getKey().equals("کارت مبدا")) {
                    cardNumber = item.getValue().replace("-", "");
                     if (transaction.getTransactionType() == TransactionType2.CARD_TRANSFER)
                         shareText = String.format(Locale.US,
                                "%s\n%s:\r%s", shareText, item.getKey(),
                                "\n" + item.getValue().replace("-", ""));
                } else if (item.getKey().equals("شرح تراکنش")) {
                    // If decoding fails, the description line is left out entirely rather than
                    // added raw.
                    try {
                        shareText = String.format(Locale.US,
                                "%s\n%s:\r%s", shareText, item.getKey(), URLDecoder.decode(item.getValue(), "UTF-8"));
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }


                } else if (!item.getInfo().isBusiness() && item.getPageType().equals(PageType.FIRST_PAGE.name())) {

                    shareText = String.format(Locale.US,
                            "%s\n%s:\r%s", shareText, item.getKey(), item.getValue()
                    );

                }
            }
        }
        // The ticket button is configured only for successful transactions that have a business
        // item or a SECOND_PAGE or BOTH_PAGE item. Any exception, such as a null business item for
        // the RAJA or validation types, is printed and stops the setup.
        try {

            HistoryItem valueHistory = CollectionUtils.findFirst(barcodeRequest.getItems(), item -> item.getInfo().isBusiness());
            HistoryItem itemPagePrintHistory =
                    CollectionUtils.findFirst(barcodeRequest.getItems(),
                            item -> (item.getPageType().equals(PageType.BOTH_PAGE.name()) || item.getPageType().equals(PageType.SECOND_PAGE.name()))
                    );

            if (transaction.getStatus().equals("SUCCESS") && (valueHistory != null || itemPagePrintHistory != null)) {
                switch (transaction.getTransactionType()) {
                    case RAJA_PAYMENT:
                        btnTicket.setVisibility(View.VISIBLE);

                        ticketButtonText = "دریافت بلیت";
                        // The base URL can be overridden through the sekeh.baseUrl system
                        // property. The RajaPrintTicket format is filled with the client key and
                        // the business item's value.
                        ticketUrl = System.getProperty("sekeh.baseUrl", "https://receipts.example/rest-api/")
                                + String.format(ServiceEndpoint.RajaPrintTicket.getValue(),
                                AppPreferences.getClientKey(this), valueHistory.getValue());
                        break;
                    case STADIUM_TICKET:
                        btnTicket.setVisibility(View.VISIBLE);
                        ticketButtonText = "دریافت بلیت";
                        break;
                    case VALIDATION_PAYMENT:
                    case CUSTOMER_VALIDATION_PAYMENT:

                        btnTicket.setVisibility(View.VISIBLE);
                        ticketButtonText = "گزارش های تکمیلی";
                        // Here too the business item's value is AdditionalData JSON. It supplies
                        // the request id, transaction id and national code for the report URL.
                        AdditionalData additionalData = new com.google.gson.Gson().fromJson(valueHistory.getValue(), AdditionalData.class);
                        ticketUrl = System.getProperty("sekeh.baseUrl", "https://receipts.example/rest-api/") + String.format(ServiceEndpoint.ValidationPrintTicket.getValue(),
                                AppPreferences.getClientKey(this), additionalData.requestId, additionalData.transactionId, additionalData.getNationalCode());
                        break;

                    case TRAFFIC_PLAN:
                    case RALNENIX_BILL:
                    case HIGHWAY_TOLL:
                        btnTicket.setVisibility(View.VISIBLE);
                        ticketButtonText = "جزئیات";
                        break;
                    case METRO_TICKET_PAYMENT:
                    case AIRPLANE_DOMESTIC:
                    case AIRPLANE_INTERNATIONAL:
                    case BUS_TICKET:
                        btnTicket.setVisibility(View.VISIBLE);
                        ticketButtonText = "بلیت ها";
                        break;
                    // These types hide the button, but the text and click listener below are still
                    // set.
                    default:
                        btnTicket.setVisibility(View.GONE);

                }
                btnTicket.setText(ticketButtonText);

                btnTicket.setOnClickListener(view -> openTicket(transaction, barcodeRequest, view));

             }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The item list is built only when the payload has items.
        if (barcodeRequest.getItems() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            DetailHistoryAdapter detailAdapter = new DetailHistoryAdapter(this, barcodeRequest.getItems());
            recyclerView.setAdapter(detailAdapter);
        }

        // For card transfers, the bank logo comes from the source card's digits, and the Zaltano
        // logo is always hidden. If the logo lookup fails, the logo is hidden.
        if (transaction.getTransactionType() == TransactionType2.CARD_TRANSFER) {
            try {
                BillTransaction.setBankLogoFromId(imgSekeLogo, FormatUtils.keepDigitsOnly(cardNumber));
            } catch (Exception e) {
                imgSekeLogo.setVisibility(View.GONE);
            }
            imgZaltanoLogo.setVisibility(View.GONE);
        }

        // hasTaxCode controls both the tax logo and the tax code row.
        imgTaxLogo.setVisibility(transaction.hasTaxCode() ? View.VISIBLE : View.GONE);

        if (transaction.hasTaxCode()) {
            layTaxCode.setVisibility(View.VISIBLE);
            txtTaxCode.setText(transaction.taxCode);
        } else
            layTaxCode.setVisibility(View.GONE);
         // SCORE_TO_WALLET also hides the Zaltano logo.
         if (transaction.getTransactionType() == TransactionType2.SCORE_TO_WALLET)
            imgZaltanoLogo.setVisibility(View.GONE);
        // Shows the configured receipt message only when it is non-empty. If reading the config
        // chain throws, the message view is hidden. An empty message leaves the view's visibility
        // as it was.
        try {
            if (!TextUtils.isEmpty(SekehUtils.config.configurableMessages.receiptMessage)) {
                txtReceiptMessage.setText(SekehUtils.config.configurableMessages.receiptMessage);
                txtReceiptMessage.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            txtReceiptMessage.setVisibility(View.GONE);
        }

    }

    /**
     * Opens a bottom sheet with image and text options. The image option captures the newShare
     * layout as a bitmap and shares it. It then asks for storage write permission through Dexter
     * and saves a screenshot if the permission is granted. The text option shares shareText.
     */
    public void shareReceipt() {
        shareBuilder.setImageListener(new TollCallback() {
            @Override
            public void invoke(Object o) {
                try {
                    ImageUtils.shareImage(ShowDetailHistoryActivity.this,
                            ImageUtils.captureView(newShare));

                    Dexter.withContext(ShowDetailHistoryActivity.this)
                            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {

                                private void showPermissionWarning() {
                                    BpSnackBar snackBar = new BpSnackBar(ShowDetailHistoryActivity.this);
                                    snackBar.showBpSnackbarWarning(getString(R.string.permission_share));
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    // The denial warning is posted 500 ms later on a new Handler,
                                    // not shown at once.
                                    new Handler().postDelayed(this::showPermissionWarning, 500);
                                }

                                @SuppressLint("MissingPermission")
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    ImageUtils.saveScreenshot(ShowDetailHistoryActivity.this);
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    // Continues the request without showing a rationale, so the
                                    // system prompt appears directly.
                                    token.continuePermissionRequest();
                                }
                            }).check();
                } catch (Exception ignore) {
                }
            }
        })
                .setTextListener(new TollCallback() {
                    @Override
                    public void invoke(Object o) {
                        ImageUtils.shareText(ShowDetailHistoryActivity.this, shareText);
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "به اشتراک گذاری رسید");
    }


    @Override
    public void onBackPressed() {
        // Mirrors the close button: finish when opened from history, otherwise go home.
        if (fromHistory)
            super.onBackPressed();
        else
            goHome();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_detail_history);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);

        shareText =  getString(R.string.label_seke_reciept);


        // The transaction arrives as a JSON string under the "transaction" extra.
        // transactionLauncher, by contrast, reads a Serializable TRANSACTION extra.
        final TransactionHistoryItem transaction = new com.google.gson.Gson().fromJson(getIntent().getStringExtra("transaction"), TransactionHistoryItem.class);
        fromHistory = getIntent().getBooleanExtra("isActivityHistory", false);

        showTransaction(transaction);

    }

    /**
     * Ignores the request code and grant results. After any permission result it captures newShare
     * and saves the bitmap if write permission is held. Otherwise, on API 23 and up, it requests
     * the permission again with code 1001. Any exception is discarded.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            final Bitmap bitmap = ImageUtils.captureView(newShare);

            if(PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,this))
                ImageUtils.saveBitmap(this, bitmap);
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.requestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
            }
        }catch (Exception e){}
    }
}
