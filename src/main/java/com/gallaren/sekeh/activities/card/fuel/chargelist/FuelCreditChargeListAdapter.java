/*
 * Lists fuel charge items in a RecyclerView, one row per ChargeItem, using the item list held by
 * DelegatingAdapter. onCreateViewHolder inflates a row and wraps it in FuelCreditChargeListHolder,
 * which binds its date and amount views at construction. onBindViewHolder then fills those views
 * from the item at the given position.
 */
package com.gallaren.sekeh.activities.card.fuel.chargelist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.DelegatingAdapter;
import com.gallaren.sekeh.utils.SekehUtils;

import app.charge.ChargeItem;

public class FuelCreditChargeListAdapter extends DelegatingAdapter<ChargeItem> {
    public FuelCreditChargeListAdapter(Activity activity) {
        super(activity);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates FuelCreditChargeListHolder
        // instances.
        FuelCreditChargeListHolder itemHolder = (FuelCreditChargeListHolder) holder;
        ChargeItem chargeItem = getItems().get(position);
        // The amount is turned into a string, given thousands separators by formatWithCommas, and
        // followed by the rial unit label.
        itemHolder.textBalance.setText(String.format("%s ریال", SekehUtils.formatWithCommas(String.valueOf(chargeItem.getAmount()))));
        // The date and time are joined with a single space.
        itemHolder.textDate.setText(String.format("%s %s", chargeItem.getDate(), chargeItem.getTime()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the row its layout params but does not attach it,
        // because RecyclerView adds the row itself.
        return new FuelCreditChargeListHolder(activity.getLayoutInflater().inflate(R.layout.item_fuel_charge_list, parent, false));
    }

    class FuelCreditChargeListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_date)
        TextView textDate;
        @BindView(R.id.text_balance)
        TextView textBalance;

        FuelCreditChargeListHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means both text fields are set before onBindViewHolder
            // can reach this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
