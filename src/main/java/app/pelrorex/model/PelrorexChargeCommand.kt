/*
 * Describes a wallet-charge payment: the amount, a receipt header view, the final receipt built
 * from the server response, and the call that sends the request. The header and the receipt both
 * take the wallet id and amount from the request parameters. tokenCount and exchangeRate, fixed at
 * construction, go into the receipt's additional data.
 */
package app.pelrorex.model

import android.view.ViewStub
import android.widget.TextView
import app.callback3.ApiCallback
import app.receipt2.ReceiptBuilder
import app.receipt2.ServiceReceipt
import app.traffic.BasePaymentTransaction
import app.transaction.TransactionType2
import repository.BornaRepository
import com.gallaren.eskeef.R
import com.gallaren.sekeh.data.global.AppContext
import com.gallaren.sekeh.model.generals.ResponseModel
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder
import com.gallaren.sekeh.utils.FormatUtils
import com.gallaren.sekeh.utils.SekehUtils
import java.math.BigDecimal
import java.text.DecimalFormat

class PelrorexChargeCommand(
    pelrorexChargeCommandParams: PelrorexChargeCommandParams, val tokenCount: BigDecimal,
    private val exchangeRate: BigDecimal
) : BasePaymentTransaction<PelrorexChargeCommandParams, ResponseModel>(pelrorexChargeCommandParams) {
    override fun hasWallet(): Boolean {
        return false
    }

    override fun getAmount(): Long {
        // longValueExact throws ArithmeticException if the amount has a nonzero fraction or
        // overflows Long, so the amount must be a whole number in Long range.
        return request.commandParams.getAmount().longValueExact()
    }

    override fun getHarimAdditional(): String {
        return ""
    }

    override fun getTopReceiptViewHolder(): TopRecieptViewHolder {
        return object : TopRecieptViewHolder() {
            override fun paymentReceipt(viewStub: ViewStub): ViewStub {
                viewStub.layoutResource = R.layout.inquery_pelrorex
                // The stub inflates the layout, and its three text views are filled from the
                // request and tokenCount; each !! assumes the layout contains that id.
                viewStub.inflate().apply {
                    findViewById<TextView>(R.id.text_wallet_id)!!.text =
                        request.commandParams.getWalletId()
                    // setScale(0) without a rounding mode throws when tokenCount has a nonzero
                    // fraction; 1234567 shows as IRDR 1,234,567 under a default locale that groups
                    // with commas.
                    findViewById<TextView>(R.id.text_token_count)!!.text =
                        "IRDR " + DecimalFormat("#,###").format(tokenCount.setScale(0))
                    findViewById<TextView>(R.id.text_amount)!!.text = FormatUtils.formatRialAmountLong(
                        request.commandParams.getAmount().longValueExact()
                    )
                }
                return viewStub
            }
        }
    }

    override fun buildReceipt(responseModel: ResponseModel): ServiceReceipt {
        // additionalData is filled before the builder reads it, so the receipt carries the wallet
        // id, token count, exchange rate and the server's transaction id.
        additionalData.name = request.commandParams.getWalletId()
        additionalData.setTokenCount(tokenCount.toString())
        additionalData.setExchangeRate(exchangeRate.toString())
        additionalData.setPelrorexTrxID(responseModel.pelrorexTrxID)

        val transactionType: TransactionType2 = TransactionType2.PELROREX_CHARGE_WALLET

        return ReceiptBuilder()
            .type(transactionType)
            .title(transactionType.title)
            .code(transactionType.name)
            .card(request.commandParams.pan)
            .maskedPan(request.commandParams.maskedPan)
            .amount(request.commandParams.getAmount().longValueExact())
            .refid(responseModel.referenceNumber)
            .success(true)
            .name(AppContext.getContext().getString(R.string.transaction_successful))
            .taxCode(responseModel.taxCode)
            .date(SekehUtils.formatPersianDateTime(responseModel.dateTime))
            .additionalData(additionalData)
            .createTransaction()
    }

    override fun pay(callback: ApiCallback<ResponseModel>?) {
        if (callback != null) {
            // With a null callback the request is never sent.
            BornaRepository.pay(callback, request)
        }
    }


}
