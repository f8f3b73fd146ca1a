/*
 * Extends Passenger with two Food choices, one for the outbound trip and one for the return. The
 * nested Builder turns a plain Passenger into an ExtendedPassenger. It copies the alien flag,
 * birth date, first name, last name and national code, and leaves both Food fields null.
 */
package com.gallaren.sekeh.model.raja;

import com.gallaren.sekeh.model.generals.Food;

import com.google.gson.annotations.SerializedName;

public class ExtendedPassenger extends Passenger {

    /**
     * Serialized under the key departService. It stays null until setDepartService is called.
     */
    @SerializedName("departService")
    Food departService;

    @SerializedName("returningService")
    Food returningService;

    public ExtendedPassenger() {

    }

    public Food getDepartService() {
        return departService;
    }

    public Food getReturningService() {
        return returningService;
    }

    public void setDepartService(Food departService) {
        this.departService = departService;
    }

    public void setReturningService(Food returningService) {
        this.returningService = returningService;
    }

    public static class Builder {
        @SerializedName("passenger")
        Passenger passenger;

        /**
         * setPassenger must be called first with a non-null passenger, or the first getter call
         * throws NullPointerException. The English names, sex type, nationality, identity fields,
         * passenger type, phone and email are not copied and stay null.
         */
        public ExtendedPassenger build() {
            ExtendedPassenger extendedPassenger = new ExtendedPassenger();
            extendedPassenger.setAlien(passenger.isAlien());
            extendedPassenger.setBirthDate(passenger.getBirthDate());
            extendedPassenger.setName(passenger.getName());
            extendedPassenger.setLast(passenger.getLast());
            extendedPassenger.setNationalCode(passenger.getNationalCode());
            return extendedPassenger;
        }

        /**
         * Returns the same Builder, so calls can be chained, as in new
         * Builder().setPassenger(p).build().
         */
        public Builder setPassenger(Passenger passenger) {
            this.passenger = passenger;
            return this;
        }
    }
}
