/*
 * Gson-mapped cheque sent to the server, holding identifiers, serial data, source and target
 * ibans, amount, due date and receivers. It is normally put together with ChequeBuilder.
 * fromInquiry copies the serial, series, source iban, bank and branch from an earlier
 * ChequeInquiryResponse, and the public setters fill in what the user enters. build() then passes
 * every builder field, in constructor order, to the Cheque constructor.
 */
package com.gallaren.sekeh.activities.quavodex.model;

import com.gallaren.sekeh.utils.JalaliDate;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Cheque implements Serializable {
    @SerializedName("chequeId")
    public String chequeId;
    @SerializedName("chequeInquiryRequestId")
    public String chequeInquiryRequestId;
    @SerializedName("serialNo")
    public String serialNo;
    @SerializedName("seriesNo")
    public String seriesNo;
    @SerializedName("fromIban")
    public String fromIban;
    @SerializedName("amount")
    public BigDecimal amount;
    @SerializedName("dueDate")
    public BigDecimal dueDate;
    @SerializedName("description")
    public String description;
    @SerializedName("chequeReceivers")
    public List<ChequePerson> chequeReceivers;
    @SerializedName("toIban")
    public String toIban;
    @SerializedName("bankCode")
    public String bankCode;
    @SerializedName("branchCode")
    public String branchCode;
    @SerializedName("chequeType")
    public int chequeType;
    @SerializedName("chequeMedia")
    public int chequeMedia;
    @SerializedName("currency")
    public int currency;

    /**
     * Takes amount and dueDate as long and stores them as BigDecimal, so the JSON carries plain
     * integers; the receiver list is stored by reference, not copied.
     */
    public Cheque(String chequeId, String chequeInquiryRequestId, String serialNo, String seriesNo, String fromIban
            , long amount, long dueDate
            , String description, List<ChequePerson> chequeReceivers, String toIban
            , String bankCode, String branchCode, int chequeType, int chequeMedia, int currency) {
        this.chequeId = chequeId;
        this.chequeInquiryRequestId = chequeInquiryRequestId;
        this.serialNo = serialNo;
        this.seriesNo = seriesNo;
        this.fromIban = fromIban;
        // BigDecimal.valueOf(long) is exact. A builder that never had setAmount called passes 0,
        // which becomes BigDecimal 0, not null.
        this.amount = BigDecimal.valueOf(amount);
        this.dueDate = BigDecimal.valueOf(dueDate);
        this.description = description;
        this.chequeReceivers = chequeReceivers;
        this.toIban = toIban;
        this.bankCode = bankCode;
        this.branchCode = branchCode;
        this.chequeType = chequeType;
        this.chequeMedia = chequeMedia;
        this.currency = currency;
    }

    /**
     * Treats dueDate as epoch milliseconds. It formats them as a "yyyy/MM/dd" string in the
     * device's default time zone and hands that string to the JalaliDate constructor.
     */
    public JalaliDate getDueDate() {
        // A new SimpleDateFormat is created on each call because instances are not thread-safe.
        // Example: a dueDate of 0 in a UTC default zone gives "1970/01/01"; in a zone behind UTC
        // it gives "1969/12/31".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String s = simpleDateFormat.format(new Date(dueDate.longValue()));
        return new JalaliDate(s);
    }


    /**
     * Fluent builder whose setters each return this for chaining. Serial, series, source iban,
     * bank code, branch code and currency have private setters, so outside code can set them only
     * through fromInquiry.
     */
    public static class ChequeBuilder {
        private String chequeId;
        private String chequeInquiryRequestId;
        private String serialNo;
        private String seriesNo;
        private String fromIban;
        private long amount;
        private long dueDate;
        private String description;
        private List<ChequePerson> chequeReceivers;
        private String toIban;
        private String bankCode;
        private String branchCode;
        private int chequeType;
        private int chequeMedia;
        private int currency;

        public ChequeBuilder() {
        }

        public ChequeBuilder setChequeId(String chequeId) {
            this.chequeId = chequeId;
            return this;
        }


        public ChequeBuilder setChequeInquiryRequestId(String chequeInquiryRequestId) {
            this.chequeInquiryRequestId = chequeInquiryRequestId;
            return this;
        }

        /**
         * Private, like the other setters tied to inquiry data, so these values come only from
         * fromInquiry.
         */
        private ChequeBuilder setSerialNo(String serialNo) {
            this.serialNo = serialNo;
            return this;
        }

        private ChequeBuilder setSeriesNo(String seriesNo) {
            this.seriesNo = seriesNo;
            return this;
        }

        private ChequeBuilder setFromIban(String fromIban) {
            this.fromIban = fromIban;
            return this;
        }

        public ChequeBuilder setAmount(long amount) {
            this.amount = amount;
            return this;
        }

        public ChequeBuilder setDueDate(long dueDate) {
            this.dueDate = dueDate;
            return this;
        }

        public ChequeBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Creates the receiver list on first use and then appends, so receivers keep the order of
         * the calls. The list is passed to the built Cheque by reference, so calling addReceiver
         * after build() also changes that cheque's receivers.
         */
        public ChequeBuilder addReceiver(int personType, String nationalId, String fullName, String shahabId) {
            if (this.chequeReceivers == null) {
                this.chequeReceivers = new ArrayList<>();
            }
            ChequePerson person = new ChequePerson(personType, nationalId, fullName, shahabId);
            this.chequeReceivers.add(person);
            return this;
        }

        public ChequeBuilder setToIban(String toIban) {
            this.toIban = toIban;
            return this;
        }

        private ChequeBuilder setBankCode(String bankCode) {
            this.bankCode = bankCode;
            return this;
        }

        private ChequeBuilder setBranchCode(String branchCode) {
            this.branchCode = branchCode;
            return this;
        }

        public ChequeBuilder setChequeType(int chequeType) {
            this.chequeType = chequeType;
            return this;
        }

        public ChequeBuilder setChequeMedia(int chequeMedia) {
            this.chequeMedia = chequeMedia;
            return this;
        }

        private ChequeBuilder setCurrency(int currency) {
            this.currency = currency;
            return this;
        }

        /**
         * Call this before build(). Fields left unset stay null or 0, and calling it again
         * overwrites the same six fields from the new inquiry.
         */
        public ChequeBuilder fromInquiry(ChequeInquiryResponse inquiry) {
            setSerialNo(inquiry.serialNo);
            setSeriesNo(inquiry.seriesNo);
            setFromIban(inquiry.fromIban);
            // Currency is always set to 1 here, whatever the inquiry's own currency field holds.
            setCurrency(1);
            setBankCode(inquiry.bankCode);
            // The inquiry carries the branch code as a long, but the cheque needs a string. For
            // example, 123 becomes "123".
            setBranchCode(String.valueOf(inquiry.branchCode));


            return this;
        }

        /**
         * Can be called more than once. Each Cheque gets the builder's current values and shares
         * the same receiver list instance.
         */
        public Cheque build() {
            return new Cheque(chequeId, chequeInquiryRequestId, serialNo, seriesNo, fromIban, amount, dueDate,
                    description, chequeReceivers, toIban
                    , bankCode, branchCode, chequeType, chequeMedia, currency);
        }
    }
}
