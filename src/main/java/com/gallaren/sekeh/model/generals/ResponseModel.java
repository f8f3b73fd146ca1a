/*
 * Common server response fields, covering codes, receipt texts, ticket and subscription details,
 * balance, scores, tracking and reference numbers, price and user flags, mapped from JSON by Gson.
 * getPersianDate reformats the dateTime field, and toString logs most fields.
 */
package com.gallaren.sekeh.model.generals;

import com.gallaren.sekeh.utils.JalaliDate;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

/**
 * The implicit no-arg constructor lets Gson run the field initializers, so keys missing from the
 * JSON keep their "" or false defaults instead of null.
 */
public class ResponseModel implements Serializable {

    @SerializedName("code")
    public String code;

    @SerializedName("path")
    public String path;

    @SerializedName("taxCode")
    public String taxCode;


    @SerializedName("explain")
    public String explain;

    @SerializedName("footer")
    public String footer;

    @SerializedName("header")
    public String header;

    @SerializedName("ticketId")
    public Integer ticketId;

    @SerializedName("ticketQRCode")
    public String ticketQRCode;

    /**
     * Gson reads either "ticketSerial" or "serialNumber" here and writes "ticketSerial".
     */
    @SerializedName(value = "ticketSerial", alternate = "serialNumber")
    public String ticketSerial;

    @SerializedName("serviceType")
    public String serviceType;

    @SerializedName("startSubscribe")
    public String startSubscribe;

    @SerializedName("endSubscribe")
    public String endSubscribe;

    @SerializedName("subscribeNumber")
    public String subscribeNumber;

    /**
     * Primitive, so an absent balance reads as 0 with no way to tell it from a real zero.
     */
    @SerializedName("balance")
    public long balance;

    @SerializedName("dateTime")
    public String dateTime;

    @SerializedName("score")
    public Integer score;

    @SerializedName("totalScore")
    public Integer totalScore;

    @SerializedName("trackingCode")
    public String trackingCode = "";

    @SerializedName("referenceNumber")
    public String referenceNumber = "";

    /**
     * Accepts "totalPrice" or "totalAmount"; it is a String, so callers parse it themselves.
     */
    @SerializedName(value = "totalPrice", alternate = "totalAmount")
    public String totalPrice = "";

    @SerializedName("insuranceNumber")
    public String insuranceNumber;

    @SerializedName("bookId")
    public String bookId;

    @SerializedName("commission")
    public Long commission;

    @SerializedName("hasPassword")
    public String hasPassword;

    /**
     * Boxed, so callers unboxing isPremiumUser must allow for null if the field is ever set to
     * null.
     */
    @SerializedName("premiumUser")
    public Boolean premiumUser = false;

    @SerializedName("message")
    public String message = "";

    @SerializedName("expireDate")
    public String expireDate = "";

    @SerializedName("voucher")
    public String voucher = "";

    @SerializedName("pelrorexTrxID")
    public String pelrorexTrxID;

    @SerializedName("customerGrade")
    public String customerGrade;

    @SerializedName("customerScore")
    public String customerScore;

    @SerializedName("valueType")
    public String valueType;


    @SerializedName("reasons")
    public String reasons;

    public String getPath() {
        return path;
    }

    public String getPersianDate() {
        try {
            // Only the leading year-month-day is read, since parse ignores text after a match such
            // as a time part. A non-matching value returns "" after logging the stack trace, while
            // a null dateTime throws NullPointerException, which this catch does not handle.
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(dateTime);
            // Formatting the parsed date back to yyyy-MM-dd normalizes it before it goes to
            // JalaliDate. The pattern "%4d/%02d/%02d" gives a four-digit year and a two-digit
            // month and day, separated by slashes.
            return new JalaliDate().setGregorianAndFormat(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date), "%4d/%02d/%02d");
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String getReasons() {
        try {
            // Returns the raw reasons string, which may be null.
            return reasons;
        } catch (Exception e) {
            return null;
        }
    }


    public Boolean isPremiumUser() {
        return premiumUser;
    }

    @Override
    public String toString() {
        // Omits bookId, pelrorexTrxID and valueType; any new field must be added here by hand to
        // appear in logs.
        return "ResponseModel{" +
                "score=" + score +
                ", totalScore=" + totalScore +
                ", trackingCode='" + trackingCode + '\'' +
                ", referenceNumber='" + referenceNumber + '\'' +
                ", totalPrice='" + totalPrice + '\'' +
                ", dateTime='" + dateTime + '\'' +
                ", balance=" + balance +
                ", insuranceNumber='" + insuranceNumber + '\'' +
                ", code='" + code + '\'' +
                ", explain='" + explain + '\'' +
                ", subscribeNumber='" + subscribeNumber + '\'' +
                ", startSubscribe='" + startSubscribe + '\'' +
                ", endSubscribe='" + endSubscribe + '\'' +
                ", serviceType='" + serviceType + '\'' +
                ", ticketSerial='" + ticketSerial + '\'' +
                ", ticketQRCode='" + ticketQRCode + '\'' +
                ", ticketId=" + ticketId +
                ", footer='" + footer + '\'' +
                ", header='" + header + '\'' +
                ", taxCode='" + taxCode + '\'' +
                ", commission=" + commission +
                ", hasPassword='" + hasPassword + '\'' +
                ", premiumUser=" + premiumUser +
                ", path='" + path + '\'' +
                ", message='" + message + '\'' +
                ", expireDate='" + expireDate + '\'' +
                ", voucher='" + voucher + '\'' +
                ", customerGrade='" + customerGrade + '\'' +
                ", customerScore='" + customerScore + '\'' +
                ", reasons='" + reasons + '\'' +
                '}';
    }
}
