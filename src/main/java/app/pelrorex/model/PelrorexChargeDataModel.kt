/*
 * Serializes a charge request with Gson under the annotated JSON keys; tokenSymbol defaults to
 * IRDR, and each instance gets a new random UUID as trxRef unless one is passed.
 */
package app.pelrorex.model

import com.google.gson.annotations.SerializedName
import java.util.UUID

data class PelrorexChargeDataModel(
    @SerializedName("tokenSymbol") private var tokenSymbol: String = "IRDR",
    @SerializedName("mintID") private var mintID: String = "",
    @SerializedName("senderID") private var senderID: String,
    @SerializedName("receiverID") private var receiverID: String,
    @SerializedName("amount") private var amount: String,
    @SerializedName("tag") private var tag: String = "",
    @SerializedName("trxRef") private var trxRef: String = UUID.randomUUID().toString(),
    @SerializedName("pelrorexTrxID") private var pelrorexTrxID: String = ""
)
