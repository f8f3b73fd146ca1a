/*
 * Transaction model filled from JSON by Gson, with helpers that turn its raw values into display
 * values. The amount arrives as a string and is parsed to a whole number, and the date string is
 * converted to a Jalali date. The status and type are read straight into enums; each status
 * carries a title, a color and a background resource. The static methods apply a status's
 * background or text color to a view.
 */
package com.gallaren.sekeh.activities.wallet.ixmevan.models;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.JalaliDate;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Transaction implements Serializable {

    public static void setStatusBackground(ImageView view, TransactionStatus status) {
        view.setBackgroundResource(status.getBackground());
    }

    public static void setStatusTextColor(TextView view, TransactionStatus status) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), status.getColor()));
    }

    @SerializedName("amount")
    private String amount;

    @SerializedName("commissionAmount")
    private String commissionAmount;

    @SerializedName("dateTime")
    private String dateTime;

    @SerializedName("desc")
    private String description;

    @SerializedName("ixmevanId")
    private String ixmevanId;

    @SerializedName("referenceNumber")
    private String referenceNumber;

    @SerializedName("sourceBank")
    private Bank sourceBank;

    @SerializedName("targetBank")
    private Bank targetBank;

    @SerializedName("traceId")
    private String traceId;

    @SerializedName("transactionStatus")
    private TransactionStatus transactionStatus;

    @SerializedName("transactionType")
    private TransactionType transactionType;

    public long getAmount() {
        try {
            // Parses through Double and truncates, so "1500.75" gives 1500. Text that is not a
            // number gives 0; only NumberFormatException is caught.
            return Double.valueOf(amount).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getFormattedDate() {
        JalaliDate date = new JalaliDate();
        // Uses the text before the first space as the Gregorian date and formats it as a
        // zero-padded Jalali year/month/day.
        return date.setGregorianAndFormat(dateTime.split(" ")[0], "%04d/%02d/%02d");
    }

    public String getDescription() {
        return description;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public Bank getSourceBank() {
        return sourceBank;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public String getTransactionStatusTitle() {
        // Requires transactionStatus to be non-null.
        return transactionStatus.getTitle();
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    /**
     * Each status carries a title, a text color resource and a background drawable resource, which
     * the static helpers above apply to views.
     */
    public enum TransactionStatus {

        IN_PROGRESS("در حال انجام", R.color.yellow, R.drawable.history_back_unknown),
        SUCCEED("موفق", R.color.greenSuccssed, R.drawable.history_back3),
        FAILED("ناموفق", R.color.redUnSuccssed, R.drawable.history_back1);

        String title;
        int color;
        int background;

        TransactionStatus(String title, int color, int background) {
            this.title = title;
            this.color = color;
            this.background = background;
        }

        public int getBackground() {
            return background;
        }

        public int getColor() {
            return color;
        }

        public String getTitle() {
            return title;
        }
    }

    public enum TransactionType {

        /**
         * The only transaction type defined here.
         */
        DIRECT_DEBIT("شارژ خودکار کیف پول");

        String title;

        TransactionType(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

}
