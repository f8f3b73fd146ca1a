/*
 * Lists Message entries in a RecyclerView as one of two row kinds, chosen by each message's type:
 * a banner showing only a remote image, or a subtitle row with title, body and remote logo. Images
 * load through Picasso into the row's ImageView. When an activity is given, tapping a subtitle row
 * opens a MessageBottomSheetDialog for its message, unless bindListener installs an
 * ItemClickListener in its place.
 */
package com.gallaren.sekeh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.MessageBottomSheetDialog;
import com.gallaren.sekeh.model.enumerate.MessageType;
import com.gallaren.sekeh.model.generals.Message;
import com.squareup.picasso.Picasso;

import java.util.List;

import listener.ItemPayload;
import listener.ItemClickListener;

public class NewsAdapter extends BaseListAdapter {
    private AppCompatActivity activity;


    public NewsAdapter(List<Message> items, AppCompatActivity activity) {
        // No single layout id is passed; onCreateViewHolder picks a layout for each message type.
        super(-1, items);
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the message type's integer value, turned back into a MessageType in
        // onCreateViewHolder.
        return ((Message) items.get(position)).type.getValue();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v;
        switch (MessageType.valueOf(viewType)) {
            case BANNER:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message_banner, viewGroup, false);
                return new BannerViewHolder(v);
            case SUBTITLE:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message_subtitle, viewGroup, false);
                return new SubTitleViewHolder(v);
        }
        // Only BANNER and SUBTITLE have a case; any other type returns null here.
        return null;
    }

    public class SubTitleViewHolder<T> extends BaseViewHolder<T> {
        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtText)
        TextView txtText;
        @BindView(R.id.txtTitle)
        TextView txtTitle;

        SubTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (activity != null) {
                // A view holds one click listener, so a later bindListener call with a payload
                // replaces this one.
                itemView.setOnClickListener(this::showDetails);
            }
        }

        private void showDetails(View view) {
            // Skips taps while the row has no adapter position, for example during removal, so
            // items is never read at -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            MessageBottomSheetDialog dualOptionDialog = new MessageBottomSheetDialog((Message) items.get(getAdapterPosition()));
            dualOptionDialog.show(activity.getSupportFragmentManager(), "");
        }


        @Override
        public void bindItem(T item) {
            txtTitle.setText(((Message) item).title);
            txtText.setText(((Message) item).body);
            Picasso.with(itemView.getContext()).load(((Message) item).logoUrl).into(imgLogo);

        }

        @Override
        public void bindPosition(T item, int position) {
            // Rebinds the item here and in bindListener, so each call reloads the text and image;
            // the position itself is not kept.
            bindItem(item);
        }

        @Override
        public void bindListener(T item, ItemPayload payload) {
            bindItem(item);
            if (payload != null)
                itemView.setOnClickListener(v -> dispatchClick(payload, item, v));
        }

        /**
         * The payload must be an ItemClickListener or the cast throws.
         */
        private void dispatchClick(ItemPayload payload, Object item, View v) {
            ((ItemClickListener) payload).onItemClick(item);
        }
    }

    public class BannerViewHolder<T> extends BaseViewHolder<T> {
        @BindView(R.id.imgLogo)
        ImageView imgLogo;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void bindItem(T item) {
            // Loads the message's logoUrl into imgLogo; the banner row shows nothing else.
            Picasso.with(itemView.getContext()).load(((Message) item).logoUrl).into(imgLogo);
        }

        @Override
        public void bindPosition(T item, int position) {
            bindItem(item);
        }

        @Override
        public void bindListener(T item, ItemPayload payload) {
            bindItem(item);
            if (payload != null)
                itemView.setOnClickListener(v -> dispatchClick(payload, item, v));
        }

        private void dispatchClick(ItemPayload payload, Object item, View v) {
            ((ItemClickListener) payload).onItemClick(item);
        }
    }


}
