/*
 * Gson-mapped payment command params for a car insurance purchase, extending PaymentCommandParams,
 * which holds the tracking code. CarInsuranceResponse.toPaymentParams fills it through one chain
 * of fluent setters. Its JSON keys match the response's own keys except amount, taken from
 * subscribePrice, and startSubscribe, taken from allowedExtendedDate.
 */
package app.insurance.vehicle;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import java.math.BigDecimal;

public class InsurancePaymentParams extends PaymentCommandParams {

    /**
     * Address text copied from the response with no trimming or validation.
     */
    @com.google.gson.annotations.SerializedName("address")
    private String address;

    /**
     * Amount to pay, taken from the response's subscribePrice and not from realPrice.
     */
    @com.google.gson.annotations.SerializedName("amount")
    private BigDecimal amount;

    @com.google.gson.annotations.SerializedName("chassisNumber")
    private String chassisNumber;

    @com.google.gson.annotations.SerializedName("cityId")
    private String cityId;

    @com.google.gson.annotations.SerializedName("family")
    private String family;

    @com.google.gson.annotations.SerializedName("kilometerNumber")
    private String kilometerNumber;

    @com.google.gson.annotations.SerializedName("mobileNumber")
    private String mobileNumber;

    @com.google.gson.annotations.SerializedName("motorNumber")
    private String motorNumber;

    @com.google.gson.annotations.SerializedName("name")
    private String name;

    @com.google.gson.annotations.SerializedName("nationalCode")
    private String nationalCode;

    @com.google.gson.annotations.SerializedName("plaqueNumber")
    private String plaqueNumber;

    @com.google.gson.annotations.SerializedName("postalCode")
    private String postalCode;

    /**
     * Carries the response's realPrice as is, separate from amount.
     */
    @com.google.gson.annotations.SerializedName("realPrice")
    private BigDecimal realPrice;

    @com.google.gson.annotations.SerializedName("serviceTypeId")
    private String serviceTypeId;

    /**
     * Filled from the response's allowedExtendedDate string, with no parsing or format check here.
     */
    @com.google.gson.annotations.SerializedName("startSubscribe")
    private String startSubscribe;

    @com.google.gson.annotations.SerializedName("carType")
    private String carType;

    public InsurancePaymentParams setStartSubscribe(String startSubscribe) {
        this.startSubscribe = startSubscribe;
        return this;
    }

    /**
     * In this class only amount, carType, chassisNumber, family and name have getters; the other
     * fields have setters only.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public String getCarType() {
        return carType;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public String getFamily() {
        return family;
    }

    public String getName() {
        return name;
    }

    /**
     * Each setter stores its argument unchanged, null included, and returns this, so a whole chain
     * builds one object.
     */
    public InsurancePaymentParams setAddress(String address) {
        this.address = address;
        return this;
    }

    public InsurancePaymentParams setAmount(BigDecimal amount) {
        this.amount = amount;
        return this;
    }

    public InsurancePaymentParams setCarType(String carType) {
        this.carType = carType;
        return this;
    }

    public InsurancePaymentParams setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
        return this;
    }

    public InsurancePaymentParams setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public InsurancePaymentParams setFamily(String family) {
        this.family = family;
        return this;
    }

    public InsurancePaymentParams setKilometerNumber(String kilometerNumber) {
        this.kilometerNumber = kilometerNumber;
        return this;
    }

    public InsurancePaymentParams setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public InsurancePaymentParams setMotorNumber(String motorNumber) {
        this.motorNumber = motorNumber;
        return this;
    }

    public InsurancePaymentParams setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Overrides only to delegate to the superclass and keeps its void return. It cannot be
     * chained, so callers set the tracking code in a separate statement.
     */
    @Override
    public void setTrackingCode(String trackingCode) {
        super.setTrackingCode(trackingCode);
    }

    public InsurancePaymentParams setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
        return this;
    }

    public InsurancePaymentParams setPlaqueNumber(String plaqueNumber) {
        this.plaqueNumber = plaqueNumber;
        return this;
    }

    public InsurancePaymentParams setPostalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    public InsurancePaymentParams setRealPrice(BigDecimal realPrice) {
        this.realPrice = realPrice;
        return this;
    }

    public InsurancePaymentParams setServiceTypeId(String serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
        return this;
    }
}
