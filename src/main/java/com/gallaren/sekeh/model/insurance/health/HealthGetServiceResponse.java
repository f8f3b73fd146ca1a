/*
 * Carries the Gson-parsed reply of a health insurance service lookup: score counts, a reply time,
 * and a list of companies, each with an id, logo, name, price and a list of key-value plan
 * entries.
 */
package com.gallaren.sekeh.model.insurance.health;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HealthGetServiceResponse{

    @SerializedName("totalScore")
    public Integer totalScore;
    @SerializedName("score")
    public Integer score;
    @SerializedName("dateTime")
    public String dateTime;
    /**
     * Stays null when the healthCompanyServiceList key is missing, so callers must check it before
     * iterating.
     */
    @SerializedName("healthCompanyServiceList")
    public List<HealthCompanyServiceList> healthCompanyServiceList = null;

    public class HealthCompanyServiceList implements Serializable {

        @SerializedName("id")
        public Integer id;
        @SerializedName("logo")
        public String logo;
        @SerializedName("name")
        public String name;
        /**
         * This is a primitive int, so a missing price reads as 0.
         */
        @SerializedName("price")
        public int price;
        /**
         * Has no getter, so callers read the public field directly; it stays null when the plans
         * key is missing.
         */
        @SerializedName("plans")
        public List<Plans> plans = null;

        public Integer getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

    }

    public class Plans implements Serializable {

        @SerializedName("key")
        String key;

        public String getKey() {
            return key;
        }

        @SerializedName("value")
        String value;

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }


}
