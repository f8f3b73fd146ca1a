/*
 * Displays selectable passenger rows from two lists: the base items list and displayedItems, the
 * filtered and sorted copy that the row count and binding read. setComparator rebuilds
 * displayedItems from items and redraws every row. getSelectedPassengers reads the base list and
 * turns each selected row's JSON value into a Passenger. The row holder casts each item to
 * MostUsedModel, reads the age from the same JSON value, shows the check mark when the item is
 * selected and forwards taps to the item listener.
 */
package com.gallaren.sekeh.activities.cip.passenger.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.raja.Passenger;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.Predicate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.ItemClickListener;
import listener.ItemPayload;

import passengers.PassengerAge;

/**
 * items is the base list. displayedItems is what is displayed: filtered and sorted, and at first the same
 * list passed in.
 */
public class SelectPassengerListAdapter<T> extends BaseListAdapter<T> {
    public boolean enabled = false;
    /**
     * Each predicate runs in turn, so an item is shown only if it passes all of them; an empty map
     * filters nothing.
     */
    Map<String, Predicate<T>> filters = new HashMap<>();
    Context context;
    List<T> displayedItems;
    Comparator<T> comparator;

    public SelectPassengerListAdapter(int layoutResId, List<T> data, Context context) {
        super(layoutResId, data);
        // displayedItems starts as the same list object as data, so rows keep the given order
        // until setComparator runs.
        this.displayedItems = data;
        this.context = context;
    }

    private List<T> applyFiltersAndSort() {
        // With no filters, the sort below works on the base list itself, so items is reordered too
        // and displayedItems becomes that same object.
        ArrayList<T> items = this.items;
        for (String key : filters.keySet())
            items = (ArrayList<T>) CollectionUtils.filter(items, filters.get(key));

        // Collections.sort is stable, so with the selected-first comparator the selected rows keep
        // their earlier relative order ahead of the rest.
        if (comparator != null)
            Collections.sort(items, comparator);

        return items;
    }

    private static boolean isSelected(Object item) {
        return ((MostUsedModel) item).selected;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Binds from displayedItems, like getItemCount, so rows follow the last sort.
        holder.bindItem(displayedItems.get(position));
        // The click handler is bound again on each bind, so a recycled row reports the item it now
        // shows.
        holder.bindListener(displayedItems.get(position), itemListener);
        holder.bindPosition(displayedItems.get(position), position);
    }

    /**
     * Read from the base list, not displayedItems. Each selected model's value is parsed as Passenger
     * JSON. If none are selected, the list is empty.
     */
    public List<Passenger> getSelectedPassengers() {
        List passengers = (List) CollectionUtils.filter(items,
                SelectPassengerListAdapter::isSelected);

        List<Passenger> list = new ArrayList<>();
        for (MostUsedModel model : (List<MostUsedModel>) passengers) {
            // The value string must be Passenger JSON; the same string is read as PassengerAge
            // when the row is drawn.
            list.add(new Gson().fromJson(model.getValue(), new TypeToken<Passenger>() {
            }.getType()));
        }

        return list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new TrainViewHolder(view);
    }

    /**
     * The raw Comparator accepts any comparator and replaces the previous one. It takes effect at
     * once: displayedItems is rebuilt and every row redrawn.
     */
    public void setComparator(Comparator comparator) {
        this.comparator = comparator;
        displayedItems = applyFiltersAndSort();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, as when the adapter is built from null data, counts as zero rows.
        return displayedItems != null ? displayedItems.size() : 0;
    }

    public class TrainViewHolder<T> extends BaseViewHolder<T> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.age)
        TextView age;
        @BindView(R.id.image_check)
        ImageView imageCheck;

        public TrainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindPosition(T data, int position) {
        }

        @Override
        public void bindItem(T item) {
            MostUsedModel model = (MostUsedModel) item;
            name.setText(model.getTitle());
            // The age comes from the JSON value, parsed as PassengerAge, not from a field on the
            // model.
            PassengerAge passengerAge = new Gson().fromJson(model.value, new TypeToken<PassengerAge>() {
            }.getType());
            age.setText(passengerAge.getAge());
            // Rows are recycled, so visibility is set for both states rather than only when
            // selected.
            imageCheck.setVisibility(model.selected ? View.VISIBLE : View.GONE);
        }

        @Override
        public void bindListener(T data, ItemPayload listener) {
            if (listener != null) {
                itemView.setOnClickListener(v -> invokeListener(listener, data, v));
            }
        }

        /**
         * The payload is cast to ItemClickListener; showPassengers in the activity sets a listener
         * of that type.
         */
        private static void invokeListener(ItemPayload listener, Object item, View v) {
            ((ItemClickListener) listener).onItemClick(item);
        }
    }
}
