/*
 * Holds the personal details of an insurance applicant as a Gson-mapped, Java-serializable bean,
 * and each @SerializedName key matches its field name, so the JSON shape follows the field list.
 * Values arrive all at once through the nine-argument constructor, or one at a time through
 * setters on an instance made with the empty constructor. OrderTravelInsuranceModel carries an
 * instance as the paymentAdditionalInfo of its order request.
 */
package com.gallaren.sekeh.model.insurance;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class InsuranceInfoModel implements Serializable {
    @SerializedName("address")
    private String address;
    @SerializedName("birthDate")
    private String birthDate;
    @SerializedName("email")
    private String email;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("name")
    private String name;
    @SerializedName("nationalCode")
    private String nationalCode;
    @SerializedName("passportPic")
    private String passportPic;
    @SerializedName("phone")
    private String phone;
    /**
     * This is a primitive int, so it reads 0 when the JSON has no serviceId key or the empty
     * constructor is used, while the String fields stay null in those cases.
     */
    @SerializedName("serviceId")
    private int serviceId;

    /**
     * Gson uses this no-argument constructor when one is present, and setter-based callers start
     * here too; every field stays null or 0 until it is set.
     */
    public InsuranceInfoModel() {

    }

    /**
     * Arguments are stored as given, with no null or format checks; postalCode is not among them
     * and stays null.
     */
    public InsuranceInfoModel(String address, String birthDate, String email, String mobileNumber, String name, String nationalCode, String passportPic, String phone, int serviceId) {
        this.address = address;
        this.birthDate = birthDate;
        this.email = email;
        this.mobileNumber = mobileNumber;
        this.name = name;
        this.nationalCode = nationalCode;
        this.passportPic = passportPic;
        this.phone = phone;
        this.serviceId = serviceId;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getEmail() {
        return email;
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

    public String getPassportPic() {
        return passportPic;
    }

    public String getPhone() {
        return phone;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public void setPassportPic(String passportPic) {
        this.passportPic = passportPic;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * This field is public and has a setter but no getter, and neither constructor fills it; Gson
     * still writes it under postalCode whenever it is non-null.
     */
    @SerializedName("postalCode")
    public String postalCode;

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Fields are rendered in the order shown, but birthDate and postalCode are not included; null
     * values print as the text null.
     */
    @Override
    public String toString() {
        return "InsuranceInfoModel{" +
                "address='" + address + '\'' +
                ", email='" + email + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", name='" + name + '\'' +
                ", nationalCode='" + nationalCode + '\'' +
                ", passportPic='" + passportPic + '\'' +
                ", phone='" + phone + '\'' +
                ", serviceId=" + serviceId +
                '}';
    }
}
