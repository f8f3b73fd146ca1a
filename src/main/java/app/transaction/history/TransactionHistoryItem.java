/*
 * Transaction history entry read from JSON by Gson. Its helpers pick icons and status backgrounds
 * and derive a type, a date, a description and a token count from the fields. Several derived
 * values come from the payload, a JSON string parsed into BarcodeRequest on each call, whose items
 * are searched for a matching kind or label. compareTo sorts items by descending id.
 */
package app.transaction.history;

import android.text.TextUtils;
import android.widget.ImageView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.JalaliDate;
import com.google.gson.Gson;

import app.transaction.TransactionType2;

import receipt.BarcodeRequest;
import receipt.HistoryItem;

import java.io.Serializable;
import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public
 class TransactionHistoryItem implements Serializable, Comparable<TransactionHistoryItem> {
    /**
     * When Gson builds the object through the no-argument constructor, fields absent from the JSON
     * keep these initial values. So amount defaults to zero, and error, status and the codes
     * default to empty strings.
     */
    @SerializedName("amount")
    public BigDecimal amount = new BigDecimal("0");
    @SerializedName("payload")
    public String payload = null;
    @SerializedName("error")
    public String error = "";
    @SerializedName("id")
    public long id;
    @SerializedName("status")
    public String status = "";
    @SerializedName("title")
    public String title = null;
    @SerializedName("trackingCode")
    public String trackingCode = "";
    @SerializedName("referenceNumber")
    public String referenceNumber = "";
    @SerializedName("transactionDateTime")
    public String transactionDateTime = "";
    @SerializedName("type")
    public String type = null;
    @SerializedName("taxCode")
    public String taxCode;
    @SerializedName("score")
    public int score;

    /**
     * Any exception, including a null type, falls back to the payment icon.
     */
    public static void setTypeIcon(ImageView imageView, TransactionType2 type) {
        try {
            imageView.setImageResource(type.getImgRes());
        } catch (Exception e) {
            imageView.setImageResource(R.drawable.skh_trans_payment);
        }
    }

    /**
     * status must not be null. Only exact "SUCCESS" and "FAILED" get their own backgrounds; any
     * other value gets the unknown background.
     */
    public static void setStatusBackground(ImageView imageView, String status) {
        switch (status) {
            case "SUCCESS":
                imageView.setBackgroundResource(R.drawable.history_back3);
                break;
            case "FAILED":
                imageView.setBackgroundResource(R.drawable.history_back1);
                break;
            default:
                imageView.setBackgroundResource(R.drawable.history_back_unknown);
                break;
        }
    }

    public String getType() {
        return this.type;
    }

    /**
     * Maps the type string to an enum constant. A null type, or a name with no matching constant,
     * makes valueOf throw, and both cases fall back to SHOP_PAYMENT.
     */
    public TransactionType2 getTransactionType() {
        try {
            return TransactionType2.valueOf(this.type);
        } catch (Exception e) {
            return TransactionType2.SHOP_PAYMENT;
        }
    }

    public boolean hasError() {
        // TextUtils.isEmpty treats both null and an empty string as no error.
        return !TextUtils.isEmpty(this.error);
    }

    public boolean hasTaxCode() {
        return this.taxCode != null && !this.taxCode.isEmpty();
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public void setTransactionDateTime(String transactionDateTime) {
        this.transactionDateTime = transactionDateTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int compareTo(TransactionHistoryItem o) {
        // Subtracts this id from the other's, so larger ids come first. With ids 7 and 5,
        // comparing 7 against 5 gives -2, which places 7 ahead.
        return (int) (o.getId() - this.id);
    }

    public BigDecimal getAmount() {
        return this.amount;
    }

    /**
     * Only the text before the first space is parsed. If transactionDateTime is null or parsing
     * throws, the trace is printed and the freshly constructed JalaliDate is returned unchanged.
     */
    public JalaliDate getTransactionDate() {
        JalaliDate date = new JalaliDate();
        try {
            date.setIranianFromString(this.transactionDateTime.split(" ")[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public String getError() {
        return this.error;
    }

    public long getId() {
        return this.id;
    }

    public String getPayload() {
        return this.payload;
    }

    public String getReferenceNumber() {
        // Maps a null reference number to an empty string so callers need no null check.
        return this.referenceNumber == null ? "" : this.referenceNumber;
    }

    public int getScore() {
        return this.score;
    }

    /**
     * For three types, appends the value of the first matching payload item to the title; every
     * other type returns the title alone. type must not be null, since a string switch on null
     * throws NullPointerException.
     */
    public String getDescription() {
        String desc = "";
        switch (this.type) {
            case "INTERNET_PACKET_TOP_UP": {
                // For internet top-ups, the first item whose type reports isBusiness supplies the
                // suffix, giving title + " - " + that value. With no payload items, desc stays
                // empty and the plain title is returned.
                BarcodeRequest request = new Gson().fromJson(getPayload(), BarcodeRequest.class);
                if (request != null && request.getItems() != null && request.getItems().size() != 0) {
                    for (HistoryItem item : request.getItems()) {
                        if (item.getType().isBusiness()) {
                            desc = " - " + item.getValue();
                            break;
                        }
                    }
                }
                break;
            }
            case "SHOP_PAYMENT":
            case "CARD_TRANSFER": {
                BarcodeRequest request = new Gson().fromJson(getPayload(), BarcodeRequest.class);
                if (request != null && request.getItems() != null && request.getItems().size() != 0) {
                    for (HistoryItem item : request.getItems()) {
                        // For shop payments and card transfers, the first title or text item wins.
                        if (item.getType().isTitle() || item.getType().isText()) {
                            desc = " - " + item.getValue();
                            break;
                        }
                    }
                }
                break;
            }
            default:
                return this.title;
        }
        return this.title + desc;
    }

    public String getStatus() {
        return this.status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTokenCount() {
        // Scans the parsed payload for the first item whose label equals the literal below and
        // returns that item's value.
        BarcodeRequest barcodeRequest = new Gson().fromJson(getPayload(), BarcodeRequest.class);
        if (!(barcodeRequest == null || barcodeRequest.getItems() == null || barcodeRequest.getItems().size() == 0)) {
            for (HistoryItem item : barcodeRequest.getItems()) {
                if (item.getLabel().equals("تعداد رمز ارز")) {
                    return item.getValue();
                }
            }
        }
        // Reached when the payload has no items or no item carries that label, so callers must
        // expect this exception.
        throw new IllegalStateException("Not Found");
    }

    public String getTransactionDateTime() {
        return this.transactionDateTime;
    }
}
