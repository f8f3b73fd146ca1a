/*
 * Holds the wallet, token symbol and mint identifiers of get-info data, which Gson writes under
 * walletID, tokenSymbol and mintID; equality and hashing compare all three.
 */
package token.info

import com.google.gson.annotations.SerializedName

/**
 * JvmOverloads lets Java callers pass only walletId, or walletId and tokenSymbol, with the
 * remaining fields taking their defaults.
 */
class GetInfoDataModel @JvmOverloads constructor(
    @SerializedName("walletID")
    private var walletId: String,
    @SerializedName("tokenSymbol")
    private var tokenSymbol: String = "IRDR",
    @SerializedName("mintID")
    private var mintId: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetInfoDataModel) return false

        if (walletId != other.walletId) return false
        if (tokenSymbol != other.tokenSymbol) return false
        if (mintId != other.mintId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = walletId.hashCode()
        result = 31 * result + tokenSymbol.hashCode()
        result = 31 * result + mintId.hashCode()
        return result
    }

    override fun toString(): String {
        return "PelrorexGetInfoDataModel(walletID=$walletId, tokenSymbol=$tokenSymbol, mintID=$mintId)"
    }


}
