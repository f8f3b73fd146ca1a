/*
 * Runs the wallet transfer form and its submission. The bound ScoreTransferViewModel reports input
 * problems through result. It emits on validity once the form passes, which opens a confirm sheet.
 * Confirming hands the amount and a digits-only destination to PelrorexTransferViewModel and
 * submits the transfer. A success opens the history detail screen with a JSON receipt, and an
 * error either opens that screen or shows a retry dialog.
 */
package com.gallaren.sekeh.activities.wallet.pelrorex.ui.transfer.main.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.databinding.WalletLayoutBinding
import com.gallaren.eskeef.R
import com.gallaren.sekeh.data.global.AppContext
import com.gallaren.sekeh.databining.BaseActivity
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity
import com.gallaren.sekeh.utils.FormatUtils
import com.gallaren.sekeh.utils.SekehUtils
import com.google.gson.Gson
import app.dialog.ConfirmBottomSheet
import receipt2.ReceiptBuilder
import app.common.resource.ResourceStatus
import score.ScoreTransferViewModel
import app.transaction.TransactionType2
import app.pelrorex.transfer.PelrorexTransferViewModel
import app.rennevo.PelrorexTransferResponse

/**
 * Transfer screen: the bound ScoreTransferViewModel holds the form, and a separate
 * PelrorexTransferViewModel submits the transfer.
 */
class PelrorexTransferActivity : BaseActivity<WalletLayoutBinding, ScoreTransferViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_pelrorex_transfer

    override fun getViewModelClass(): Class<ScoreTransferViewModel> =
        ScoreTransferViewModel::class.java

    override fun getViewModelFactory(): Nothing? = null

    override fun getToolbarTitle(): String = getString(R.string.label_pelrorex_wallet_transfer)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        binding.setViewModel(toolbarViewModel)
        binding.setPresenter(viewModel)
        // This view model comes from a provider scoped to this activity and is separate from the
        // bound one. It must exist before any confirmation uses it.
        pelrorexTransferConfirmViewModel = ViewModelProvider(this).get(PelrorexTransferViewModel::class.java)
        viewModel.result.observe(this, {
            it?.let {
                snackBar.show(it.message, it.snackMessageType)
            }
        })

        viewModel.validity.observe(this, {
            it?.let {
                ConfirmBottomSheet(R.string.label_pelrorex_transfer_confirmation, {
                    // The destination is reduced to digits before it is stored. For example, an
                    // input of 1234-5678 becomes 12345678.
                    pelrorexTransferConfirmViewModel.setTransactionInfo(
                        viewModel.amount, FormatUtils.keepDigitsOnly(viewModel.destination)
                    )
                    // The observer is attached on the first confirmation and before
                    // submitTransfer(), so it is in place when results are emitted.
                    observeTransferState()
                    pelrorexTransferConfirmViewModel.submitTransfer()
                }).show(supportFragmentManager, "ConfirmDialog")
            }
        })
    }

    lateinit var pelrorexTransferConfirmViewModel: PelrorexTransferViewModel

    /**
     * This flag ensures that repeated confirmations register only one observer. Each extra
     * observer would handle every result again and open duplicate screens.
     */
    private var transferStateObserved = false

    private fun observeTransferState() {
        if (transferStateObserved) return
        transferStateObserved = true
        pelrorexTransferConfirmViewModel.transactionLiveData.observe(this, {
            it?.let {
                when (it.apiStatus) {
                    ResourceStatus.LOADING -> dialog.show()
                    ResourceStatus.SUCCESS -> {
                        dialog.dismiss()
                        it.data?.let { response -> showSuccessDetail(response) }
                    }
                    ResourceStatus.ERROR -> {
                        dialog.dismiss()
                        val ex = it.exception
                        // error code 1001 opens the request in the history view instead of an error dialog
                        if (ex?.code == 1001) openHistory()
                        else SekehUtils.showErrorDialog(
                            this, it.exception, supportFragmentManager, false
                        ) { pelrorexTransferConfirmViewModel.submitTransfer() }

                    }
                }
            }
        })
    }

    private fun openHistory() {
        val intent = Intent(this, ShowDetailHistoryActivity::class.java)
        // Serializes the request model held by the view model, because this path has no response
        // data to build a receipt from.
        val receipt = pelrorexTransferConfirmViewModel.addTransactionRequestModel
        receipt.status = ""
        intent.putExtra("transaction", Gson().toJson(receipt))
        intent.putExtra("code", TransactionType2.PELROREX_TRANSFER_WALLET)

        startActivity(intent)
    }

    private fun showSuccessDetail(response: PelrorexTransferResponse) {
        // The view model turns the response into receipt data, and ReceiptBuilder turns that data
        // into the receipt. A score is attached only when the response carries one. The status is
        // set to SUCCESS before the receipt is sent as JSON with the transfer type code.
        val data = pelrorexTransferConfirmViewModel.buildReceipt(response)
        AppContext.getContext().let {
            val intent = Intent(it, ShowDetailHistoryActivity::class.java)
            val receipt = ReceiptBuilder.buildReceipt(data)
            response.score?.toInt()?.let { score -> receipt.setScore(score) }
            receipt.status = "SUCCESS"
            intent.putExtra("transaction", Gson().toJson(receipt))
            intent.putExtra("code", TransactionType2.PELROREX_TRANSFER_WALLET)
            startActivity(intent)
        }
    }

    companion object
}
