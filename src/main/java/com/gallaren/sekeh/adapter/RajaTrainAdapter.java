/*
 * Lists train wagons for one route and keeps a keyed set of filters and an optional comparator.
 * Any change to these rebuilds filteredItems from the full list and refreshes the whole list. Each
 * row shows the wagon's times, the adapter's station names, the wagon name and capacity, the seats
 * left, the price, the train number prefix and the logo. In sale mode the price comes from the
 * adapter's ticketPrice and the second row shows the stations reversed. Clicks are passed to an
 * ItemClickListener.
 */
package com.gallaren.sekeh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.raja.TrainPassengerListActivity;
import com.gallaren.sekeh.activities.raja.models.Wagon;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.Predicate;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listener.ItemClickListener;
import listener.ItemPayload;

/**
 * items keeps the full list; filteredItems is the filtered and sorted list that is counted and bound.
 */
public class RajaTrainAdapter<T> extends BaseListAdapter<T> {
    /**
     * These names are the same for every row, except where bindPosition swaps them.
     */
    String fromStationName;
    String toStationName;
    /**
     * saleMode is read at bind time, and changing it does not refresh rows by itself.
     */
    public boolean saleMode = false;


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Binding reads filteredItems, so positions refer to the filtered list. bindItem must run before
        // bindPosition, which may overwrite the stations.
        holder.bindItem(filteredItems.get(position));
        holder.bindListener(filteredItems.get(position), itemListener);
        // The position passed here is the row's index in the filtered list.
        holder.bindPosition(filteredItems.get(position),position);
    }

    List<T> filteredItems;
    /**
     * This is shown instead of each wagon's own prices when saleMode is true.
     */
    int ticketPrice;


    /**
     * Filters are stored by key, so adding a filter under an existing key replaces the old one.
     */
    Map<String, Predicate<T>> filters;

    Comparator<T> comparator;

    public enum TrainLogo {
        RAJA(R.drawable.skh_raja_logo), FADAK(R.drawable.skh_fadak);
        int img;

        TrainLogo(int img) {
            this.img = img;
        }

        public int getImage() {
            return img;
        }
    }


    public RajaTrainAdapter(int layoutResId, List<T> items, String fromStation, String toStation) {
        super(layoutResId, items);
        // Until a filter or comparator is set, filteredItems is the same list as items.
        this.filteredItems = items;
        fromStationName = fromStation;
        toStationName = toStation;
        filters = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        // A null filteredItems counts as an empty list.
        return filteredItems != null ? filteredItems.size() : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new TrainViewHolder(view);
    }

    /**
     * The raw Comparator is stored unchecked, so it must compare the item type actually in the
     * list.
     */
    public void setComparator(Comparator comparator) {
        this.comparator = comparator;
        this.filteredItems = applyFilters();
        notifyDataSetChanged();
    }

    public void removeFilter(String key) {

        filters.remove(key);
        filteredItems = applyFilters();

        notifyDataSetChanged();
    }

    /**
     * Each call starts from items, so a removed filter's hidden rows come back. Only rows that
     * pass every filter remain.
     */
    private List<T> applyFilters() {


        List<T> tempList = items;

        for (String key : filters.keySet()) {
            // The result must be an ArrayList, or the cast throws ClassCastException.
            tempList = (ArrayList<T>) CollectionUtils.filter(tempList, filters.get(key));
        }
        // With no filters, tempList is items itself, so sorting reorders items in place.
        if (comparator != null) {
            Collections.sort(tempList, comparator);
        }

        return tempList;
    }


    public void addFilter(final String key, final Predicate<T> predicate) {
        filters.remove(key);
        filters.put(key, predicate);
        filteredItems = applyFilters();
        notifyDataSetChanged();
    }

    public class TrainViewHolder<T> extends BaseViewHolder<T> {

        @BindView(R.id.from_date)
        TextView from_time;

        @BindView(R.id.to_time)
        TextView to_time;

        @BindView(R.id.fromStation)
        TextView fromStation;
        @BindView(R.id.toStation)
        TextView toStation;

        @BindView(R.id.hallTitle)
        TextView hallTitle;


        @BindView(R.id.voiceAndVideo)
        TextView voiceAndVideo;

        @BindView(R.id.coupeCapacity)
        TextView coupeCapacity;

        @BindView(R.id.textViewTime)
        TextView textViewTime;

        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.amount1)
        TextView amount1;

        @BindView(R.id.trainNumber)
        TextView trainNumber;

        @BindView(R.id.saleAmountLayout)
        LinearLayout saleAmountLayout;
        @BindView(R.id.imageViewSuccess)
        ImageView imgTrainLogo;

        public TrainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(T data) {
            Wagon train = (Wagon) data;
            // This keeps the first five characters, for example "08:30:00" becomes "08:30". A
            // shorter exit time throws StringIndexOutOfBoundsException.
            from_time.setText(train.getExitTime().substring(0, 5));
            to_time.setText(train.getArrivalTime());

            fromStation.setText(fromStationName);
            toStation.setText(toStationName);

            hallTitle.setText(train.getWagonName() + "");

            coupeCapacity.setText(train.getCompartmentCapacity() + " نفره");



                // This seat text can be replaced below by a non-empty statusMessage.
                textViewTime.setText("ظرفیت باقیمانده : " + train.getRemainSeatCount() + " نفر");
            // A wagon with zero remaining seats gets the inactive price background.
            if(train.getRemainSeatCount()==0)
                amount.setBackgroundResource(R.drawable.amount_back_raja_deactive);
            else
                amount.setBackgroundResource(R.drawable.amount_back_raja);

            if (!saleMode) {
                // "#,###" groups thousands, so 1250000 formats as "1,250,000".
                DecimalFormat f = new DecimalFormat("#,###");
                String fullPrice = f.format(train.getFullPrice());
                DecimalFormat f1 = new DecimalFormat("#,###");
                String charge = f1.format(train.getCost());
                amount.setText(charge + "  ریال");
                amount1.setText(fullPrice + "  ریال");
                // The full price is shown next to the charged cost only when the two differ.
                amount1.setVisibility(!train.getFullPrice().equals(train.getCost()) ? View.VISIBLE : View.GONE);
            } else {
                // Sale mode ignores the wagon's own prices, shows ticketPrice and hides amount1.
                amount.setText(String.format("%sريال",
                        SekehUtils.formatWithCommas(String.valueOf(ticketPrice))
                ));
                amount1.setVisibility(View.GONE);
            }
            // Unknown train types fall back to the default prefix
            try {
                // valueOf throws IllegalArgumentException for an unknown name and
                // NullPointerException for null. Both are caught below and fall back to the fixed
                // prefix.
                trainNumber.setText(String.format("%s-%s",
                        TrainPassengerListActivity.TrainType.valueOf(train.trainType).getTitle()
                        , train.getTrainNumber()));
            } catch (Exception e) {
                trainNumber.setText(String.format("%s-%s", "رجا", train.getTrainNumber()));
            } catch (Throwable e) {
                trainNumber.setText(String.format("%s-%s", "رجا", train.getTrainNumber()));
                throw e;
            }

            if (train.hasMedia()) {
                voiceAndVideo.setText("صوت وتصویر");
                voiceAndVideo.setVisibility(View.VISIBLE);
            } else {
                voiceAndVideo.setText("");
                voiceAndVideo.setVisibility(View.GONE);
            }
            // A trainType other than RAJA or FADAK, or a missing one, falls back to the RAJA logo.
            TrainLogo logo;
            try {
                logo = TrainLogo.valueOf(train.trainType);
            } catch (IllegalArgumentException | NullPointerException e) {
                logo = TrainLogo.RAJA;
            }
            imgTrainLogo.setImageResource(logo.getImage());

            // Because textViewTime is set on every bind, a recycled row does not keep an older
            // status message.
            if (train.statusMessage != null && !train.statusMessage.isEmpty()) {
                textViewTime.setText(train.statusMessage);
            }
        }

        /**
         * The listener must be an ItemClickListener, and only the item reaches it, not the view or
         * the position.
         */
        private static void dispatchClick(ItemPayload l, Object item, View v) {
            ItemClickListener listener = (ItemClickListener) l;
            listener.onItemClick(item);
        }
        @Override
        public void bindPosition(T data, int position) {
            // In sale mode the second item is the return leg, so the stations are swapped
            if (saleMode) {
                // bindItem has already reset the stations in this bind, so a recycled holder at
                // any other position shows the normal order.
                if (position == 1) {
                    fromStation.setText(toStationName);
                    toStation.setText(fromStationName);
                }
            }

        }
        @Override
        public void bindListener(T data, ItemPayload itemListener) {
            // With a null listener no handler is set here, and any handler attached on an earlier
            // bind of this holder stays in place.
            if (itemListener != null) {
                itemView.setOnClickListener(v -> dispatchClick(itemListener, data, v));
            }
        }
    }

}
