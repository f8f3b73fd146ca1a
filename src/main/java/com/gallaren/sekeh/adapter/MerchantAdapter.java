/*
 * Lists merchants by name and reports the tapped one to a listener. Each row is inflated from the
 * layout passed in and held by a MerchantViewHolder. Only bindListener fills the row: it sets the
 * title and a click handler that hands the Merchant to the payload cast as ItemClickListener.
 */
package com.gallaren.sekeh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.merchant.Merchant;

import java.util.List;

import listener.ItemClickListener;
import listener.ItemPayload;

public class MerchantAdapter<T> extends BaseListAdapter<T> {

    /**
     * The list is taken as a raw type. Its elements must be Merchant instances for the cast in
     * bindListener to succeed.
     */
    public MerchantAdapter(int layout, List items) {
        super(layout, items);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);

        return new MerchantViewHolder<T>(root);
    }

    public class MerchantViewHolder<T> extends BaseViewHolder<T> {

        @BindView(R.id.txtTitle)
        TextView txtTitle;

        MerchantViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(T item) {
        }

        @Override
        public void bindPosition(T item, int position) {

        }

        @Override
        public void bindListener(T item, ItemPayload payload) {
            // Both the title and the click handler are set here; bindItem and bindPosition leave
            // the row untouched.
            final Merchant model = (Merchant) item;
            txtTitle.setText(model.merchantName);
            itemView.setOnClickListener(view -> selectMerchant(payload, model, view));
        }

        /**
         * payload must implement ItemClickListener, or the cast throws ClassCastException when the
         * row is tapped.
         */
        private void selectMerchant(ItemPayload payload, Merchant model, View view) {
            ((ItemClickListener) payload).onItemClick(model);
        }
    }
}
