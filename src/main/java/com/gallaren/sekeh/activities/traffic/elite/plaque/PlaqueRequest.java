/*
 * Carries the city and plate number of a plate inquiry, serialized under the JSON names city and
 * plaqueNumber.
 */
package com.gallaren.sekeh.activities.traffic.elite.plaque;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class PlaqueRequest extends CommandParamsModel {
    @SerializedName("city")
    public String city;
    @SerializedName("plaqueNumber")
    public String plaqueNumber;


    public PlaqueRequest(String city, String plaqueNumber) {

        this.city = city;
        this.plaqueNumber = plaqueNumber;
    }

    /**
     * Collects both values through chained setters and passes them to the constructor in build;
     * any value never set stays null.
     */
    public static class PlaqueRequestBuilder {
        private String city;
        private String plaqueNumber;

        public PlaqueRequestBuilder() {
        }

        public PlaqueRequest build() {
            return new PlaqueRequest(this.city, this.plaqueNumber);
        }

        public PlaqueRequestBuilder city(String city) {
            this.city = city;
            return this;
        }

        public PlaqueRequestBuilder plaqueNumber(String plaqueNumber) {
            this.plaqueNumber = plaqueNumber;
            return this;
        }
    }
}
