/*
 * Lists insurance debts, lets the user pick a branch, and opens a payment screen for a chosen
 * debt. init attaches observers to the view model's LiveData. Debts drive the progress dialog and
 * the list adapter, branch sets the header text, branchUpdate reports whether the branch
 * submission succeeded, and paymentRequest starts AsemaneMaLoanPaymentActivity. Tapping the header
 * opens MerchantListActivity, and its result sets and submits the branch. On either failure path,
 * an error dialog appears whose retry repeats the call that failed.
 */
package com.gallaren.sekeh.activities.insurance.asemanema.ui.history.list.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import app.binding.BindingListAdapter
import app.cards.Failure
import app.cards.Loading
import app.cards.Success
import app.charity.extras.RequestParams
import app.databinding.ContractCardBinding
import app.databinding.RecyclerListBinding2
import debts.AsemaneMaHistoryViewModel
import app.insurance3.InsuranceDebt
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.gallaren.eskeef.R
import com.gallaren.sekeh.activities.insurance.asemanema.ui.history.payment.view.AsemaneMaLoanPaymentActivity
import com.gallaren.sekeh.activities.merchant.MerchantListActivity
import com.gallaren.sekeh.databining.BaseActivity
import com.gallaren.sekeh.model.merchant.Branch
import com.gallaren.sekeh.utils.SekehUtils

class AsemaneMaHistoryActivity : BaseActivity<RecyclerListBinding2, AsemaneMaHistoryViewModel>() {

    /**
     * Registered as a field initializer, so registration happens before the activity starts, which
     * registerForActivityResult requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // MerchantListActivity must return a Branch under "Result" with RESULT_OK. The
                // branch is first stored in the view model for the header, then its branchCode is
                // submitted.
                val selectedBranch = it.data?.getSerializableExtra("Result") as Branch?
                viewModel.setBranch(selectedBranch)
                viewModel.submitBranch(selectedBranch!!.branchCode)
            }
        }

    override fun getLayoutId() = R.layout.activity_asemane_ma_history

    override fun getToolbarTitle(): String? = this.intent.getStringExtra("title")

    override fun getViewModelClass(): Class<AsemaneMaHistoryViewModel> = AsemaneMaHistoryViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory? = null

    //region adapters
    fun createHistoryAdapter(): BindingListAdapter<InsuranceDebt, ContractCardBinding> {
        return BindingListAdapter<InsuranceDebt, ContractCardBinding>(
            HistoryDiffCallback(),
            R.layout.item_asemanema_history
        ) {
            // A card tap goes to onDebtSelected, and the view model answers through
            // paymentRequest, which is observed further down.
            viewModel.onDebtSelected(it)
        }
    }
    //endregion

    private fun init() {
        binding.setSecondItem(toolbarViewModel)

        // Null emissions are skipped, so a cleared message shows nothing.
        viewModel.snackBarMessage().observe(this) {
            if (it != null)
                snackBar.show(it.message, it.snackMessageType)
        }

        viewModel.debts().observe(this) {
            if (it != null) {
                when (it) {
                    is Loading -> dialog.show()
                    is Success<*> -> {
                        dialog.dismiss()
                        binding.setFirstItem(createHistoryAdapter().apply {
                            submitList(it.result as List<InsuranceDebt>)
                        })
                    }
                    is Failure -> {
                        dialog.dismiss()
                        SekehUtils.showErrorDialog(
                            this,
                            it.exception,
                            supportFragmentManager,
                            false
                        ) {
                            // Retry reloads the whole debt list.
                            viewModel.loadDebts()
                        }
                    }
                }
            }
        }

        // The first load is triggered here, after the debts observer is attached.
        viewModel.loadDebts()

        binding.titleText.setOnClickListener {
            Intent(this, MerchantListActivity::class.java).let { intent ->
                intent.putExtra("LEVEL", MerchantListActivity.Level.BRANCHES)
                // The merchant list opens at its BRANCHES level, and its answer returns through
                // resultLauncher.
                resultLauncher.launch(intent)
            }
        }

        // The header text follows the selected branch's name, and a null branch leaves the
        // previous text in place.
        viewModel.branch().observe(this) {branch->
             branch?.let { binding.titleText.text = it.branchName }
        }

        viewModel.branchUpdate().observe(this) {
            if (it != null) {
                when (it) {
                    is Loading -> dialog.show()
                    is Success<*> -> {
                        // A successful submission only closes the dialog and refreshes nothing
                        // else.
                        dialog.dismiss()
                    }
                    is Failure -> {
                        dialog.dismiss()
                        SekehUtils.showErrorDialog(
                            this,
                            it.exception,
                            supportFragmentManager,
                            false
                        ) {
                            // Retry resubmits the branch code the view model holds now, which is
                            // null if no branch was ever set.
                            viewModel.submitBranch(viewModel.branch().value?.branchCode)
                        }
                    }
                }
            }
        }

        viewModel.paymentRequest().observe(this){

            it?.let {item->
                item.apply {
                    // The emitted bundle must hold an InsuranceDebt under DEBT. Its title and
                    // policyId are copied into separate extras, and the whole bundle is forwarded
                    // as well.
                    startActivity(Intent(this@AsemaneMaHistoryActivity, AsemaneMaLoanPaymentActivity::class.java).
                                        putExtra("title", (get(RequestParams.ParamKey.DEBT.name) as InsuranceDebt).title).
                                        putExtra("policyId", (get(RequestParams.ParamKey.DEBT.name) as InsuranceDebt).policyId).
                                        putExtras(this)
                    )
                }

            }
         }

        viewModel.branch().observe(this) {
            it?.let {
                binding.titleText.text = it.branchName
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    class HistoryDiffCallback : DiffUtil.ItemCallback<InsuranceDebt>() {
        /**
         * Debts are matched by policyId, so two entries on the same policy are diffed as one row.
         */
        override fun areItemsTheSame(oldItem: InsuranceDebt, newItem: InsuranceDebt): Boolean =
            oldItem.policyId == newItem.policyId

        override fun areContentsTheSame(oldItem: InsuranceDebt, newItem: InsuranceDebt): Boolean =
            oldItem == newItem
    }
}
