/*
 * Response body with a score and a total score. Both are boxed Integers, so a key missing from the
 * JSON leaves its field, and its getter, null rather than 0.
 */
package com.gallaren.sekeh.model.generals;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GenaralResponseModel implements Serializable {

    @SerializedName("totalScore")
    public Integer totalScore;

    @SerializedName("score")
    public Integer score;

    public Integer getScore() {
        return score;
    }

    public Integer getTotalScore() {
        return totalScore;
    }
}
