/*
 * Holds a passenger's national code, birth date, mobile number, location and flight type, with
 * Gson names. The location is written under "locationId" but kept as a full KeyValueData. Its
 * getter never returns null.
 */
package com.gallaren.sekeh.activities.cip.model.pages;

import app.cip.KeyValueData;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PassengerModel implements Serializable {

    @SerializedName("nationalCode")
    String nationalCode;

    @SerializedName("birthDate")
    String birthDate;

    @SerializedName("mobileNumber")
    String mobileNumber;

    @SerializedName("locationId")
    KeyValueData location;

    @SerializedName("flightType")
    String flightType;

    public String getBirthDate() {
        return birthDate;
    }

    public String getFlightType() {
        return flightType;
    }

    public KeyValueData getLocation() {
        // When no location is set, a new empty KeyValueData is returned each time and is not
        // stored, so changes made to that fallback are lost.
        if (location != null) {
            return location;
        }
        return new KeyValueData();
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public void setLocation(KeyValueData location) {
        this.location = location;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }
}
