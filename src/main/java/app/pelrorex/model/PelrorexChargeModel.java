/*
 * Serializable value carrying a token count and three strings named data, sign and cert, mapped by
 * Gson to the same JSON names. Construction refuses nulls, and equality, hashing and the text form
 * all use the four fields in declaration order.
 */
package app.pelrorex.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.math.BigDecimal;

public final class PelrorexChargeModel implements Serializable {
    @com.google.gson.annotations.SerializedName("tokenCount")
    private BigDecimal tokenCount;
    @com.google.gson.annotations.SerializedName("data")
    private String data;
    @com.google.gson.annotations.SerializedName("sign")
    private String sign;
    @com.google.gson.annotations.SerializedName("cert")
    private String cert;

    /**
     * Each argument goes through Intrinsics.checkNotNullParameter with its JSON name before it is assigned.
     */
    public PelrorexChargeModel(BigDecimal tokenCount, String data, String sign, String cert) {
        Intrinsics.checkNotNullParameter(tokenCount, "tokenCount");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(sign, "sign");
        Intrinsics.checkNotNullParameter(cert, "cert");
        this.tokenCount = tokenCount;
        this.data = data;
        this.sign = sign;
        this.cert = cert;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PelrorexChargeModel)) {
            return false;
        }
        PelrorexChargeModel pelrorexChargeModel = (PelrorexChargeModel) other;
        // Token counts are compared with BigDecimal.equals, so 2 and 2.0 differ even though they
        // are numerically equal.
        if (!Intrinsics.areEqual(this.tokenCount, pelrorexChargeModel.tokenCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, pelrorexChargeModel.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sign, pelrorexChargeModel.sign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cert, pelrorexChargeModel.cert)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes with multiplier 31, so for hashes a, b, c and d the result
        // is ((a*31 + b)*31 + c)*31 + d, with int overflow wrapping.
        return (((((this.tokenCount.hashCode() * 31) + this.data.hashCode()) * 31) + this.sign.hashCode()) * 31) + this.cert.hashCode();
    }

    @Override
    public String toString() {
        // The text form prints every field in full, data, sign and cert included.
        return "PelrorexChargeModel(tokenCount=" + this.tokenCount + ", data=" + this.data + ", sign=" + this.sign + ", cert=" + this.cert + ')';
    }
}
