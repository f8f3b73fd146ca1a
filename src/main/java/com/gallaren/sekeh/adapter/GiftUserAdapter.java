/*
 * Binds a list of gift records to rows that show the gift type's title, the record's date and time
 * in two separate views, and the gift type's icon fetched from a URL with Picasso. Rows are
 * inflated from the layout id given to the constructor. Each holder fills its row in bindItem and
 * wires clicks in bindListener.
 */
package com.gallaren.sekeh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.lottery.GiftsUserModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import listener.ItemClickListener;
import listener.ItemPayload;

public class GiftUserAdapter<T> extends BaseListAdapter {

    public GiftUserAdapter(int layoutId, List<T> models) {
        super(layoutId, models);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the layout id kept by the base adapter from the constructor argument, so any
        // layout used must contain the four ids the holder binds.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(this.layoutResId, parent, false);
        return new GiftViewHolder<T>(view);
    }

    public class GiftViewHolder<T> extends BaseViewHolder<T> {
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.imgLogo)
        ImageView imgLogo;

        public GiftViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindItem(T item) {

            // Every item is cast to GiftsUserModel, so a list holding any other type fails with
            // ClassCastException when it is bound.
            GiftsUserModel giftsUserModel = (GiftsUserModel) item;
            txtTitle.setText(giftsUserModel.getGiftType().getTitle());
            // Index 0 of the split result goes to the date view and index 1 to the time view, so
            // splitPersianDateTime must return at least two parts.
            String[] dateTime = SekehUtils.splitPersianDateTime(giftsUserModel.getDateTime());
            txtTime.setText(dateTime[1]);
            txtDate.setText(dateTime[0]);

            // Picasso loads the icon asynchronously and sets it into imgLogo when the load
            // completes.
            Picasso.with(itemView.getContext()).load(giftsUserModel.getGiftType().getIconUrl())
                    .into(imgLogo);

        }

        @Override
        public void bindPosition(T item, int position) {

        }

        @Override
        public void bindListener(T item, ItemPayload payload) {
            // Clicks are wired only when a payload is given. The payload must be an
            // ItemClickListener, or the tap throws ClassCastException. The tapped item is passed
            // back to it.
            if (payload != null)
                itemView.setOnClickListener(v -> {
                    ((ItemClickListener) payload).onItemClick(item);
                });
        }
    }
}
