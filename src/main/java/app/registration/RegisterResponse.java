/*
 * A response model that adds the walletId read from JSON. Its equality and hash use only walletId,
 * not any field inherited from ResponseModel.
 */
package app.registration;

import com.gallaren.sekeh.model.generals.ResponseModel;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RegisterResponse extends ResponseModel {
    @SerializedName("walletId")
    private String walletId;

    public final String getWalletId() {
        return this.walletId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RegisterResponse)) {
            return false;
        }
        RegisterResponse registerResponse = (RegisterResponse) object;
        // Two responses with the same walletId are equal even if their inherited fields differ.
        if (!Intrinsics.areEqual(this.walletId, registerResponse.walletId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on walletId directly, so it needs a response whose JSON carried walletId.
        return this.walletId.hashCode();
    }

    @Override
    public String toString() {
        return "PelrorexRegisterResponse(walletId=" + this.walletId + ")";
    }
}
