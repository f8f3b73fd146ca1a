/*
 * Serializable Gson model of a certificate response with wallet details; only cert, privateKey and
 * walletId have getters, while all seven fields take part in equals, hashCode and toString.
 */
package app.zenmeno;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class CertificateResponse implements Serializable {

    @SerializedName("cert")
    private String cert;

    @SerializedName("privateKey")
    private String privateKey;

    /**
     * The JSON key walletID maps to walletId, and toString prints the field under that key name.
     */
    @SerializedName("walletID")
    private String walletId;

    @SerializedName("walletType")
    private String walletType;

    @SerializedName("walletState")
    private String walletState;

    @SerializedName("walletIndex")
    private String walletIndex;

    @SerializedName("code")
    private String code;

    public final String getCert() {
        return cert;
    }

    public final String getPrivateKey() {
        return privateKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CertificateResponse)) {
            return false;
        }
        CertificateResponse response = (CertificateResponse) other;
        // Fields are compared in declaration order with the null-tolerant Intrinsics.areEqual, and
        // the comparison stops at the first difference.
        if (!Intrinsics.areEqual(cert, response.cert)) {
            return false;
        }
        if (!Intrinsics.areEqual(privateKey, response.privateKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(walletId, response.walletId)) {
            return false;
        }
        if (!Intrinsics.areEqual(walletType, response.walletType)) {
            return false;
        }
        if (!Intrinsics.areEqual(walletState, response.walletState)) {
            return false;
        }
        if (!Intrinsics.areEqual(walletIndex, response.walletIndex)) {
            return false;
        }
        if (!Intrinsics.areEqual(code, response.code)) {
            return false;
        }
        return true;
    }

    public final String getWalletId() {
        return walletId;
    }

    @Override
    public int hashCode() {
        // Null-safe hash over the same fields, in the same order as equals: a null counts as 0,
        // and the running result is multiplied by 31 before each next field is added, so equal
        // objects get equal hashes.
        int result = this.cert == null ? 0 : this.cert.hashCode();
        result = result * 31 + (this.privateKey == null ? 0 : this.privateKey.hashCode());
        result = result * 31 + (this.walletId == null ? 0 : this.walletId.hashCode());
        result = result * 31 + (this.walletType == null ? 0 : this.walletType.hashCode());
        result = result * 31 + (this.walletState == null ? 0 : this.walletState.hashCode());
        result = result * 31 + (this.walletIndex == null ? 0 : this.walletIndex.hashCode());
        return result * 31 + (this.code == null ? 0 : this.code.hashCode());
    }

    @Override
    public String toString() {
        // Every field is appended by string concatenation, so a null field appears as the text
        // null.
        return "PelrorexCertificateResponseModel(cert=" + cert + ", privateKey=" + privateKey + ", walletID=" + walletId
                + ", walletType=" + walletType + ", walletState=" + walletState + ", walletIndex=" + walletIndex
                + ", code=" + code + ")";
    }
}
