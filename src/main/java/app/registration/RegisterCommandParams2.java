/*
 * Registration command parameters that Gson writes under the keys data, sign, cert,
 * identificationNumber, type and walletId. All six must be non-null when built. There are no
 * setters, so the values stay fixed after construction. Equality compares all six fields, and the
 * hash folds them together in the same order.
 */
package app.registration;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RegisterCommandParams2 extends CommandParamsModel {
    @SerializedName("data")
    private String data;
    @SerializedName("sign")
    private String sign;
    @SerializedName("cert")
    private String cert;
    @SerializedName("identificationNumber")
    private String identificationNumber;
    @SerializedName("type")
    private String type;
    @SerializedName("walletId")
    private String walletId;

    public RegisterCommandParams2(String data, String sign, String cert, String identificationNumber, String type, String walletId) {
        // The checks run in parameter order, so the first null argument throws a
        // NullPointerException naming it, and the fields are never assigned.
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(sign, "sign");
        Intrinsics.checkNotNullParameter(cert, "cert");
        Intrinsics.checkNotNullParameter(identificationNumber, "identificationNumber");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(walletId, "walletId");
        this.data = data;
        this.sign = sign;
        this.cert = cert;
        this.identificationNumber = identificationNumber;
        this.type = type;
        this.walletId = walletId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RegisterCommandParams2)) {
            return false;
        }
        RegisterCommandParams2 registerCommandParams2 = (RegisterCommandParams2) object;
        // Fields are compared in declaration order, and the first mismatch ends the check with
        // false.
        if (!Intrinsics.areEqual(this.data, registerCommandParams2.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sign, registerCommandParams2.sign)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cert, registerCommandParams2.cert)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identificationNumber, registerCommandParams2.identificationNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, registerCommandParams2.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.walletId, registerCommandParams2.walletId)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash:
        // ((((data×31+sign)×31+cert)×31+identificationNumber)×31+type)×31+walletId. int overflow
        // simply wraps, and swapping two field values usually gives a different hash.
        return (((((this.data.hashCode() * 31 + this.sign.hashCode()) * 31 + this.cert.hashCode()) * 31 + this.identificationNumber.hashCode()) * 31 + this.type.hashCode()) * 31 + this.walletId.hashCode());
    }

    @Override
    public String toString() {
        return "PelrorexRegisterCommandParams(data=" + this.data + ", sign=" + this.sign + ", cert=" + this.cert + ", identificationNumber=" + this.identificationNumber + ", type=" + this.type + ", walletId=" + this.walletId + ")";
    }
}
