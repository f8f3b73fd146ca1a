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

/**
 * Shows merchants and passes the tapped merchant to the listener given at construction.
 */
public final class MerchantCategoryAdapter extends ListAdapter<OfflineMerchant, MerchantCategoryAdapter.MerchantViewHolder> {
    private final ItemClickListener<OfflineMerchant> listener;

    public final ItemClickListener<OfflineMerchant> getListener() {
        return this.listener;
    }

    public MerchantCategoryAdapter(ItemClickListener<OfflineMerchant> itemClickListener) {
        super(new MerchantDiffCallback());
        this.listener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MerchantViewHolder merchantViewHolder, int i) {
        Object item = getItem(i);
        merchantViewHolder.bind((OfflineMerchant) item);
    }

    @Override
    public MerchantViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout's binding must be a CardItemBinding or the cast below throws
        // ClassCastException.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_tara_merchant_category_list, viewGroup, false);
        return new MerchantViewHolder((CardItemBinding) binding);
    }

    public final class MerchantViewHolder extends RecyclerView.ViewHolder {
        private final CardItemBinding binding;

        public MerchantViewHolder(CardItemBinding cardItemBinding) {
            super(cardItemBinding.getRoot());
            this.binding = cardItemBinding;
        }

        private static final void onItemClicked(MerchantCategoryAdapter merchantCategoryAdapter, OfflineMerchant offlineMerchant, View view) {
            merchantCategoryAdapter.getListener().onItemClick(offlineMerchant);
        }

        /**
         * The click listener is set on every bind because holders are recycled; each tap reports
         * the merchant currently bound, not the one first shown.
         */
        public final void bind(OfflineMerchant offlineMerchant) {
            MerchantCategoryAdapter merchantCategoryAdapter = MerchantCategoryAdapter.this;
            this.binding.setModel(offlineMerchant);
            this.binding.getRoot().setOnClickListener(view -> onItemClicked(merchantCategoryAdapter, offlineMerchant, view));
        }
    }

    public static final class MerchantDiffCallback extends DiffUtil.ItemCallback<OfflineMerchant> {
        @Override
        public boolean areItemsTheSame(OfflineMerchant oldItem, OfflineMerchant newItem) {
            return oldItem.getMerchantId() == newItem.getMerchantId();
        }

        @Override
        public boolean areContentsTheSame(OfflineMerchant oldItem, OfflineMerchant newItem) {
            return oldItem.getMerchantId() == newItem.getMerchantId();
        }
    }
}
