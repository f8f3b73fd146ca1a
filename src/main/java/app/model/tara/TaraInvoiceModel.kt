/*
 * Holds an invoice entry's amount, description and transaction time as read by Gson, and styles
 * Android views by the sign of an amount. Both apply methods use the amount parameter, not the
 * field, so a caller must pass it; positive gives green styling, and zero or negative gives red.
 */
package app.model.tara

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gallaren.eskeef.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TaraInvoiceModel : Serializable {
    @SerializedName("amount")
    var amount: Long = 0

    @SerializedName("desc")
    var desc: String = ""

    @SerializedName("transactionTime")
    var transactionTime: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass, which differs from this class, so null returns false
        // here.
        if (javaClass != other?.javaClass) return false

        other as TaraInvoiceModel

        if (amount != other.amount) return false
        if (desc != other.desc) return false
        if (transactionTime != other.transactionTime) return false

        return true
    }

    /**
     * Reads colors from the view's own context; an amount of 0 is not above zero, so it takes the
     * red branch.
     */
    fun applyAmountTextColor(textView: TextView, amount: Long) {
        val context: Context = textView.context
        when {  amount > 0 -> textView.setTextColor(
            ContextCompat.getColor(context, R.color.green)
        )
           else -> textView.setTextColor(
                ContextCompat.getColor(context, R.color.red)
            )
        }
    }

    /**
     * Sets the tint, circle background and icon by sign; both branches load the same receipt
     * image, so only the tint and background differ.
     */
    fun applyAmountIconStyle(imageView: ImageView, amount: Long) {
        when {  amount > 0 -> {
            imageView.setColorFilter(
                ContextCompat.getColor(imageView.context, R.color.greenReceipt)
            )
            imageView.setBackgroundResource(R.drawable.circle_green)
            imageView.setImageResource(R.drawable.tara_receipticon)
        }
            else -> {
                imageView.setColorFilter(
                    ContextCompat.getColor(imageView.context, R.color.redUnSuccssed)
                )
                imageView.setBackgroundResource(R.drawable.circle_red)
                imageView.setImageResource(R.drawable.tara_receipticon)
            }
        }
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + transactionTime.hashCode()
        return result
    }
}
