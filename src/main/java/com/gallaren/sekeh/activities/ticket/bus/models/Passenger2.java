/*
 * Passenger record entered for a bus ticket and kept as a most-used entry so it can be offered
 * again. It is built through PassengerBuilder. toContactInfo supplies its contact data, and
 * TicketOrderParams.TicketOrderBuilder.setPassenger reads its name, national code and sex type. It
 * serializes itself to JSON as the stored most-used value. Two passengers are equal when their
 * national codes match.
 */
package com.gallaren.sekeh.activities.ticket.bus.models;

import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.most_usage.MostUsable;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;

import com.google.gson.Gson;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Passenger2 implements Serializable, MostUsable {

    /**
     * The fields are package-private so TicketOrderParams.TicketOrderBuilder can read them
     * directly.
     */
    @SerializedName("firstName")
    String firstName;
    @SerializedName("lastName")
    String lastName;
    @SerializedName("nationalCode")
    String nationalCode;
    @SerializedName("sexType")
    String sexType;
    @SerializedName("phone")
    String phone;
    @SerializedName("email")
    String email;

    // spare is accepted but not stored
    public Passenger2(String firstname, String lastName, String nationalCode, String sexType,
                      String spare, String phone, String email) {
        this.firstName = firstname;
        this.lastName = lastName;
        this.nationalCode = nationalCode;
        this.sexType = sexType;
        this.phone = phone;
        this.email = email;
    }

    public ContactInfo toContactInfo() {
        return new ContactInfo(phone, email);
    }

    public String getFullName() {
        // The first name comes first here, and a null part prints as "null".
        return String.format("%s %s", firstName, lastName);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Passenger2) {
            // Throws NullPointerException if this passenger has no national code.
            return nationalCode.equals(((Passenger2) obj).nationalCode);
        }
        // Any object that is not a Passenger2 falls back to Object identity, so it compares
        // unequal.
        return super.equals(obj);
    }

    @Override
    public com.gallaren.sekeh.model.most_usage.MostUsedModel getMostUsedModel() {
        // Stores the whole passenger as Gson JSON, with the PASSENGER type and the full name as
        // its title.
        return new MostUsedModel.Builder()
                .setValue(new Gson().toJson(this))
                .setType(MostUsedType.PASSENGER)
                .setTitle(getFullName())
                .build();
    }

    @Override
    public String toString() {
        // Shows a national code label followed by the code, not the name.
        return String.format("%s %s", "شماره ملی", nationalCode);
    }

    /**
     * Has no setter for spare, so build always passes null for it.
     */
    public static class PassengerBuilder {
        /**
         * Any field left unset stays null and is passed to the constructor as null.
         */
        private String firstName;
        private String lastName;
        private String nationalCode;
        private String sexType;
        private String spare;
        private String phone;
        private String email;

        public Passenger2 build() {
            return new Passenger2(firstName, lastName, nationalCode, sexType, spare, phone, email);
        }

        public PassengerBuilder setEmail(String email) {
            this.email = email;
            return this;
        }

        public PassengerBuilder setFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public PassengerBuilder setLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public PassengerBuilder setNationalCode(String nationalCode) {
            this.nationalCode = nationalCode;
            return this;
        }

        public PassengerBuilder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public PassengerBuilder setSexType(String sexType) {
            this.sexType = sexType;
            return this;
        }
    }
}
