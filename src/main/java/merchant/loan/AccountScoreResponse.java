/*
 * Response envelope extended with an account score and a rank id, both filled by Gson; either
 * getter returns null when its key is missing from the body.
 */
package merchant.loan;

import com.gallaren.sekeh.model.generals.ResponseModel;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public final class AccountScoreResponse extends ResponseModel {

    @SerializedName("accountScore")
    private BigDecimal accountScore;
    @SerializedName("rankId")
    private BigDecimal rankId;

    public final BigDecimal getAccountScore() {
        return this.accountScore;
    }

    public final BigDecimal getRankId() {
        return this.rankId;
    }

}
