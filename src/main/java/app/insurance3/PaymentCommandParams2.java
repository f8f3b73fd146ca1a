/*
 * Packs an order id, an insurance type and a branch code as command parameters. Each is final, set
 * once by the constructor, and written by Gson under its annotated key. equals compares all three
 * fields, and hashCode chains them with 31.
 */
package app.insurance3;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * data class to send command params
 *
 * @property orderId Long
 * @property insuranceType String
 * @property branchCode Number
 */
public final class PaymentCommandParams2 extends CommandParamsModel {

    @SerializedName("orderId")
    private final long orderId;
    @SerializedName("insuranceType")
    private final String insuranceType;

    /**
     * Typed as Number, so equality depends on the boxed subclass: Long 7 and Integer 7 are not
     * equal.
     */
    @SerializedName("branchCode")
    private final Number branchCode;

    public PaymentCommandParams2 (long orderId, String insuranceType, Number branchCode) {
        super();
        this.orderId = orderId;
        this.insuranceType = insuranceType;
        this.branchCode = branchCode;
    }

    @Override
    public boolean equals ( Object o ) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentCommandParams2)) {
            return false;
        }
        PaymentCommandParams2 other = (PaymentCommandParams2) o;
        if (orderId != other.orderId) {
            return false;
        }
        if (!Objects.equals(insuranceType, other.insuranceType)) {
            return false;
        }
        if (!Objects.equals(branchCode, other.branchCode)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode ( ) {
        // Expects non-null insuranceType and branchCode, because their hashCode is called
        // directly; either one being null throws NullPointerException.
        return (Long.hashCode(orderId) * 31 + insuranceType.hashCode()) * 31 + branchCode.hashCode();
    }

    @Override
    public String toString ( ) {
        return "PaymentCommandParams(orderId=" + orderId + ", insuranceType=" + insuranceType + ", branchCode=" + branchCode + ")";
    }
}
