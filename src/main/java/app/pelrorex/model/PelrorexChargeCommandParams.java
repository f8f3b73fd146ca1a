package app.pelrorex.model;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import em.k_2;

import java.math.BigDecimal;

/**
 * Charge command holding an amount, a wallet id and a charge model; JSON names come from the
 * annotations.
 */
public final class PelrorexChargeCommandParams extends PaymentCommandParams {
    @sg.b_2("amount")
    private BigDecimal amount;
    @sg.b_2("walletID")
    private String walletId;
    @sg.b_2("model")
    private PelrorexChargeModel model;

    /**
     * Every field is passed to k_2.f with its JSON name before it is stored.
     */
    public PelrorexChargeCommandParams(BigDecimal amount, String walletId, PelrorexChargeModel model) {
        k_2.f(amount, "amount");
        k_2.f(walletId, "walletID");
        k_2.f(model, "model");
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

    /**
     * Compares amount, walletId and model, in that order.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PelrorexChargeCommandParams)) {
            return false;
        }
        PelrorexChargeCommandParams pelrorexChargeCommandParams = (PelrorexChargeCommandParams) other;
        if (!k_2.a(this.amount, pelrorexChargeCommandParams.amount)) {
            return false;
        }
        if (!k_2.a(this.walletId, pelrorexChargeCommandParams.walletId)) {
            return false;
        }
        if (!k_2.a(this.model, pelrorexChargeCommandParams.model)) {
            return false;
        }
        return true;
    }

    /**
     * Calls hashCode on each field, so none may be null. BigDecimal hashing depends on scale: 1.0
     * and 1.00 hash differently.
     */
    @Override
    public int hashCode() {
        return (((this.amount.hashCode() * 31) + this.walletId.hashCode()) * 31) + this.model.hashCode();
    }

    @Override
    public String toString() {
        return "PelrorexChargeCommandParams(amount=" + this.amount + ", walletID=" + this.walletId + ", model=" + this.model + ')';
    }
}
