/*
 * Immutable payment command for a municipal bill. Gson writes its fields under the keys amount,
 * billId, identifierCode and supplementaryData. MunicipalFinePayment reads the amount, the billId,
 * and the inherited pan and maskedPan from it.
 */
package app.inquiry3;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

public final class MunicipalFineParams extends PaymentCommandParams {

    @com.google.gson.annotations.SerializedName("amount")
    private final long amount;
    @com.google.gson.annotations.SerializedName("billId")
    private final String billId;
    @com.google.gson.annotations.SerializedName("identifierCode")
    private final String identifierCode;

    @com.google.gson.annotations.SerializedName("supplementaryData")
    private final String supplementaryData;

    /**
     * Values are stored as given without checks, so a zero amount or a null billId passes through
     * unchanged.
     */
    public MunicipalFineParams(long amount, String billId, String identifierCode, String supplementaryData) {
        super();
        this.amount = amount;
        this.billId = billId;
        this.identifierCode = identifierCode;
        this.supplementaryData = supplementaryData;
    }

    public final long getAmount() {
        return amount;
    }

    public final String getBillId() {
        return billId;
    }
}
