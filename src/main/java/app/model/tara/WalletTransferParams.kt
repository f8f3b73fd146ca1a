package app.model.tara

import com.gallaren.sekeh.model.generals.CardAuthenticateData
import com.gallaren.sekeh.model.generals.PaymentCommandParams
import com.google.gson.annotations.SerializedName

/**
 * commandArg1, commandArg2 and data are passed to PaymentCommandParams in that order. Only the
 * four annotated fields here get JSON keys.
 */
class WalletTransferParams(
    @SerializedName("accountNumber")
    private val accountNumber: String,
    @SerializedName("mobileNumber")
    val mobileNumber: String? = null,
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("destinationMobileNumber")
    private val destinationMobileNumber: String? = null,
    data: CardAuthenticateData? = null, commandArg1: String? = null, commandArg2: String? = null
) : PaymentCommandParams(commandArg1, commandArg2, data)
