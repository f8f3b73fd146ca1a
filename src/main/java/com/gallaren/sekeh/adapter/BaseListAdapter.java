/*
 * Holds a generic, mutable list of items for a RecyclerView and hands each bound row to a
 * BaseViewHolder in three calls: item, then position, then listener. Subclasses supply
 * onCreateViewHolder and can use the stored layout id to inflate rows. addItem and addItems change
 * the list without notifying the RecyclerView, so callers must notify afterwards; removeItem and
 * replaceItems notify on their own.
 */
package com.gallaren.sekeh.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import listener.ItemPayload;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public ArrayList<T> items = new ArrayList<>();
    public int layoutResId;
    protected ItemPayload itemListener;

    /**
     * A null list leaves the adapter empty instead of failing, and the list's elements are copied
     * in, so later changes to the caller's list are not seen here.
     */
    public BaseListAdapter(int layoutResId, List<T> list) {
        if (list != null)
            items.addAll(list);
        this.layoutResId = layoutResId;
    }

    public void addItem(T item, @SuppressWarnings("SameParameterValue") int position) {
        items.add(position, item);
    }

    public void addItems(List<T> list) {
        items.addAll(list);
    }

    @SuppressWarnings("unused")
    public void setItemListener(ItemPayload itemListener) {
        this.itemListener = itemListener;
    }

    public ArrayList<T> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindItem(items.get(position));
        holder.bindPosition(items.get(position), position);
        holder.bindListener(items.get(position), itemListener);
    }

    /**
     * Removing an item shifts every later position down by one, so the range change rebinds rows
     * from the removed index onward with their new positions; removing index 2 of 5 rebinds from
     * index 2.
     */
    public void removeItem(@SuppressWarnings("SameParameterValue") int position) {
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size());
    }

    public void replaceItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
