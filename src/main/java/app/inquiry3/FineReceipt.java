/*
 * One payable municipal receipt, read from JSON by Gson and compared by value. equals and hashCode
 * use the same four fields: amount, billId, receiptType and supplementaryData. As a result, two
 * receipts parsed separately with identical fields are treated as equal.
 */
package app.inquiry3;

import com.gallaren.sekeh.model.generals.Selectable;

import kotlin.jvm.internal.Intrinsics;

public final class FineReceipt extends Selectable {

    @com.google.gson.annotations.SerializedName("amount")
    private long amount;

    @com.google.gson.annotations.SerializedName("billId")
    private String billId;
    /**
     * Gson maps this field by enum constant name, for example "RESIDUE"; the numeric code in
     * FineType plays no part in that mapping.
     */
    @com.google.gson.annotations.SerializedName("receiptType")
    private FineType receiptType;
    @com.google.gson.annotations.SerializedName("supplementaryData")
    private String supplementaryData;


    public final long getAmount() {
        return this.amount;
    }

    public final FineType getReceiptType() {
        return this.receiptType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FineReceipt)) {
            return false;
        } else {
            FineReceipt otherReceipt = (FineReceipt) other;
            // Amounts are compared first as primitive longs; no boxing is involved.
            if (this.amount != otherReceipt.amount) {
                return false;
            } else if (!Intrinsics.areEqual(this.billId, otherReceipt.billId)) {
                return false;
            } else if (this.receiptType != otherReceipt.receiptType) {
                return false;
            } else {
                return Intrinsics.areEqual(this.supplementaryData, otherReceipt.supplementaryData);
            }
        }
    }

    public final String getSupplementaryData() {
        return this.supplementaryData;
    }

    public final String getBillId() {
        return this.billId;
    }

    /**
     * Uses the same four fields as equals, keeping equal receipts in the same hash bucket. billId,
     * receiptType or supplementaryData being null contributes zero here.
     */
    @Override
    public int hashCode() {
        int amountHash = Long.hashCode(this.amount);
        return ((amountHash * 31 + java.util.Objects.hashCode(this.billId)) * 31 + java.util.Objects.hashCode(this.receiptType)) * 31 + java.util.Objects.hashCode(this.supplementaryData);
    }

    @Override
    public String toString() {
        // The text starts with "Receipt(", not with the class name.
        return "Receipt(amount=" + this.amount + ", billId=" + this.billId + ", receiptType=" + this.receiptType + ", supplementaryData=" + this.supplementaryData + ")";
    }

}
