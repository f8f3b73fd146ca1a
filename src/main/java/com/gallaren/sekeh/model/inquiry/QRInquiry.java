/*
 * Builds a QR invoice inquiry from a QR5: the request's command params split its DateTime into
 * date and time, take its TID as merchantId and parse its amount. The reply fills response with
 * amount, invoice number, merchant details and the needPayerId flag.
 */
package com.gallaren.sekeh.model.inquiry;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.QR5;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class QRInquiry {

    public static final String Url = "qr/qrInvoice";
    @SerializedName("response")
    public QRInquiryResponse response;
    @SerializedName("request")
    public QRInquiryRequest request;

    public QRInquiry(QR5 qr) {
        request = new QRInquiryRequest(qr);
    }

    public class QRInquiryRequest extends RequestModel {

        @SerializedName("commandParams")
        public QRInquiryCommandParams commandParams;

        public QRInquiryRequest(QR5 qr) {
            this.commandParams = new QRInquiryCommandParams(qr);
        }
    }

    public class QRInquiryResponse extends ResponseModel {

        @SerializedName("amount")
        public Integer amount;

        /**
         * Primitive fields default to 0 and false when the reply omits invoiceNumber or
         * needPayerId, so an absent value cannot be told from a real zero or false.
         */
        @SerializedName("invoiceNumber")
        public long invoiceNo;

        @SerializedName("merchantId")
        public String merchantId;

        @SerializedName("merchantName")
        public String merchantName;

        @SerializedName("needPayerId")
        public boolean payerIdStatus;


    }

    public class QRInquiryCommandParams extends CommandParamsModel {
        @SerializedName("localtime")
        public String time;
        @SerializedName("merchantId")
        public String merchantId;
        @SerializedName("localdate")
        public String date;
        @SerializedName("amount")
        public Integer amount;
        @SerializedName("rrn")
        public String rrn;

        QRInquiryCommandParams(QR5 qr5) {
            // DateTime must have at least six characters or substring throws; for a 12-character
            // value, characters 0 to 5 become localdate and 6 to 11 localtime.
            this.time = qr5.DateTime.substring(6);
            this.merchantId = qr5.getTID();
            this.date = qr5.DateTime.substring(0, 6);
            // A null, non-numeric or out-of-int-range Amount becomes 0; for example "1500" gives
            // 1500 but "12.5" gives 0.
            try {
                this.amount = Integer.valueOf(qr5.Amount);
            } catch (Exception e) {
                this.amount = 0;
            }

            this.rrn = qr5.QRRRN;
        }
    }


}
