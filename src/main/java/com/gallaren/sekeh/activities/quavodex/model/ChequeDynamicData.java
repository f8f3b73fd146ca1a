/*
 * Gson-mapped cheque state returned by the server: serial data, amount, due date, bank, type and
 * status codes, plus the receivers. Helpers convert the raw due date and pick the first receiver.
 * Subclasses reuse this shape and add a cheque id or a holder list.
 */
package com.gallaren.sekeh.activities.quavodex.model;

import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.JalaliDate;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ChequeDynamicData implements Serializable {
    /**
     * Gson accepts either "serialNo" or "SerialNo" when reading and writes "serialNo".
     */
    @SerializedName(alternate = "SerialNo", value = "serialNo")
    public String serialNo;
    @SerializedName("fromIban")
    public String fromIban;
    @SerializedName("amount")
    public BigDecimal amount;
    /**
     * Held as a raw long, unlike Cheque's BigDecimal. getDueDate passes it to
     * FormatUtils.formatDate.
     */
    @SerializedName("dueDate")
    public long dueDate;
    @SerializedName("description")
    public String description;
    @SerializedName("bankCode")
    public String bankCode;
    @SerializedName("branchCode")
    public String branchCode;
    @SerializedName("currency")
    public int currency;
    @SerializedName("chequeType")
    public int chequeType;
    @SerializedName("chequeMedia")
    public int chequeMedia;
    @SerializedName("chequeStatus")
    public int chequeStatus;

    @SerializedName("guaranteeStatus")
    public int guaranteeStatus;

    @SerializedName("blockStatus")
    public int blockStatus;

    @SerializedName("locked")
    public int locked;

    @SerializedName("chequeReceivers")
    public List<ChequePerson> chequeReceivers;

    /**
     * Request id from the server response. toString leaves it out, as well as any fields added by
     * subclasses.
     */
    @SerializedName("requestId")
    public String requestId;

    public ChequeDynamicData() {
    }

    /**
     * Does no conversion itself; the result depends entirely on FormatUtils.formatDate for this
     * raw value.
     */
    public JalaliDate getDueDate() {
        return FormatUtils.formatDate(dueDate);
    }

    /**
     * Returns null only when the receiver list is absent. A present but empty list makes get(0)
     * throw IndexOutOfBoundsException.
     */
    public ChequePerson getFirstReceiver() {

        if (chequeReceivers != null)
            return chequeReceivers.get(0);
        return null;
    }

    /**
     * Concatenates the fields for logging. Null strings print as "null", and the receivers print
     * through ChequePerson's default toString.
     */
    @Override
    public String toString() {
        return "ChequeDynamicDataInquiryByReceiverResponse{" +
                "serialNo='" + serialNo + '\'' +
                ", fromIban='" + fromIban + '\'' +
                ", amount=" + amount +
                ", dueDate=" + dueDate +
                ", description='" + description + '\'' +
                ", bankCode='" + bankCode + '\'' +
                ", branchCode=" + branchCode +
                ", currency=" + currency +
                ", chequeType=" + chequeType +
                ", chequeMedia=" + chequeMedia +
                ", chequeStatus=" + chequeStatus +
                ", guaranteeStatus=" + guaranteeStatus +
                ", blockStatus=" + blockStatus +
                ", locked=" + locked +
                ", chequeReceivers=" + chequeReceivers +
                '}';
    }
}
