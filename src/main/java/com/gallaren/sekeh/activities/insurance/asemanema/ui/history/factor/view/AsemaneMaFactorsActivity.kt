/*
 * Shows a read-only list of paid installment factors that arrive through the launching intent.
 * onCreate calls init, which binds the toolbar model, casts the REQUESTDATA extra to a
 * PurchaseDetailResponse and submits its factors to a binding list adapter. The diff callback
 * matches rows by factorNumber and compares their contents with equals.
 */
package com.gallaren.sekeh.activities.insurance.asemanema.ui.history.factor.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.binding.BindingListAdapter
import app.charity.extras.RequestParams
import app.databinding.CardItemBinding2
import app.databinding.ServiceListBinding
import app.base.model.AppBaseMarker
import app.insurance3.Factor
import app.insurance3.PurchaseDetailResponse
import com.gallaren.eskeef.R
import com.gallaren.sekeh.databining.BaseActivity
import androidx.recyclerview.widget.DiffUtil

class AsemaneMaFactorsActivity : BaseActivity<ServiceListBinding, AppBaseMarker>() {

    override fun getLayoutId() = R.layout.activity_asemane_ma_factors

    override fun getToolbarTitle()= "لیست اقساط پرداخت شده"

    override fun getViewModelClass(): Class<AppBaseMarker> = AppBaseMarker::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory? = null

    fun createFactorAdapter(): BindingListAdapter<Factor, CardItemBinding2> {
        return BindingListAdapter<Factor, CardItemBinding2>(
            FactorDiffCallback(),
            R.layout.item_asemanema_factors
        ) {
            // factor items have no click action
        }
    }

    private fun init() {
        binding.setDetailModel(toolbarViewModel)

        // The launching screen must put a PurchaseDetailResponse under this key, since the value
        // is cast directly.
        val factor = intent.getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.name).let {
            it as PurchaseDetailResponse
        }

        binding.setListModel(
            createFactorAdapter().apply {
                submitList(factor.factors)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    class FactorDiffCallback : DiffUtil.ItemCallback<Factor>() {
        /**
         * Two factors with the same factorNumber count as the same row, so a changed factor is
         * rebound in place instead of being inserted as a new row.
         */
        override fun areItemsTheSame(oldItem: Factor, newItem: Factor): Boolean =
            oldItem.factorNumber == newItem.factorNumber

        override fun areContentsTheSame(oldItem: Factor, newItem: Factor): Boolean =
            oldItem == newItem
    }
}
