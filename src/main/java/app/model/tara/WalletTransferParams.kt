package app.model.tara

import com.gallaren.sekeh.model.generals.CardAuthenticateData
import com.gallaren.sekeh.model.generals.PaymentCommandParams
import com.google.gson.annotations.SerializedName

/**
 * pan, maskedPan and cardAuthenticateData are passed to PaymentCommandParams in that order. Only the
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
    cardAuthenticateData: CardAuthenticateData? = null, pan: String? = null, maskedPan: String? = null
) : PaymentCommandParams(pan, maskedPan, cardAuthenticateData)
