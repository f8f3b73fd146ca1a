/*
 * Contract model filled from JSON by Gson, plus display helpers used by the contract screens. Date
 * strings from the server become Jalali dates or a days-remaining label, and the raw status string
 * is mapped to ContractStatus, with UNKNOWN as the fallback. The bank title and logo come from the
 * nested Bank. Two contracts count as equal when their traceId values match, and traceId is also
 * what the presenter sends to the server. The defaultContract flag is the one field the app
 * changes locally after the server confirms.
 */
package com.gallaren.sekeh.activities.wallet.ixmevan.models;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.JalaliDate;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import com.google.gson.annotations.SerializedName;

public class Contract implements Serializable {

    /**
     * Loads the image at the URL into the view asynchronously with Picasso, using the view's own
     * context.
     */
    public static void loadBankLogo(ImageView view, String url) {
        Picasso.with(view.getContext()).load(url).into(view);
    }

    public static void setStatusTextColor(TextView view, ContractStatus status) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), status.getColor()));
    }

    @SerializedName("bank")
    private Bank bank;

    @SerializedName("creditorTitle")
    private String creditorTitle;

    @SerializedName("expirationDate")
    private String expirationDate;

    @SerializedName("maxDailyTransactionCount")
    private int maxDailyTransactionCount;

    @SerializedName("maxMonthlyTransactionCount")
    private int maxMonthlyTransactionCount;

    @SerializedName("maxTransactionAmount")
    private int maxTransactionAmount;

    @SerializedName("ixmevanId")
    private String ixmevanId;

    @SerializedName("registrationDate")
    private String registrationDate;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("status")
    private String status;

    @SerializedName("traceId")
    public String traceId;

    @SerializedName("contractPeriod")
    public int contractPeriod;

    @SerializedName("walletMinAmount")
    public long walletMinAmount;

    /**
     * Starts as false, so it stays false when the JSON omits the field.
     */
    @SerializedName("defaultContract")
    public boolean defaultContract = false;

    public String getBankTitle() {
        // Requires bank to be non-null; the same holds for getBankLogoUrl and toString.
        return bank.getTitle();
    }

    public String getBankLogoUrl() {
        return bank.getLogoUrl();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Contract) {
            Contract other = (Contract) obj;
            // Equality depends only on traceId, so two contracts whose traceId is null are equal.
            return traceId == null ? other.traceId == null : traceId.equals(other.traceId);
        }
        // For any other type this falls back to Object identity, which is false for a
        // non-Contract.
        return super.equals(obj);
    }

    public String getFormattedExpirationDate() {
        JalaliDate date = new JalaliDate();
        // Keeps only the text before the first space, which is the date part of a yyyy-MM-dd
        // HH:mm:ssZ value. It converts that date from Gregorian to Jalali and prints a four-digit
        // year, a two-digit month and a two-digit day, separated by slashes.
        return date.setGregorianAndFormat(expirationDate.split(" ")[0], "%04d/%02d/%02d");
    }

    public String getRemainingDaysText() {
        try {
            Date today = new Date();
            // Both dates must match yyyy-MM-dd HH:mm:ssZ, including a numeric zone offset such as
            // +0330. The expiration is parsed first, so a bad value in either field yields the
            // unknown label before the start check is reached.
            Date expirationDateTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ")).parse(expirationDate);
            Date startDateTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ")).parse(startDate);

            if (today.after(startDateTime)) {
                long diff = expirationDateTime.getTime() - today.getTime();
                // The conversion truncates toward zero. With 36 hours left it gives 1 day and the
                // countdown text; with 20 hours left it gives 0 and the ended text; a past
                // expiration gives a negative count and also the ended text.
                long daysLeft = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                if (daysLeft > 0) {
                    return String.format("%d روز تا پایان قرارداد", daysLeft);
                } else {
                    return "اتمام قرارداد";
                }
            }

            // Reached when today is not after the start date, so a contract that starts later
            // shows the not-started label.
            return "شروع نشده";

        } catch (ParseException e) {
            // Only ParseException is caught here.
            e.printStackTrace();
            return "نامشخص";
        }
    }

    public String getFormattedStartDate() {
        JalaliDate date = new JalaliDate();
        return date.setGregorianAndFormat(startDate.split(" ")[0], "%04d/%02d/%02d");
    }

    public ContractStatus getStatus() {
        try {
            // valueOf matches the exact constant name. "ACTIVE" maps to ACTIVE, while "active", an
            // unlisted name or null all end in the catch and return UNKNOWN.
            return ContractStatus.valueOf(status);
        } catch (Exception e) {
            return ContractStatus.UNKNOWN;
        }
    }

    public String getStatusTitle() {
        return getStatus().getTitle();
    }

    public boolean isDefaultContract() {
        return defaultContract;
    }

    public void setDefaultContract(boolean defaultContract) {
        // The contract list sets this to true after the server accepts the default request.
        this.defaultContract = defaultContract;
    }

    @Override
    public String toString() {
        return "Contract{" +
                "bankCode='" + bank.getBankCode() + '\'' +
                ", creditorTitle='" + creditorTitle + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", maxDailyTransactionCount=" + maxDailyTransactionCount +
                ", maxMonthlyTransactionCount=" + maxMonthlyTransactionCount +
                ", maxTransactionAmount=" + maxTransactionAmount +
                ", ixmevanId='" + ixmevanId + '\'' +
                ", registrationDate='" + registrationDate + '\'' +
                ", startDate='" + startDate + '\'' +
                ", status='" + status + '\'' +
                '}';
    }

    /**
     * Gives each server status a display title and a color resource; UNKNOWN is the value
     * getStatus returns when nothing matches.
     */
    public enum ContractStatus {

        ACTIVE("فعال", R.color.greenSuccssed),
        DEACTIVE("غیرفعال", R.color.redUnSuccssed),
        WAITING_FOR_CONFIRM("در انتظار تایید", R.color.yellow),
        CANCELLED("لغوشده", R.color.redUnSuccssed),
        UNKNOWN("نامشخص", R.color.yellow);

        String title;
        private int color;

        ContractStatus(String title, int color) {
            this.title = title;
            this.color = color;
        }

        public int getColor() {
            return color;
        }

        public String getTitle() {
            return title;
        }
    }

}
