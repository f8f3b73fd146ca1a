package app.insurance.vehicle;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import java.math.BigDecimal;

/**
 * Car insurance payment request, filled by CarInsuranceResponse.toPaymentParams. Its own setters
 * return this so they chain. The inherited setTrackingCode returns void and has to be called on
 * its own.
 */
public class InsurancePaymentParams extends PaymentCommandParams {

    @sg.b_2("address")
    private String address;

    /**
     * Sum to pay, taken from the response's subscribePrice. realPrice below carries the response's
     * realPrice unchanged.
     */
    @sg.b_2("amount")
    private BigDecimal amount;

    @sg.b_2("chassisNumber")
    private String chassisNumber;

    @sg.b_2("cityId")
    private String cityId;

    @sg.b_2("family")
    private String family;

    @sg.b_2("kilometerNumber")
    private String kilometerNumber;

    @sg.b_2("mobileNumber")
    private String mobileNumber;

    @sg.b_2("motorNumber")
    private String motorNumber;

    @sg.b_2("name")
    private String name;

    @sg.b_2("nationalCode")
    private String nationalCode;

    @sg.b_2("plaqueNumber")
    private String plaqueNumber;

    @sg.b_2("postalCode")
    private String postalCode;

    @sg.b_2("realPrice")
    private BigDecimal realPrice;

    @sg.b_2("serviceTypeId")
    private String serviceTypeId;

    /**
     * Filled from the response's allowedExtendedDate and kept as the same string.
     */
    @sg.b_2("startSubscribe")
    private String startSubscribe;

    @sg.b_2("carType")
    private String carType;

    public InsurancePaymentParams setStartSubscribe(String startSubscribe) {
        this.startSubscribe = startSubscribe;
        return this;
    }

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
     * Only delegates to the parent and keeps its void return. Callers set the tracking code in a
     * separate statement before chaining the other setters.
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
