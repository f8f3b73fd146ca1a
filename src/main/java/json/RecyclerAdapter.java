/*
 * Keeps two lists: allItems, the full list given to setItems, and shownItems, what the adapter
 * currently shows. Filtering always reads allItems and replaces shownItems with the matches, so a
 * filter never narrows an earlier filter's result. setItems resets both to the same list.
 */
package json;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.PlainCardBinding;
import app.model.tara.OnlineMerchant;
import listener.ItemClickListener;

/**
 * Lists online merchants as cards and hands a tapped one to the listener. The filter keeps the
 * merchants whose title contains the typed text; setItems shows the whole list again.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MerchantViewHolder> implements Filterable {
    private final ItemClickListener<OnlineMerchant> listener;
    private List<OnlineMerchant> allItems = new ArrayList<>();
    private List<OnlineMerchant> shownItems = new ArrayList<>();

    public RecyclerAdapter(ItemClickListener<OnlineMerchant> listener) {
        this.listener = listener;
    }

    public void setItems(List<OnlineMerchant> items) {
        // A null list becomes an empty one, so counting and filtering never meet null.
        allItems = items != null ? items : new ArrayList<>();
        shownItems = allItems;
        notifyDataSetChanged();
    }

    @Override
    public MerchantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PlainCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_tara_merchant_list, parent, false);
        return new MerchantViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MerchantViewHolder holder, int position) {
        OnlineMerchant merchant = shownItems.get(position);
        holder.binding.setItem(merchant);
        holder.binding.executePendingBindings();
        // The listener is set again on each bind, so a recycled row reports the merchant it now
        // shows.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(merchant));
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<OnlineMerchant> matches = new ArrayList<>();
                // A null constraint becomes the empty string, which every non-null title contains,
                // so clearing the text shows each merchant that has a title. The query is trimmed
                // and lowercased and so are titles, so "  Shop" matches "my shop".
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                for (OnlineMerchant merchant : allItems) {
                    // Merchants without a title never match, even for an empty query.
                    if (merchant.getTitle() != null && merchant.getTitle().toLowerCase().contains(query)) {
                        matches.add(merchant);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The Filter runs performFiltering on a background thread and publishResults on
                // the main thread, so shownItems is swapped only here.
                shownItems = (List<OnlineMerchant>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    static class MerchantViewHolder extends RecyclerView.ViewHolder {
        final PlainCardBinding binding;

        MerchantViewHolder(PlainCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
