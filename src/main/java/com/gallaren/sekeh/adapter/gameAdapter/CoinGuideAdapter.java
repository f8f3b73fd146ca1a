/*
 * Lists gift guide entries whose rows alternate between two layouts, each with a coin image styled
 * by the level of the first gift in the list. getItemViewType returns 1 for even positions and 0
 * for odd ones, and onCreateViewHolder maps that type to a layout. Each holder styles its coin
 * once when it is created, bindItem fills in the title and icon for each row, and a tap opens the
 * entry's url in a web view titled with the entry's title.
 */
package com.gallaren.sekeh.adapter.gameAdapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.lottery.GiftTypesModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import listener.ItemPayload;

public class CoinGuideAdapter extends BaseListAdapter<GiftTypesModel> {

    private final Picasso picasso;

    public CoinGuideAdapter(List<GiftTypesModel> items, Picasso picasso) {
        super(R.layout.recycler_coin_guide_item, items);
        this.picasso = picasso;

    }

    /**
     * The int compared here is the view type returned by getItemViewType. Position 3 gives type 0
     * and the ltr layout; position 2 gives type 1 and the normal layout.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        int x;
        if (position==0)
             x = R.layout.recycler_coin_guide_item_ltr;
        else
            x = R.layout.recycler_coin_guide_item;


        View view = LayoutInflater.from(parent.getContext()).inflate(x, parent, false);
        return new ViewHolder(view);
    }

    // rows alternate between the normal and the ltr layout
    @Override
    public int getItemViewType(int position) {
        return position % 2 == 1 ? 0 : 1;
    }

    class ViewHolder extends BaseViewHolder<GiftTypesModel> {

        @BindView(R.id.image_coin)
        ImageView imageCoin;
        @BindView(R.id.text_title)
        TextView textTitle;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(view -> handleClick(itemView, view));

            // the coin look follows the level of the first gift in the list
            switch (items.get(0).level) {
                // This style is set once per holder, so a recycled holder keeps the one chosen at
                // creation. A level matching none of these cases leaves the layout's own
                // background and no tint.
                case "GOLD":
                    imageCoin.setBackground(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.skh_yalda_goldcoin));
                    imageCoin.setColorFilter(AppContext.getContext().getResources().getColor(R.color.tint1));
                    break;
                case "SILVER":
                    imageCoin.setBackground(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.skh_yalda_silvercoin));
                    imageCoin.setColorFilter(AppContext.getContext().getResources().getColor(R.color.tint2));
                    break;
                case "BRONZE":
                    imageCoin.setBackground(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.skh_yalda_bronzcoin));
                    imageCoin.setColorFilter(AppContext.getContext().getResources().getColor(R.color.tint3));
                    break;
            }
        }

        /**
         * Any exception is ignored, so a tap on a row with no adapter position does nothing:
         * getAdapterPosition returns -1 and get(-1) throws.
         */
        private void handleClick(View itemView, View view) {
            try {
                SekehUtils.openWebView(itemView.getContext(), items.get(getAdapterPosition()).url, items.get(getAdapterPosition()).getTitle());
            } catch (Exception ignore) {
            }

        }

        @Override
        public void bindItem(GiftTypesModel item) {
            textTitle.setText(item.getTitle());
            // RGB_565 decodes the icon at two bytes per pixel with no alpha, which is half the
            // memory of ARGB_8888.
            picasso.load(item.getIconUrl()).config(Bitmap.Config.RGB_565).into(imageCoin);
        }

        @Override
        public void bindPosition(GiftTypesModel item2, int position) {

        }

        @Override
        public void bindListener(GiftTypesModel item, ItemPayload payload) {

        }

    }
}
