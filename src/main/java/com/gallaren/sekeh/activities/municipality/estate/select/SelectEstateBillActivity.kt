/*
 * Shows the receipts of a municipal fine inquiry as a list, lets the user pick one, posts a
 * transaction for it and opens the card payment screen with the response. The inquiry comes from
 * the launching intent and fills both the bound content and the adapter. A row click goes to
 * ReceiptSelectHandler, which leaves only the clicked receipt selected and reveals rootLayout.
 * Clicking rootLayout asks the view model to post the selected receipt. The transaction observer
 * then builds the payment bundle and adds favorite data when the bill id is not yet stored.
 * Selection state lives in the receipt objects held by the adapter's current list.
 */
package com.gallaren.sekeh.activities.municipality.estate.select

import app.binding.BindingListAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import com.gallaren.eskeef.R
import com.gallaren.sekeh.activities.PaymentCardNumberActivity
import com.gallaren.sekeh.databining.BaseActivity
import com.gallaren.sekeh.model.favorite.MostUsedType
import com.gallaren.sekeh.model.most_usage.MostUsedModel
import com.gallaren.sekeh.utils.AppStorage
import app.databinding.CardTextBinding
import app.databinding.ListScreenBinding
import app.inquiry3.FineReceipt
import app.inquiry3.FineInquiryResponse
import app.charity.extras.RequestParams
import app.transaction.TransactionType2
import fine.viewmodel.MunicipalFineViewModel

class SelectEstateBillActivity : BaseActivity<ListScreenBinding, MunicipalFineViewModel>()
{

    /**
     * Read once on first access, and the cast throws if the extra is missing or of another type.
     * onCreate submits the receipts of this same object, so their selected flags are the ones
     * changed by the handler.
     */
    val inquiryResult by lazy {
        intent.getSerializableExtra(RequestParams.ParamKey.INQUIRY_RESULT.name) as FineInquiryResponse
    }

    /**
     * Row clicks go to ReceiptSelectHandler, which reads this adapter's current list and submits
     * it again.
     */
    val adapter by lazy {
        BindingListAdapter<FineReceipt, CardTextBinding>(
            diffUtil = BillItemCallback(),
            layoutId = R.layout.row_estate_bill,  // send layout id
            onItemClick = ReceiptSelectHandler(this)
        )
    }

    /**
     * This may be null. In that case the observer skips the favorites check and sends the bundle
     * without the saved-bill flags or the favorite package.
     */
    val billId by lazy {
        intent.getStringExtra(RequestParams.ParamKey.BILL_ID.name)
    }

    override fun getLayoutId(): Int
        = R.layout.activity_select_estate_bill

    override fun getToolbarTitle(): String
        = "استعلام"

    override fun getViewModelClass(): Class<MunicipalFineViewModel>
        = MunicipalFineViewModel::class.java

    override fun getViewModelFactory(): ViewModelProvider.Factory
    {
        // Reads the extra directly. The cast throws if INQUIRY_RESULT is missing or is not an
        // FineInquiryResponse.
        val inquiryResult = intent.getSerializableExtra(RequestParams.ParamKey.INQUIRY_RESULT.name) as FineInquiryResponse
        return MunicipalFineViewModel.InquiryViewModelFactory(inquiryResult)
    }

    /**
     * Two receipts count as the same row only when both billId and isSelected match. A receipt
     * whose selection flips is therefore treated as one row removed and another inserted.
     */
    class BillItemCallback : DiffUtil.ItemCallback<FineReceipt>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: FineReceipt, newItem: FineReceipt): Boolean
        {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: FineReceipt, newItem: FineReceipt): Boolean
        {
            return oldItem.billId == newItem.billId && oldItem.isSelected == newItem.isSelected
        }
    }

    /**
     * Passed to the adapter as its click callback. Each click calls invoke, which runs
     * updateSelection.
     */
    private class ReceiptSelectHandler(private val activity: SelectEstateBillActivity) : (FineReceipt) -> Unit
    {

        /**
         * Only one item can be selected.
         * When `selectedReceipt` is clicked:
         * - It gets selected
         * - All others get deselected
         */
        private fun updateSelection(selectedReceipt: FineReceipt)
        {
            // The copy is a new list that holds the same receipt objects, so the flag changes
            // below also show in the list the adapter already has.
            val updatedList = activity.adapter.currentList.toMutableList()

            // Step 1: Unselect all
            updatedList.map { it.selected = false }

            // Step 2: Select the clicked one
            updatedList.firstOrNull { it.billId == selectedReceipt.billId }?.toggleSelection()

            // Step 3: Submit the updated list and refresh
            activity.adapter.submitList(updatedList)
            // Because the receipts are changed in place, the diff can find old and new rows equal.
            // This call redraws every row anyway.
            activity.adapter.notifyDataSetChanged()
            // Shows rootLayout, whose click handler in onCreate posts the receipt selected here.
            activity.binding.rootLayout.visibility = View.VISIBLE

        }
        override fun invoke(receipt: FineReceipt) { updateSelection(receipt)}
    }

    /**
     * Both checks use equals, so an item whose content changes is reported as a different item
     * rather than an updated one.
     */
    class ItemDiffCallback<T> : DiffUtil.ItemCallback<T>() {

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean
        {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean
        {
            return oldItem?.equals(newItem) ?: false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        binding.setContent(inquiryResult)
        binding.setViewModel(toolbarViewModel)

        binding.recyclerView.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        adapter.submitList(inquiryResult.receipts)

        // Nothing happens until a row is selected. The selected receipt is looked up again from
        // the adapter at click time.
        binding.rootLayout.setOnClickListener {
            val item = adapter.currentList.firstOrNull { it.selected }
            if (item != null)
            {
                viewModel.postFineTransaction(item)
            }
        }


        // Runs for each transaction the view model emits. The selected receipt is looked up again,
        // and if none is selected no screen is started.
        viewModel.transaction.observe(this) { sharthResponse ->
            val item = adapter.currentList.firstOrNull { it.selected }

            if (item != null) {
                val bundle = Bundle().apply {
                    putSerializable(
                        RequestParams.ParamKey.REQUESTDATA.toString(),
                        sharthResponse
                    )
                    putSerializable("code", TransactionType2.MUNICIPALITY_FINE)

                    billId?.let {
                        // The favorite flags and package are added only when this bill id is not
                        // found among the stored most-used entries of the municipality type.
                        if (!hasMostUsed(MostUsedType.MUNICIPALITY, it))
                        {
                            // If building the package throws IllegalStateException, the exception
                            // is caught. The two false flags already put stay in the bundle, but
                            // without the package.
                            try
                            {
                                putBoolean(RequestParams.ParamKey.IS_BILL_SAVED.value, false)
                                putBoolean(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.value, false)

                                putSerializable(
                                    RequestParams.ParamKey.FAVORITEPACKAGE.value,
                                    MostUsedModel.Builder()
                                        .setTitle("شناسه ملک")
                                        .setType(MostUsedType.MUNICIPALITY)
                                        .setValue(it)
                                        .build()
                                )
                            }
                            catch (e: IllegalStateException)
                            {

                            }
                        }
                    }
                }

                val intent = Intent(this, PaymentCardNumberActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

        }
    }



    /**
     * Checks whether `value` matches an entry of the given `type` in the **most used** list.
     */
    fun hasMostUsed(type: MostUsedType, value: String): Boolean
    {
        // Both a missing favorites list and an empty value give false.
        val mostUsedList = AppStorage(this).getFavorites() ?: return false

        if (TextUtils.isEmpty(value)) return false

        for (item in mostUsedList)
        {
            if (item.type === type)
            {
                val fvValue = item.value
                // The match is a case-sensitive substring test, so a stored value "98765432"
                // matches the value "6543".
                if (fvValue.contains(value, false))
                    return true
            }
        }
        return false
    }
}
