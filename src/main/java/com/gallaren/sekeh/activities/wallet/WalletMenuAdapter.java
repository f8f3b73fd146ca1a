/*
 * Shows a list of WalletMenuItems as rows built from one row layout, each with the item's title
 * and icon. A row tap goes through onItemClicked, which looks up the item at that position and
 * passes it, with its index, to the AmountHandler listener. The list is used as given, so its size
 * and order define the rows and their positions.
 */
package com.gallaren.sekeh.activities.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.wallet.WalletMenuItems;

import java.util.List;

import listeners.AmountHandler;

public class WalletMenuAdapter extends RecyclerView.Adapter<WalletMenuAdapter.MenuViewHolder> {


    private List<WalletMenuItems> items;
    private Context context;
    /**
     * May be null, in which case taps are ignored.
     */
    private AmountHandler<WalletMenuItems> listener;

    public WalletMenuAdapter(List<WalletMenuItems> items, Context context, AmountHandler<WalletMenuItems> listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }


    /**
     * Reads the item at the tapped position from the list and hands both to the listener.
     */
    private void onItemClicked(int position, View view) {
        if(listener!=null)
            listener.onItemSelected(items.get(position),position);


    }

    @Override
    public WalletMenuAdapter.MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_wallet_setting_item, parent, false);

        return new WalletMenuAdapter.MenuViewHolder(v);
    }


    @Override
    public void onBindViewHolder(WalletMenuAdapter.MenuViewHolder holder, final int position) {
        WalletMenuItems item = items.get(position);
        holder.title.setText(item.getTitle());
        // Any exception while setting the icon is caught and dropped, so binding still goes on to
        // attach the click handler.
        try {
            holder.icon.setImageResource(item.getIconRes());
        } catch (Exception e) {


        }

        // The tap handler uses the position value captured when this row was bound.
        holder.itemView.setOnClickListener(view -> onItemClicked(position, view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;

        MenuViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imageViewSuccess);
            title = itemView.findViewById(R.id.textViewTitle);
        }
    }

}
