/*
 * Generic insurance reply whose list is read from modelList or from brandList, companyServiceList
 * or coverageList, whichever key the reply uses.
 */
package com.gallaren.sekeh.model.insurance;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InsuranceGetServiceResponse<T> implements Serializable {

    @SerializedName(alternate = {"brandList", "companyServiceList", "coverageList"}, value = "modelList")
    public List<T> data = null;
    @SerializedName("score")
    public Integer score;
    @SerializedName("totalScore")
    public Integer totalScore;

}
