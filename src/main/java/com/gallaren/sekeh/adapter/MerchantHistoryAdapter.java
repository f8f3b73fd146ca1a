/*
 * Shows merchant transaction history rows in a RecyclerView through data binding. The constructor
 * keeps the caller's list as given. onCreateViewHolder inflates one bound row per holder, and
 * onBindViewHolder hands the item at each position to that row's binding, which fills the views
 * from it.
 */
package com.gallaren.sekeh.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MerchantHistoryItemBinding;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity;

import java.util.List;

public class MerchantHistoryAdapter extends RecyclerView.Adapter<MerchantHistoryAdapter.MerchantViewHolder> {

    /**
     * May be null; getItemCount then reports zero rows, so RecyclerView never asks
     * onBindViewHolder to read from it.
     */
    List<MerchantHistoryActivity.TransactionItem> items;

    @Override
    public MerchantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        MerchantHistoryItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.row_merchant_history, parent, false);
        return new MerchantViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MerchantViewHolder holder, int position) {
        holder.binding.setItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class MerchantViewHolder extends RecyclerView.ViewHolder {
        MerchantHistoryItemBinding binding;

        public MerchantViewHolder(MerchantHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public MerchantHistoryAdapter(List items) {
        this.items = items;
    }
}
