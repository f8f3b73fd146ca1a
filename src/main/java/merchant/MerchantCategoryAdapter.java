/*
 * Shows offline merchants in a RecyclerView list and reports a tap on a row to a listener supplied
 * by the caller. ListAdapter diffs each submitted list off the main thread using
 * MerchantDiffCallback, keyed by merchant id. onCreateViewHolder inflates a data-bound row, and
 * bind gives that row its model and a click handler for the merchant it now shows.
 */
package merchant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardItemBinding;

import com.gallaren.eskeef.R;

import app.model.tara.OfflineMerchant;

import listener.ItemClickListener;

public final class MerchantCategoryAdapter extends ListAdapter<OfflineMerchant, MerchantCategoryAdapter.MerchantViewHolder> {
    private final ItemClickListener<OfflineMerchant> listener;

    public final ItemClickListener<OfflineMerchant> getListener() {
        return this.listener;
    }

    public MerchantCategoryAdapter(ItemClickListener<OfflineMerchant> listener) {
        super(new MerchantDiffCallback());
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MerchantViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public MerchantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The cast assumes
        // the layout's generated binding is CardItemBinding and fails at run time otherwise.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_tara_merchant_category_list, parent, false);
        return new MerchantViewHolder((CardItemBinding) binding);
    }

    public final class MerchantViewHolder extends RecyclerView.ViewHolder {
        private final CardItemBinding binding;

        public MerchantViewHolder(CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private static final void onItemClicked(MerchantCategoryAdapter adapter, OfflineMerchant offlineMerchant, View view) {
            adapter.getListener().onItemClick(offlineMerchant);
        }

        public final void bind(OfflineMerchant offlineMerchant) {
            this.binding.setModel(offlineMerchant);
            // The listener is replaced on every bind, so a recycled holder reports the merchant it
            // shows now and not one it showed before.
            this.binding.getRoot().setOnClickListener(view -> onItemClicked(MerchantCategoryAdapter.this, offlineMerchant, view));
        }
    }

    public static final class MerchantDiffCallback extends DiffUtil.ItemCallback<OfflineMerchant> {
        @Override
        public boolean areItemsTheSame(OfflineMerchant oldItem, OfflineMerchant newItem) {
            // Identity is the merchant id, so the same ids in a new order are treated as moved
            // rows rather than new ones.
            return oldItem.getMerchantId() == newItem.getMerchantId();
        }

        @Override
        public boolean areContentsTheSame(OfflineMerchant oldItem, OfflineMerchant newItem) {
            return oldItem.getMerchantId() == newItem.getMerchantId();
        }
    }
}
