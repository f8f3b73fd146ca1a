/*
 * Reply model for cancer insurance services: a score, a total score and the list of company offers
 * read from companyServiceList. Each CompanyService entry holds an offer's id, logo, name,
 * obligations, payment type, franchise, price and age as read from JSON, with getters that return
 * the fields unchanged. It does not extend ResponseModel, so it has none of that class's members.
 */
package com.gallaren.sekeh.model.insurance;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CancerInsuranceGetServiceResponse {
    @SerializedName("score")
    public Integer score;
    @SerializedName("totalScore")
    public Integer totalScore;
    @SerializedName("companyServiceList")
    public List<CompanyService> companyService = null;

    public class CompanyService implements Serializable {

        @SerializedName("id")
        public Integer id;
        @SerializedName("logo")
        public String logo;
        @SerializedName("name")
        public String name;
        @SerializedName("obligations")
        public String obligations;
        @SerializedName("paymentType")
        public String paymentType;
        @SerializedName("franchise")
        public Integer franchise;
        @SerializedName("price")
        public Integer price;
        @SerializedName("age")
        public String age;

        public String getAge() {
            return age;
        }

        public Integer getFranchise() {
            return franchise;
        }

        public Integer getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getObligations() {
            return obligations;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public Integer getPrice() {
            return price;
        }
    }

}
