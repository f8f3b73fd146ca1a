/*
 * Payment command parameters carrying an amount, a wallet id and a charge model, written by Gson
 * under the names amount, walletID and model. There are no setters, and the constructor refuses
 * nulls, so equals, hashCode and toString use the fields without null checks. Only amount and
 * walletId have getters.
 */
package app.pelrorex.model;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class PelrorexChargeCommandParams extends PaymentCommandParams {
    @com.google.gson.annotations.SerializedName("amount")
    private BigDecimal amount;
    @com.google.gson.annotations.SerializedName("walletID")
    private String walletId;
    @com.google.gson.annotations.SerializedName("model")
    private PelrorexChargeModel model;

    /**
     * Every field is passed to Intrinsics.checkNotNullParameter with its JSON name before it is stored.
     */
    public PelrorexChargeCommandParams(BigDecimal amount, String walletId, PelrorexChargeModel model) {
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(walletId, "walletID");
        Intrinsics.checkNotNullParameter(model, "model");
        this.amount = amount;
        this.walletId = walletId;
        this.model = model;
    }

    public final BigDecimal getAmount() {
        return this.amount;
    }

    public final String getWalletId() {
        return this.walletId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PelrorexChargeCommandParams)) {
            return false;
        }
        PelrorexChargeCommandParams pelrorexChargeCommandParams = (PelrorexChargeCommandParams) other;
        // Intrinsics.areEqual defers to BigDecimal.equals, which also compares scale, so amounts
        // 1.0 and 1.00 make two otherwise identical params unequal.
        if (!Intrinsics.areEqual(this.amount, pelrorexChargeCommandParams.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.walletId, pelrorexChargeCommandParams.walletId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.model, pelrorexChargeCommandParams.model)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the field hashes as (amount*31 + walletId)*31 + model, over the same three
        // fields that equals compares.
        return (((this.amount.hashCode() * 31) + this.walletId.hashCode()) * 31) + this.model.hashCode();
    }

    @Override
    public String toString() {
        return "PelrorexChargeCommandParams(amount=" + this.amount + ", walletID=" + this.walletId + ", model=" + this.model + ')';
    }
}
