/*
 * Parameters for a QR sale payment, holding amount, invoice, merchant, payer, reference number,
 * local time and date, and authorize reference number. Several Java names differ from their JSON
 * keys.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class QRSaleCommandParams extends PaymentCommandParams {

    @SerializedName("amount")
    public int amount;

    @SerializedName("invoiceNumber")
    public String invoiceNo;

    @SerializedName("merchantId")
    public String merchantId;

    @SerializedName("payerId")
    public String payerId;

    @SerializedName("rrn")
    public String rrn;

    @SerializedName("localtime")
    public String time;

    /**
     * Boxed so that an unset date stays null; the local time, by contrast, is kept as a String.
     */
    @SerializedName("localdate")
    public Integer date;

    @SerializedName("authorizeReferenceNumber")
    public String authorizeReferenceNumber;


    @Override
    public String toString() {
        // The log text leaves out authorizeReferenceNumber.
        return "QRSaleCommandParams{" +
                "merchantId='" + merchantId + '\'' +
                ", amount=" + amount +
                ", payerId=" + payerId +
                ", date=" + date +
                ", invoiceNo='" + invoiceNo + '\'' +
                ", time='" + time + '\'' +
                ", rrn='" + rrn + '\'' +
                '}';
    }
}
