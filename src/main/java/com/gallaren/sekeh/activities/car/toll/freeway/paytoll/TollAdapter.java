/*
 * List adapter that shows one row per toll item with its station name, its amount in rials and a
 * checkbox. Row and checkbox clicks change the selected flag stored on the TollItem itself, so the
 * selection lives in the item list rather than in the recycled views.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.paytoll;

import com.gallaren.eskeef.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.sekeh.activities.car.toll.freeway.models.TollItem;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.utils.FormatUtils;

import java.util.List;

import listener.ItemPayload;

public class TollAdapter extends BaseListAdapter {
    /**
     * Package-private, so only code in this package creates it. The given layout must contain
     * every id the holder binds.
     */
    TollAdapter(int layoutId, List items) {
        super(layoutId, items);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new HighwayViewHolder(view);
    }

    class HighwayViewHolder extends BaseViewHolder<TollItem> {
        @BindView(R.id.txtCarType)
        TextView txtHighwayName;
        @BindView(R.id.txtPrice)
        TextView txtPrice;
        @BindView(R.id.chkHighway)
        CheckBox chkHighway;



        public HighwayViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Listeners are set again on every bind, so a recycled holder acts on the model it
         * currently shows, not the one it was first created for.
         */
        @Override
        public void bindItem(TollItem model) {
            txtHighwayName.setText(model.stationName);
            // Shows the amount with thousands grouping, followed by the rial suffix.
            txtPrice.setText(String.format("%s ریال", FormatUtils.formatThousandsInt(model.amount)));


            itemView.setOnClickListener(view -> {
                toggleSelection(model, view);

            });
            chkHighway.setOnClickListener(view -> {
                syncSelection(model, view);

            });

        }


        @Override
        public void bindListener(TollItem model, ItemPayload itemPayload) {

        }

        @Override
        public void bindPosition(TollItem model, int pos) {

        }

        /**
         * Row tap: flips the model flag, then mirrors it on the checkbox. setChecked does not fire
         * the checkbox's click listener, so syncSelection does not also run.
         */
        private void toggleSelection(TollItem model, View view) {

            model.setSelected(!model.isSelected());
            chkHighway.setChecked(model.isSelected());

        }

        /**
         * Checkbox tap: the checkbox has already toggled when its click listener runs, so its new
         * state is copied to the model.
         */
        private void syncSelection(TollItem model, View view) {
            model.setSelected(chkHighway.isChecked());
        }

    }
}
