package app.rennevo;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

/**
 * Pelrorex Transfer command params
 *
 * @property model [PelrorexTransferModel]
 * @property destinationWalletId [String]
 * @property transactionRef [String]
 */
internal data class PelrorexTransferCommandParams(
    @SerializedName("model")
    private val model: PelrorexTransferModel,
    @SerializedName("destinationWalletId")
    private val destinationWalletId: String,
    @SerializedName("transactionRef")
    private val transactionRef: String
) : CommandParamsModel()
