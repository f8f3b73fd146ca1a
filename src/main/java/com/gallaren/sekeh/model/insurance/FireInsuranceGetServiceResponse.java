/*
 * Reply model for fire insurance services: score, total score, and the company offers from
 * companyServiceList, each with id, logo, name and price and getters for all but id. It does not
 * extend ResponseModel.
 */
package com.gallaren.sekeh.model.insurance;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FireInsuranceGetServiceResponse {
    @SerializedName("score")
    public Integer score;
    @SerializedName("totalScore")
    public Integer totalScore;
    /**
     * Null when the reply lacks companyServiceList.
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
        @SerializedName("price")
        public Integer price;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public Integer getPrice() {
            return price;
        }
    }

}
