/*
 * Flat receipt record with one public field per JSON key, covering many kinds of service in one
 * shape. Gson maps each key by its @SerializedName, and code can also build a receipt through the
 * long positional constructor. Every field except commission is a String, so amounts, dates and
 * flags arrive as text. Only pid and targetMaskedPan have getters, which turn missing or "null"
 * text into an empty string; all other fields are read directly as stored.
 */
package app.receipt2;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Implements Serializable without a serialVersionUID, so the runtime computes one from the field
 * list, and adding or renaming a field changes it.
 */
public class ServiceReceipt implements Serializable {

    /**
     * Fields are public and mutable, so any holder can change a receipt after it is built. Header
     * and footer are not constructor parameters and stay null until assigned directly or filled by
     * Gson.
     */
    @SerializedName("header")
    public String header;
    @SerializedName("footer")
    public String footer;
    @SerializedName("merchantid")
    public String merchantid;
    @SerializedName("bid")
    public String bid;
    @SerializedName("pid")
    public String pid;
    @SerializedName("amount")
    public String amount;
    @SerializedName("card")
    public String card;
    @SerializedName("maskedPan")
    public String maskedPan;
    @SerializedName("plaque")
    public String plaque;
    @SerializedName("insuranceNumber")
    public String insuranceNumber;
    @SerializedName("refid")
    public String refid;
    @SerializedName("rrn")
    public String rrn;
    @SerializedName("date")
    public String date;
    @SerializedName("expireDate")
    public String expireDate;
    @SerializedName("service")
    public String service;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("additionalData")
    public String additionalData;
    @SerializedName("name")
    public String name;
    @SerializedName("title")
    public String title;
    @SerializedName("type")
    public String type;
    @SerializedName("success")
    public String success;
    @SerializedName("comment")
    public String comment;
    @SerializedName("code")
    public String code;
    @SerializedName("score")
    public String score;
    @SerializedName("carType")
    public String carType;
    @SerializedName("match")
    public String match;
    @SerializedName("contractInfo")
    public String contractInfo;
    @SerializedName("description")
    public String description;
    @SerializedName("startSubscribe")
    public String startSubscribe;
    @SerializedName("endSubscribe")
    public String endSubscribe;
    @SerializedName("mobilenumber")
    public String mobilenumber;
    @SerializedName("subscribeNumber")
    public String subscribeNumber;
    @SerializedName("ticketCount")
    public String ticketCount;
    @SerializedName("ticketSerial")
    public String ticketSerial;
    @SerializedName("ticketQRCode")
    public String ticketQRCode;
    @SerializedName("place")
    public String place;
    @SerializedName("matchDate")
    public String matchDate;
    @SerializedName("ticketName")
    public String ticketName;
    @SerializedName("taxCode")
    public String taxCode;
    @SerializedName("voucher")
    public String voucher;
    @SerializedName("institute")
    public String institute;
    /**
     * The one non-String field, a boxed Long. The constructor's primitive long is autoboxed and is
     * never null there, but a Gson-filled receipt without this key leaves it null, and unboxing it
     * then throws NullPointerException.
     */
    @SerializedName("commission")
    public Long commission;
    @SerializedName("loanNumber")
    public String loanNumber;
    @SerializedName("customerGrade")
    public String customerGrade;
    @SerializedName("customerScore")
    public String customerScore;
    @SerializedName("cashDeskId")
    public String cashDeskId;

    @SerializedName("accountNumber")
    public String accountNumber;

    @SerializedName("destinationAccountNumber")
    public String destinationAccountNumber;

    @SerializedName("targetMaskedPan")
    public String targetMaskedPan;

    /**
     * Like header and footer, channel and showTimeInfo have no constructor parameter.
     */
    @SerializedName("channel")
    public String channel;

    @SerializedName("showTimeInfo")
    public String showTimeInfo;

    /**
     * Direct reads of pid skip this normalisation, so use the getter wherever an empty string is
     * wanted instead of null or "null".
     */
    public String getPid() {
        // isEmpty handles null before equals runs, so a null pid never reaches the method call.
        // For example, null, "" and "null" all give "", while "42" comes back unchanged.
        if (TextUtils.isEmpty(pid) || pid.equals("null")) return "";
        return pid;
    }

    public String getTargetMaskedPan() {
        // Same rule as getPid: null, empty or the literal text "null" yields "". The check is
        // case-sensitive, so "NULL" is returned as it is.
        if (TextUtils.isEmpty(targetMaskedPan) || targetMaskedPan.equals("null")) return "";
        return targetMaskedPan;
    }

    /**
     * Forty-eight parameters, all String except commission, in an order unlike the field
     * declarations. Neighbouring String arguments can be swapped without a compile error, so check
     * each argument against its parameter name.
     */
    public ServiceReceipt(
            String type,
            String code,
            String name,
            String card,
            String maskedPan,
            String targetMaskedPan,
            String title,
            String date,
            String success,
            String refid,
            String insuranceNumber,
            String rrn,
            String amount,
            String bid,
            String pid,
            String merchantid,
            String mobilenumber,
            String description,
            String service,
            String province,
            String score,
            String plaque,
            String carType,
            String match,
            String contractInfo,
            String comment,
            String additionalData,
            String subscribeNumber,
            String startSubscribe,
            String endSubscribe,
            String ticketSerial,
            String ticketQRCode,
            String ticketCount,
            String place,
            String matchDate,
            String ticketName,
            String city,
            String taxCode,
            long commission,
            String expireDate,
            String voucher,
            String institute,
            String loanNumber,
            String cashDeskId,
            String customerGrade,
            String customerScore,
            String accountNumber,
            String destinationAccountNumber
    ) {

        // Values are stored as passed, with no trimming, null checks or "null" filtering, so that
        // rule lives only in the two getters.
        this.type = type;
        this.code = code;
        this.name = name;
        this.card = card;
        this.maskedPan = maskedPan;
        this.targetMaskedPan = targetMaskedPan;
        this.title = title;
        this.date = date;
        this.success = success;
        this.refid = refid;
        this.insuranceNumber = insuranceNumber;
        this.rrn = rrn;
        this.amount = amount;
        this.bid = bid;
        this.pid = pid;
        this.merchantid = merchantid;
        this.mobilenumber = mobilenumber;
        this.description = description;
        this.service = service;
        this.province = province;
        this.score = score;
        this.plaque = plaque;
        this.carType = carType;
        this.match = match;
        this.contractInfo = contractInfo;
        this.comment = comment;
        this.additionalData = additionalData;
        this.subscribeNumber = subscribeNumber;
        this.startSubscribe = startSubscribe;
        this.endSubscribe = endSubscribe;
        this.ticketSerial = ticketSerial;
        this.ticketQRCode = ticketQRCode;
        this.ticketCount = ticketCount;
        this.place = place;
        this.matchDate = matchDate;
        this.ticketName = ticketName;
        this.city = city;
        this.taxCode = taxCode;
        this.commission = commission;
        this.expireDate = expireDate;
        this.voucher = voucher;
        this.institute = institute;
        this.cashDeskId = cashDeskId;
        this.loanNumber = loanNumber;
        this.customerGrade = customerGrade;
        this.customerScore = customerScore;
        this.accountNumber = accountNumber;
        this.destinationAccountNumber = destinationAccountNumber;
    }
}
