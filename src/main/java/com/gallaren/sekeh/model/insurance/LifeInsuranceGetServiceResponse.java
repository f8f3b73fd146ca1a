/*
 * Carries the Gson-parsed reply of a life insurance service lookup: two score counts and the list
 * of companies offering the service, each with an id, logo and name.
 */
package com.gallaren.sekeh.model.insurance;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LifeInsuranceGetServiceResponse {

    @SerializedName("totalScore")
    public Integer totalScore;
    @SerializedName("score")
    public Integer score;
    /**
     * Read from the JSON key companyServiceList, and stays null when that key is missing.
     */
    @SerializedName("companyServiceList")
    public List<CompanyService> companyService = null;

    public class CompanyService implements Serializable {

        @SerializedName("id")
        public Integer id;
        @SerializedName("logo")
        public String logo;
        @SerializedName("name")
        public String name;

        public Integer getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

    }
}
