/*
 * Lists the plans of the insurance passed in as the INSURANCE extra, and on a tap opens either a
 * plan's file or its detail screen. init attaches observers for snack messages and for the plans
 * state, then requests the plans by the insurance id. A Success binds a new adapter filled with
 * the result, and a Failure offers a retry of the same load. The SCORE and BRANCH extras received
 * here go on unchanged to the detail screen, together with the chosen plan's title and id.
 */
package com.gallaren.sekeh.activities.insurance.asemanema.ui.insurance.list.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.MultiClickBindingAdapter
import app.databinding.CardTextBinding2
import app.databinding.ServiceListBinding2
import com.gallaren.eskeef.R
import app.insurance3.HeaderViewModel
import app.insurance3.InsurancePlan as Plan
import com.gallaren.sekeh.activities.insurance.asemanema.ui.insurance.detail.view.AsemaneMaInsuranceListDetailActivity
import com.gallaren.sekeh.databining.BaseActivity
import com.gallaren.sekeh.model.merchant.Branch
import com.gallaren.sekeh.utils.SekehUtils
import app.charity.extras.RequestParams.ParamKey as Key
import planlist.InsuranceListViewModel
import app.cards.Failure
import app.cards.Loading
import app.cards.Success

class AsemaneMaInsuranceListActivity : BaseActivity<ServiceListBinding2, InsuranceListViewModel>() {
    override fun getLayoutId() = R.layout.activity_asemane_ma_insurance_list

    override fun getToolbarTitle(): String? {
        return intent.getStringExtra("title")
    }

    override fun getViewModelClass() = InsuranceListViewModel::class.java

    /**
     * No factory is supplied, because which plans to load is decided by the loadPlans call in init
     * and not by constructor arguments.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {

        binding.setViewModel(toolbarViewModel)
        // This extra is required, since the cast throws if INSURANCE is missing. Its id is used by
        // the first load and by every retry.
        val insurance = intent.getSerializableExtra(Key.INSURANCE.name) as HeaderViewModel
        val score = intent.getIntExtra(Key.SCORE.name, 0)
        binding.setPosition(score)
        viewModel.message.observe(this, Observer {
            it?.let {
                snackBar.show(it.message, it.snackMessageType)
            }
        })
        viewModel.plans.observe(this, Observer {
            it?.let {
                when (it) {
                    is Loading -> {
                        dialog.show()
                    }
                    is Success -> {
                        dialog.dismiss()
                        // A new adapter is built on each Success, so a retry replaces the whole
                        // list instead of diffing against the earlier one.
                        val adapter = createPlanAdapter()
                        adapter.submitList(it.result)
                        binding.setContract(adapter)
                    }
                    is Failure -> {
                        dialog.dismiss()
                        SekehUtils.showErrorDialog(this, it.exception, supportFragmentManager, false) {
                            viewModel.loadPlans(insurance.id)
                        }
                    }
                }
            }
        })
        // Called only after both observers are attached, so they receive the Loading and result
        // states.
        viewModel.loadPlans(insurance.id)
    }

    fun createPlanAdapter(): MultiClickBindingAdapter<Plan, CardTextBinding2> {
        return MultiClickBindingAdapter(
            PlanDiffCallback(),
            R.layout.item_asemanema_list,
            { viewId, item ->
                if (viewId == R.id.text_more_detail) {
                    SekehUtils.openUrl(this, item.planItemFile)
                } else {
                    // Read from the activity's intent before the local intent below shadows it.
                    val score = intent.getIntExtra(Key.SCORE.name, 0)
                    val branch = intent.getSerializableExtra(Key.BRANCH.name) as Branch
                    val intent = Intent(this, AsemaneMaInsuranceListDetailActivity::class.java)
                    intent.putExtra("title", item.title)
                    intent.putExtra("PlanId", item.planId)
                    intent.putExtra(Key.SCORE.name, score)
                    intent.putExtra(Key.BRANCH.name, branch)
                    startActivity(intent)
                }
            },
            R.id.text_more_detail, R.id.card
        )
    }
}
