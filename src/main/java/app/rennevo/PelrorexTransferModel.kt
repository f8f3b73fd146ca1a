package app.rennevo;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/**
 * Data model for pelrorex transfer
 *
 * @property tokenCount [BigDecimal]
 * @property data [String]
 * @property sign [String]
 * @property cert [String]
 */
internal data class PelrorexTransferModel(
    @SerializedName("tokenCount")
    private val tokenCount: BigDecimal,
    @SerializedName("data")
    private val data: String,
    @SerializedName("sign")
    private val sign: String,
    @SerializedName("cert")
    private val cert: String
)
