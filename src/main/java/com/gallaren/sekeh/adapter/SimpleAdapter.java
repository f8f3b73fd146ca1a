/*
 * Lists SimpleData items with text filtering and single selection. items holds the full list and
 * filteredItems the rows shown; the filter rebuilds filteredItems by substring match on each
 * item's data. Selection is kept on the items themselves through setSelected, and selectedItem
 * remembers the last selected item that was bound. A click moves the selection, matching items by
 * data in the filtered list, then calls the listener. An optional allowedItems list limits which
 * items may be clicked.
 */
package com.gallaren.sekeh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.generals.SimpleData;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;
import listener.ItemPayload;

public class SimpleAdapter<T extends SimpleData> extends BaseListAdapter<T> implements Filterable {

    /**
     * The rows actually shown, and the list that every position in this adapter refers to.
     */
    public ArrayList<T> filteredItems;
    public boolean selectionEnabled = false;
    /**
     * Set as a side effect of bindItem, never cleared here.
     */
    T selectedItem;
    /**
     * When true, any item may be clicked; otherwise only items found in allowedItems.
     */
    boolean unrestrictedSelection = true;
    List<?> allowedItems;

    public SimpleAdapter(int dataLayoutId, List<T> list) {
        super(dataLayoutId, list);
        filteredItems = new ArrayList<>();
        filteredItems.addAll(list);
    }

    public SimpleAdapter(int dataLayoutId, List<T> list, List<?> allowedItems) {
        super(dataLayoutId, list);
        filteredItems = new ArrayList<>();
        filteredItems.addAll(list);
        this.allowedItems = allowedItems;
        // A null list leaves selection unrestricted.
        unrestrictedSelection = allowedItems == null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // bindListener calls bindItem, so this one call draws the row and attaches the click
        // handler.
        holder.bindListener(filteredItems.get(position), itemListener);
    }

    public int getSelectedPosition() {
        return indexOfData(selectedItem);
    }

    /**
     * Matches by equal getData() values, not by identity, and only within the current filtered
     * list. It returns -1 for null or when the item has been filtered out.
     */
    private int indexOfData(T selectedItem1) {
        if (selectedItem1 == null)
            return -1;
        for (int i = 0; i < filteredItems.size(); i++) {
            if (selectedItem1.getData().equals(filteredItems.get(i).getData()))
                return i;
        }
        return -1;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(layoutResId, viewGroup, false);
        return new SimpleViewHolder(view);
    }

    public void selectPosition(int position) {
        // -1, the "not found" result of indexOfData, is ignored. Any other index outside
        // filteredItems throws.
        if (position != -1) {
            filteredItems.get(position).setSelected(true);
            notifyItemChanged(position);
        }
    }

    public void setUnrestrictedSelection(boolean b) {
        unrestrictedSelection = b;
    }

    public void deselectPosition(int position) {
        if (position != -1) {
            filteredItems.get(position).setSelected(false);
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list after filtering publishes results.
        return filteredItems != null ? filteredItems.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The match is case-sensitive. An empty constraint keeps every item, because every
                // string contains "".
                String charString = constraint.toString();
                FilterResults results = new FilterResults();
                // The filter always starts from the full items list, so a narrower query does not
                // depend on an earlier result.
                List<T> sourceList = items;
                ArrayList<T> filteredItems = new ArrayList<>(sourceList.size());
                for (T item : sourceList) {
                    if (item.getData().toString().contains(charString)) {
                        filteredItems.add(item);

                    }
                }

                results.values = filteredItems;
                results.count = filteredItems.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list. selectedItem stays as it was, and getSelectedPosition
                // gives -1 if that item was filtered out.
                filteredItems = ((ArrayList<T>) results.values);
                notifyDataSetChanged();
            }
        };
    }

    public class SimpleViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.txtText)
        TextView txtText;
        @BindView(R.id.img)
        ImageView imgPlaceholder;

        public SimpleViewHolder(@NonNull View iv) {
            super(iv);
            ButterKnife.bind(this, iv);
        }

        @Override
        public void bindItem(T item) {
            // The data is cast to String, so items whose data is another type fail here.
            txtText.setText((String) item.getData());
            txtText.setSelected(item.isSelected());
            if (item.isSelected()) {
                selectedItem = item;
            }
        }

        @Override
        public void bindPosition(T item, int position) {
            bindItem(item);
        }

        @Override
        public void bindListener(T item, ItemPayload itemClickListener) {
            bindItem(item);
            if (itemClickListener != null) {
                itemView.setOnClickListener(view -> onItemClick(item, itemClickListener, view));
            }
        }

        private void onItemClick(T item, ItemPayload itemClickListener, View view) {
            try {
                // Any exception inside is swallowed and the click does nothing. This covers a
                // listener that is not an ItemClickListener, and a null allowedItems when
                // restriction was turned on later.
                if (unrestrictedSelection || allowedItems.contains(item)) {
                    if (selectedItem != null)
                        selectedItem.setSelected(false);
                    // The old selection is cleared and its row refreshed before the new item is
                    // marked and the listener runs. Clicking the selected item deselects it and
                    // then selects it again.
                    deselectPosition(indexOfData(selectedItem));
                    selectPosition(indexOfData(item));
                    ((ItemClickListener) itemClickListener).onItemClick(item);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
