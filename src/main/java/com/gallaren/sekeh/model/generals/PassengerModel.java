/*
 * Passenger identity sent as command parameters: birth date, entertainment type, names, national
 * code and passenger type, all held as strings. Instances are created empty, from six values, or
 * as a copy of another PassengerModel, and setters change single fields.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class PassengerModel extends CommandParamsModel {

    /**
     * All six fields start as "", so the no-argument constructor yields empty strings, not null.
     */
    @SerializedName("birthDate")
    private String birthDate = "";

    @SerializedName("entertainmentType")
    private String entertainmentType = "";

    @SerializedName("name")
    private String name = "";

    @SerializedName("lastName")
    private String lastName = "";

    @SerializedName("nationalCode")
    private String nationalCode = "";

    @SerializedName("passengerType")
    private String passengerType = "";

    /**
     * Copies only the six fields declared here. Inherited CommandParamsModel fields take whatever
     * the implicit super() call gives them, not the source's values.
     */
    public PassengerModel(PassengerModel passengerModel) {
        this.birthDate = passengerModel.birthDate;
        this.entertainmentType = passengerModel.entertainmentType;
        this.name = passengerModel.name;
        this.lastName = passengerModel.lastName;
        this.nationalCode = passengerModel.nationalCode;
        this.passengerType = passengerModel.passengerType;
    }

    public PassengerModel() {

    }

    /**
     * Stores the arguments as given, so a null argument replaces the "" default.
     */
    public PassengerModel(String birthDate, String entertainmentType, String name, String lastName, String nationalCode, String passengerType) {
        this.birthDate = birthDate;
        this.entertainmentType = entertainmentType;
        this.name = name;
        this.lastName = lastName;
        this.nationalCode = nationalCode;
        this.passengerType = passengerType;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getEntertainmentType() {
        return entertainmentType;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public String getname() {
        return name;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setEntertainmentType(String entertainmentType) {
        this.entertainmentType = entertainmentType;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public void setname(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // trackingCode is not declared in this class and is inherited through CommandParamsModel.
        // Unlike PassengerInfoModel, this class does not override equals, so equal passenger data
        // does not make two instances equal here.
        return "RajaPassengerCommandParams{" +
                "birthDate='" + birthDate + '\'' +
                ", entertainmentType='" + entertainmentType + '\'' +
                ", name='" + name + '\'' +
                ", lastName='" + lastName + '\'' +
                ", nationalCode='" + nationalCode + '\'' +
                ", passengerType='" + passengerType + '\'' +
                ", trackingCode='" + trackingCode + '\'' +
                '}';
    }
}
