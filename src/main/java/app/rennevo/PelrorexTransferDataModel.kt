package app.rennevo

import java.util.UUID
import sg.b_2

/**
 * Each instance gets a fresh random trxRef unless one is passed; outside code can only read it
 * through getTrxRef.
 */
data class PelrorexTransferDataModel(
    @field:b_2("tokenSymbol")
    var tokenSymbol: String = "IRDR",
    @field:b_2("mintID")
    var mintID: String = "",
    @field:b_2("senderID")
    var senderID: String,
    @field:b_2("receiverID")
    var receiverID: String,
    @field:b_2("amount")
    var amount: String,
    @field:b_2("tag")
    var tag: String = "",
    @field:b_2("trxRef")
    private var trxRef: String = UUID.randomUUID().toString(),
    @field:b_2("pelrorexTrxID")
    var pelrorexTrxID: String = ""
) {
    fun getTrxRef() = trxRef
}
