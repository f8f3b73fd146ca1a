/*
 * Drives the airplane filter list. getItemViewType hands each item's group type to
 * onCreateViewHolder, which picks a holder and row layout, and onBindViewHolder copies the item's
 * name and selected flag into that holder. A click on a row or its control changes the selected
 * flag on the adapter's items; except for the switch, it then rebinds the whole list so every
 * control matches the model. Sell and flight rows each share a running count kept in the adapter,
 * which every new holder of that kind recounts from the items and which clicks then move by one.
 */
package com.gallaren.sekeh.activities.ticket.airplane.list.filter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.DelegatingAdapter;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.utils.CollectionUtils;

import landaza.LandaZa;

import java.util.List;

/**
 * Filter list with one row kind per LandaZa group type: 1 is sort (radio, single choice), 2 is
 * sell type (1 to 3 checked), 3 is flight type (1 to 4 checked) and 4 is the availability switch.
 * Any other type becomes a divider row.
 */
public class FilterAirPlaneAdapter extends DelegatingAdapter<LandaZa> {
    /**
     * Number of selected sell-type items. It is shared by all SellTypeItemHolders, so a click in
     * one row limits clicks in the others.
     */
    private int sellTypeCount = 0;
    /**
     * Same running count for selected flight-type items, kept by FlightTypeItemHolder.
     */
    private int flightTypeCount = 0;

    FilterAirPlaneAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Returns every selected item regardless of group, in adapter order: the chosen sort, sell
     * types, flight types and the switch item when it is on.
     */
    List<LandaZa> getSelectedItems() {
        return (List<LandaZa>) CollectionUtils.filter(getItems(), SimpleData::isSelected);
    }

    /**
     * The view type is the raw group type, so RecyclerView only reuses a holder for an item of the
     * same group.
     */
    @Override
    public int getItemViewType(int position) {
        var item = getItems().get(position);
        return item.getGroupType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Divider holders match no branch and are left exactly as inflated.
        var item = items.get(position);
        if (holder instanceof SortItemHolder) {
            bindSortItem((SortItemHolder) holder, item);
        } else if (holder instanceof SellTypeItemHolder) {
            bindSellTypeItem((SellTypeItemHolder) holder, item);
        } else if (holder instanceof FlightTypeItemHolder) {
            bindFlightTypeItem((FlightTypeItemHolder) holder, item);
        } else if (holder instanceof SwitchAvailableItemHolder) {
            bindSwitchItem((SwitchAvailableItemHolder) holder, item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new SortItemHolder(activity.getLayoutInflater().inflate(R.layout.row_radio, parent, false));
            case 2:
                // Sell and flight rows inflate the same check row; only the holder class, and so
                // the counter and limit it applies, differs.
                return new SellTypeItemHolder(activity.getLayoutInflater().inflate(R.layout.row_check, parent, false));
            case 3:
                return new FlightTypeItemHolder(activity.getLayoutInflater().inflate(R.layout.row_check, parent, false));
            case 4:
                return new SwitchAvailableItemHolder(activity.getLayoutInflater().inflate(R.layout.row_switch, parent, false));
            default:
                return new DividerItemHolder(activity.getLayoutInflater().inflate(R.layout.row_divider, parent, false));
        }
    }

    private void bindSortItem(SortItemHolder holder, LandaZa item) {
        // Binding only copies model to view; a click the model refused is undone when
        // notifyDataSetChanged rebinds the row.
        holder.radioButton.setChecked(item.selected);
        holder.textTitle.setText(item.getName());
    }

    private void bindSellTypeItem(SellTypeItemHolder holder, LandaZa item) {
        holder.checkBox.setChecked(item.selected);
        holder.textTitle.setText(item.getName());
    }

    private void bindFlightTypeItem(FlightTypeItemHolder holder, LandaZa item) {
        holder.checkBox.setChecked(item.selected);
        holder.textTitle.setText(item.getName());
    }

    private void bindSwitchItem(SwitchAvailableItemHolder holder, LandaZa item) {
        holder.switchAvailable.setChecked(item.selected);
        holder.textTitle.setText(item.getName());
    }

    class DividerItemHolder extends RecyclerView.ViewHolder {

        DividerItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class SortItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView)
        TextView textTitle;
        @BindView(R.id.radioButton)
        AppCompatRadioButton radioButton;

        SortItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The same listener goes on the row and on the radio button, so tapping either selects
            // the item.
            var listener = (View.OnClickListener) this::onSortClick;
            itemView.setOnClickListener(listener);
            radioButton.setOnClickListener(listener);
        }

        private void onSortClick(View v) {
            // NO_POSITION means the holder is not tied to an item right now, and indexing the list
            // with it would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Deselecting every group 1 item before selecting the clicked one keeps at most one
            // sort option on; other groups are untouched.
            for (LandaZa sort : getItems()) {
                if (sort.getGroupType() == 1)
                    sort.setSelected(false);
            }
            getItems().get(getAdapterPosition()).setSelected(true);
            // A full rebind is needed because the previously checked radio lives in another row
            // this holder cannot reach.
            notifyDataSetChanged();
        }
    }

    class SellTypeItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textView)
        TextView textTitle;
        @BindView(R.id.checkBox)
        AppCompatCheckBox checkBox;

        SellTypeItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Counts items of group 2 that are selected and overwrites the shared count. For
            // example, a list with two selected sell types sets it to 2.
            sellTypeCount = (int) (CollectionUtils.filter(getItems(), FilterAirPlaneAdapter.SellTypeItemHolder::isSellType)).size();
            var listener = (View.OnClickListener) this::onSellTypeClick;
            // The checkbox toggles its own state before this listener runs; the rebind in
            // onSellTypeClick brings it back in line with the model.
            checkBox.setOnClickListener(listener);
            itemView.setOnClickListener(listener);
        }

        private static boolean isSellType(LandaZa item) {
            return item.getGroupType() == 2 && item.isSelected();
        }

        private void onSellTypeClick(View view) {
            // at least one must be selected or maximum is 3
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // With a count of 1, clicking the one selected item changes nothing, and with 3,
            // clicking an unselected item changes nothing. Otherwise the item flips and the count
            // follows it, e.g. 2 selected plus a click on an unselected one gives 3.
            if (getItems().get(getAdapterPosition()).isSelected() && sellTypeCount != 1) {
                getItems().get(getAdapterPosition()).setSelected(false);
                sellTypeCount--;
            } else if (!getItems().get(getAdapterPosition()).isSelected() && sellTypeCount < 3) {
                getItems().get(getAdapterPosition()).setSelected(true);
                sellTypeCount++;
            }
            // Rebinding runs even when the click was refused, which resets a self-toggled checkbox
            // to the stored flag.
            notifyDataSetChanged();
        }
    }

    class FlightTypeItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView)
        TextView textTitle;
        @BindView(R.id.checkBox)
        AppCompatCheckBox checkBox;

        FlightTypeItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Recounts selected group 3 items, overwriting whatever earlier holders or clicks left
            // in flightTypeCount.
            flightTypeCount = (int) (CollectionUtils.filter(getItems(), FlightTypeItemHolder::isFlightType)).size();
            var listener = (View.OnClickListener) this::onFlightTypeClick;
            checkBox.setOnClickListener(listener);
            itemView.setOnClickListener(listener);
        }

        private static boolean isFlightType(LandaZa item) {
            return item.getGroupType() == 3 && item.isSelected();
        }

        private void onFlightTypeClick(View view) {
            // at least one must be selected or maximum is 4
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Same rule as sell types with a ceiling of 4: a count of 1 blocks unselecting and a
            // count of 4 blocks selecting.
            if (getItems().get(getAdapterPosition()).isSelected() && flightTypeCount != 1) {
                getItems().get(getAdapterPosition()).setSelected(false);
                flightTypeCount--;
            } else if (!getItems().get(getAdapterPosition()).isSelected() && flightTypeCount < 4) {
                getItems().get(getAdapterPosition()).setSelected(true);
                flightTypeCount++;
            }
            notifyDataSetChanged();
        }
    }

    class SwitchAvailableItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView)
        TextView textTitle;
        @BindView(R.id.switch_available)
        SwitchCompat switchAvailable;

        SwitchAvailableItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            var listener = (View.OnClickListener) this::onSwitchClick;
            switchAvailable.setOnClickListener(listener);
            itemView.setOnClickListener(listener);
        }

        private void onSwitchClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // No rebind is needed because the switch and the model are both set to the opposite of
            // the stored flag. A tap on the switch, which already toggled itself, and a tap on the
            // row end in the same state.
            boolean status = getItems().get(getAdapterPosition()).isSelected();
            switchAvailable.setChecked(!status);
            getItems().get(getAdapterPosition()).setSelected(!status);
        }
    }
}
