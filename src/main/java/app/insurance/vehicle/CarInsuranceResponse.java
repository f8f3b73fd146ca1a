/*
 * Gson-mapped response carrying a car insurance quote: vehicle details, owner and address data,
 * location ids and the prices. Fluent setters return the same object, so values can be filled in
 * one chain. toPaymentParams copies a subset of the fields, renaming a few, into an
 * InsurancePaymentParams that the response keeps and reuses across calls.
 */
package app.insurance.vehicle;

import com.gallaren.sekeh.model.generals.GenaralResponseModel;

import java.math.BigDecimal;

public class CarInsuranceResponse extends GenaralResponseModel {
    @com.google.gson.annotations.SerializedName("postalCode")
    private String postalCode;

    /**
     * Copied unchanged to the payment params as realPrice, next to subscribePrice, which becomes
     * the amount.
     */
    @com.google.gson.annotations.SerializedName("realPrice")
    private BigDecimal realPrice;

    @com.google.gson.annotations.SerializedName("serviceName")
    private String serviceName;

    @com.google.gson.annotations.SerializedName("serviceTypeId")
    private String serviceTypeId;

    /**
     * Becomes the payment amount in toPaymentParams; a null here gives a null amount, since no
     * default is applied.
     */
    @com.google.gson.annotations.SerializedName("subscribePrice")
    private BigDecimal subscribePrice;

    @com.google.gson.annotations.SerializedName("subscribeStatus")
    private boolean subscribeStatus;

    /**
     * Used as the payment's tracking code by toPaymentParams; the trackingCode field below is not
     * copied there.
     */
    @com.google.gson.annotations.SerializedName("preTrackingCode")
    private String preTrackingCode;

    /**
     * Has no SerializedName. toPaymentParams creates it on first use and then keeps it, so each
     * later call rewrites this same object instead of making a new one.
     */
    private InsurancePaymentParams paymentParams;
    @com.google.gson.annotations.SerializedName("trackingCode")
    public String trackingCode;

    public CarInsuranceResponse setKilometerNumber(String kilometerNumber) {
        this.kilometerNumber = kilometerNumber;
        return this;
    }

    @com.google.gson.annotations.SerializedName("kilometerNumber")
    private String kilometerNumber;

    @com.google.gson.annotations.SerializedName("address")
    private String address;

    /**
     * Sent to the payment as startSubscribe.
     */
    @com.google.gson.annotations.SerializedName("allowedExtendedDate")
    private String allowedExtendedDate;

    @com.google.gson.annotations.SerializedName("buildYear")
    private String buildYear;

    @com.google.gson.annotations.SerializedName("carColor")
    private String carColor;

    @com.google.gson.annotations.SerializedName("carType")
    private String carType;

    @com.google.gson.annotations.SerializedName("chassisNumber")
    private String chassisNumber;

    @com.google.gson.annotations.SerializedName("city")
    private String city;

    @com.google.gson.annotations.SerializedName("cityId")
    private String cityId;

    @com.google.gson.annotations.SerializedName("provinceName")
    private String provinceName;

    @com.google.gson.annotations.SerializedName("provinceId")
    private String provinceId;

    @com.google.gson.annotations.SerializedName("dateTime")
    private String dateTime;

    @com.google.gson.annotations.SerializedName("family")
    private String family;

    @com.google.gson.annotations.SerializedName("mobileNumber")
    private String mobileNumber;

    /**
     * Not every field has a setter in this class; subscribePrice, realPrice, chassisNumber,
     * motorNumber, carType, serviceTypeId and allowedExtendedDate have none, so those values come
     * in through deserialization.
     */
    public CarInsuranceResponse setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public CarInsuranceResponse setName(String name) {
        this.name = name;
        return this;
    }

    public CarInsuranceResponse setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
        return this;
    }

    public CarInsuranceResponse setPlaqueNumber(String plaqueNumber) {
        this.plaqueNumber = plaqueNumber;
        return this;
    }

    public CarInsuranceResponse setPostalCode(String value) {
        this.postalCode = value;
        return this;
    }

    public CarInsuranceResponse setPreTrackingCode(String value) {
        this.preTrackingCode = value;
        return this;
    }

    @com.google.gson.annotations.SerializedName("motorNumber")
    private String motorNumber;

    @com.google.gson.annotations.SerializedName("name")
    private String name;

    @com.google.gson.annotations.SerializedName("nationalCode")
    private String nationalCode;

    @com.google.gson.annotations.SerializedName("pan")
    private String pan;

    @com.google.gson.annotations.SerializedName("plaqueNumber")
    private String plaqueNumber;

    public CarInsuranceResponse setProvinceId(String provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    public CarInsuranceResponse setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public String getBuildYear() {
        return buildYear;
    }

    public String getCarColor() {
        return carColor;
    }

    public String getCarType() {
        return carType;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    /**
     * Copies fields one by one, nulls included. city, provinceId, provinceName, buildYear,
     * carColor, dateTime, pan, serviceName, subscribeStatus and trackingCode are not carried over.
     * Because the instance is reused, a caller holding the result of an earlier call sees it
     * change on the next call, for example after setMobileNumber followed by another
     * toPaymentParams.
     */
    public InsurancePaymentParams toPaymentParams() {
        if (paymentParams == null)
            paymentParams = new InsurancePaymentParams();

        // setTrackingCode returns void, so it is called as its own statement before the chain; the
        // value is stored by PaymentCommandParams.
        paymentParams.setTrackingCode(preTrackingCode);
        // Every setter in the chain returns the same paymentParams, so the object returned is the
        // cached one.
        return paymentParams.setAddress(address)
                .setAmount(subscribePrice)
                .setChassisNumber(chassisNumber)
                .setCityId(cityId)
                .setFamily(family)
                .setKilometerNumber(kilometerNumber)
                .setMobileNumber(mobileNumber)
                .setMotorNumber(motorNumber)
                .setName(name)
                .setNationalCode(nationalCode)
                .setPlaqueNumber(plaqueNumber)
                .setPostalCode(postalCode)
                .setRealPrice(realPrice)
                .setServiceTypeId(serviceTypeId)
                .setStartSubscribe(allowedExtendedDate)
                .setCarType(carType);
    }

    public String getFamily() {
        return family;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getPlaqueNumber() {
        return plaqueNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public BigDecimal getSubscribePrice() {
        return subscribePrice;
    }

    public CarInsuranceResponse setAddress(String address) {
        this.address = address;
        return this;
    }

    public CarInsuranceResponse setCity(String city) {
        this.city = city;
        return this;
    }

    public CarInsuranceResponse setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public CarInsuranceResponse setFamily(String family) {
        this.family = family;
        return this;
    }
}
