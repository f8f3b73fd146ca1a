/*
 * Request parameters for an account rank lookup, serialised by Gson under the annotated keys;
 * accountScore and rankId use the same key names as AccountScoreResponse's fields.
 */
package merchant.loan;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public final class AccountRankRequest extends CommandParamsModel {

    @SerializedName("accountScore")
    private final BigDecimal accountScore;
    @SerializedName("fixedCapital")
    private final boolean fixedCapital;
    @SerializedName("normalRate")
    private final boolean normalRate;
    @SerializedName("rankId")
    private final BigDecimal rankId;
    @SerializedName("withLicense")
    private final boolean withLicense;

    /**
     * Argument order differs from field order: score and rankId come first, then the three flags,
     * and swapping two booleans still compiles. Only the two BigDecimals are null-checked, since
     * the flags are primitives.
     */
    public AccountRankRequest(BigDecimal accountScore, BigDecimal rankId, boolean fixedCapital, boolean normalRate, boolean withLicense) {
        Intrinsics.checkNotNullParameter(accountScore, "accountScore");
        Intrinsics.checkNotNullParameter(rankId, "rankId");
        this.accountScore = accountScore;
        this.rankId = rankId;
        this.fixedCapital = fixedCapital;
        this.normalRate = normalRate;
        this.withLicense = withLicense;
    }
}
