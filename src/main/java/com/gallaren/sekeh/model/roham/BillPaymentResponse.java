/*
 * Serializable Gson model for a bill payment: bill id, numeric payment id, card pan and a nested
 * BillInquiryResponse under the key billInquiryResponse. It is the object that
 * ResponseVoiceAssistant exposes through getBillPaymentResponse. The class has no no-argument
 * constructor, so Gson builds it without running the constructor.
 */
package com.gallaren.sekeh.model.roham;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BillPaymentResponse implements Serializable {

    @SerializedName("billId")
    private String billId;

    @SerializedName("paymentId")
    private int paymentId;

    @SerializedName("pan")
    private String pan;

    /**
     * Nested object deserialized from its own JSON object; it stays null when the key is absent.
     */
    @SerializedName("billInquiryResponse")
    private BillInquiryResponse billInquiryResponse;

    public BillPaymentResponse(String billId, int paymentId, String pan, BillInquiryResponse billInquiryResponse) {
        this.billId = billId;
        this.paymentId = paymentId;
        this.pan = pan;
        this.billInquiryResponse = billInquiryResponse;
    }

    public String getBillId() {
        return this.billId;
    }

    public BillInquiryResponse getBillInquiryResponse() {
        return this.billInquiryResponse;
    }

    public String getPan() {
        return this.pan;
    }

    public int getPaymentId() {
        return this.paymentId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillInquiryResponse(BillInquiryResponse billInquiryResponse) {
        this.billInquiryResponse = billInquiryResponse;
    }

    public void setPaymentId(int paymentId) {
        this.paymentId = paymentId;
    }

    /**
     * Appends the nested object's own toString output, or null when none is set, after paymentId,
     * which is printed without quotes.
     */
    @Override
    public String toString() {
        return "BillPaymentResponse{" +
                "billId='" + billId + '\'' +
                ", paymentId=" + paymentId +
                ", pan='" + pan + '\'' +
                ", BillInquiryResponse=" + billInquiryResponse +
                '}';
    }
}
