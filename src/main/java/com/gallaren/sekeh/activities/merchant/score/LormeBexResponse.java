/*
 * Generic response over ScoreDetail, with an extra merchantGrade string taken from the same JSON
 * object.
 */
package com.gallaren.sekeh.activities.merchant.score;

import com.gallaren.sekeh.model.generals.GenericResponseModel;

import com.google.gson.annotations.SerializedName;

public class LormeBexResponse extends GenericResponseModel<ScoreDetail> {

    @SerializedName("merchantGrade")
    String merchantGrade;

    public String getMerchantGrade() {
        return merchantGrade;
    }
}
