/*
 * Shows one list of cheque receivers in a RecyclerView and takes a tapped receiver out of it. It
 * keeps two lists: items holds every receiver, and shownItems holds those that pass the current
 * search term. refresh rebuilds shownItems from items after each add, filter or removal and
 * redraws the whole list. Binding reads shownItems, so positions refer to the filtered list. On a
 * tap, the receiver is removed from items before the listener is called, and the listener may add
 * it to another adapter.
 */
package quavodex.identity;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.RowFavoriteBinding;
import listener.ItemClickListener;

/**
 * One of the two lists of cheque receivers (the found and the chosen ones). A tapped receiver
 * leaves this list and goes to the listener, which adds it to the other list. filter shows only
 * the receivers that match a search term; an empty term shows them all.
 */
public class IdentityAdapter extends RecyclerView.Adapter<IdentityAdapter.IdentityViewHolder> {
    /**
     * getItems returns this list itself, so changes made through that reference are not shown
     * until the next refresh.
     */
    private final List<IdentityBase<String>> items = new ArrayList<>();
    private final List<IdentityBase<String>> shownItems = new ArrayList<>();
    /**
     * Never null: filter turns null into the empty string, which keeps every item.
     */
    private String searchTerm = "";
    private ItemClickListener<IdentityBase<String>> listener;

    public List<IdentityBase<String>> getItems() {
        return items;
    }

    public void add(IdentityBase<String> identity) {
        items.add(identity);
        refresh();
    }

    public void filter(String term) {
        searchTerm = term == null ? "" : term;
        refresh();
    }

    public void setOnItemClickListener(ItemClickListener<IdentityBase<String>> listener) {
        this.listener = listener;
    }

    private void refresh() {
        shownItems.clear();
        for (IdentityBase<String> item : items) {
            // For example, with items A and B and the term "x", only the items whose matchesSearch
            // accepts "x" stay shown; with an empty term both stay.
            if (searchTerm.isEmpty() || item.matchesSearch(searchTerm)) {
                shownItems.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The item is gone and the list redrawn before the listener runs, so a listener that reads
     * getItems already sees the list without it.
     */
    private void onItemClicked(IdentityBase<String> item) {
        items.remove(item);
        refresh();
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    @Override
    public IdentityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IdentityViewHolder(RowFavoriteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(IdentityViewHolder holder, int position) {
        IdentityBase<String> item = shownItems.get(position);
        holder.binding.setItem(item);
        holder.binding.executePendingBindings();
        // The handler captures the item, not the position, so a later refresh cannot make it act
        // on another row.
        holder.itemView.setOnClickListener(v -> onItemClicked(item));
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    static class IdentityViewHolder extends RecyclerView.ViewHolder {
        final RowFavoriteBinding binding;

        IdentityViewHolder(RowFavoriteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
