/*
 * Carries the parameters of a vehicle lookup: national code, plaque, VIN and engine number. It is
 * a command-params model, and Gson writes each field under the JSON name in its annotation.
 * Callers can use the four-argument constructor, or set fields one at a time on VehicleInfoBuilder
 * and call build; builder fields that are never set stay null.
 */
package com.gallaren.sekeh.activities.car.toll.yearly.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class VehicleInfoParams extends CommandParamsModel {
    @SerializedName("nationalCode")
    String nationalCode;
    @SerializedName("pelakNo")
    String pelakNo;
    @SerializedName("vin")
    String vin;
    @SerializedName("motorNo")
    String motorNo;


    /**
     * The order is nationalCode, pelakNo, vin, motorNo; all four are Strings, so passing them in
     * the wrong order still compiles.
     */
    public VehicleInfoParams(String nationalCode, String pelakNo, String vin, String motorNo) {
        this.nationalCode = nationalCode;
        this.pelakNo = pelakNo;
        this.vin = vin;
        this.motorNo = motorNo;
    }

    public static class VehicleInfoBuilder {
        private String nationalCode;
        private String pelakNo;
        private String vin;
        private String motorNo;


        public VehicleInfoBuilder setMotorNo(String motorNo) {
            this.motorNo = motorNo;
            return this;
        }
        public VehicleInfoBuilder setNationalCode(String nationalCode) {
            this.nationalCode = nationalCode;
            return this;
        }

        public VehicleInfoBuilder setPelakNo(String pelakNo) {
            this.pelakNo = pelakNo;
            return this;
        }

        public VehicleInfoBuilder setVin(String vin) {
            this.vin = vin;
            return this;
        }

        /**
         * Each build makes a new object from the builder's current values, so one builder can be
         * reused.
         */
        public VehicleInfoParams build() {
            return new VehicleInfoParams(nationalCode, pelakNo, vin,motorNo);
        }
    }
}
