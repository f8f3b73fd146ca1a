/*
 * Lists a Tara account's invoice entries. onCreate sets the toolbar view model and layout manager,
 * registers onInvoices on the view model's invoices stream, and then starts the load with the
 * ACCOUNT_NUMBER extra. onInvoices maps each Resource state to the loading dialog, a new adapter,
 * or an error dialog whose retry reruns loadInvoices.
 */
package com.gallaren.sekeh.activities.wallet.tara.ui.history.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.databining.BaseActivity;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.List;

import app.charity.extras.RequestParams;
import app.common.resource.Resource;
import app.databinding.InvoiceListBinding;
import app.databinding.ReceiptDetailBinding;
import app.model.tara.TaraInvoiceModel;
import invoice.InvoiceViewModel;

/**
 * Invoice (turnover) of the Tara account passed as ACCOUNT_NUMBER, loaded through
 * InvoiceViewModel, one item_tara_invoice row per entry.
 */
public final class TaraInvoiceActivity extends BaseActivity<InvoiceListBinding, InvoiceViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tara_invoice;
    }

    @Override
    public String getToolbarTitle() {
        return "صورتحساب";
    }

    @Override
    public Class<InvoiceViewModel> getViewModelClass() {
        return InvoiceViewModel.class;
    }

    @Override
    public Object getViewModelFactory() {
        return null;
    }

    private void loadInvoices() {
        // The extra is read under the enum constant's name; if it is missing, the view model is
        // given null.
        getViewModel().loadInvoices(getIntent().getStringExtra(RequestParams.ParamKey.ACCOUNT_NUMBER.name()));
    }

    private void onInvoices(Resource<List<TaraInvoiceModel>> resource) {
        // Null emissions are skipped, leaving the dialog and the list as they were.
        if (resource == null) return;
        switch (resource.getApiStatus()) {
            case LOADING:
                getLoadingDialog().show();
                break;
            case SUCCESS:
                getLoadingDialog().dismiss();
                // Each success replaces the whole adapter. Null data shows an empty list because
                // getItemCount returns 0 for null.
                getBinding().itemList.setAdapter(new InvoiceAdapter(resource.getData()));
                break;
            case ERROR:
                getLoadingDialog().dismiss();
                // Retry reruns loadInvoices with the same account number from the intent.
                SekehUtils.showErrorDialog(this, resource.getException(), getSupportFragmentManager(), false, this::loadInvoices);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().setViewModel(getToolbarViewModel());
        getBinding().itemList.setLayoutManager(new LinearLayoutManager(this));
        // The observer is registered first and tied to this activity's lifecycle, and only then is
        // the load started.
        getViewModel().getInvoices().observe(this, this::onInvoices);
        loadInvoices();
    }

    /**
     * Static, so it holds no activity reference; rows are bound to their model only, with no
     * callback.
     */
    static class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> {
        private final List<TaraInvoiceModel> items;

        InvoiceAdapter(List<TaraInvoiceModel> items) {
            this.items = items;
        }

        @Override
        public InvoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ReceiptDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_tara_invoice, parent, false);
            return new InvoiceViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(InvoiceViewHolder holder, int position) {
            holder.binding.setModel(items.get(position));
            // Applies the model at once, so a recycled row does not keep the previous entry's
            // values until the next frame.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        static class InvoiceViewHolder extends RecyclerView.ViewHolder {
            final ReceiptDetailBinding binding;

            InvoiceViewHolder(ReceiptDetailBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
