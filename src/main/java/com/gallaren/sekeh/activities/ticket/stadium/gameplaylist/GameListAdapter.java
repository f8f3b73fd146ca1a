/*
 * Game list adapter whose rows come from displayedItems, which is derived from the base list by
 * keyed predicates and an optional comparator. addFilter, removeFilter and setSortOrder each
 * change that state, rebuild displayedItems and refresh every row. TrainViewHolder draws each game
 * with its teams, Persian-calendar date, time and prices, and forwards row clicks to the item
 * listener.
 */
package com.gallaren.sekeh.activities.ticket.stadium.gameplaylist;

import com.gallaren.eskeef.R;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.sekeh.activities.ticket.stadium.GameModel;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.Predicate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.CollectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import listener.ItemPayload;
import listener.ItemClickListener;

/**
 * Keeps the full list in the base class and the displayed list in displayedItems. Each change rebuilds
 * displayedItems from the full list, so removing a filter brings items back.
 */
public class GameListAdapter<T> extends BaseListAdapter<T> {

    public boolean autoSort = false;
    List<T> displayedItems;
    Comparator<T> comparator;
    /**
     * Keyed by name so one feature owns one slot; registering a predicate under an existing key
     * replaces the older one.
     */
    Map<String, Predicate<T>> filters = new HashMap<>();


    public GameListAdapter(int resourceId, List<T> items) {
        super(resourceId, items);
        // Until a filter or sort is set, displayedItems is the very list passed in, so rows appear
        // in the incoming order.
        displayedItems = items;
    }

    // Applies every registered filter to the full list, then the selected sort order.
    private List<T> applyFiltersAndSort() {
        // result starts as the base list, so items must be an ArrayList, and each filter narrows
        // the previous result. With no filters registered, the comparator sorts that base list
        // itself.
        ArrayList<T> result = items;
        Iterator it = filters.keySet().iterator();

        while(it.hasNext()) {
            String key = (String)it.next();
            result = (ArrayList)CollectionUtils.filter(result, filters.get(key));
        }

        // A null comparator keeps the filtered order as it is.
        if (comparator != null) {
            Collections.sort(result, comparator);
        }

        return result;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Binds from displayedItems, so adapter positions index the filtered and sorted list.
        holder.bindItem(displayedItems.get(position));
        holder.bindListener(displayedItems.get(position), itemListener);
        holder.bindPosition(displayedItems.get(position), position);
    }

    public void addFilter(String key, Predicate<T> filter) {
        filters.remove(key);
        filters.put(key, filter);
        // notifyDataSetChanged redraws every row, since filtering can shift any position.
        displayedItems = applyFiltersAndSort();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        return new TrainViewHolder<T>(view);
    }

    public void removeFilter(String key) {
        filters.remove(key);
        displayedItems = applyFiltersAndSort();
        notifyDataSetChanged();
    }

    /**
     * Takes a raw Comparator, so element types are checked only when Collections.sort calls it.
     */
    public void setSortOrder(Comparator comparator) {

        this.comparator = comparator;
        displayedItems = applyFiltersAndSort();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so the list shows empty instead of failing here.
        return displayedItems != null ? displayedItems.size() : 0;
    }

    public class TrainViewHolder<T> extends BaseViewHolder<T> {

        @BindView(R.id.saleAmountLayout)
        LinearLayout saleAmountLayout;
        @BindView(R.id.amount)
        TextView match, matchDate, matchTime, amount1, amount;
        BigDecimal zeroAmount = BigDecimal.valueOf(0);

        public TrainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @SuppressLint("CheckResult")
        @Override
        public void bindItem(T object) {
            // The cast assumes every item is a GameModel.
            GameModel g = (GameModel) object;
            match.setText(String.format("%s - %s", g.getHostName(), g.getGuestName()));


            // Match time comes as "<date> <time>"; the date is shown in the Persian calendar.
            JalaliDate jalaliDate = new JalaliDate();
            String[] time = g.getMatchTime().split(" ");
            matchDate.setText(jalaliDate.setGregorianAndGetIranianIso(time[0]));
            // Keeps the first five characters of the time part: "18:30:00" shows as "18:30". This
            // needs a space in the value and at least five characters after it.
            matchTime.setText(time[1].substring(0, 5));
            // With a nonzero discount, the sale layout shows both amount and discount, and the
            // discount line is hidden when the two are equal, for example amount 500 and discount
            // 500. With no discount, only the amount is shown.
            if (g.getDiscount() != 0) {
                saleAmountLayout.setVisibility(View.VISIBLE);
                amount.setText(String.format("%s  ریال", SekehUtils.formatWithCommas(String.valueOf((g.getAmount())))));
                amount1.setText(String.format("%s  ریال", SekehUtils.formatWithCommas(String.valueOf(g.getDiscount()))));
                amount1.setVisibility(g.getAmount() == g.getDiscount() ? View.GONE : View.VISIBLE);
            } else {
                saleAmountLayout.setVisibility(View.GONE);
                amount.setText(String.format("%s  ريال ", SekehUtils.formatWithCommas(String.valueOf(g.getAmount()))));
                amount1.setVisibility(View.GONE);
            }


        }

        @Override
        public void bindPosition(T object, int aPos) {

        }

        private void onItemClick(ItemPayload itemPayload, Object object, View view) {
            ((ItemClickListener) itemPayload).onItemClick(object);
        }


        @Override
        public void bindListener(T object, ItemPayload itemPayload) {
            // With no listener, rows get no click handler. Otherwise the listener receives the
            // bound item itself, not its position.
            if (itemPayload != null) {
                itemView.setOnClickListener((View view) -> {
                    onItemClick(itemPayload, object, view);
                });
            }
        }

    }
}
