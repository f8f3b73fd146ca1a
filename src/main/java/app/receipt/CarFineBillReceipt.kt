/*
 * Car-fine bill payment transaction built on BasePaymentTransaction. pay sends the inquiry request
 * through CarFineRepository. buildReceipt turns the response into a ServiceReceipt, mixing the
 * request's command params (card, masked pan, amount) with response fields (reference number, tax
 * code, date). The top receipt view fills an inflated layout with the plate and amount.
 * responseModel starts out as an empty PaymentResponseModel.
 */
package app.receipt

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import com.gallaren.eskeef.R
import com.gallaren.sekeh.data.global.AppContext
import com.gallaren.sekeh.model.generals.PaymentResponseModel
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder
import com.gallaren.sekeh.utils.FormatUtils
import com.gallaren.sekeh.utils.SekehUtils
import app.traffic.BasePaymentTransaction
import app.transaction.TransactionType2.ADVANCED_CAR_FINE_BILL_INQUIRY
import app.receipt2.ReceiptBuilder
import app.receipt2.ServiceReceipt
import app.callback3.ApiCallback
import payment.carfine.CarFineRepository

class CarFineBillReceipt(commandParams: CarFineBillParams) :
    BasePaymentTransaction<CarFineBillParams, PaymentResponseModel>(commandParams) {

    init {
        responseModel = PaymentResponseModel()
    }

    public override fun pay(webServiceCallBack: ApiCallback<PaymentResponseModel>) {
        // When isWallet is true, nothing is sent and the callback is never called.
        if (isWallet.not()) {
            CarFineRepository.sendInquiry(request, webServiceCallBack)
        }
    }

    override fun buildReceipt(responseModel: PaymentResponseModel): ServiceReceipt {
        // success is always true and the name is the fixed "transaction successful" string,
        // whatever the response holds; only refid, taxCode and date come from the response.
        return ReceiptBuilder()
            .type(ADVANCED_CAR_FINE_BILL_INQUIRY)
            .title(ADVANCED_CAR_FINE_BILL_INQUIRY.title)
            .code(ADVANCED_CAR_FINE_BILL_INQUIRY.name)
            .card(request.commandParams.pan)
            .maskedPan(request.commandParams.maskedPan)
            .amount(request.commandParams.amount)
            .refid(responseModel.referenceNumber)
            .success(true)
            .name(AppContext.getContext().getString(R.string.transaction_successful))
            .taxCode(responseModel.taxCode)
            .date(SekehUtils.formatPersianDateTime(responseModel.dateTime))
            .additionalData(additionalData)
            .build()
    }

    override fun hasWallet(): Boolean = false

    override fun getHarimAdditional(): String = ""

    /**
     * Read straight from the request params, so it matches the amount shown on the receipt.
     */
    override fun getAmount(): Long = request.commandParams.amount

    override fun getTopReceiptViewHolder(): TopRecieptViewHolder {
        return object : TopRecieptViewHolder() {
            override fun paymentReceipt(stub: ViewStub): ViewStub {
                // The layout resource must be set before inflate(). A ViewStub can be inflated
                // only once, and a second call throws IllegalStateException.
                stub.setLayoutResource(R.layout.inquery_highway)
                val inflated = stub.inflate()

                // The !! assertions throw if the inflated layout lacks any of these ids.
                val plate: TextView = inflated.findViewById<TextView>(R.id.txtPlaque)!!
                plate.text = FormatUtils.formatPlaque(request.commandParams.plaque)
                val txtAmount: TextView = inflated.findViewById<TextView>(R.id.txtAmount)!!
                txtAmount.text = FormatUtils.formatRialAmountLong(request.commandParams.amount)

                val layoutCarType: View = inflated.findViewById<View>(R.id.layoutCarType)!!
                // GONE also removes the row's space from the layout, not only its content.
                layoutCarType.visibility = View.GONE
                // The stub itself is returned, not the inflated view.
                return stub
            }
        }
    }
}
