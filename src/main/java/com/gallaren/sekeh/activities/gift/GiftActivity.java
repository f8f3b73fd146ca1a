/*
 * Redeems a scanned gift ticket as wallet credit using two server requests. onCreate takes the
 * ticket from the "result" intent extra and sends an inquiry; its reply is stored in the response
 * field and shown as an amount and a message. The next button sends a consume request built from
 * that stored reply and the trackingCode field. If trackingCode fails the non-empty check, the
 * inquiry is sent again instead. A successful consume becomes a receipt-style history item, which
 * is opened in ShowDetailHistoryActivity.
 */
package com.gallaren.sekeh.activities.gift;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.ui.LoadingDialog;

import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;


import app.transaction.TransactionType2;

import app.transaction.history.TransactionHistoryItem;

import app.callback3.RequestCallback;

import network.ApiClient;
import network.ServiceEndpoint;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;

public class GiftActivity extends androidx.appcompat.app.AppCompatActivity {

    @BindView(R.id.txtAmount)
    TextView txtAmount;

    @BindView(R.id.info_exchange)
    TextView txtMessage;

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    BpSnackBar snackBar;

    /**
     * Created in init. Each request shows it in onSubscribe and dismisses it in both onSuccess and
     * onError, so init must run before any request is sent.
     */
    Dialog progressDialog;

    String supplementaryData = "";

    String walletBalance = "0";

    Context context;

    /**
     * Reply of the last successful inquiry. consumeGift reads its supplementaryData and
     * createTransaction reads its value, so both depend on an inquiry having succeeded first.
     */
    GiftResponse response;

    /**
     * Stays empty until an inquiry succeeds. consumeGift uses it to decide whether a consume
     * request may be sent at all.
     */
    String trackingCode = "";
    public GiftActivity() {
        snackBar = new BpSnackBar(GiftActivity.this);
    }

    /**
     * Maps a gift reply onto a wallet-charge receipt: the tracking code goes into rrn and the
     * reference number into refid. The date is SekehUtils' current Persian date joined with " - "
     * to the local HH:mm:ss time. The amount is read from the stored inquiry reply in response,
     * not from the argument.
     */
    private ServiceReceipt createTransaction(GiftResponse responseModel) {
        ReceiptBuilder receiptBuilder = new ReceiptBuilder();

        ServiceReceipt receipt = receiptBuilder.build();
        receipt.code = TransactionType2.CHARGE_WALLET.name();
        receipt.title = "افزایش اعتبار کیف پول";
        receipt.name = "اعتبار هدیه";
        receipt.rrn = responseModel.trackingCode;

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        String time = sdf.format(new java.util.Date());

        String date = SekehUtils.getCurrentPersianDate() + " - " + time;

        receipt.date = date;
        receipt.amount = response.value;
        receipt.refid = responseModel.referenceNumber;
        receipt.success = "true";
        receipt.type = "Internet";
        receipt.card = "";

        // description holds the wallet balance with its decimal part removed. It stays unset when
        // the reply carries no balance.
        String parsedAmount = responseModel.walletBalance;
        if (parsedAmount != null)
            receipt.description = SekehUtils.removeDecimalPart(parsedAmount);
        return receipt;
    }

    private void consumeGift(String ticket){

        // An empty trackingCode means no inquiry has succeeded yet. In that case the inquiry is
        // re-sent for the same ticket and no consume request goes out.
        try {
            new NonEmptyValidator("تراکنش با خطا مواجه شده است، لطفا مجددا بارکد را اسکن کنید")
                    .validate(trackingCode);
        } catch (ValidationException e) {
            inquireGift(ticket);
            return;
        }
        GenericRequestModel<GiftRequest> giftRequestModel = new GenericRequestModel<>();
        giftRequestModel.commandParams = new GiftRequest();
        giftRequestModel.commandParams.ticketId = ticket;
        giftRequestModel.commandParams.trackingCode = trackingCode;
        // The supplementaryData from the inquiry reply is sent back as the request's value.
        giftRequestModel.commandParams.value = response.supplementaryData;

        // This receipt item is built only to copy its type, title and payload into the request's
        // payloadData.
        TransactionHistoryItem item = receipt2.ReceiptBuilder.buildReceipt(createTransaction(new GiftResponse()));
        giftRequestModel.commandParams.payloadData = new TransactionHistoryItem();
        giftRequestModel.commandParams.payloadData.setType(item.getType());
        giftRequestModel.commandParams.payloadData.setTitle(item.getTitle());
        giftRequestModel.commandParams.payloadData.setPayload(item.getPayload());

        new ApiClient<GiftResponse>().send(new RequestCallback<GiftResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                progressDialog.show();
            }

            @Override
            public void onSuccess(GiftResponse giftResponse) {

                progressDialog.dismiss();
                // The receipt is rebuilt from the consume reply, so the tracking and reference
                // numbers shown come from the server's answer.
                TransactionHistoryItem item = receipt2.ReceiptBuilder.buildReceipt(createTransaction(giftResponse));
                item.setTrackingCode(giftResponse.trackingCode);
                if (giftResponse.score != null)
                    item.setScore(giftResponse.score);

                // A reply code of "202" marks the item PENDING. Any other code, or no code, marks
                // it SUCCESS.
                item.setStatus(giftResponse.code != null && giftResponse.code.equals("202") ? "PENDING" : "SUCCESS");
                Intent intent = new Intent(GiftActivity.this, ShowDetailHistoryActivity.class);
                // The item is passed to the detail screen as a Gson JSON string under the
                // "transaction" key, together with the CHARGE_WALLET type under "code".
                intent.putExtra("transaction", new Gson().toJson(item));
                intent.putExtra("code", (TransactionType2.CHARGE_WALLET));
                startActivity(intent);
            }

            @Override
            public void onError(ExceptionModel error) {
                SekehUtils.showErrorDialog(GiftActivity.this, error, getSupportFragmentManager(), false, null);
                progressDialog.dismiss();
            }
        }, giftRequestModel, GiftResponse.class, ServiceEndpoint.giftConsume.getValue());

    }
    /**
     * Sends only the ticket id to the inquiry endpoint. On success it stores the reply, shows the
     * comma-formatted amount in rials and the server message, and sets trackingCode, which unlocks
     * consumeGift.
     */
    private void inquireGift(String ticket){

        GenericRequestModel<GiftRequest> giftRequestModel = new GenericRequestModel<>();
        giftRequestModel.commandParams = new GiftRequest();
        giftRequestModel.commandParams.ticketId = ticket;
        new ApiClient<GiftResponse>().send(new RequestCallback<GiftResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                progressDialog.show();
            }

            @Override
            public void onSuccess(GiftResponse giftResponse) {

                progressDialog.dismiss();
                response = giftResponse;
                txtAmount.setText(String.format("%s ريال", SekehUtils.formatWithCommas(giftResponse.value)));
                // trackingCode is copied from the request model that was just sent, not from the
                // reply.
                trackingCode = giftRequestModel.commandParams.trackingCode;
                txtMessage.setText(giftResponse.message);
            }

            @Override
            public void onError(ExceptionModel error) {
                SekehUtils.showErrorDialog(GiftActivity.this, error, getSupportFragmentManager(), false, null);
                progressDialog.dismiss();
            }
        }, giftRequestModel, GiftResponse.class, ServiceEndpoint.giftInquiry.getValue());

    }


    /**
     * Binds the views before anything touches them and creates the loading dialog that the request
     * callbacks rely on.
     */
    private void init() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ButterKnife.bind(this);

        Window window = getWindow();
        // Lets the window draw an opaque status bar so the colour set below takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorStatus));

        progressDialog = new LoadingDialog(this);

        context = this;
        mainTitle.setText(getString(R.string.wallet_gift_title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_credit_wallet_inquery);
        init();
        // The scan result is comma-separated and its last piece is the ticket. For example,
        // "x,y,T42" yields "T42", and a string without commas is used whole.
        String[] scanResult = getIntent().getStringExtra("result").split(",");
        inquireGift(scanResult[scanResult.length-1]);

    }

    /**
     * Next re-reads the ticket from the intent the same way onCreate does and consumes it. Back
     * closes the screen.
     */
    @OnClick({R.id.btn_back, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                String[] scanResult = getIntent().getStringExtra("result").split(",");
                consumeGift(scanResult[scanResult.length-1]);
                break;
            case R.id.btn_back:
                finish();
                break;

        }
    }
    /**
     * Gson-mapped reply for both endpoints. The trackingCode, referenceNumber, score, code and
     * message used above are inherited from ResponseModel.
     */
    public class GiftResponse extends ResponseModel {
        @com.google.gson.annotations.SerializedName("value")
        public String value;

        @com.google.gson.annotations.SerializedName("type")
        public String type;

        @com.google.gson.annotations.SerializedName("supplementaryData")
        public String supplementaryData;


        @com.google.gson.annotations.SerializedName("walletBalance")
        public String walletBalance;

    }
    /**
     * Request body for both endpoints. ticketId and value are serialized under these names, while
     * the trackingCode and payloadData set in consumeGift are inherited from CommandParamsModel.
     */
    public class GiftRequest extends CommandParamsModel {

        @com.google.gson.annotations.SerializedName("ticketId")
        public String ticketId;
        @com.google.gson.annotations.SerializedName("value")
        public String value;
    }

}
