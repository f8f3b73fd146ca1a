/*
 * Runs the wallet's main screen and turns view-model LiveData into navigation, dialogs and
 * clipboard actions. onCreate registers every observer once. onResume calls viewModel.init() each
 * time the screen returns. The wallet-state stream decides whether the screen stays, opens the
 * merchant calculator or closes. Successful payment and update results both call init() again, so
 * the flow loops back through that stream. Errors dismiss the shared progress dialog and show an
 * error dialog whose retry repeats a request.
 */
package com.gallaren.sekeh.activities.wallet.pelrorex.ui.main.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.databinding.ItemDetailBinding2
import app.pelrorex.PelrorexInfoViewModel
import com.gallaren.eskeef.R
import com.gallaren.sekeh.activities.merchant.new_calc.inquiry.view.MerchantCalcActivity
import com.gallaren.sekeh.activities.wallet.pelrorex.ui.charge.view.PelrorexChargeActivity
import com.gallaren.sekeh.activities.wallet.pelrorex.ui.transfer.main.view.PelrorexTransferActivity
import com.gallaren.sekeh.databining.BaseActivity
import com.gallaren.sekeh.model.enumerate.SnackMessageType
import com.gallaren.sekeh.utils.AppStorage
import com.gallaren.sekeh.utils.SekehUtils
import app.common.resource.ResourceStatus

/**
 * Wallet entry screen: routes to charge, transfer or merchant screens, and copies the wallet id,
 * based on LiveData from PelrorexInfoViewModel.
 */
class PelrorexMainActivity : BaseActivity<ItemDetailBinding2, PelrorexInfoViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_pelrorex_main

    override fun getViewModelClass(): Class<PelrorexInfoViewModel> = PelrorexInfoViewModel::class.java

    override fun getViewModelFactory(): Nothing? = null

    override fun getToolbarTitle(): String = getString(R.string.label_pelrorex_wallet)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }


    /**
     * Runs on first start and on every return from the charge or transfer screens, so init() is
     * called again each time this screen comes back.
     */
    override fun onResume() {
        super.onResume()
        viewModel.init()
    }

    private fun init() {
        binding.setViewModel(toolbarViewModel)
        binding.setItem(viewModel)
        observeViewModel()
    }

    /**
     * On success, the result is stored as certificate data and init() is called again. On error,
     * the retry calls requestInquiry(). LOADING is ignored here, so only the wallet-state stream
     * opens the progress dialog.
     */
    private fun observeWalletInfo() {
        viewModel.paymentLiveData.observe(this, {
            it?.let {
                when (it.apiStatus) {
                    ResourceStatus.SUCCESS -> {
                        AppStorage(this).saveCertificateData(it.data)
                        viewModel.init()

                    }
                    ResourceStatus.ERROR -> {
                        dialog.dismiss()
                        SekehUtils.showErrorDialog(
                            this, it.exception, supportFragmentManager, false
                        ) { viewModel.requestInquiry() }
                    }
                    else -> {}
                }
            }
        })
    }


    private fun observeWalletState() {
        viewModel.infoLiveData.observe(this, {
            it?.let {
                when (it.apiStatus) {
                    // The isShowing check stops repeated LOADING emissions from calling show() on
                    // a dialog that is already visible.
                    ResourceStatus.LOADING -> if (!dialog.isShowing) dialog.show()

                    ResourceStatus.SUCCESS -> {
                        // Token info is written only when none is stored yet, so later successes
                        // never overwrite it.
                        if (AppStorage(this).getTokenInfo() == null)
                            AppStorage(this).saveTokenInfo(it.data)
                        // There are three outcomes. If hasWallet is true, the screen stays. If it
                        // is false, the merchant screen opens and this one finishes. If data or
                        // hasWallet is null, the screen just finishes.
                        if (it.data?.hasWallet ?: false) {
                            // a registered wallet stays open for its charge and transfer actions
                            dialog.dismiss()
                            return@let
                        } else if (it.data?.hasWallet == false) {
                            dialog.dismiss()
                            startActivity(Intent(this, MerchantCalcActivity::class.java))
                        } else
                            dialog.dismiss()
                        finish()
                    }

                    ResourceStatus.ERROR -> {
                        dialog.dismiss()
                        SekehUtils.showErrorDialog(
                            this, it.exception, supportFragmentManager, false
                        ) { viewModel.fetchPelrorexInfo() }
                    }

                }
            }
        })
    }

    /**
     * A success is logged under logTag and loops back through init(). A failure retries with
     * fetchPelrorexInfo() rather than repeating the update.
     */
    private fun observeUpdate() {
        viewModel.responseLiveData.observe(this, {
            it?.let {
                when (it.apiStatus) {
                    ResourceStatus.SUCCESS -> {
                        Log.d(
                            logTag + " update->!hasWallet : ", it.data.toString()
                        )
                        viewModel.init()
                    }
                    ResourceStatus.ERROR -> {
                        dialog.dismiss()
                        SekehUtils.showErrorDialog(
                            this, it.exception, supportFragmentManager, false
                        ) { viewModel.fetchPelrorexInfo() }
                    }
                    else -> {}
                }
            }
        })
    }

    private fun observeViewModel() {
        observeSnack()
        observeWalletState()
        observeUpdate()
        observeWalletInfo()
        // Any non-null value opens the charge screen, and the value itself is not read. The next
        // observer opens the transfer screen the same way.
        viewModel.loadingLiveData.observe(this, {
            it?.let {
                startActivity(Intent(this, PelrorexChargeActivity::class.java))
            }
        })

        viewModel.dialogLiveData.observe(this, {
            it?.let {
                startActivity(Intent(this, PelrorexTransferActivity::class.java))
            }
        })

        // The emitted string goes to the clipboard under the label walletId, and then a success
        // snack confirms the copy.
        viewModel.messageLiveData.observe(this, {
            it?.let {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("walletId", it)
                clipboard.setPrimaryClip(clip)
                snackBar.show(
                    getString(R.string.label_wallet_id_copied),
                    SnackMessageType.SUCCESS
                )
            }
        })
    }


    private fun observeSnack() {
        viewModel.result.observe(this, {
            it?.let { snack -> snackBar.show(snack.message, snack.snackMessageType) }
        })
    }

    /**
     * The tag is set when the object is constructed, so it already exists before any observer logs
     * with it.
     */
    private val logTag = PelrorexMainActivity::class.java.name

}
