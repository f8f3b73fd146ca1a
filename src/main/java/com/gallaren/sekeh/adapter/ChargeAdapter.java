/*
 * Lists ExtendedAmountType entries as rows inflated from the constructor's layout id. bindItem
 * shows the description, the duration text, the comma-formatted amount with a fixed unit suffix,
 * and a discount percentage whose container is hidden when the discount is zero. bindListener
 * attaches a row click only when a listener is given, and that click passes the item to it as an
 * ItemClickListener.
 */
package com.gallaren.sekeh.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.generals.ExtendedAmountType;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.List;

import listener.ItemClickListener;
import listener.ItemPayload;

public class ChargeAdapter<T> extends BaseListAdapter<T> {

    public ChargeAdapter(int layout, List items) {
        super(layout, items);
    }

    @Override
    public ChargeViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(layoutResId, parent, false);
        return new ChargeViewHolder<>(v);
    }

    public class ChargeViewHolder<T> extends BaseViewHolder<T> {

        @BindView(R.id.title)
        TextView txtTitle;
        @BindView(R.id.duration)
        TextView txtDuration;
        @BindView(R.id.amount)
        TextView txtAmount;
        @BindView(R.id.layDiscount)
        View layDiscount;
        @BindView(R.id.txtDiscount)
        TextView txtDiscount;


        public ChargeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private static void dispatchClick(ItemPayload clickListener, Object item, View view) {
            ((ItemClickListener) clickListener).onItemClick(item);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void bindItem(T item) {

            // Items must be ExtendedAmountType; any other type fails this cast.
            final ExtendedAmountType data = (ExtendedAmountType) item;
            txtTitle.setText(data.desc);
            txtDuration.setText(SekehUtils.replaceTransactionType(data.duration, ""));
            txtAmount.setText(String.format("%s \u0631\u064a\u0627\u0644", SekehUtils.formatWithCommas(data.amount)));

            // The percentage text is written even when the container is hidden. The int cast drops
            // any fraction, so a discount of 15 shows as 15%.
            layDiscount.setVisibility(data.discount == 0 ? View.GONE : View.VISIBLE);
            txtDiscount.setText(String.format("%d%%", (int) data.discount));
        }

        @Override
        public void bindPosition(T item, int pos) {

        }

        @Override
        public void bindListener(T item, ItemPayload clickListener) {
            // A null listener attaches nothing to the row.
            if (clickListener != null) {
                itemView.setOnClickListener(v -> dispatchClick(clickListener, item, v));
            }
        }
    }
}
