/*
 * Runs the score conversion flow. On construction it either selects the given score or calls
 * fetchLormeBex, which selects the fetched score and then loads the club service list for it.
 * loadScoreList and applyScore each create a fresh LormeBexService and show a wait indicator on
 * subscribe, dismissing it on success or error. applyScore sends the chosen LormeBexPayment: a
 * WALLET_CHARGE result opens ShowDetailHistoryActivity with a receipt, and any other club type
 * shows a success message. The presenter keeps no mutable state of its own.
 */
package app.merchant

import android.os.Bundle
import app.callback3.ApiCallback
import app.callback3.RequestCallback
import app.transaction.TransactionType2
import com.gallaren.sekeh.activities.merchant.score.LormeBexData
import com.gallaren.sekeh.activities.merchant.score.LormeBexPayment
import com.gallaren.sekeh.activities.merchant.score.LormeBexResponse
import com.gallaren.sekeh.activities.merchant.score.LormeBexService
import com.gallaren.sekeh.activities.merchant.score.ScoreDetail
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.enumerate.SnackMessageType
import com.gallaren.sekeh.model.generals.ResponseModel
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity
import com.google.gson.Gson
import io.reactivex.disposables.Disposable
import receipt2.build

/**
 * Drives the score conversion screen for one customer; every request goes through the
 * LormeBexService instance for customerId.
 */
class ScoreConvertPresenter(private val view: LormeBexView, private val customerId: String,
                            private val initScore: Int? = null) : LormeBexBinder {

    init {
        view.setTitle("تبدیل امتیاز")
        // Without a given score, the merchant's current score is fetched first
        if (initScore != null) {
            view.setSelectedIndex(initScore)
            loadScoreList(initScore)
        } else {
            fetchLormeBex { loadScoreList(it) }
        }
    }

    /**
     * The retry action calls this method again with the same scoreSelected, so a reload after an
     * error comes back with the selection it started with.
     */
    private fun loadScoreList(scoreSelected: Int) {
        val requestService = LormeBexService.create(customerId)

        requestService.fetchClubServices(object : RequestCallback<LormeBexResponse> {
            override fun onSuccess(response: LormeBexResponse) {
                view.dismissWait()
                view.showScoreList(response.data, customerId, scoreSelected)
                view.showTextError(response.merchantGrade)
            }

            override fun onError(exception: ExceptionModel?) {
                view.dismissWait()
                view.showError(exception) {
                    loadScoreList(scoreSelected)
                }
            }

            override fun onSubscribe(disposable: Disposable?) {
                view.showWait()
            }
        })
    }

    override fun applyScore(service: ScoreDetail, lormeBexModel: LormeBexPayment) {
        val chooseScoreService = LormeBexService.create(customerId)
        chooseScoreService.chooseScore(lormeBexModel, object : RequestCallback<ResponseModel> {
            override fun onSuccess(response: ResponseModel) {
                view.dismissWait()
                if (service.clubType == "WALLET_CHARGE") {
                    val receiptBuilder = lormeBexModel.buildReceipt(response)
                    receiptBuilder.build().status = "SUCCESS"
                    val receipt = receiptBuilder.build().apply { this.status = "SUCCESS" }
                    // The response score is optional. When it is present it overwrites
                    // receipt.score as an Int; otherwise the receipt keeps whatever buildReceipt
                    // set.
                    response.score?.let { receipt.score = it.toInt() }
                    // The receipt travels as a Gson JSON string under "transaction". startActivity
                    // runs inside apply, so this refers to the fully filled bundle.
                    Bundle().apply {
                        putSerializable("transaction", Gson().toJson(receipt))
                        putSerializable("code",
                                TransactionType2.ADD_CREDIT_WALLET)
                        putBoolean("isActivityHistory", false)
                        view.startActivity(ShowDetailHistoryActivity::class.java,this)
                    }
                } else {
                    view.showMsg("درخواست شما با موفقیت ثبت شد.", SnackMessageType.SUCCESS)
                }
            }

            override fun onError(exception: ExceptionModel) {
                view.dismissWait()
                view.showError(exception) {
                }
            }

            override fun onSubscribe(disposable: Disposable) {
                view.showWait()
            }

        })

    }

    /**
     * Uses ApiCallback, whose onStart clears the shown scores instead of showing a wait indicator.
     * On success it sets the selected index and grade text before handing the score to onSuccess.
     */
    fun fetchLormeBex(onSuccess: (score: Int) -> Unit) {
        val requestService = LormeBexService.create(customerId)
        requestService.fetchScoreV2(object : ApiCallback<LormeBexData> {
            override fun onSuccess(data: LormeBexData) {
                view.setSelectedIndex(data.lormeBex.toInt())
                view.showTextError(data.merchantGrade)
                onSuccess.invoke(data.lormeBex)
            }

            override fun onFailed(exception: ExceptionModel?, vararg extra: Any?) {
                view.showEmptyState()
                // This retry always continues into loadScoreList, whatever onSuccess the first
                // call was given.
                view.showError(exception) {
                    fetchLormeBex { loadScoreList(it) }
                }

            }

            override fun onStart() {
                view.clearScores()
            }
        })
    }

}
