package app.insurance.vehicle;

import com.gallaren.sekeh.model.generals.GenaralResponseModel;

import java.math.BigDecimal;

/**
 * Server response for a car insurance inquiry; toPaymentParams turns it into the payment request.
 * Setters return this so calls can be chained.
 */
public class CarInsuranceResponse extends GenaralResponseModel {
    @sg.b_2("postalCode")
    private String postalCode;

    @sg.b_2("realPrice")
    private BigDecimal realPrice;

    @sg.b_2("serviceName")
    private String serviceName;

    @sg.b_2("serviceTypeId")
    private String serviceTypeId;

    @sg.b_2("subscribePrice")
    private BigDecimal subscribePrice;

    @sg.b_2("subscribeStatus")
    private boolean subscribeStatus;

    @sg.b_2("preTrackingCode")
    private String preTrackingCode;

    /**
     * Created on the first toPaymentParams call, then reused and refilled on each later call.
     */
    private InsurancePaymentParams paymentParams;
    @sg.b_2("trackingCode")
    public String trackingCode;

    public CarInsuranceResponse setKilometerNumber(String kilometerNumber) {
        this.kilometerNumber = kilometerNumber;
        return this;
    }

    @sg.b_2("kilometerNumber")
    private String kilometerNumber;

    @sg.b_2("address")
    private String address;

    @sg.b_2("allowedExtendedDate")
    private String allowedExtendedDate;

    @sg.b_2("buildYear")
    private String buildYear;

    @sg.b_2("carColor")
    private String carColor;

    @sg.b_2("carType")
    private String carType;

    @sg.b_2("chassisNumber")
    private String chassisNumber;

    @sg.b_2("city")
    private String city;

    @sg.b_2("cityId")
    private String cityId;

    @sg.b_2("provinceName")
    private String provinceName;

    @sg.b_2("provinceId")
    private String provinceId;

    @sg.b_2("dateTime")
    private String dateTime;

    @sg.b_2("family")
    private String family;

    @sg.b_2("mobileNumber")
    private String mobileNumber;

    public CarInsuranceResponse setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
        return this;
    }

    public CarInsuranceResponse setName(String name) {
        this.name = name;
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

    @sg.b_2("motorNumber")
    private String motorNumber;

    @sg.b_2("name")
    private String name;

    @sg.b_2("nationalCode")
    private String nationalCode;

    @sg.b_2("pan")
    private String pan;

    @sg.b_2("plaqueNumber")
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
     * Builds the payment request from this response. The amount charged is subscribePrice,
     * realPrice goes along unchanged, and allowedExtendedDate becomes startSubscribe. Null fields
     * are copied as null. Every call overwrites the same cached object, so earlier holders of it
     * see the new values. trackingCode, city, provinceId, provinceName, carColor, buildYear, pan,
     * serviceName and subscribeStatus are not carried over.
     */
    public InsurancePaymentParams toPaymentParams() {
        if (paymentParams == null)
            paymentParams = new InsurancePaymentParams();

        // The pre-tracking code becomes the payment tracking code. setTrackingCode returns void,
        // so it cannot be part of the chain below.
        paymentParams.setTrackingCode(preTrackingCode);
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
