/*
 * Serializable Gson model for one wallet account: its group, number, type code and name, an
 * integer balance and a secretKey string, all defaulting to empty or zero. Equality and hashing
 * cover all six fields.
 */
package app.model.tara

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class WalletAccountInfos : Serializable {
    @SerializedName("accountGroupName")
    var accountGroupName: String = ""

    @SerializedName("accountNumber")
    var accountNumber: String = ""

    @SerializedName("accountTypeCode")
    var accountTypeCode: String = ""

    @SerializedName("accountTypeName")
    var accountTypeName: String = ""

    @SerializedName("balance")
    var balance: Int = 0

    @SerializedName("secretKey")
    var secretKey: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact runtime class; for null, javaClass is null and differs, so it returns
        // false.
        if (javaClass != other?.javaClass) return false

        other as WalletAccountInfos

        if (accountGroupName != other.accountGroupName) return false
        if (accountNumber != other.accountNumber) return false
        if (accountTypeCode != other.accountTypeCode) return false
        if (accountTypeName != other.accountTypeName) return false
        if (balance != other.balance) return false
        if (secretKey != other.secretKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accountGroupName.hashCode()
        result = 31 * result + accountNumber.hashCode()
        result = 31 * result + accountTypeCode.hashCode()
        result = 31 * result + accountTypeName.hashCode()
        // The Int balance serves as its own hash, so a balance of 5 adds 5 after the running
        // result is multiplied by 31.
        result = 31 * result + balance
        result = 31 * result + secretKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "WalletAccountInfos(accountGroupName=$accountGroupName, accountNumber=$accountNumber, accountTypeCode=$accountTypeCode, accountTypeName=$accountTypeName, balance=$balance, secretKey=$secretKey)"
    }
}
