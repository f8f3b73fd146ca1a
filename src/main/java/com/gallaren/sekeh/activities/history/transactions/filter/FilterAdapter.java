/*
 * Shows each transaction type as a checkable row and records which ones the user ticks. The dialog
 * builds it with the type list, and RecyclerView binds each row to one type and wires its
 * checkbox. The checkbox listener adds or removes that type in a set, which getSelectedItems later
 * copies out for filtering.
 */
package com.gallaren.sekeh.activities.history.transactions.filter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CheckItemBinding;

import com.gallaren.eskeef.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.transaction.TransactionType2;

/**
 * Adapter clas for showing filterable source types
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private List<TransactionType2> items;
    /**
     * A set, so ticking the same type twice keeps one entry; the order in which types were ticked
     * is not kept.
     */
    private Set<TransactionType2> selectedItems = new HashSet<>();

    FilterAdapter(List<TransactionType2> list) {
        this.items = list;

    }

    /**
     * Position indexes into items, so it must be the row's bound position; unchecking a type that
     * was never added changes nothing.
     */
    private void onItemChecked(int position, CompoundButton compoundButton, boolean isChecked) {

        if (isChecked) {
            selectedItems.add(items.get(position));
        } else {
            selectedItems.remove(items.get(position));
        }
    }

    /**
     *
     * @return all user selected source types
     *
     * @see HistoryFilterDialog#getSelectedTypes()
     */
    public List<TransactionType2> getSelectedItems() {
        // A new list on each call, so callers can change it without touching the selection.
        return new ArrayList<>(selectedItems);
    }


    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
        // The lambda captures this bind's position, so a later change of that checkbox updates the
        // type at that position.
        holder.binding.mCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> onItemChecked(position, compoundButton, isChecked));
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_filter_history_databinded, parent, false);
        return new FilterViewHolder(binding);
    }
    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own view type stops RecyclerView from reusing one row's
        // holder, and its checkbox state, for another row.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        CheckItemBinding binding;

        FilterViewHolder(@NonNull CheckItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
