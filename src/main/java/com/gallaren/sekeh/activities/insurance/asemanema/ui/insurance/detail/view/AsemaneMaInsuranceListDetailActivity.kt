/*
 * Shows the details of one insurance plan, chosen by the PlanId extra, and moves the user on to
 * the registration screen once the plan is available. AccountModel.Factory builds the view model
 * from that id. Two LiveData streams drive the screen: state toggles the progress dialog and
 * offers a retry through loadPlan, while plan launches AsemaneMaRegisterActivity with the plan and
 * the SCORE and BRANCH extras passed in from the list screen.
 */
package com.gallaren.sekeh.activities.insurance.asemanema.ui.insurance.detail.view

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.ServiceItemBinding
import com.gallaren.eskeef.R
import com.gallaren.sekeh.activities.insurance.asemanema.ui.insurance.register.view.AsemaneMaRegisterActivity
import com.gallaren.sekeh.databining.BaseActivity
import com.gallaren.sekeh.model.merchant.Branch
import com.gallaren.sekeh.utils.SekehUtils
import app.charity.extras.RequestParams.ParamKey as Key
import plandetail.AccountModel
import app.cards.Failure
import app.cards.Loading
import app.cards.Success

class AsemaneMaInsuranceListDetailActivity : BaseActivity<ServiceItemBinding, AccountModel>() {

    override fun getLayoutId() = R.layout.activity_asemane_ma_insurance_list_detail

    override fun getToolbarTitle(): String? {
        return intent.getStringExtra("title")
    }

    override fun getViewModelClass() = AccountModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        // If the PlanId extra is missing, the factory receives 0.
        return AccountModel.Factory(intent.getLongExtra("PlanId", 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        binding.setViewModel(toolbarViewModel)
        // Read once here so the retry lambda below reloads the same plan id the factory was given.
        val id = intent.getLongExtra("PlanId", 0)
        binding.setAccountModel(viewModel)
        binding.setItemPosition(intent.getIntExtra(Key.SCORE.name, 0))
        // Each non-null plan value delivered here starts a register screen.
        viewModel.plan.observe(this, Observer { plan ->
            plan?.let {
                // These two reads use the activity's intent, because the local intent declared
                // below shadows it only from its own line onward. The BRANCH cast throws if that
                // extra is absent.
                val score = intent.getIntExtra(Key.SCORE.name, 0)
                val branch = intent.getSerializableExtra(Key.BRANCH.name) as Branch
                val intent = Intent(this, AsemaneMaRegisterActivity::class.java)
                intent.putExtra("insurancePlanId", plan.planId)
                intent.putExtra("Plan", plan)
                intent.putExtra(Key.SCORE.name, score)
                intent.putExtra(Key.BRANCH.name, branch)
                startActivity(intent)
            }
        })
        viewModel.state.observe(this, Observer {
            it?.let {
                when (it) {
                    is Loading -> {
                        dialog.show()
                    }
                    is Success<*> -> {
                        dialog.dismiss()
                    }
                    is Failure -> {
                        dialog.dismiss()
                        SekehUtils.showErrorDialog(this, it.exception, supportFragmentManager, false) {
                            viewModel.loadPlan(id)
                        }
                    }
                }
            }
        })
    }
}
