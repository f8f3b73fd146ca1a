/*
 * Recycler adapter for the reject dialog's checklist of SelectionItem rows. Each row shows an
 * item's label with a checkbox, and checkbox changes are written back to that item. The selected
 * flags on the items are therefore what getCheckedItems filters on. The item list and getItems
 * come from DelegatingAdapter.
 */
package com.gallaren.sekeh.activities.quavodex.receive.recieve.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.DelegatingAdapter;
import com.gallaren.sekeh.utils.CollectionUtils;

import app.state.SelectionItem;

import java.util.List;

public class ChequeRejectAdapter extends DelegatingAdapter<SelectionItem> {

    public ChequeRejectAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    /**
     * Inflates row_check without attaching it, because RecyclerView attaches rows itself.
     */
    public RecyclerView.ViewHolder createHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_check, parent, false);
        return new ChequeRejectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ChequeRejectViewHolder) holder).bind(items.get(position));
    }

    /**
     * Returns the items whose selected flag is true; the list is empty when none are checked.
     */
    public List<SelectionItem> getCheckedItems() {
        return CollectionUtils.filter(getItems(), SelectionItem::getSelected);
    }

    class ChequeRejectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView)
        TextView textView;
        @BindView(R.id.checkBox)
        CheckBox checkBox;

        public ChequeRejectViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(SelectionItem item) {
            textView.setText(item.getLabel());
            // The listener is removed before setChecked. Otherwise a recycled holder's old
            // listener would write the new item's state onto the previously bound item.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.getSelected());
            checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> onCheckChanged(item, compoundButton, isChecked));
            // Tapping anywhere on the row flips the checkbox, which fires the change listener and
            // so updates the item.
            itemView.setOnClickListener(v -> onItemClick(item, v));
        }

        private void onItemClick(SelectionItem item, View view) {
            checkBox.setChecked(!item.getSelected());
        }

        private void onCheckChanged(SelectionItem item, CompoundButton buttonView, boolean isChecked) {
            item.setSelected(isChecked);
        }
    }
}
