/*
 * Subway ticket payment for the shared payment flow. All request data sits in one serialized
 * request whose command parameters hold the amount, city, type, card fields and tracking code. The
 * overridden getters read from those parameters, setCardData fills them, and pay sends the same
 * request to the wallet or card endpoint. After a response, buildReceipt merges the response
 * fields with the amount, card data and serialized additionalData into a ServiceReceipt. The top
 * receipt holder inflates a layout showing the ticket type and formatted amount.
 */
package app.subway;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.callback3.ApiCallback;
import app.receipt2.ReceiptBuilder;
import app.receipt2.ServiceReceipt;
import app.ticket.subway.SubwayTicketRequests;
import app.transaction.TransactionType2;
import app.transaction.history.TransactionHistoryItem;

public class SubwayTicketPayment extends PaymentTransactionModel {
    /**
     * Serialized under the key request. It is created with empty command parameters, so getters
     * and setters can use commandParams right after construction.
     */
    @com.google.gson.annotations.SerializedName("request")
    public GenericRequestModel<SubwayCommandParams> request = new GenericRequestModel<>(new SubwayCommandParams());

    public SubwayTicketPayment() {
    }

    @Override
    public String getMerchantId() {
        return "";
    }

    @Override
    public String getHarimAdditional() {
        // The city id is what this payment reports as its additional value.
        return request.commandParams.cityId;
    }

    @Override
    public long getAmount() {
        return request.commandParams.amount;
    }

    @Override
    public TopRecieptViewHolder getTopReceiptViewHolder() {
        return new TopRecieptViewHolder() {

            @Override
            public ViewStub paymentReceipt(ViewStub stub) {
                // Inflates the subway layout into the stub. It fills the ticket type from
                // additionalData and shows the amount formatted by FormatUtils.formatLongAmount,
                // followed by a fixed suffix.
                stub.setLayoutResource(R.layout.payment_subway_ticket);
                View v = stub.inflate();
                TextView textPeriod = v.findViewById(R.id.text_ticket_type);
                textPeriod.setText(additionalData.getTicketType());
                TextView textPrice = v.findViewById(R.id.text_amount);
                textPrice.setText(String.format("%s \u0631\u064a\u0627\u0644", FormatUtils.formatLongAmount(request.commandParams.amount)));
                return stub;
            }
        };
    }


    @Override
    public TransactionHistoryItem getPayload() {
        // Creates the history item on first access, so callers can fill the returned object in
        // place and the same instance stays stored in the command parameters.
        if (request.commandParams.payloadData == null)
            request.commandParams.payloadData = new TransactionHistoryItem();
        return request.commandParams.payloadData;
    }

    @Override
    public String getTrackingCode() {
        return request.commandParams.trackingCode;
    }

    @Override
    public void setTrackingCode(String code) {
        request.commandParams.setTrackingCode(code);
    }

    @Override
    public void setCardData(String password, String pan, String maskedPan, CardAuthenticateData authenticateData) {
        // Card credentials are kept on the command parameters, so they are sent with the request
        // when pay runs.
        request.commandParams.cardAuthenticateData = authenticateData;
        request.commandParams.pan = pan;
        request.commandParams.maskedPan = maskedPan;
        request.commandParams.password = password;
    }

    /**
     * The payer id is ignored for subway payments.
     */
    @Override
    public void setPayerId(String payerId) {
    }

    @Override
    public ServiceReceipt buildReceipt(ResponseModel result) {
        // Reference number, voucher, serial, expiry, value type, tax code and date come from the
        // response. Amount and card data come from this request.
        ServiceReceipt receipt = new ReceiptBuilder().build();
        final TransactionType2 transactionType = TransactionType2.METRO_TICKET_PAYMENT;
        // Code and title both derive from METRO_TICKET_PAYMENT: the code through String.valueOf
        // and the title through name().
        receipt.code = String.valueOf(transactionType);
        receipt.title = transactionType.name();
        receipt.name = transactionType.getTitle();
        receipt.ticketName = additionalData.getTicketType();
        receipt.expireDate = result.expireDate;
        receipt.ticketSerial = result.ticketSerial;
        receipt.voucher = result.voucher;
        receipt.type = result.valueType;
        receipt.date = SekehUtils.formatPersianDateTime(result.dateTime);
        receipt.amount = String.valueOf(request.commandParams.amount);
        receipt.refid = result.referenceNumber;
        receipt.success = "true";
        Gson gson = new Gson();
        // additionalData is stored as JSON, so the receipt carries the ticket details in one
        // string.
        receipt.additionalData = gson.toJson(additionalData);
        // For wallet payments, both card and masked PAN show the paid-by-wallet string instead of
        // card numbers.
        receipt.card = isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.pan;
        receipt.maskedPan = isWallet() ? AppContext.getContext().getString(R.string.paid_by_wallet) : request.commandParams.maskedPan;
        receipt.taxCode = result.taxCode;
        return receipt;
    }

    @Override
    public void pay(ApiCallback listener) {
        // isWallet picks the endpoint; both endpoints receive the same request object and
        // listener.
        if (isWallet())
            SubwayTicketRequests.paySubwayWallet(request, listener);
        else
            SubwayTicketRequests.paySubway(request, listener);
    }


    /**
     * Subway-specific fields serialized beside those inherited from PaymentCommandParams. The
     * amount here is what getAmount, the receipt layout and buildReceipt all read.
     */
    public static class SubwayCommandParams extends PaymentCommandParams {
        @com.google.gson.annotations.SerializedName("amount")
        public long amount;
        @com.google.gson.annotations.SerializedName("cityId")
        public String cityId;

        @com.google.gson.annotations.SerializedName("type")
        public String type;


        public SubwayCommandParams() {
        }

        public SubwayCommandParams(long amount, String cityId, String type) {
            this.amount = amount;
            this.cityId = cityId;
            this.type = type;
        }
    }


}
