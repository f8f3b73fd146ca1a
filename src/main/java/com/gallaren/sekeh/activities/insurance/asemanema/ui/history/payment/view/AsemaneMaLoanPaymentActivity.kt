/*
 * Shows the detail of one purchased insurance policy and handles the outcome of paying its debt
 * with score. The debt and branch arrive as intent extras and are handed to the view model through
 * its factory, and the policy id extra drives the detail load. init binds the layout, then
 * observes four view-model streams: messages, detail state, loading state and payment state. Each
 * stream's Loading, Success and Failure drive the shared progress dialog. A failure offers a retry
 * that repeats the same request with the same extras. A successful payment ends in the home
 * screen.
 */
package com.gallaren.sekeh.activities.insurance.asemanema.ui.history.payment.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.ViewModelProvider
import app.cards.Failure
import app.cards.Loading
import app.cards.Success
import app.charity.extras.RequestParams
import app.insurance3.InsuranceDebt
import app.loan.payment.LoanPaymentViewModel

import app.databinding.CountSelectorBinding

import com.gallaren.eskeef.R
import com.gallaren.sekeh.activities.home.HomeActivity
import com.gallaren.sekeh.activities.insurance.asemanema.ui.history.factor.view.AsemaneMaFactorsActivity
import com.gallaren.sekeh.databining.BaseActivity
import com.gallaren.sekeh.model.enumerate.SnackMessageType
import com.gallaren.sekeh.model.merchant.Branch
import com.gallaren.sekeh.model.message.BpSmartSnackBar
import com.gallaren.sekeh.utils.FormatUtils
import com.gallaren.sekeh.utils.SekehUtils

class AsemaneMaLoanPaymentActivity :
    BaseActivity<CountSelectorBinding, LoanPaymentViewModel>() {

    override fun getLayoutId() = R.layout.activity_asemane_ma_loan_payment
    override fun getToolbarTitle(): String = "مشاهده بیمه خریداری شده"
    override fun getViewModelClass() = LoanPaymentViewModel::class.java
    override fun getViewModelFactory(): ViewModelProvider.Factory {

        // Both casts throw if the extra is missing or of another type, so the launching screen
        // must put a serialized InsuranceDebt under DEBT and a Branch under BRANCH.
        val debt = intent.getSerializableExtra(RequestParams.ParamKey.DEBT.name) as InsuranceDebt
        val branch = intent.getSerializableExtra(RequestParams.ParamKey.BRANCH.name) as Branch
        return LoanPaymentViewModel.ViewModelFactory(debt, branch)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        binding.setToolbarViewModel(toolbarViewModel)
        binding.setState(viewModel)
        // When the SCORE extra is absent, the bound count is 0.
        val score = intent.getIntExtra(RequestParams.ParamKey.SCORE.name, 0)
        binding.setCount(score as Int)

        // Null messages are ignored, and any other message is shown as a snackbar with its own
        // type.
        viewModel.result.observe(this) { message ->
            message?.let {
                snackBar.show(it.message, it.snackMessageType)
            }
        }

        viewModel.detailState.observe(this) { state ->
            state?.let {
                when (it) {
                    is Loading<*> -> dialog.show()
                    is Success<*> -> dialog.dismiss()
                    is Failure<*> -> {
                        dialog.dismiss()
                        // The retry reloads the detail with the policyId extra, which becomes 0L
                        // when the extra is absent.
                        SekehUtils.showErrorDialog(
                            this,
                            it.exception,
                            supportFragmentManager,
                            false,
                            {
                                viewModel.getDetail(
                                    intent.getLongExtra("policyId", 0L)
                                )
                            })
                    }
                }
            }
        }
        // Opens the factors screen with the loaded purchase detail
        viewModel.loadingState.observe(this) {
            // The emitted value itself is not used. It only triggers navigation, which happens
            // only while the current detail state carries a non-null result.
            it?.let {
                val result = viewModel.detailState.value?.result
                if (result != null) {
                    startActivity(
                        Intent(this, AsemaneMaFactorsActivity::class.java)
                            .putExtra(RequestParams.ParamKey.REQUESTDATA.name, result)
                    )
                }
            }
        }
        viewModel.paymentState.observe(this) { state ->
            state?.let {
                when (it) {
                    is Loading<*> -> {
                        dialog.show()
                    }

                    is Success<*> -> {
                        dialog.dismiss()
                        // The amount shown is the debt's price from the intent, not anything from
                        // the payment result. The price is truncated to Int before thousands
                        // formatting, so 1250000.7 becomes "1,250,000".
                        val score = (intent.getSerializableExtra(RequestParams.ParamKey.DEBT.name) as InsuranceDebt)
                        val message =  "امتیاز کسر شده:" +
                                FormatUtils.formatThousandsInt(score.price.toInt())
                        // Both callbacks call openHome, so the user lands on the home screen
                        // whichever way the snackbar ends.
                        BpSmartSnackBar(
                            this,
                            Runnable { openHome() },
                            Runnable { openHome() }
                        ).show(
                            message,
                            SnackMessageType.SUCCESS
                        )
                    }

                    is Failure<*> -> {
                        dialog.dismiss()
                        SekehUtils.showErrorDialog(
                            this,
                            it.exception,
                            supportFragmentManager,
                            false,
                            {
                                // The retry re-reads the debt and branch extras and calls pay with
                                // the policy id, the debt's insurance type and the branch code.
                                val debt =
                                    (intent.getSerializableExtra(RequestParams.ParamKey.DEBT.name) as InsuranceDebt)
                                val branch =
                                    (intent.getSerializableExtra(RequestParams.ParamKey.BRANCH.name) as Branch)
                                viewModel.pay(
                                    intent.getLongExtra("policyId", 0L),
                                    debt.insuranceType,
                                    branch.branchCode
                                )
                            })
                    }
                }
            }
        }
        // The observers are attached before this first request, which starts the detailState flow
        // above.
        viewModel.getDetail(intent.getLongExtra("policyId", 0L))
        // The !! throws if the layout has no policyFileButton. The click goes to onPayClicked,
        // which opens the policy file.
        findViewById<AppCompatImageButton>(R.id.policyFileButton)!!.setOnClickListener(this::onPayClicked)
    }

    private fun onPayClicked(view: View) {
        Log.e("viewModel: ", viewModel.detailState.value?.result.toString())
        // The URL can open only after the detail has loaded with a policyFileName. Otherwise,
        // including while loading, a warning snackbar is shown instead.
        viewModel.detailState.value?.result?.policyFileName?.let {
            SekehUtils.openUrl(this@AsemaneMaLoanPaymentActivity, it)
        } ?: snackBar.show("فایل مقررات یافت نشد!", SnackMessageType.WARN)


    }

    fun openHome() {
        val intent = Intent(
            applicationContext,
            HomeActivity::class.java
        )
        // With CLEAR_TOP, an existing HomeActivity in the task is brought forward and every
        // activity above it, this one included, is finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }
}
