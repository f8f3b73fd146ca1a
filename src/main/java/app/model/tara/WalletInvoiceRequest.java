/*
 * Immutable command parameters carrying one account number, with value equality and a toString
 * based on that number.
 */
package app.model.tara;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WalletInvoiceRequest extends CommandParamsModel {

    @SerializedName("accountNumber")
    private final String accountNumber;

    /**
     * The account number is final and set only here; Gson writes it under the key accountNumber.
     */
    public WalletInvoiceRequest(String accountNumber) {
        super();
        this.accountNumber = accountNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletInvoiceRequest)) {
            return false;
        }
        WalletInvoiceRequest request = (WalletInvoiceRequest) other;
        if (!Intrinsics.areEqual(this.accountNumber, request.accountNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal requests share an account number and therefore a hash code; this call needs a
        // non-null number, although equals accepts null.
        return this.accountNumber.hashCode();
    }

    @Override
    public String toString() {
        return "WalletInvoiceRequest(accountNumber=" + this.accountNumber + ')';
    }
}
