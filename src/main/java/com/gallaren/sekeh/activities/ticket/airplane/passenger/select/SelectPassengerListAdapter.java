/*
 * Shows saved passenger entries as rows: each item is cast to MostUsedModel, and its value holds a
 * Passenger2 as JSON. Rows are drawn from passengers, which sort rebuilds by running every stored
 * filter over the full items list and then the comparator. Totals and the selected-passenger list
 * instead read the full items list through the selected flag, so filtering does not affect them.
 * Each row's price comes from the two FlightInfo objects given at construction, and clicks reach
 * the outside only through the inherited itemListener.
 */
package com.gallaren.sekeh.activities.ticket.airplane.passenger.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo;
import com.gallaren.sekeh.activities.ticket.airplane.models.Passenger2;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.Predicate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.ItemClickListener;
import listener.ItemPayload;

public class SelectPassengerListAdapter<T> extends BaseListAdapter<T> {

    /**
     * Rows actually shown; this starts as the list passed to the constructor and is replaced by
     * the filtered, sorted result of sort.
     */
    List<T> passengers;
    FlightInfo departingFlight, returningFlight;
    Context context;
    public boolean enabled = false;
    /**
     * Set by sort and applied last in applyFilters; null leaves the filtered order as it is.
     */
    Comparator<T> comparator;
    /**
     * Predicates keyed by name; applyFilters runs all of them in turn, so each entry narrows the
     * result further.
     */
    Map<String, Predicate<T>> filters = new HashMap<>();

    public SelectPassengerListAdapter(int layoutRes, List<T> objects, FlightInfo departingFlight, FlightInfo returningFlight, Context context) {
        super(layoutRes, objects);
        this.passengers = objects;
        this.departingFlight = departingFlight;
        this.returningFlight = returningFlight;
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout id given to the constructor without attaching it, since the list
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new TrainViewHolder(view);
    }

    private List<T> applyFilters() {
        // Starts from the full items list, not the shown one, so each sort rebuilds from scratch;
        // with no filters the result is items itself, and the sort below reorders it in place.
        List<T> listResult = items;
        for (String key : filters.keySet()) {
            listResult = (List<T>) CollectionUtils.filter(listResult, filters.get(key));
        }
        if (null != comparator)
            Collections.sort(listResult, comparator);
        return listResult;
    }

    // Every passenger pays the same: departing fare plus returning fare.
    private long calculatePrice(Passenger2 passenger) {
        // A one-way trip has no returning flight, so this assigns a new FlightInfo to the field
        // and the sum below has an object to read; the field then stays non-null for later calls.
        if (returningFlight == null)
            returningFlight = new FlightInfo();
        return departingFlight.getWagedTotalSingleAdultFare() + returningFlight.getWagedTotalSingleAdultFare();
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // Binds from passengers, the filtered and sorted view, so position matches getItemCount
        // rather than an index into items.
        holder.bindItem(passengers.get(position));
        holder.bindListener(passengers.get(position), itemListener);
        holder.bindPosition(passengers.get(position), position);
    }

    /**
     * Parses every selected item's value as a Passenger2 and adds its price. Departing 1,000,000
     * plus returning 800,000 for two selected passengers gives 3,600,000.
     */
    public long calculateTotalPrice() {
        long sum = 0;
        // Selection is read from each model's selected flag at call time, over all items rather
        // than only the shown rows.
        Collection<T> filteredTickets = CollectionUtils.filter(items, SelectPassengerListAdapter::isModelSelected);
        for (T pass : filteredTickets) {
            sum += calculatePrice(new Gson().fromJson(((MostUsedModel) pass).getValue(),
                    new TypeToken<Passenger2>() {
                    }.getType()));
        }

        return sum;
    }


    public List<Passenger2> getSelectedPassengers() {
        // Uses the same selected flag as calculateTotalPrice, so the price and this list cover the
        // same items.
        Collection<T> filteredTickets = CollectionUtils.filter(items, SelectPassengerListAdapter::isModelChecked);
        List<Passenger2> result = new ArrayList<>();
        for (T pass : filteredTickets) {
            Passenger2 passenger = new Gson().fromJson(((MostUsedModel) pass).getValue(),
                    new TypeToken<Passenger2>() {
                    }.getType());
            // Each result is a new object parsed from the stored JSON, and the type update is
            // applied here before it is returned.
            passenger.updatePassengerType();
            result.add(passenger);
        }
        return result;
    }

    /**
     * Both predicates read the same flag.
     */
    private static boolean isModelChecked(Object t) {
        return ((MostUsedModel) t).selected;
    }

    private static boolean isModelSelected(Object t) {
        return ((MostUsedModel) t).selected;
    }

    /**
     * Changing the order reruns the filters too, then redraws the whole list.
     */
    public void sort(Comparator<T> c) {
        this.comparator = c;
        passengers = applyFilters();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null passengers list counts as no rows.
        return passengers != null ? passengers.size() : 0;
    }

    /**
     * ButterKnife binds this row holder to the four views below; as an inner class, it lets
     * bindItem reach the adapter's flights and context.
     */
    public class TrainViewHolder<T> extends BaseViewHolder<T> {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.age)
        TextView age;
        @BindView(R.id.image_check)
        ImageView imageCheck;
        @BindView(R.id.txtAmount)
        TextView txtAmount;

        public TrainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void bindItem(T item) {
            // The title goes to the name view, and the value JSON is parsed to derive the
            // passenger type label shown in age.
            MostUsedModel mostUsedModel = (MostUsedModel) item;

            name.setText(mostUsedModel.getTitle());
            Gson gson = new Gson();
            Passenger2 passenger = gson.fromJson(mostUsedModel.getValue(), new TypeToken<Passenger2>() {
            }.getType());

            age.setText(passenger.calculatePassengerType().getValue());
            // The check icon mirrors the selected flag, so redrawing a row after the flag changes
            // updates it.
            imageCheck.setVisibility(mostUsedModel.selected ? View.VISIBLE : View.GONE);
            // The amount text is still filled with the per-passenger price and the rial label,
            // although the view stays hidden.
            txtAmount.setVisibility(View.GONE);
            txtAmount.setText(String.format("%s %s",
                    FormatUtils.formatThousandsText(SelectPassengerListAdapter.this.calculatePrice(passenger) + ""),
                    context.getString(R.string.main_rial)));
        }

        @Override
        public void bindPosition(T item, int position) {

        }

        @Override
        public void bindListener(final T item, final ItemPayload itemListener) {
            // With a null listener, no click handler is set on the row.
            if (null != itemListener) {
                // A click hands the item to itemListener, so the listener must be an ItemClickListener or
                // the cast fails when the row is tapped.
                itemView.setOnClickListener((view) -> {
                    notifyItemSelected(itemListener, item, view);
                });
            }
        }


        private void notifyItemSelected(ItemPayload itemListener, T item, View view) {
            ((ItemClickListener) itemListener).onItemClick(item);
        }
    }

}
