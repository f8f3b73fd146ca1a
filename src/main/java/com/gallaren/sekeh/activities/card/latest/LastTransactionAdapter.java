/*
 * Shows a list of invoice transactions in a RecyclerView, one row per item. onCreateViewHolder
 * inflates the row layout and wraps it in a holder whose text views are bound by id. bindItem then
 * casts each item to InvoiceList and fills in its title, date, time and a colored amount.
 */
package com.gallaren.sekeh.activities.card.latest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.model.invoice.InvoiceList;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.FormatUtils;

import java.util.List;

import listener.ItemPayload;

public class LastTransactionAdapter<T> extends BaseListAdapter {

    /**
     * Package-private, so only classes in this package create it; the list is raw, and each
     * element must be an InvoiceList or bindItem fails with a ClassCastException.
     */
    LastTransactionAdapter(int layoutId, List models) {
        super(layoutId, models);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new TransactionViewHolder<T>(view);
    }

    public class TransactionViewHolder<T> extends BaseViewHolder<T> {
        @BindView(R.id.title)
        TextView textViewTitle;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.price)
        TextView price;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            // Binding must run here, before any bindItem call, or the TextView fields stay null.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(T item) {
            InvoiceList model = (InvoiceList) item;
            // Type 1 is shown in green, every other type in red
            if (model.type != 1) {
                price.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red_maroon));
            } else {
                price.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
            }

            textViewTitle.setText(model.description);

            // [0] is the date part, [1] the time part
            String[] arr = SekehUtils.splitPersianDateTime(model.dateTime);
            // The split result must hold at least two entries, or reading index 1 throws.
            time.setText(arr[1]);
            date.setText(arr[0]);

            price.setText(FormatUtils.formatRialAmountLong(model.amount));
        }

        /**
         * Left empty, so this holder reacts to neither the position nor a listener payload.
         */
        @Override
        public void bindPosition(T item, int pos) {

        }

        @Override
        public void bindListener(T item, ItemPayload payload) {

        }
    }
}
