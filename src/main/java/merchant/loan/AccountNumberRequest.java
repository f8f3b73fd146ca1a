/*
 * Request parameters carrying one account number, written by Gson under the key accountNumber; the
 * constructor rejects null through a Kotlin check that throws before the field is set.
 */
package merchant.loan;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public final class AccountNumberRequest extends CommandParamsModel {

    @SerializedName("accountNumber")
    private final BigDecimal accountNumber;

    public AccountNumberRequest(BigDecimal accountNumber) {
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        this.accountNumber = accountNumber;
    }
}
