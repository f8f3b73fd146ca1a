/*
 * Shows the payment step for an insurance order and reacts to the result of paying it. The view
 * model factory is built from four required extras: passenger info, the save-order response, the
 * plan and the branch. paymentResult then drives the screen. Loading toggles the progress dialog
 * by its wait flag. Success shows a snack bar with the order price, and either of its callbacks
 * sends the user home. Failure offers a retry that calls pay with the order id, the plan's
 * insurance type and the branch code.
 */
package com.gallaren.sekeh.activities.insurance.asemanema.ui.insurance.payment.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActionItemBinding
import com.gallaren.eskeef.R
import com.gallaren.sekeh.activities.home.HomeActivity
import app.insurance3.InsurancePlan as Plan
import app.insurance3.PassengerInfo
import app.insurance3.SaveOrderResponse
import com.gallaren.sekeh.databining.BaseActivity
import com.gallaren.sekeh.model.enumerate.SnackMessageType
import com.gallaren.sekeh.model.merchant.Branch
import com.gallaren.sekeh.model.message.BpSmartSnackBar
import com.gallaren.sekeh.utils.FormatUtils
import com.gallaren.sekeh.utils.SekehUtils
import app.charity.extras.RequestParams.ParamKey as Key
import insurance.asemane.payment.InsurancePaymentViewModel
import app.cards.Failure
import app.cards.Loading
import app.cards.Success

class AsemaneMaPaymentActivity : BaseActivity<ActionItemBinding, InsurancePaymentViewModel>() {
    override fun getViewModelClass() = InsurancePaymentViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        // Each cast throws if its extra is missing, so the launching screen must supply all four.
        val params = intent.getSerializableExtra("SaveOrderCommandParams") as PassengerInfo
        val response = intent.getSerializableExtra("SaveOrderResponse") as SaveOrderResponse
        val plan = intent.getSerializableExtra("Plan") as Plan
        val branch = intent.getSerializableExtra(Key.BRANCH.name) as Branch
        return InsurancePaymentViewModel.Factory(params, response, plan, branch)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.label_complete_payment)
    }

    override fun getLayoutId() = R.layout.activity_asemane_ma_payment


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {

        binding.setItem(toolbarViewModel)
        binding.setFilter(viewModel)
        binding.setPosition(intent.getIntExtra(Key.SCORE.name, 0))
        viewModel.paymentResult.observe(this, Observer {
            it?.let {
                if (it is Loading) {
                    // wait is compared with true, so a Loading whose wait is false or null hides
                    // the dialog instead of showing it.
                    if (it.wait == true) {
                        dialog.show()
                    } else {
                        dialog.dismiss()
                    }
                } else if (it is Success) {
                    // Only an explicit false dismisses the dialog. With wait true or null, the
                    // dialog stays up under the snack bar.
                    if (it.wait == false) {
                        dialog.dismiss()
                    }

                    val saveOrderResponse = intent.getSerializableExtra("SaveOrderResponse") as SaveOrderResponse
                    // The order price comes after the fixed label, with thousands grouping applied
                    // by FormatUtils.
                    val msg = "امتیاز کسر شده:" + FormatUtils.formatThousandsInt(saveOrderResponse.price)
                    BpSmartSnackBar(this, Runnable { navigateToHome() }, Runnable { navigateToHome() })
                        .show(msg, SnackMessageType.SUCCESS)
                } else if (it is Failure) {
                    if (it.wait == false) {
                        dialog.dismiss()
                    }
                    val saveOrderResponse = intent.getSerializableExtra("SaveOrderResponse") as SaveOrderResponse
                    val plan = intent.getSerializableExtra("Plan") as Plan
                    val branch = intent.getSerializableExtra(Key.BRANCH.name) as Branch

                    // A retry sends pay again with the same order id, insurance type and branch
                    // code, all read back from the intent.
                    SekehUtils.showErrorDialog(this, it.exception, supportFragmentManager, false) {
                        viewModel.pay(
                            saveOrderResponse.saveOrderId,
                            plan.insuranceType,
                            branch.branchCode
                        )
                    }
                }
            }
        })
    }

    fun navigateToHome(){
        val intentHome = Intent(applicationContext, HomeActivity::class.java)
        // If HomeActivity is already in the task, CLEAR_TOP finishes every activity above it, this
        // payment screen included.
        intentHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intentHome)
    }
}
