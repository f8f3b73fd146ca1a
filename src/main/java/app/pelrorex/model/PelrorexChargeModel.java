package app.pelrorex.model;

import em.k_2;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable charge payload with tokenCount, data, sign and cert.
 */
public final class PelrorexChargeModel implements Serializable {
    @sg.b_2("tokenCount")
    private BigDecimal tokenCount;
    @sg.b_2("data")
    private String data;
    @sg.b_2("sign")
    private String sign;
    @sg.b_2("cert")
    private String cert;

    /**
     * Each argument goes through k_2.f with its JSON name before it is assigned.
     */
    public PelrorexChargeModel(BigDecimal tokenCount, String data, String sign, String cert) {
        k_2.f(tokenCount, "tokenCount");
        k_2.f(data, "data");
        k_2.f(sign, "sign");
        k_2.f(cert, "cert");
        this.tokenCount = tokenCount;
        this.data = data;
        this.sign = sign;
        this.cert = cert;
    }

    /**
     * All four fields take part, in declaration order.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PelrorexChargeModel)) {
            return false;
        }
        PelrorexChargeModel pelrorexChargeModel = (PelrorexChargeModel) other;
        if (!k_2.a(this.tokenCount, pelrorexChargeModel.tokenCount)) {
            return false;
        }
        if (!k_2.a(this.data, pelrorexChargeModel.data)) {
            return false;
        }
        if (!k_2.a(this.sign, pelrorexChargeModel.sign)) {
            return false;
        }
        if (!k_2.a(this.cert, pelrorexChargeModel.cert)) {
            return false;
        }
        return true;
    }

    /**
     * Usual 31-multiplier chain over four fields; a null field throws. tokenCount hashing depends
     * on BigDecimal scale.
     */
    @Override
    public int hashCode() {
        return (((((this.tokenCount.hashCode() * 31) + this.data.hashCode()) * 31) + this.sign.hashCode()) * 31) + this.cert.hashCode();
    }

    @Override
    public String toString() {
        return "PelrorexChargeModel(tokenCount=" + this.tokenCount + ", data=" + this.data + ", sign=" + this.sign + ", cert=" + this.cert + ')';
    }
}
