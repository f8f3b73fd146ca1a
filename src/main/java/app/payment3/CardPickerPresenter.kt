/*
 * Drives a card-based cheque inquiry screen through the CardPaymentView it is given. A card
 * reaches the view in one of three ways: it is picked in BestCardsActivity, which onCancel opens
 * under request code 1201 and onActivityResult reads back; it is read from a barcode scan whose
 * text contains a 16-digit line; or it comes from the confirmation dialog in showInfo.
 * showBillDetails validates the form, resolves the card number through CardDao and sends the
 * inquiry through ChequeService. Its callback manages the wait indicator and opens the detail
 * screen when the inquiry succeeds.
 */
package app.payment3

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.gallaren.sekeh.activities.card.card.BestCardsActivity
import com.gallaren.sekeh.activities.quavodex.model.ChequeReceiverList
import com.gallaren.sekeh.activities.quavodex.thirdparty.detail.QuavodexThirdPartyDetailActivity
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.enumerate.SnackMessageType
import com.gallaren.sekeh.model.generals.CardModel
import com.gallaren.sekeh.utils.SekehUtils
import com.gallaren.sekeh.utils.FormatUtils
import com.gallaren.sekeh.utils.JalaliDate
import com.gallaren.sekeh.utils.CardNumberUtils
import com.gallaren.sekeh.utils.Predicate
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import app.validation.ValidationChain
import app.validation.ValidationException
import app.dao.CardDao
import app.scan.ScanDispatcher
import app.scan.ScanRouter
import app.charity.extras.RequestParams
import app.callback3.ApiCallback
import quavodex.api.ChequeService
import java.math.BigDecimal

class CardPickerPresenter(
    private val view: CardPaymentView,
    private val cardDao: CardDao
) :
    BillPaymentView {

    /**
     * Acts as the router's predicate. It looks for any newline-separated line that satisfies
     * CardNumberUtils.matchesRegex, and any exception while matching counts as no card number.
     */
    private fun hasCardNumber(datum: String): Boolean {
        return try {
            val actual: String = datum.split("\n")
                .find { card: String -> CardNumberUtils.matchesRegex(card, "^[0-9]{16}") } ?: ""
            actual.isNotEmpty()
        } catch (e: java.lang.Exception) {
            false
        }
    }

    // Passes the first 16-digit line of the scanned text, or null when there is none
    private fun selectCardNumber(data: Array<String>) {
        // Only the first element of the routed array is searched. If no line matches, find yields
        // null and that null is passed on to the view.
        val actual: String? = data[0].split("\n")
            .find { card: String -> CardNumberUtils.matchesRegex(card, "^[0-9]{16}") }
        view.showCardNumber(actual)
    }

    override fun onActivityResult(requestCode: Int, data: Intent?) {
        when (requestCode) {
            // card picked in BestCardsActivity
            1201 -> {
                // When the intent or its "card" extra is missing, Gson.fromJson receives null and
                // returns null, so that case ends in the error message below.
                val selectedCard = Gson().fromJson(
                    data?.getStringExtra("card"), CardModel::class.java
                )
                if (selectedCard != null)
                    view.showCard(selectedCard)
                else
                    view.showMsg("مشکل در کارت انتخاب شده", SnackMessageType.ERROR)
            }
            // barcode scanner result
            IntentIntegrator.REQUEST_CODE -> {
                // The router splits the scan text on commas and calls selectCardNumber only when
                // hasCardNumber accepts the datum. A null intent passes a null scan result to
                // dispatch.
                ScanDispatcher().apply {
                    withRouter(
                        ScanRouter.ScanRouterBuilder()
                            .withDelimiter(",")
                            .withPredicateHandler(Predicate<String> { datum -> hasCardNumber(datum) },
                                { datum -> selectCardNumber(datum) })
                            .build()
                    )
                }.dispatch(data?.getStringExtra(RequestParams.ParamKey.SCAN_RESULT.value))
            }
        }
    }

    override fun onCancel() {
        val bundle = Bundle()
        // The request code 1201 here must match the branch in onActivityResult, or the picked card
        // is never read back.
        bundle.putSerializable("codeDestinationCard", 1)
        bundle.putInt(RequestParams.ParamKey.TSM.name, 1701)
        bundle.putBoolean(RequestParams.ParamKey.SELECT.name, true)
        view.startActivityForResult2(
            BestCardsActivity::class.java,
            1201, bundle
        )
    }

    override fun showBillDetails(
        pan: String?,
        chequeId: String?,
        amount: BigDecimal?,
        dueDate: String?,
        personType: Int?,
        payerCode: String?,
        publicKey: String
    ) {
        // The lookup runs before validation because the masked-card check below needs to know
        // whether pan belongs to a stored card.
        val card = cardDao.findByNumber(pan)
        try {
            ValidationChain.create()
                .addPattern(chequeId, "شناسه ۱۶ رقمی چک صیادی را وارد کنید")
                .addPattern(pan, "کارت بانکی را انتخاب نمایید.")
                .addPattern(publicKey, "کلید امنیتی یافت نشد")
                .addPattern(dueDate, "تاریخ وصول را وارد کنید")
                .addCondition("نوع شخص را انتخاب کنید", (personType ?: 0) != 0)
                .addPattern(payerCode, "کد/شناسه ملی وارد نشده است")
                .addCondition(
                    "شماره کارت صحیح نیست",
                    FormatUtils.isMaskedCardNumber(pan) || SekehUtils.isValidSixteenDigitCard(pan)
                )
                .addCondition("امکان ویرایش شماره کارت ذخیره شده وجود ندارد",
                    when {
                        // A masked number can only be used when it matches a stored card, whose
                        // full pan replaces it later. For example, a masked pan with no stored
                        // match makes this condition false and shows the edit warning.
                        FormatUtils.isMaskedCardNumber(pan) && card == null -> false
                        else -> true
                    }
                )
                .validate()
        } catch (e: ValidationException) {
            // The first failing rule's message is shown as a warning, and no request is sent.
            view.showMsg(e.message, SnackMessageType.WARN)
            return
        }

        val date = JalaliDate().apply { setIranianFromString(dueDate) }
        // A stored card supplies its full pan; otherwise every non-digit character of the typed
        // pan is stripped.
        val cardNumber = when (card) {
            null -> FormatUtils.keepDigitsOnly(pan)
            else -> card.pan
        }

        // The due date goes as its epoch milliseconds wrapped in BigDecimal. personType!! depends
        // on the earlier non-zero check, which fails for null because null becomes 0.
        ChequeService
            .withToken(publicKey)
            .inquireThirdParty(
                chequeId,
                cardNumber,
                amount,
                BigDecimal.valueOf(date.toDate().time),
                personType!!,
                payerCode,
                object : ApiCallback<ChequeReceiverList> {
                    override fun onSuccess(data: ChequeReceiverList?) {
                        val bundle = Bundle()
                        // card is null for a typed number, so the masked pan extra is null in that
                        // case.
                        bundle.putString(RequestParams.ParamKey.MASKED_PAN.value, card?.maskedPan)
                        bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.name, data)
                        view.startActivity(QuavodexThirdPartyDetailActivity::class.java, bundle)
                        view.dismissWait()
                    }

                    // The wait indicator is dismissed before the error is shown, mirroring
                    // onStart, which showed it.
                    override fun onFailed(t: ExceptionModel?, vararg args: Any?) {
                        view.dismissWait()
                        view.showError(t, null)
                    }

                    override fun onStart() {
                        view.showWait()
                    }

                })
    }

    override fun showInfo(date: String?) {
        view.hideKeyboard()
        // When date is null or empty, the same text as the first argument is shown instead.
        view.showConfirmation("1390/01/01", if (TextUtils.isEmpty(date)) "1390/01/01" else date) { data: Any ->
            showScannedData(data)
        }
    }

    private fun showScannedData(data: Any) {
        // Any value is accepted and converted with toString before it is shown as the card number.
        view.showCardNumber(data.toString())
    }

}
