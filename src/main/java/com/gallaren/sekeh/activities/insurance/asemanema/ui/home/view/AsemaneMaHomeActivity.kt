/*
 * Lists insurance headers, lets the user pick a branch and then loads a score for it, and forwards
 * a chosen insurance to its list screen. loadInsuranceList fills a fresh adapter on each success.
 * Tapping an item hands it to the view model, and a later bundleLiveData emission starts
 * AsemaneMaInsuranceListActivity with that bundle. Tapping the title opens MerchantListActivity at
 * branch level. Its result sets the branch, which updates the title, and then fetches the score.
 * Every load drives the shared progress dialog and offers a retry dialog on failure.
 */
package com.gallaren.sekeh.activities.insurance.asemanema.ui.home.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil

import app.cards.Failure
import app.cards.Loading
import app.cards.Success
import app.charity.extras.RequestParams
import app.insurance.viewmodel.InsuranceListViewModel
import app.insurance3.HeaderViewModel

import app.databinding.HeaderItemBinding
import app.databinding.ListActivityBinding

import app.binding.BindingListAdapter

import com.gallaren.eskeef.R
import com.gallaren.sekeh.activities.insurance.asemanema.ui.insurance.list.view.AsemaneMaInsuranceListActivity
import com.gallaren.sekeh.activities.merchant.MerchantListActivity
import com.gallaren.sekeh.databining.BaseActivity
import com.gallaren.sekeh.model.merchant.Branch
import com.gallaren.sekeh.utils.SekehUtils

class AsemaneMaHomeActivity : BaseActivity<ListActivityBinding, InsuranceListViewModel>() {

    override fun getLayoutId() = R.layout.activity_asemane_ma_home
    /**
     * The toolbar title is whatever string the launching screen put under "title", or null.
     */
    override fun getToolbarTitle(): String? = intent.getStringExtra("title")

    override fun getViewModelClass() = InsuranceListViewModel::class.java

    /**
     * This is registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED.
     */
    private val branchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onBranchPicked
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        binding.setListModel(toolbarViewModel)

        viewModel.result.observe(this) {
            it?.let {
                snackBar.show(it.message, it.snackMessageType)
            }
        }

        viewModel.insuranceList.observe(this) { state ->
            state?.let {
                when (it) {
                    is Loading<*> -> dialog.show()
                    is Success<*> -> {
                        dialog.dismiss()
                        // A new adapter is built and bound on every success, so a reload replaces
                        // the list instead of diffing it against the previous load.
                        val insuranceAdapter = createInsuranceAdapter()
                        insuranceAdapter.submitList(it.result)
                        binding.setDetailModel(insuranceAdapter)
                    }

                    is Failure<*> -> {
                        dialog.dismiss()
                        SekehUtils.showErrorDialog(
                            this,
                            it.exception,
                            supportFragmentManager,
                            false,
                            { viewModel.loadInsuranceList() })
                    }
                }
            }
        }
        viewModel.scoreLiveData.observe(this) { state ->
            state?.let {
                when (it) {
                    is Loading<*> -> dialog.show()
                    is Success<*> -> dialog.dismiss()
                    is Failure<*> -> {
                        dialog.dismiss()
                        SekehUtils.showErrorDialog(
                            this,
                            it.exception,
                            supportFragmentManager,
                            false,
                            { viewModel.fetchScore(viewModel.branchLiveData.value?.branchCode) })
                    }
                }
            }
        }
        viewModel.bundleLiveData.observe(this) {
            it?.let {
                val intent = Intent(
                    this@AsemaneMaHomeActivity,
                    AsemaneMaInsuranceListActivity::class.java
                )
                // The cast throws unless the bundle holds a HeaderViewModel under INSURANCE. The
                // title extra comes from it, and every bundle entry is copied as well.
                val insurance: HeaderViewModel =
                    it.get(RequestParams.ParamKey.INSURANCE.name) as HeaderViewModel
                intent.putExtra("title", insurance.title)
                intent.putExtras(it)
                startActivity(intent)
            }
        }
        viewModel.branchLiveData.observe(this) {
            it?.let {
                // titleText both shows the picked branch's name and is the click target for
                // picking a branch.
                binding.titleText.text = it.branchName
            }
        }
        viewModel.loadInsuranceList()
        binding.titleText.setOnClickListener(::onBranchPickClicked)
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory? {
        // Returning null means this screen hands no intent data to its view model.
        return null
    }

    private fun createInsuranceAdapter() =
        BindingListAdapter<HeaderViewModel, HeaderItemBinding>(
            InsuranceDiffCallback(),
            R.layout.item_asemanema_home
        ) {
            // A tapped item is passed to submitInsurance, which is the only path from this list
            // toward bundleLiveData shown here.
            viewModel.submitInsurance(it)
        }


    private fun onBranchPickClicked(view: View) {
        val intent = Intent(
            this,
            MerchantListActivity::class.java
        )
        // The LEVEL extra asks the merchant screen to list branches.
        intent.putExtra("LEVEL", MerchantListActivity.Level.BRANCHES)
        branchLauncher.launch(intent)
    }

    private class InsuranceDiffCallback : DiffUtil.ItemCallback<HeaderViewModel>() {
        override fun areItemsTheSame(
            oldItem: HeaderViewModel,
            newItem: HeaderViewModel
        ): Boolean {
            // Item identity uses equals on the whole object, while content sameness compares only
            // id.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: HeaderViewModel,
            newItem: HeaderViewModel
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

    private fun onBranchPicked(activityResult: ActivityResult) {
        // Only RESULT_OK is handled. A cancelled pick leaves the branch and score as they were.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val branch =
                activityResult.data?.getSerializableExtra("Result") as Branch?
            viewModel.setBranch(branch)
            // setBranch accepts null, but the !! throws if an OK result lacks a Branch under
            // "Result".
            viewModel.fetchScore(branch!!.branchCode)
        }
    }
}
