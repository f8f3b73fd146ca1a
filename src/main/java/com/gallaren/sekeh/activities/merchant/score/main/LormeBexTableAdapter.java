/*
 * Shows the ScorePrize list as a striped two-column table, one row per item, with the score
 * threshold and the prize amount. DelegatingAdapter supplies the activity and the items list; this
 * class inflates each row and fills it by position. The ViewHolder binds its views through
 * ButterKnife when created, so onBindViewHolder can set text and colour at once.
 */
package com.gallaren.sekeh.activities.merchant.score.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.score.ScorePrize;
import com.gallaren.sekeh.adapter.DelegatingAdapter;
import com.gallaren.sekeh.utils.SekehUtils;

public class LormeBexTableAdapter extends DelegatingAdapter<ScorePrize> {

    public LormeBexTableAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false lets the row take its layout params from
        // the RecyclerView while leaving attachment to the RecyclerView.
        return new LormeBexTableAdapter.ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_merchant_score_table, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ScorePrize item = items.get(position);
        // Colour is set on every bind because holders are reused: positions 0, 2, 4 get
        // transparent10 and positions 1, 3 get white, whatever a recycled row showed before.
        if (position % 2 == 0)
            viewHolder.rowTable.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent10));
        else
            viewHolder.rowTable.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        // The int is turned into a String first, since formatWithCommas takes text.
        viewHolder.textScore.setText(SekehUtils.formatWithCommas(String.valueOf(item.getUpScore())));
        // The formatted prize is followed by a space and the rial label, through the "%s ریال"
        // pattern.
        viewHolder.textPrize.setText(String.format("%s ریال", SekehUtils.formatWithCommas(String.valueOf(item.getPrize()))));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_prize)
        TextView textPrize;
        @BindView(R.id.text_score)
        TextView textScore;
        @BindView(R.id.row_table)
        ConstraintLayout rowTable;

        ViewHolder(View v) {
            super(v);
            // Binding here fills textPrize, textScore and rowTable once per holder, not on each
            // bind.
            ButterKnife.bind(this, v);
        }

    }
}
