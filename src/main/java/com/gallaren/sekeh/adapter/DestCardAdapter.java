/*
 * Shows saved destination card numbers, given as MostUsedModel items, in the same card-shaped rows
 * as CardAdapter. Each bind formats the number with spaces, URL-decodes the title, and looks up
 * the bank name and logo from the first six digits, then tints the logo. Colors and the background
 * come from fixed bank codes rather than the item's prefix, so all rows share one style.
 * removeItem finds an item with equals and notifies the removal, and a row click passes the item
 * to itemClickListener.
 */
package com.gallaren.sekeh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class DestCardAdapter extends RecyclerView.Adapter<DestCardAdapter.CardViewHolder> {


    public ItemClickListener itemClickListener;
    Context context;
    /**
     * Stored as given, not copied, so removeItem edits the caller's list.
     */
    List<MostUsedModel> items;

    public DestCardAdapter(Context context, List<MostUsedModel> items, ItemClickListener itemClickListener) {
        this.items = items;
        this.context = context;
        this.itemClickListener = itemClickListener;
        new com.chauthai.swipereveallayout.ViewBinderHelper().setOpenOnlyOne(true);
    }

    /**
     * Returns the first index whose item equals card, or -1.
     */
    private int indexOfItem(MostUsedModel card) {

        for (int i = 0; i < getItemCount(); i++) {
            if (items.get(i).equals(card)) {
                return i;
            }
        }
        return -1;
    }


    public void setItems(ArrayList<MostUsedModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CardViewHolder cardViewHolder, int position) {
        MostUsedModel item = items.get(position);
        // value must have at least six characters; a shorter one throws
        // StringIndexOutOfBoundsException, which nothing here catches.
        String prefix = item.value.substring(0, 6);
        cardViewHolder.textViewCardNumber.setTextColor(SekehUtils.getBankNumberTextColor(610433));
        cardViewHolder.textViewCardNumber.setText(FormatUtils.formatWithSpaces(item.value));
        cardViewHolder.textViewTitle.setTextColor(SekehUtils.getBankTitleTextColor(404041));
        try {
            // The title is decoded from UTF-8 URL encoding, e.g. My%20Card shows as My Card. An
            // empty title leaves the view's current text. Malformed escapes throw
            // IllegalArgumentException, which the catch below does not cover.
            if (!TextUtils.isEmpty(item.title))
                cardViewHolder.textViewTitle.setText(URLDecoder.decode(item.title, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A non-numeric prefix, or a failing lookup, is swallowed and leaves BankName's previous
        // text.
        try {
            cardViewHolder.BankName.setText(SekehUtils.getBankName(Integer.parseInt(prefix), context));
        } catch (Exception ignored) {

        }
        cardViewHolder.BankName.setTextColor(SekehUtils.getBankNameTextColor(610433));
        // getIdentifier returns 0 for an unknown bank drawable, leaving the logo empty; the tint
        // below applies either way.
        int resourceId = context.getResources().getIdentifier("bank" + prefix, "drawable", context.getPackageName());
        cardViewHolder.imageViewBankLogo.setImageResource(resourceId);
        // Destination rows never show the default badge.
        cardViewHolder.image_default.setVisibility(View.GONE);
        cardViewHolder.imageViewBankLogo.setColorFilter(ContextCompat.getColor(context, R.color.logo_color));

        try {
            cardViewHolder.layoutCard.setBackground(ContextCompat.getDrawable(context, SekehUtils.getBankColorRes(101010)));
        } catch (Exception ignore) {
        }

        if (itemClickListener != null)
            cardViewHolder.layoutCard.setOnClickListener(v -> itemClickListener.onItemClick(item));
    }


    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {


        // Same sizing as CardAdapter: w2 is the parent width, aa five sixths of it and cc one
        // twelfth. A 720 px parent gives a 600 by 266 row (600*4/9 rounds down) with 60 px
        // margins.
        int w2 = viewGroup.getWidth();
        int aa = w2 * 5 / 6;
        int cc = w2 / 12;
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_card, viewGroup, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(aa, aa * 4 / 9);
        params.setMargins(cc, 1, cc, 0);
        params.gravity = Gravity.CENTER;
        itemView.setLayoutParams(params);


        return new CardViewHolder(itemView);
    }


    /**
     * Does nothing when no item equals card.
     */
    public void removeItem(MostUsedModel card) {
        int index = indexOfItem(card);
        if (index != -1) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    public class CardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topLayout)
        View topLayout;
        @BindView(R.id.textExp1)
        TextView textExp1;
        @BindView(R.id.imageViewBankLogo)
        ImageView imageViewBankLogo;
        @BindView(R.id.bodyLayout)
        View bodyLayout;
        @BindView(R.id.textViewCardNumber)
        TextView textViewCardNumber;
        @BindView(R.id.textViewTitle)
        TextView textViewTitle;
        @BindView(R.id.textViewBankName)
        TextView BankName;
        @BindView(R.id.swipeRevealLayout)
        RelativeLayout swipeRevealLayout;
        @BindView(R.id.image_default)
        RelativeLayout image_default;
        @BindView(R.id.layoutCard)
        LinearLayout layoutCard;
        @BindView(R.id.cardViewCard)
        ViewGroup cardViewCard;

        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped item. When no listener is set, rows get no click handler.
     */
    public interface ItemClickListener {
        void onItemClick(MostUsedModel card);
    }
}
