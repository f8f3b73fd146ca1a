/*
 * Lists the items of a FilterCondition as checkboxes and keeps each item's checked flag in step
 * with its box. Checking or unchecking a box writes the new state into the FilterItem and passes
 * the whole condition to the FilterChangeListener. The adapter reads and writes the condition's
 * own item list, so the caller sees each change directly.
 */
package app.history2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.transaction.serviceModel.filterModel.FilterCondition;
import com.gallaren.sekeh.transaction.serviceModel.filterModel.FilterItem;

import filter.FilterSelection;

public class FilterHistoryAdapter extends RecyclerView.Adapter<FilterHistoryAdapter.FilterViewHolder> {
    Context context;
    private FilterCondition filterModel;
    private int selectedPosition;
    private FilterHistoryAdapter.FilterChangeListener listener;
    FilterSelection selection = null;

    public FilterHistoryAdapter(Context context, FilterCondition condition) {
        this.filterModel = condition;
        this.selectedPosition = -1;
        this.context = context;
    }

    /**
     * Sets the item at the bound position to the box's new state and reports the whole condition,
     * not just that item. setListener must have been called first, because the listener is used
     * without a null check.
     */
    private void onItemChecked(int position, CompoundButton buttonView, boolean isChecked) {
        FilterItem item = filterModel.getItems().get(position);
        item.setChecked(isChecked);
        listener.onFilterChanged(filterModel);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final FilterViewHolder holder, final int position) {
        // The lambda captures the position given at bind time, which the lint suppression above
        // allows; it replaces any listener left on a reused holder.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> this.onItemChecked(position, buttonView, isChecked));
        holder.descriptionView.setText(filterModel.getItems().get(position).getTitle());
        // The listener is attached before this call, so if a reused box changes state here the
        // callback runs and writes the item's own value back to it.
        holder.checkBox.setChecked(filterModel.getItems().get(position).isChecked());
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_filter_history, parent, false);
        return new FilterViewHolder(itemView);
    }

    public void setListener(FilterHistoryAdapter.FilterChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count comes from the condition's item list on each call.
        return filterModel.getItems().size();
    }

    public interface FilterChangeListener {
        void onFilterChanged(FilterCondition filterModel);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        TextView descriptionView;
        AppCompatCheckBox checkBox;

        FilterViewHolder(View itemView) {
            super(itemView);

            descriptionView = itemView.findViewById(R.id.text_check_box);
            checkBox = itemView.findViewById(R.id.check_box);
        }
    }

}
