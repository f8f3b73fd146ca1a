/*
 * Lists score entries in the layout given to the constructor. Each row shows the formatted amount,
 * colored by sign, with the description, date and time. The optional hideScoreTitle flag, fixed at
 * construction, hides the score-title view in every row.
 */
package com.gallaren.sekeh.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.generals.Score;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.List;

import listener.ItemPayload;

public class ScoreAdapter<T> extends BaseListAdapter {

    /**
     * Read by every view holder at bind time. It is only set through the three-argument
     * constructor.
     */
    boolean hideScoreTitle = false;

    public ScoreAdapter(int dataLayoutId, List<T> list) {
        super(dataLayoutId, list);
    }

    public ScoreAdapter(int dataLayoutId, List<T> list, boolean hideScoreTitle) {
        super(dataLayoutId, list);
        this.hideScoreTitle = hideScoreTitle;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(layoutResId, viewGroup, false);
        return new ScoreViewHolder<T>(view);
    }

    public class ScoreViewHolder<T> extends BaseViewHolder<T> {

        @BindView(R.id.points)
        TextView txtPoints;
        @BindView(R.id.title)
        TextView txtTitle;
        @BindView(R.id.time)
        TextView txtTime;
        @BindView(R.id.date)
        TextView txtDate;
        @BindView(R.id.price)
        TextView txtPrice;
        @BindView(R.id.txtScoreTitle)
        TextView txtScoreTitle;
        @BindView(R.id.card_point)
        CardView cardView;
        ScoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindItem(T item) {
            // Items are cast to Score here, so a list holding any other type fails at bind time.
            Score scoreItem = (Score) item;
            txtPoints.setText(FormatUtils.formatDecimalAmount(scoreItem.score));
            // signum is -1 only for negative scores, so zero and positive scores share the second
            // color.
            txtPoints.setTextColor(Color.parseColor((scoreItem.score.signum() < 0) ? "#e74c3c" : "#009688"));
            txtTitle.setText(scoreItem.description != null ? scoreItem.description : "-");
            // Element 0 of the split goes to the date view and element 1 to the time view.
            String dateTimeSplit[] = SekehUtils.splitPersianDateTime(scoreItem.dateTime);
            txtTime.setText(dateTimeSplit[1]);
            txtDate.setText(dateTimeSplit[0]);
            // The price view is always hidden in this adapter.
            txtPrice.setVisibility(View.GONE);
            txtScoreTitle.setVisibility(hideScoreTitle ? View.GONE : View.VISIBLE);
        }

        /**
         * bindPosition and bindListener do nothing here, so any click payload passed to
         * bindListener is not attached to the row.
         */
        @Override
        public void bindPosition(T item, int position) {

        }

        @Override
        public void bindListener(T item, ItemPayload itemClickListener) {

        }
    }
}
