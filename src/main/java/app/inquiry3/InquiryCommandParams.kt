/*
 * Command parameters that Gson writes under the keys estateId, payId and receiptId; each field
 * defaults to null, and Gson omits nulls by default.
 */
package app.inquiry3

import com.gallaren.sekeh.model.generals.CommandParamsModel
import com.google.gson.annotations.SerializedName

data class InquiryCommandParams(
        @SerializedName("estateId")
        val estateId: String? = null,
        @SerializedName("payId")
        val payId: String? = null,
        @SerializedName("receiptId")
        val receiptId: String? = null
) : CommandParamsModel()
