/*
 * Holds the data, sign and cert strings of a get-info command, which Gson writes under the same
 * JSON keys; equality and hashing compare all three fields.
 */
package token.info

import com.gallaren.sekeh.model.generals.CommandParamsModel
import com.google.gson.annotations.SerializedName

class GetInfoCommandParams(
    @SerializedName("data")
    private var data: String = "",
    @SerializedName("sign")
    private var sign: String = "",
    @SerializedName("cert")
    private var cert: String = ""
) : CommandParamsModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetInfoCommandParams) return false

        if (data != other.data) return false
        if (sign != other.sign) return false
        if (cert != other.cert) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.hashCode()
        // Folds each field hash into the total with multiplier 31, so instances equal under equals
        // always hash alike.
        result = 31 * result + sign.hashCode()
        result = 31 * result + cert.hashCode()
        return result
    }

    override fun toString(): String {
        return "PelrorexGetInfoCommandParams(data=$data, sign=$sign, cert=$cert)"
    }


}
