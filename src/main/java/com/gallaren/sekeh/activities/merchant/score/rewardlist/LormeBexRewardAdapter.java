/*
 * Shows a list of ScorePrize entries, one row each. Each row is styled as selectable or
 * unselectable by testing the prize against a fixed score given at construction. Only selectable
 * rows forward a tap to the ItemClickListener with their prize. Items live in the inherited items
 * list, and activity is used for layout inflation and strings.
 */
package com.gallaren.sekeh.activities.merchant.score.rewardlist;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.score.ScorePrize;
import com.gallaren.sekeh.adapter.DelegatingAdapter;
import com.gallaren.sekeh.utils.SekehUtils;

import listener.ItemClickListener;

public class LormeBexRewardAdapter extends DelegatingAdapter<ScorePrize> {

    /**
     * Receives the prize of a tapped selectable row; the one-argument constructor leaves it null.
     */
    private ItemClickListener<ScorePrize> listener;
    /**
     * Score every row is tested against; it stays 0 unless the three-argument constructor is used.
     */
    private long score;

    public LormeBexRewardAdapter(Activity activity) {
        super(activity);
    }

    public LormeBexRewardAdapter(Activity activity, long score, ItemClickListener<ScorePrize> listener) {
        this(activity);
        this.score = score;
        this.listener = listener;
    }

    /**
     * position is the one captured when the row was bound, and the prize is read from items at
     * click time.
     */
    private void onItemClicked(int position, View v) {
        listener.onItemClick(items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        ScorePrize item = items.get(position);

        // Prize amount is turned to a string, comma-grouped by SekehUtils, and placed into the
        // Persian title template.
        viewHolder.textTitleReward.setText(
                String.format("جایزه %s ریالی کیف پول", SekehUtils.formatWithCommas(String.valueOf(item.getPrize()))));

        // Eligibility is decided per row by ScorePrize.isEligible with the adapter's score. The
        // branches differ in image, status label, badge background and clickability, while the
        // point text is built the same way in both.
        if (item.isEligible(score)) {
            viewHolder.imageReward.setImageResource(R.drawable.skh_hot_winter_c);
            viewHolder.textPoint.setText(String.format("%s امتیاز", SekehUtils.formatWithCommas(String.valueOf(item.getUpScore()))));
            viewHolder.textStatus.setText(activity.getString(R.string.label_selectable));
            viewHolder.textGetPoint.setBackgroundResource(R.drawable.gradient_right_corner);
            // Only eligible rows get a click handler; the else branch clears any earlier one.
            viewHolder.itemView.setOnClickListener(v -> onItemClicked(position, v));
        } else {
            viewHolder.imageReward.setImageResource(R.drawable.skh_hot_winter_g);
            viewHolder.textPoint.setText(String.format("%s امتیاز", SekehUtils.formatWithCommas(String.valueOf(item.getUpScore()))));
            viewHolder.textStatus.setText(activity.getString(R.string.label_unselectable));
            viewHolder.textGetPoint.setBackgroundResource(R.drawable.grey_right_corner);
            viewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params of the row are resolved.
        View view = activity.getLayoutInflater().inflate(R.layout.item_merchant_score_reward, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Non-static inner class; ButterKnife fills the five annotated fields in the constructor, so
     * they are ready before the first onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_reward)
        ImageView imageReward;
        @BindView(R.id.text_title_reward)
        TextView textTitleReward;
        @BindView(R.id.text_point)
        TextView textPoint;
        @BindView(R.id.text_status)
        TextView textStatus;
        @BindView(R.id.text_get_point)
        TextView textGetPoint;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
