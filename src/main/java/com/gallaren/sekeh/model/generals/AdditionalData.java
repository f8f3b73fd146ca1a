/*
 * Holds a wide, flat set of optional detail values, most of them strings, that Gson fills from
 * JSON keys or that code assembles through the nested Builder. Builder gathers values in its own
 * fields, and build() hands them to the long positional constructor, which copies each one into
 * its matching field. Callers read values through getters or, for public and package-private
 * fields, by direct access. Two getters derive their result instead of returning a field:
 * getTransactionType parses the stored name into a TransactionType2 constant, and
 * isTwoWayDirection compares direction with TripType.TWOWAY.
 */
package com.gallaren.sekeh.model.generals;

import com.gallaren.sekeh.activities.ticket.airplane.models.TripType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.traffic.IxvoZaDate;

import com.google.gson.annotations.SerializedName;

import app.transaction.TransactionType2;

import app.keyvalue.KeyValuePair;

/**
 * As Serializable, every non-transient field type must also be Serializable, including TripType,
 * IxvoZaDate and the raw data list's elements. Otherwise writing the object throws
 * NotSerializableException.
 */
public class AdditionalData implements Serializable {
    @SerializedName("airlineName")
    private String airlineName;

    @SerializedName("departingCity")
    private String departingCity;

    @SerializedName("destinationCity")
    private String destinationCity;

    @SerializedName("departingTime")
    private String departingTime;

    @SerializedName("returningTime")
    private String returningTime;

    @SerializedName("traceNumber")
    public String traceNumber;

    /**
     * Stored under the JSON key twoWayDirection but typed as TripType, not boolean.
     * isTwoWayDirection is its only reader, and a null value makes that method throw
     * NullPointerException.
     */
    @SerializedName("twoWayDirection")
    private TripType direction;

    @SerializedName("comment")
    public String comment;

    /**
     * Has no getter, so outside this class its value leaves only through Gson or Java
     * serialization.
     */
    @SerializedName("reserveNumber")
    private String reserveNumber;

    @SerializedName("paymentCode")
    private String paymentCode;

    @SerializedName("date")
    private String date;

    /**
     * The explicit null equals the default. The long constructor overwrites it, and the no-arg
     * constructor, which Gson uses, leaves it null when the key is absent.
     */
    @SerializedName("province")
    public String province = null;

    @SerializedName("city")
    public String city;

    @SerializedName("service")
    public String service;

    /**
     * Primitive, so a missing ticketCount key or an unset Builder value reads as 0. ticketId below
     * is a boxed Integer and stays null in the same case.
     */
    @SerializedName("ticketCount")
    private int ticketCount;

    @SerializedName("requestId")
    public String requestId;

    @SerializedName("fineType")
    private String fineType;

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("title")
    public String title;

    @SerializedName("company")
    public String company;

    @SerializedName("nationalCode")
    private String nationalCode;

    @SerializedName("locationType")
    private String locationType;

    @SerializedName("shebaCode")
    private String shebaCode;

    @SerializedName("terminal")
    public String terminal;

    @SerializedName("ticketId")
    public Integer ticketId;

    @SerializedName("name")
    public String name;

    @SerializedName("payerId")
    public String payerId;

    @SerializedName("shebaOwnerName")
    private String shebaOwnerName;

    @SerializedName("cardHolderName")
    public String cardHolderName;

    @SerializedName("sourceCardHolderName")
    public String sourceCardHolderName;

    @SerializedName("trackingCode")
    public String trackingCode;

    /**
     * The JSON key keeps the spelling trnsactionType, so payloads must use exactly that key.
     * getTransactionType can parse the value only when it is a TransactionType2 constant name.
     */
    @SerializedName("trnsactionType")
    public String trnsactionType;

    /**
     * The field name invoiceNo differs from its JSON key invoiceNumber: code uses the field name,
     * JSON uses the key.
     */
    @SerializedName("invoiceNumber")
    public String invoiceNo;

    /**
     * Filled from the singular key billDetail. Neither constructor nor Builder sets it, so objects
     * made through Builder leave it null.
     */
    @SerializedName("billDetail")
    public List<KeyValuePair> billDetails;

    @SerializedName("description")
    public String description;

    @SerializedName("mobileNumber")
    public String mobileNumber;

    @SerializedName("location")
    private String location;

    /**
     * Raw List, so Gson has no element type: JSON objects inside arrive as generic maps and
     * numbers as Double. Read it through getListData. It is package-private, like ticketType,
     * pelakNo, driverName and shareTotalAmount, so same-package code can also reach it directly.
     */
    @SerializedName("data")
    List data;

    @SerializedName("ticketType")
    String ticketType;

    @SerializedName("otp")
    public String otp;

    @SerializedName("transactionId")
    public String transactionId;

    /**
     * Read back through getIxvoZa, whose name differs from the field's.
     */
    @SerializedName("trafficPlans")
    private List<IxvoZaDate> trafficPlans;

    @SerializedName("pelakNo")
    String pelakNo;

    @SerializedName("driverName")
    String driverName;

    @SerializedName("insuranceType")
    private String insuranceType;

    @SerializedName("insuranceCompany")
    private String insuranceCompany;

    /**
     * Primitive long, so it is 0 when absent from JSON or never set on the Builder. Builder keeps
     * it as discountAmount until build().
     */
    @SerializedName("discount")
    public long discount;

    @SerializedName("shareTotalAmount")
    String shareTotalAmount;

    @SerializedName("freeWays")
    public List<String> freeWays;

    /**
     * tokenCount, exchangeRate and pelrorexTrxID are not in the long constructor. They are set only
     * through their own setters, or by deserialization.
     */
    @SerializedName("tokenCount")
    private String tokenCount;

    @SerializedName("exchangeRate")
    private String exchangeRate;

    @SerializedName("sellerId")
    private String sellerId;

    @SerializedName("pelrorexTrxID")
    private String pelrorexTrxID;

    /**
     * Arguments are positional and most are String, so swapping two of them still compiles and
     * silently misplaces data. build() passes them in exactly this order, so any change here must
     * be mirrored there. The lists are stored by reference, not copied. billDetails, tokenCount,
     * exchangeRate and pelrorexTrxID are left null.
     */
    public AdditionalData(String cardHolderName, String sourceCardHolderName, String comment, String title, String trnsactionType, String trackingCode, String name, String service, String province, String payerId, String invoiceNo, String description, String mobileNumber, String otp, String transactionId, String requestId, List<String> freeWays, String city, int ticketCount, String airlineName, String departingCity, String destinationCity, String departingTime, String returningTime, TripType direction, String reserveNumber, String paymentCode, String date, String fineType, String location, List<IxvoZaDate> trafficPlans, String sellerId, String bankName, String company, String terminal, String traceNumber, Integer ticketId, String nationalCode, String shebaCode, String shebaOwnerName, String shareTotalAmount, List data, String ticketType, String pelakNo, String driverName, String insuranceType, String insuranceCompany, long discount, String locationType) {
        // Assignment order here does not follow parameter order. Each parameter is copied once
        // into its matching field (payerId, invoiceNo and discount included), so reordering these
        // lines changes nothing, but a new parameter needs its own line.
        this.discount = discount;
        this.insuranceCompany = insuranceCompany;
        this.insuranceType = insuranceType;
        this.locationType = locationType;
        this.cardHolderName = cardHolderName;
        this.comment = comment;
        this.title = title;
        this.trnsactionType = trnsactionType;
        this.trackingCode = trackingCode;
        this.name = name;
        this.service = service;
        this.province = province;
        this.payerId = payerId;
        this.invoiceNo = invoiceNo;
        this.description = description;
        this.mobileNumber = mobileNumber;
        this.otp = otp;
        this.transactionId = transactionId;
        this.requestId = requestId;
        this.freeWays = freeWays;
        this.city = city;
        this.ticketCount = ticketCount;
        this.airlineName = airlineName;
        this.departingCity = departingCity;
        this.destinationCity = destinationCity;
        this.departingTime = departingTime;
        this.returningTime = returningTime;
        this.direction = direction;
        this.reserveNumber = reserveNumber;
        this.paymentCode = paymentCode;
        this.date = date;
        this.fineType = fineType;
        this.location = location;
        this.trafficPlans = trafficPlans;
        this.sellerId = sellerId;
        this.bankName = bankName;
        this.company = company;
        this.terminal = terminal;
        this.traceNumber = traceNumber;
        this.ticketId = ticketId;
        this.nationalCode = nationalCode;
        this.shebaCode = shebaCode;
        this.shebaOwnerName = shebaOwnerName;
        this.shareTotalAmount = shareTotalAmount;
        this.data = data;
        this.ticketType = ticketType;
        this.pelakNo = pelakNo;
        this.driverName = driverName;
        this.sourceCardHolderName = sourceCardHolderName;
    }

    /**
     * Used by Gson and by code that fills fields directly. Every field starts at its initializer
     * or default (null or 0), so isTwoWayDirection and getTransactionType throw on such an object
     * until direction and trnsactionType are set.
     */
    public AdditionalData() {
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getPelrorexTrxID() {
        return pelrorexTrxID;
    }

    public String getDate() {
        return date;
    }

    public String getDepartingCity() {
        return departingCity;
    }

    public String getDepartingTime() {
        return departingTime;
    }

    public String getDescription() {
        return description;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public String getFineType() {
        return fineType;
    }

    /**
     * Returns the stored list itself. It is null when the key was absent and nothing was added on
     * the Builder.
     */
    public List<String> getFreeWays() {
        return freeWays;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    /**
     * Returns the stored raw list itself, so a caller's changes to it show in this object.
     */
    public List getListData() {
        return data;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationType() {
        return locationType;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    /**
     * Spelled getPaymemtCode; it returns paymentCode.
     */
    public String getPaymemtCode() {
        return paymentCode;
    }

    public String getPelakNo() {
        return pelakNo;
    }

    public String getReturningTime() {
        return returningTime;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getShareTotalAmount() {
        return shareTotalAmount;
    }

    public String getShebaCode() {
        return shebaCode;
    }

    public String getShebaOwnerName() {
        return shebaOwnerName;
    }

    public int getTicketCount() {
        return ticketCount;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getTokenCount() {
        return tokenCount;
    }

    public List<IxvoZaDate> getIxvoZa() {
        return trafficPlans;
    }

    /**
     * valueOf needs an exact, case-sensitive constant name: a null field throws
     * NullPointerException and any other non-matching string throws IllegalArgumentException.
     * Builder.setTransactionType(TransactionType2) stores name(), so a value set that way always
     * parses back to the same constant.
     */
    public TransactionType2 getTransactionType() {
        return TransactionType2.valueOf(trnsactionType);
    }

    /**
     * True only when direction is TripType.TWOWAY; any other TripType gives false. A null
     * direction, never set or missing from JSON, throws NullPointerException because equals is
     * called on the field.
     */
    public boolean isTwoWayDirection() {
        return direction.equals(TripType.TWOWAY);
    }

    /**
     * These three setters are the only setters on the built object. Builder has no matching
     * fields, so code calls them after build().
     */
    public void setPelrorexTrxID(String pelrorexTrxID) {
        this.pelrorexTrxID = pelrorexTrxID;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setTokenCount(String tokenCount) {
        this.tokenCount = tokenCount;
    }

    /**
     * Mutable collector of values for AdditionalData. Each setter overwrites one field and returns
     * this for chaining. Unset fields reach the constructor as null, or as 0 for ticketCount and
     * discountAmount.
     */
    public static class Builder {
        private String airlineName;
        /**
         * Spelled payaerId. setPayerId writes it, and build() passes it as the payerId argument.
         */
        private String payaerId;
        private String shebaOwnerName;
        private String departingCity;
        private String destinationCity;
        private String departingTime;
        private String returningTime;
        private TripType direction;
        private String comment;
        private String reserveNumber;
        /**
         * Public, unlike the other fields, so callers may assign city directly instead of calling
         * setCity.
         */
        public String city;
        private int ticketCount;
        private String title;
        private String company;
        private String date;
        private String paymentCode;
        private String fineType;
        private String bankName;
        private String nationalCode;
        private String locationType;
        private String shebaCode;
        private String terminal;
        private String trackingCode;
        private Integer ticketId;
        private String name;
        private String cardHolderName;
        private String sourceCardHolderName;
        private String trnsactionType;
        private String invoiceNo;
        private String description;
        private String mobileNumber;
        private String otp;
        private String transactionId;
        private String requestId;
        private List<String> freeWays;
        private String province;
        private String location;
        private List data;
        private String ticketType;
        private List<IxvoZaDate> trafficPlans;
        private String sellerId;
        private String pelakNo;
        private String driverName;
        private String service;
        private String insuranceType;
        private String insuranceCompany;
        /**
         * Becomes the discount field of the built object; setDiscount writes it.
         */
        private long discountAmount;
        private String shareTotalAmount;
        private String traceNumber;

        /**
         * Creates the list on first use, so adding works on a fresh Builder. The same list object
         * goes into every AdditionalData built afterwards, so adding after build() changes objects
         * already built. Example: addFreeWay("a"), then build() gives x, then addFreeWay("b")
         * leaves x.getFreeWays() holding [a, b].
         */
        public Builder addFreeWay(String freeWay) {
            if (freeWays == null) freeWays = new ArrayList<>();
            freeWays.add(freeWay);
            return this;
        }

        /**
         * Appends every element of _freeWays in order and keeps earlier entries and duplicates.
         * Only the elements are kept, not the passed list. A null argument throws
         * NullPointerException from addAll.
         */
        public Builder addFreeWays(List<String> _freeWays) {
            if (freeWays == null) freeWays = new ArrayList<>();
            freeWays.addAll(_freeWays);
            return this;
        }

        /**
         * Can be called many times, and each call makes a new AdditionalData from the current
         * values. Lists (freeWays, data, trafficPlans) are passed by reference, so the Builder and
         * every object built from it share them.
         */
        public AdditionalData build() {
            return new AdditionalData(cardHolderName, sourceCardHolderName, comment, title, trnsactionType, trackingCode, name, service, province, payaerId, invoiceNo, description, mobileNumber, otp, transactionId, requestId, freeWays, city, ticketCount, airlineName, departingCity, destinationCity, departingTime, returningTime, direction, reserveNumber, paymentCode, date, fineType, location, trafficPlans, sellerId, bankName, company, terminal, traceNumber, ticketId, nationalCode, shebaCode, shebaOwnerName, shareTotalAmount, data, ticketType, pelakNo, driverName, insuranceType, insuranceCompany, discountAmount, locationType);
        }

        /**
         * The only getter on Builder. It returns the description set so far, or null.
         */
        public String getDescription() {
            return description;
        }

        public Builder setAirlineName(String airlineName) {
            this.airlineName = airlineName;
            return this;
        }

        public Builder setBankName(String bankName) {
            this.bankName = bankName;
            return this;
        }

        public Builder setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
            return this;
        }

        public Builder setCity(String city) {
            this.city = city;
            return this;
        }

        public Builder setComment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder setCompany(String company) {
            this.company = company;
            return this;
        }

        /**
         * Keeps the caller's list itself, so later changes to it show in objects built from this
         * Builder.
         */
        public Builder setData(List data) {
            this.data = data;
            return this;
        }

        public Builder setDate(String date) {
            this.date = date;
            return this;
        }

        public Builder setDepartingCity(String departingCity) {
            this.departingCity = departingCity;
            return this;
        }

        public Builder setDepartingTime(String departingTime) {
            this.departingTime = departingTime;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setDestinationCity(String destinationCity) {
            this.destinationCity = destinationCity;
            return this;
        }

        public Builder setDirection(TripType direction) {
            this.direction = direction;
            return this;
        }

        /**
         * Stored as discountAmount; build() passes it as the constructor's discount argument.
         */
        public Builder setDiscount(long discountAmount) {
            this.discountAmount = discountAmount;
            return this;
        }

        public Builder setDriverName(String driverName) {
            this.driverName = driverName;
            return this;
        }

        public Builder setFineType(String fineType) {
            this.fineType = fineType;
            return this;
        }

        public Builder setInsuranceCompany(String insuranceCompany) {
            this.insuranceCompany = insuranceCompany;
            return this;
        }

        public Builder setInsuranceType(String insuranceType) {
            this.insuranceType = insuranceType;
            return this;
        }

        public Builder setInvoiceNo(String invoiceNo) {
            this.invoiceNo = invoiceNo;
            return this;
        }

        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }

        public Builder setLocationType(String locationType) {
            this.locationType = locationType;
            return this;
        }

        public Builder setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setNationalCode(String nationalCode) {
            this.nationalCode = nationalCode;
            return this;
        }

        public Builder setOtp(String otp) {
            this.otp = otp;
            return this;
        }

        /**
         * The parameter and field are spelled payaerId; the value becomes payerId on the built
         * object.
         */
        public Builder setPayerId(String payaerId) {
            this.payaerId = payaerId;
            return this;
        }

        public Builder setPaymentCode(String paymentCode) {
            this.paymentCode = paymentCode;
            return this;
        }

        public Builder setPelakNo(String pelakNo) {
            this.pelakNo = pelakNo;
            return this;
        }

        public Builder setProvince(String province) {
            this.province = province;
            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setReserveNumber(String reserveNumber) {
            this.reserveNumber = reserveNumber;
            return this;
        }

        public Builder setReturningTime(String returningTime) {
            this.returningTime = returningTime;
            return this;
        }

        public Builder setSellerId(String sellerId) {
            this.sellerId = sellerId;
            return this;
        }

        public Builder setService(String service) {
            this.service = service;
            return this;
        }

        public Builder setShareTotalAmount(String shareTotalAmount) {
            this.shareTotalAmount = shareTotalAmount;
            return this;
        }

        public Builder setShebaCode(String shebaCode) {
            this.shebaCode = shebaCode;
            return this;
        }

        public Builder setShebaOwnerName(String shebaOwnerName) {
            this.shebaOwnerName = shebaOwnerName;
            return this;
        }

        public Builder setSourceCardHolderName(String sourceCardHolderName) {
            this.sourceCardHolderName = sourceCardHolderName;
            return this;
        }

        public Builder setTerminal(String terminal) {
            this.terminal = terminal;
            return this;
        }

        public Builder setTicketCount(int ticketCount) {
            this.ticketCount = ticketCount;
            return this;
        }

        public Builder setTicketId(Integer ticketId) {
            this.ticketId = ticketId;
            return this;
        }

        public Builder setTicketType(String ticketType) {
            this.ticketType = ticketType;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTraceNumber(String traceNumber) {
            this.traceNumber = traceNumber;
            return this;
        }

        public Builder setTrackingCode(String trackingCode) {
            this.trackingCode = trackingCode;
            return this;
        }

        /**
         * Like setData, keeps the caller's list by reference.
         */
        public Builder setTrafficPlans(List<IxvoZaDate> trafficPlans) {
            this.trafficPlans = trafficPlans;
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        /**
         * This setter and setTrnsactionType write the same field in the same way, and whichever of
         * the three transaction-type setters runs last wins. The string is stored as given, so
         * getTransactionType on the built object throws unless it exactly names a TransactionType2
         * constant.
         */
        public Builder setTransactionType(String trnsactionType) {
            this.trnsactionType = trnsactionType;
            return this;
        }

        /**
         * Stores the constant's name(), the form getTransactionType reads back. A null argument
         * throws NullPointerException here.
         */
        public Builder setTransactionType(TransactionType2 transactionType) {
            this.trnsactionType = transactionType.name();
            return this;
        }

        public Builder setTrnsactionType(String trnsactionType) {
            this.trnsactionType = trnsactionType;
            return this;
        }
    }

}
