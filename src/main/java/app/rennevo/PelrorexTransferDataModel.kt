/*
 * Gson-serialized transfer request: senderID, receiverID and amount must be given, the other
 * fields have defaults, and each new instance gets a random UUID as trxRef.
 */
package app.rennevo

import java.util.UUID
import com.google.gson.annotations.SerializedName

data class PelrorexTransferDataModel(
    @field:SerializedName("tokenSymbol")
    var tokenSymbol: String = "IRDR",
    @field:SerializedName("mintID")
    var mintID: String = "",
    @field:SerializedName("senderID")
    var senderID: String,
    @field:SerializedName("receiverID")
    var receiverID: String,
    @field:SerializedName("amount")
    var amount: String,
    @field:SerializedName("tag")
    var tag: String = "",
    @field:SerializedName("trxRef")
    private var trxRef: String = UUID.randomUUID().toString(),
    @field:SerializedName("pelrorexTrxID")
    var pelrorexTrxID: String = ""
) {
    /**
     * trxRef is private, so this is its only reader; copy() keeps the same value unless a new one
     * is passed.
     */
    fun getTrxRef() = trxRef
}
