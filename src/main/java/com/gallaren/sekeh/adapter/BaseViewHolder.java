/*
 * Declares the three binding callbacks that BaseListAdapter calls in a fixed order for each row
 * (item, then position, then listener), each receiving that row's item of type T.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import listener.ItemPayload;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindItem(T item);

    public abstract void bindPosition(T item ,int position);

    public abstract void bindListener(T item, ItemPayload clickListener);

}
