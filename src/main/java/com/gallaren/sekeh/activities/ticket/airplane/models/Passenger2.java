/*
 * Passenger record sent in BookModel's passenger list, holding names, national code, birth date,
 * gender, nationality and identity document fields. Callers do not supply passengerType: the
 * constructor derives it from birthDate and today's date through calculatePassengerType, and
 * updatePassengerType repeats that later. Builder collects the fields by name and build calls the
 * constructor, so build also runs the age calculation.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import com.gallaren.sekeh.model.enumerate.PassengerType;
import com.gallaren.sekeh.utils.JalaliDate;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Passenger2 implements Serializable {

    @SerializedName("firstName")
    String firstName;
    @SerializedName("lastName")
    String lastName;
    @SerializedName("firstNameEnglish")
    String firstNameEnglish;
    @SerializedName("lastNameEnglish")
    String lastNameEnglish;
    @SerializedName("nationalCode")
    String nationalCode;
    @SerializedName("birthDate")
    String birthDate;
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


    /**
     * Every field is copied as given. Only passengerType is computed, and it is stored as the
     * PassengerType constant's name rather than as the enum.
     */
    public Passenger2(String firstName, String lastName, String firstNameEnglish, String lastNameEnglish, String nationalCode, String birthDate, String sexType, String nationality, String identityNumber, String identityExpireDate) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.firstNameEnglish = firstNameEnglish;
        this.lastNameEnglish = lastNameEnglish;
        this.nationalCode = nationalCode;
        this.birthDate = birthDate;
        this.sexType = sexType;
        this.nationality = nationality;
        this.identityNumber = identityNumber;
        this.identityExpireDate = identityExpireDate;
        // Runs last, so birthDate is already assigned when calculatePassengerType reads it.
        this.passengerType = calculatePassengerType().name();
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    @Override
    public boolean equals(Object obj) {
        // Passengers match on national code alone, so two entries with the same code count as one.
        // A passenger with a null national code matches only itself.
        if (obj instanceof Passenger2 && getNationalCode() != null) {
            return getNationalCode().equals(((Passenger2) obj).getNationalCode());
        } else {
            return super.equals(obj);
        }
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public PassengerType calculatePassengerType() {
        JalaliDate dateBirth = new JalaliDate();
        // birthDate is parsed by JalaliDate.setIranianFromString, so it must be in the form that
        // method accepts.
        dateBirth.setIranianFromString(birthDate);

        Calendar calendar = Calendar.getInstance();
        // Locale.ENGLISH keeps the digits of today's date independent of the device locale, so
        // JalaliDate receives yyyy/MM/dd text with ASCII digits.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        String currentDate = dateFormat.format(calendar.getTime());
        JalaliDate jDateNow = new JalaliDate(currentDate);
        // Age in whole years between today and the birth date, as computed by JalaliDate.
        int age = jDateNow.yearsBetween(dateBirth);
        // An age of 13 or more is ADULT, 3 to 12 is CHILD, and 2 or less, including a negative
        // age, is INFANT; for example, age 12 gives CHILD and 13 gives ADULT.
        if (age > 12) {
            return PassengerType.ADULT;
        } else if (age <= 12 && age > 2) {
            return PassengerType.CHILD;
        } else if (age <= 2) {
            return PassengerType.INFANT;
        } else {
            throw new IllegalStateException("سن قابل محاسبه نمی باشد");
        }
    }

    /**
     * Recomputes the type against today's date. This matters for a passenger kept across a
     * birthday that crosses the 2-year or 12-year boundary.
     */
    public void updatePassengerType() {
        this.passengerType = calculatePassengerType().name();
    }

    /**
     * There is no setter for passengerType, because the constructor computes it.
     */
    public static class Builder {
        private String firstName;
        private String lastName;
        private String firstNameEnglish;
        private String lastNameEnglish;
        private String nationalCode;
        private String birthDate;
        private String sexType;
        private String nationality;
        private String identityNumber;
        private String identityExpireDate;

        public Passenger2 build() {
            return new Passenger2(firstName, lastName, firstNameEnglish, lastNameEnglish, nationalCode, birthDate, sexType, nationality, identityNumber, identityExpireDate);
        }

        public Builder setBirthDate(String birthDate) {
            this.birthDate = birthDate;
            return this;
        }

        public Builder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder setFirstNameEnglish(String firstNameEnglish) {
            this.firstNameEnglish = firstNameEnglish;
            return this;
        }

        public Builder setIdentityExpireDate(String identityExpireDate) {
            this.identityExpireDate = identityExpireDate;
            return this;
        }

        public Builder setIdentityNumber(String identityNumber) {
            this.identityNumber = identityNumber;
            return this;
        }

        public Builder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder setLastNameEnglish(String lastNameEnglish) {
            this.lastNameEnglish = lastNameEnglish;
            return this;
        }

        public Builder setNationalCode(String nationalCode) {
            this.nationalCode = nationalCode;
            return this;
        }

        public Builder setNationality(String nationality) {
            this.nationality = nationality;
            return this;
        }


        /**
         * Stores the gender constant's name, MAN or WOMAN; a null Gender throws
         * NullPointerException.
         */
        public Builder setSex(Gender sex) {
            this.sexType = sex.genderType.name();
            return this;
        }

    }


}
