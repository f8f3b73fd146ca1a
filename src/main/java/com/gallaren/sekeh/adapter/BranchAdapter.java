/*
 * Shows Branch items in a list, inflating each row from the layout id given to the constructor. On
 * each bind, the branch at that position goes through the holder's bindItem, bindPosition and
 * bindListener, in that order. BranchViewHolder does its work in bindListener: it writes the
 * branch name into txtTitle and makes a row click hand the branch to the adapter's itemListener.
 */
package com.gallaren.sekeh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.merchant.Branch;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;
import listener.ItemPayload;

public class BranchAdapter<T> extends BaseListAdapter {

    /**
     * A separate list, filled once from the constructor's items. Item count and binding read only
     * this list.
     */
    public ArrayList<Branch> branches;

    public BranchAdapter(int layout, List items) {
        super(layout, items);
        branches = new ArrayList<>();
        branches.addAll(items);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // All three calls use the same index into branches, so position must be below
        // branches.size().
        holder.bindItem(this.branches.get(position));
        holder.bindPosition(branches.get(position), position);
        holder.bindListener(branches.get(position), itemListener);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(layoutResId, viewGroup, false);
        return new BranchAdapter.BranchViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return branches != null ? branches.size() : 0;
    }


    public class BranchViewHolder<T> extends BaseViewHolder<T> {
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDetail)
        TextView txtDetail;

        public BranchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Casts the payload to ItemClickListener on each click, so the listener given to
         * bindListener must be one.
         */
        private static void dispatchClick(ItemPayload clickListener, Object item, View view) {
            ((ItemClickListener) clickListener).onItemClick(item);
        }

        @Override
        public void bindItem(T item) {

        }

        @Override
        public void bindPosition(T item, int pos) {

        }

        @Override
        public void bindListener(T item, ItemPayload clickListener) {
            // The cast requires every item to be a Branch. The title is set here because bindItem
            // and bindPosition do nothing.
            final Branch data = (Branch) item;
            txtTitle.setText(data.branchName);
            itemView.setOnClickListener(v -> dispatchClick(clickListener, item, v));
        }
    }
}
