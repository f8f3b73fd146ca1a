/*
 * Holds a transfer response's account number and optional destination account number, read by Gson
 * on top of ResponseModel.
 */
package app.model.tara

import com.gallaren.sekeh.model.generals.ResponseModel
import com.google.gson.annotations.SerializedName

class AccountTransferResponse(
    @SerializedName("accountNumber")
    val accountNumber: String,
    @SerializedName("destinationAccountNumber")
    val destinationAccountNumber: String? = null
) : ResponseModel()
