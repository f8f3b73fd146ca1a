/*
 * Shows a list of merchant registration options, each with an icon and a title, and opens the
 * chosen option's URL in a web view. The list given to the constructor is kept by reference and
 * read on every bind and count. Rows are inflated from row_merchant_registration and held by the
 * inner ViewHolder.
 */
package com.gallaren.sekeh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.merchant.MerchantRegistrationModel;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.List;

public class MerchantRegistrationAdapter extends RecyclerView.Adapter<MerchantRegistrationAdapter.ViewHolder> {

    /**
     * Held by reference, so changes made to the caller's list appear only after the adapter is
     * notified.
     */
    private List<MerchantRegistrationModel> items;

    public MerchantRegistrationAdapter(List<MerchantRegistrationModel> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MerchantRegistrationModel model = items.get(position);

        holder.gridText.setText(model.getTitle());
        // getImage is treated as a drawable resource id and set as the view's background, not as
        // its image content.
        holder.gridIcon.setBackgroundResource(model.getImage());

        // The listener is replaced on every bind, so a recycled row opens the model at its current
        // position.
        holder.itemView.setOnClickListener(view -> openRegistrationUrl(model, view));
    }

    private static void openRegistrationUrl(MerchantRegistrationModel model, View view) {
        // Takes the context from the clicked view, so the adapter keeps no context of its own.
        SekehUtils.openWebView(view.getContext(), model.getUrl(), model.getTitle());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_merchant_registration, viewGroup, false);

        return new ViewHolder(root);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.gridIcon)
        ImageView gridIcon;
        @BindView(R.id.gridText)
        TextView gridText;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
