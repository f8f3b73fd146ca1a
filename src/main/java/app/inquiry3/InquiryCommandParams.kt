package app.inquiry3

import com.gallaren.sekeh.model.generals.CommandParamsModel
import json.JsonKey

/**
 * Every id defaults to null, so callers set only the ones an inquiry needs.
 */
data class InquiryCommandParams(
        @JsonKey("estateId")
        val estateId: String? = null,
        @JsonKey("payId")
        val payId: String? = null,
        @JsonKey("receiptId")
        val receiptId: String? = null
) : CommandParamsModel()
