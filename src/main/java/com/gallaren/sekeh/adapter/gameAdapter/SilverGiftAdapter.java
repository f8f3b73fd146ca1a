/*
 * Shows silver-level gifts as a grid of tinted icons and opens CoinLuckShowGiftActivity for the
 * tapped gift. BaseListAdapter keeps the list and layout id given to the constructor, which this
 * class reads as items and layoutResId. Row setup and click wiring happen in bindPosition;
 * bindItem and bindListener do nothing. On a tap, openGiftDetail checks the connection, finds the
 * gift at the current adapter position and starts the detail screen only while
 * NewCoinLuck.isRunning is set.
 */
package com.gallaren.sekeh.adapter.gameAdapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.lottery.CoinLuckShowGiftActivity;
import com.gallaren.sekeh.activities.newgame.NewCoinLuck;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.model.lottery.GiftTypesModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.NetworkUtil;
import com.squareup.picasso.Picasso;

import app.validation.ValidationFailure;

import java.util.List;

import listener.ItemPayload;

public class SilverGiftAdapter<T> extends BaseListAdapter {

    /**
     * Elements of items have to be GiftTypesModel objects, because bindPosition and openGiftDetail
     * cast them without checking.
     */
    public SilverGiftAdapter(int layoutResId, List items) {
        super(layoutResId, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new SilverGiftHolder<>(view);
    }

    public class SilverGiftHolder<T> extends BaseViewHolder<T> {
        @BindView(R.id.gridIcon)
        ImageView gridIcon;

        public SilverGiftHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * If any call in the try throws a ValidationFailure, for example the connection check, the
         * user sees the internet-error warning and no screen opens. When NewCoinLuck.isRunning is
         * false, the tap has no effect.
         */
        private void openGiftDetail(AppCompatActivity activity, View v) {
            try {
                new NetworkUtil(itemView.getContext()).checkInternetConnection();
                int position = getAdapterPosition();
                // NO_POSITION (-1) is returned when the row has no current place in the adapter,
                // for example while it animates out.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                GiftTypesModel giftTypesModel = (GiftTypesModel) items.get(position);
                if (NewCoinLuck.isRunning) {

                    Intent intent = new Intent(activity, CoinLuckShowGiftActivity.class);
                    intent.putExtra("type", giftTypesModel.getLevel());
                    intent.putExtra("id", String.valueOf(giftTypesModel.getId()));
                    intent.putExtra("iconUrl", giftTypesModel.getIconUrl());
                    intent.putExtra("title", giftTypesModel.getTitle());
                    intent.putExtra("levelScore", String.valueOf(giftTypesModel.levelScore));
                    intent.putExtra("desc", giftTypesModel.getDesc());
                    intent.putExtra("bg", NewCoinLuck.backgroundUrl);
                    activity.startActivity(intent);
                }
            } catch (ValidationFailure e) {
                new BpSnackBar(activity).showBpSnackbarWarning(activity.getResources().getString(R.string.internet_error));
            }
        }

        @Override
        public void bindItem(T item) {
        }

        @Override
        public void bindPosition(T item1, int position) {

            GiftTypesModel item = (GiftTypesModel) item1;
            AppCompatActivity activity;
            // The row's context must itself be an AppCompatActivity, not a wrapper around one, or this cast
            // throws.
            activity = (AppCompatActivity) itemView.getContext();
            itemView.setTag(item.getId());
            // The silver coin is set as the background and the icon loads into the image content,
            // so the tint2 filter below colours the icon, not the coin.
            gridIcon.setBackgroundResource(R.drawable.skh_yalda_silvercoin);
            Picasso.with(activity).load(item.getIconUrl()).into(gridIcon);
            gridIcon.setColorFilter(activity.getResources().getColor(R.color.tint2));
            // Rebinding replaces the listener; the tapped gift is still found through
            // getAdapterPosition, not taken from the item bound here.
            itemView.setOnClickListener(v -> openGiftDetail(activity, v));

        }

        @Override
        public void bindListener(T item, ItemPayload payload) {

        }
    }
}
