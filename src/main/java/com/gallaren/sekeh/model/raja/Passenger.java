/*
 * Holds one serializable passenger record, with JSON keys set by Gson annotations. When reading,
 * firstName also accepts the key name, and lastName also accepts the key last. Identity rests on
 * the national code: equals compares only that field, and toString shows it with a label chosen by
 * the alien flag. isAdult works out age from the stored birth date string through JalaliDate.
 */
package com.gallaren.sekeh.model.raja;

import com.gallaren.sekeh.utils.JalaliDate;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Passenger implements Serializable {
    /**
     * Gson writes this under firstName but also reads name, so either JSON form fills the field.
     */
    @SerializedName(value = "firstName", alternate = "name")
    String firstName;
    @SerializedName(value = "lastName", alternate = "last")
    String lastName;
    @SerializedName("nationalCode")
    String nationalCode;
    @SerializedName("birthDate")
    String birthDate;
    /**
     * Serialized as isAlien. It starts as false, so the empty and four-argument constructors
     * describe a non-alien passenger.
     */
    @SerializedName("isAlien")
    boolean alien = false;

    @SerializedName("firstNameEnglish")
    String firstNameEnglish;
    @SerializedName("lastNameEnglish")
    String lastNameEnglish;
    @SerializedName("sexType")
    String sexType;
    @SerializedName("nationality")
    String nationality;
    @SerializedName("identityNumber")
    String identityNumber;
    @SerializedName("identityExpireDate")
    String identityExpireDate;
    @SerializedName("passengerType")
    String passengerType;

    @SerializedName("phone")
    String phone;
    @SerializedName("email")
    String email;


    /**
     * Sets only the four core fields. Every other String stays null and alien stays false.
     */
    public Passenger(String firstName, String lastName, String nationalCode, String birthDate) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.nationalCode = nationalCode;
        this.birthDate = birthDate;
    }

    public Passenger() {

    }

    public Passenger(String firstName, String lastName, String nationalCode, String birthDate, boolean alien,
                     String firstNameEnglish, String lastNameEnglish, String sexType, String nationality, String identityNumber, String identityExpireDate, String passengerType) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.nationalCode = nationalCode;
        this.birthDate = birthDate;
        this.alien = alien;
        this.firstNameEnglish = firstNameEnglish;
        this.lastNameEnglish = lastNameEnglish;
        this.sexType = sexType;
        this.nationality = nationality;
        this.identityNumber = identityNumber;
        this.identityExpireDate = identityExpireDate;
        this.passengerType = passengerType;
    }

    /**
     * Same as the twelve-argument constructor plus phone and email. Those two fields stay null
     * when any other constructor is used.
     */
    public Passenger(String firstName, String lastName, String nationalCode, String birthDate, boolean alien,
                     String firstNameEnglish, String lastNameEnglish, String sexType, String nationality,
                     String identityNumber, String identityExpireDate, String passengerType, String phone, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.nationalCode = nationalCode;
        this.birthDate = birthDate;
        this.alien = alien;
        this.firstNameEnglish = firstNameEnglish;
        this.lastNameEnglish = lastNameEnglish;
        this.sexType = sexType;
        this.nationality = nationality;
        this.identityNumber = identityNumber;
        this.identityExpireDate = identityExpireDate;
        this.passengerType = passengerType;
        this.phone = phone;
        this.email = email;
    }

    @Override
    public boolean equals(Object obj) {
        // Two Passengers are equal when their national codes are equal or both null. Names, birth
        // date and every other field are ignored.
        if (obj instanceof Passenger) {
            String code = this.getNationalCode();
            String other = ((Passenger) obj).getNationalCode();
            return code == null ? other == null : code.equals(other);
        }
        // Object.equals matches only the same instance, so any object that is not a Passenger
        // gives false here.
        return super.equals(obj);
    }

    public String getBirthDate() {
        return birthDate;
    }

    /**
     * getLast and getName return lastName and firstName. ExtendedPassenger.Builder copies the
     * record through these accessors.
     */
    public String getLast() {
        return lastName;
    }

    public String getName() {
        return firstName;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    /**
     * Subtracts only the Jalali year numbers and ignores month and day. A difference of 13 returns
     * true, and a difference of 12 returns false, whatever the birth month. The birth date string
     * must be in a form that setIranianFromString accepts.
     */
    public boolean isAdult() {
        JalaliDate d = new JalaliDate();
        d.setIranianFromString(this.getBirthDate());
        JalaliDate now = new JalaliDate();
        int year = now.getIranianYear() - d.getIranianYear();
        return year > 12;
    }

    public boolean isAlien() {
        return alien;
    }

    public void setAlien(boolean alien) {
        this.alien = alien;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setLast(String lastName) {
        this.lastName = lastName;
    }

    public void setName(String firstName) {
        this.firstName = firstName;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    @Override
    public String toString() {
        // Picks the Persian label for passport number when alien is true, and the label for
        // national number otherwise. Both cases print the nationalCode field, because this class
        // keeps passport and national numbers in that same field.
        String name = alien ? "شماره پاسپورت" : "شماره ملی";
        // The result is the label, a space, then the code. A null code prints as the text null.
        return String.format("%s %s", name, getNationalCode());
    }
}
