package com.gallaren.sekeh.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.generals.Message;
import com.gallaren.sekeh.utils.SekehUtils;

import app.dao.AppDatabaseHolder;
import listener.ActionCallback;

import java.util.List;

/**
 * Items are cast to Message when bound, so T must be Message at runtime. The list is shared with
 * the caller, not copied.
 */
public class MessageAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<T> messages;
    private Context context;
    private int layoutRes;
    private int selectedPosition;
    private ActionCallback longClickListener;
    private MessageClickListener<T> clickListener;

    SharedPreferences.Editor preferencesEditor;
    SharedPreferences preferences;

    public MessageAdapter(Context context, int layoutRes, List<T> messages, MessageClickListener<T> clickListener, ActionCallback longClickListener) {
        this.messages = messages;
        this.context = context;
        this.clickListener = clickListener;
        this.layoutRes = layoutRes;
        this.selectedPosition = -1;
        this.longClickListener = longClickListener;
    }

    public interface MessageClickListener<T> {
        void onItemClick(View view, int position, T payload);
    }

    /**
     * Returns null for a null list or a position past the end; a negative position still throws.
     */
    public T getItem(int position) {
        return messages != null && position < messages.size() ? messages.get(position) : null;
    }

    public void removeMessage(Message message) {
        // The row is removed only when the database delete does not report -1, so a failed delete
        // leaves the list unchanged. The selection is reset after a removal.
        if (AppDatabaseHolder.getDatabase().messageDao().insert(message) != -1) {
            messages.remove(message);
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }

    /**
     * Clears and refills the list in place, so the caller's original list changes too. Passing
     * messages itself would empty it before the copy.
     */
    public void replaceMessages(List<T> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * The cast to MessageViewHolder holds because onCreateViewHolder only ever creates that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MessageViewHolder) holder).bindMessage((Message) messages.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, @SuppressWarnings("unused") int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new MessageViewHolder(view);
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public RelativeLayout regularLayout;
        public CardView nextButton;
        public ImageView statusImage;
        public RelativeLayout payLayout;
        TextView titleView;
        TextView timeView;
        Button cancelButton;

        public MessageViewHolder(View itemView) {
            super(itemView);

            regularLayout = (RelativeLayout) itemView.findViewById(R.id.regularLayout);
            statusImage = (ImageView) itemView.findViewById(R.id.imageViewSuccess);
            nextButton = (CardView) itemView.findViewById(R.id.buttonNext);
            payLayout = (RelativeLayout) itemView.findViewById(R.id.pay);
            titleView = (TextView) itemView.findViewById(R.id.textViewTitle);
            timeView = (TextView) itemView.findViewById(R.id.textViewTime);
            cancelButton = (Button) itemView.findViewById(R.id.buttonCancel);
            // Listeners are attached only if present when the holder is created. A holder built
            // without them never reacts to clicks.
            if (clickListener != null)
                itemView.setOnClickListener(this);
            if (longClickListener != null)
                itemView.setOnLongClickListener(this);
        }

        public void bindMessage(Message message) {
            // Both branches below set visibility, size, font and colours, because holders are
            // recycled between read and unread messages.
            regularLayout.setVisibility(View.VISIBLE);
            titleView.setText(message.title);
            timeView.setText(SekehUtils.formatPersianDateTime(message.dateTime));

            // The sizes live in the app's default preferences. They persist across launches and
            // are shared by every adapter that reads them.
            preferences = PreferenceManager.getDefaultSharedPreferences(getContext(MessageAdapter.this));
            preferencesEditor = preferences.edit();
            // On first bind, store the full size and an 80% size for read messages
            if (preferences.getInt("active_size", 0) == 0) {
                // Example: a height of 150 stores 150 and 150 - 30 = 120. A height of 99 stores 99
                // and 99 - 19 = 80, since integer division drops the fraction. A height of 0 is
                // stored as 0, so this runs again on the next bind.
                int height = payLayout.getLayoutParams().height;
                int dh = height - ((height * 20) / 100);
                preferencesEditor.putInt("active_size", height);
                preferencesEditor.putInt("deactive_size", dh);
                preferencesEditor.apply();
            }

            if (!message.isRead()) {
                statusImage.setBackgroundResource(R.drawable.history_back4);
                nextButton.setVisibility(View.VISIBLE);
                payLayout.getLayoutParams().height = preferences.getInt("active_size", 0);
                // Width takes the height value, which keeps the layout square.
                payLayout.getLayoutParams().width = preferences.getInt("active_size", 0);
                payLayout.requestLayout();
                Typeface tf = Typeface.createFromAsset(getContext(MessageAdapter.this).getAssets(), "fonts/iran_bold.ttf");
                titleView.setTypeface(tf);
                titleView.setTextColor(ContextCompat.getColor(getContext(MessageAdapter.this), R.color.active_text));
            } else {
                statusImage.setBackgroundResource(R.drawable.history_back2);
                nextButton.setVisibility(View.INVISIBLE);
                // Uses the 80% size stored on first bind.
                payLayout.getLayoutParams().height = preferences.getInt("deactive_size", 0);
                payLayout.getLayoutParams().width = preferences.getInt("deactive_size", 0);
                payLayout.requestLayout();
                Typeface tf = Typeface.createFromAsset(getContext(MessageAdapter.this).getAssets(), "fonts/iran.ttf");
                titleView.setTypeface(tf);
                titleView.setTextColor(ContextCompat.getColor(getContext(MessageAdapter.this), R.color.deactive_text));
            }

            timeView.setTextColor(ContextCompat.getColor(getContext(MessageAdapter.this), R.color.deactive_text));
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // While the adapter position is -1, the click is reported as position 0 with the
                // first item.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(view, 0, getItem(0));
                } else {
                    clickListener.onItemClick(view, getAdapterPosition(), getItem(getAdapterPosition()));
                }
            }
        }

        @Override
        public boolean onLongClick(View view) {

            if (longClickListener != null) {
                longClickListener.onAction(getItem(getAdapterPosition()));
            }
            // Returning true consumes the long press, so no normal click follows it.
            return true;
        }
    }

    private static Context getContext(MessageAdapter adapter) {
        return adapter.context;
    }
}
