/*
 * RecyclerView adapter that shows each TransactionInquiryResponse in a row inflated from
 * item_card_transaction_inquiry through data binding. setItems swaps the whole list and redraws
 * every row; a null list becomes an empty one, so getItemCount and onBindViewHolder never see
 * null.
 */
package transaction.inquiry.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import java.util.ArrayList;
import java.util.List;

import app.cardtransfer.TransactionInquiryResponse;
import app.databinding.BaseItemBinding;

/**
 * Lists the card transactions that an inquiry returned, one bound row each. A null list shows
 * no rows.
 */
public class TransactionInquiryAdapter extends RecyclerView.Adapter<TransactionInquiryAdapter.ItemViewHolder> {
    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private List<TransactionInquiryResponse> items = new ArrayList<>();

    public void setItems(List<TransactionInquiryResponse> items) {
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_card_transaction_inquiry, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        // Binds now rather than on the next frame, so a recycled row is measured with its new
        // item.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final BaseItemBinding binding;

        ItemViewHolder(BaseItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
