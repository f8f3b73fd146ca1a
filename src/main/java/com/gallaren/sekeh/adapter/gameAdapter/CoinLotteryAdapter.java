/*
 * Lists lottery events as cards showing a logo, a rounded background, the title, the end date and
 * a description, and opens LotteryDetailActivity for the tapped event. Each holder binds its views
 * and registers its click handler once, in its constructor. bindItem refills the views on every
 * bind, and handleClick reads the event at the current adapter position, so a recycled row sends
 * the event it currently shows.
 */
package com.gallaren.sekeh.adapter.gameAdapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.lottery.lottery_detail.LotteryDetailActivity;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.model.game.ResponseLotteryEventsModel;
import com.gallaren.sekeh.utils.CornerTransformation;
import com.squareup.picasso.Picasso;

import java.util.List;

import listener.ItemPayload;

public class CoinLotteryAdapter extends BaseListAdapter<ResponseLotteryEventsModel> {

    /**
     * Shared by all holders: each new holder overwrites it with its own view's context, and
     * handleClick starts the detail screen from it.
     */
    private Context context;
    private final Picasso picasso;

    public CoinLotteryAdapter(List<ResponseLotteryEventsModel> items, Picasso picasso) {
        super(R.layout.recycler_lottery_events_item, items);
        this.picasso = picasso;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The layout is fixed here; this method does not read the id passed to the super
        // constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_lottery_events_item, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<ResponseLotteryEventsModel> {

        @BindView(R.id.gridIcon)
        ImageView gridIcon;

        @BindView(R.id.image_background)
        ImageView imageBackground;

        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_date)
        TextView textDate;
        @BindView(R.id.text_desc)
        TextView textDesc;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();

            itemView.setOnClickListener(view -> handleClick(view));

        }

        private void handleClick(View view) {
            int position = getAdapterPosition();
            // A negative position (NO_POSITION, -1) means the row is detached from the data, so no
            // event is opened.
            if (position < 0) return;
            context.startActivity(new Intent(context, LotteryDetailActivity.class)
                    .putExtra("data", items.get(position)));
        }


        @Override
        public void bindItem(ResponseLotteryEventsModel item1) {
            // A null or empty URL skips the load, since Picasso rejects an empty path; the view
            // then keeps its current image.
            if (!TextUtils.isEmpty(item1.getLogoUrl()))
                picasso.load(item1.getLogoUrl()).into(gridIcon);
            if (!TextUtils.isEmpty(item1.getBgUrl()))
                picasso.load(item1.getBgUrl()).resize(1032, 480).centerCrop().transform(new CornerTransformation(16, 0)).into(imageBackground);
            textTitle.setText(item1.getTitle());
            textDate.setText(item1.getEndDate());
            textDesc.setText(item1.getDesc());
        }

        @Override
        public void bindPosition(ResponseLotteryEventsModel item2, int position) {

        }

        @Override
        public void bindListener(ResponseLotteryEventsModel item, ItemPayload payload) {

        }

    }
}
