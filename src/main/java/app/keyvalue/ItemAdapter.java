/*
 * Shows a list of InquiryRow values in a RecyclerView, one row per element in list order. Each row
 * is inflated from item_row and gets its element through the binding's paymentData variable. The
 * constructor's list is used as given and must not be null, since getItemCount reads its size
 * directly.
 */
package app.keyvalue;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.bill.inquiry.InquiryRow;
import app.databinding.ValueBaseBinding;

import com.gallaren.eskeef.R;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    List<InquiryRow> items;

    public ItemAdapter(List<InquiryRow> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.binding.setPaymentData(items.get(position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ValueBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_row, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the binding so rebinding only sets data on it.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        ValueBaseBinding binding;

        public ItemViewHolder(ValueBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
