/*
 * RecyclerView adapter showing one text row per item, using each item's getData string as the
 * title. Rows are inflated from the hosting activity's inflater. A click hands the clicked item to
 * an optional ItemClickListener.
 */
package com.gallaren.sekeh.activities.merchant.score;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.DelegatingAdapter;
import com.gallaren.sekeh.model.generals.SimpleData;

import listener.ItemClickListener;

public class LormeBexCustomerListAdapter<T extends SimpleData<String>> extends DelegatingAdapter<T> {

    /**
     * Read when each ViewHolder is created, so setListener must run before the rows are built or
     * those rows stay unclickable.
     */
    private ItemClickListener<T> listener;

    public LormeBexCustomerListAdapter(Activity act) {
        super(act);
    }

    public void setListener(ItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).textTitle.setText(items.get(position).getData());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater()
                .inflate(R.layout.item_merchant_score_customer, parent, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_title)
        TextView textTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (listener != null) {
                // The click listener is attached only when a listener exists at creation time.
                itemView.setOnClickListener(this::onItemClick);
            }
        }

        private void onItemClick(View view) {
            // Clicks during a layout change, when the holder has no adapter position, are ignored
            // so items.get never gets -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            listener.onItemClick(items.get(getAdapterPosition()));
        }
    }
}
