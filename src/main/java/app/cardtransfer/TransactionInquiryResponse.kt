/*
 * Holds the result of a card-transfer inquiry that Gson fills from JSON by the SerializedName
 * keys, and keeps the raw fields private. It exposes a few getters and some display strings
 * derived from those fields: a grouped amount with a rial unit, a dash-grouped source masked PAN,
 * and the request time as hour and minute. Two instances are equal only when all nine serialized
 * fields match, and the hash is built from the same fields.
 */
package app.cardtransfer

import com.gallaren.sekeh.utils.FormatUtils
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TransactionInquiryResponse {
    @SerializedName("actionDate")
    private var actionDate: String = ""

    @SerializedName("amount")
    private var amount: Long = 0

    @SerializedName("mobileNumber")
    private var mobileNumber: String = ""

    @SerializedName("referenceNumber")
    private var referenceNumber: String = ""

    /**
     * Until Gson overwrites it, this holds the moment the object was constructed, so a response
     * without this key reports that time.
     */
    @SerializedName("requestDate")
    private var requestDate: Date = Date()

    @SerializedName("sourceMaskedPan")
    private var sourceMaskedPan: String = ""

    @SerializedName("success")
    private var success: Boolean = false

    @SerializedName("targetMaskedPan")
    private var targetMaskedPan: String = ""

    @SerializedName("trackingCode")
    private var trackingCode: String = ""
    /**
     * The grouping separator follows the default locale; for example, amount 1500000 gives
     * "1,500,000 ریال" under an English locale.
     */
    val formattedAmount: String
        get() = String.format("%,d %s", amount, "ریال")

    fun getSourceMaskedPan(): String {
        return sourceMaskedPan
    }

    val sourceMaskedPanText: CharSequence
        get() = FormatUtils.insertDashEvery5(sourceMaskedPan)

    fun getReferenceNumber(): String {
        return referenceNumber
    }

    fun getRequestTime(): String {
        // Locale.US keeps the digits ASCII whatever the device language is, while the default time
        // zone still applies. A new formatter is made on each call, so none is shared across
        // threads.
        val dateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.US)
        return dateFormat.format(requestDate)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes are compared exactly, so a subclass instance is never equal. A null other
        // has a null javaClass and also returns false.
        if (TransactionInquiryResponse::class.java != other?.javaClass) return false
        val that: TransactionInquiryResponse = other as TransactionInquiryResponse
        if (actionDate != that.actionDate) return false
        if (amount != that.amount) return false
        if (mobileNumber != that.mobileNumber) return false
        if (referenceNumber != that.referenceNumber) return false
        if (requestDate != that.requestDate) return false
        if (sourceMaskedPan != that.sourceMaskedPan) return false
        if (success != that.success) return false
        if (targetMaskedPan != that.targetMaskedPan) return false
        if (trackingCode != that.trackingCode) return false
        return true
    }

    override fun hashCode(): Int {
        // The chain multiplies by 31 over the same fields that equals checks, in the same order,
        // so equal objects always hash alike.
        var result: Int = actionDate.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + mobileNumber.hashCode()
        result = 31 * result + referenceNumber.hashCode()
        result = 31 * result + requestDate.hashCode()
        result = 31 * result + sourceMaskedPan.hashCode()
        result = 31 * result + success.hashCode()
        result = 31 * result + targetMaskedPan.hashCode()
        result = 31 * result + trackingCode.hashCode()
        return result
    }
}
