/*
 * Shows the direct-debit transactions in a pull-to-refresh list. Views are bound with ButterKnife
 * in onCreateView, and the presenter is created in onViewCreated, which starts the first fetch at
 * once; each swipe asks the presenter to refresh. The presenter reports back through the
 * BillHistoryContract methods here: showWait and dismissWait drive the refresh spinner, showItems
 * switches between the list and the empty-state layout, and showError opens an error dialog. A new
 * adapter is built for every result.
 */
package com.gallaren.sekeh.activities.wallet.ixmevan.list.fragments.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.billhistory2.BillHistoryContract;
import app.billhistory2.TransactionListActions;
import app.databinding.IxmevanDetailBinding;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.Transaction;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.List;

public class TransactionFragment extends Fragment implements BillHistoryContract {

    @BindView(R.id.rclItems)
    RecyclerView rclItems;
    @BindView(R.id.layoutNoData)
    View layoutNoData;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;

    private TransactionListActions presenter;
    private Unbinder unbinder;

    private void refreshList() {
        presenter.refresh();
    }

    @Override
    public void showItems(List items) {
        // After onDestroy the views are unbound, so a late result is dropped.
        if (layoutNoData == null) {
            return;
        }
        // A null or empty result shows the empty-state layout and hides the list; the old list is
        // only hidden, not cleared.
        if (items == null || items.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            rclItems.setVisibility(View.GONE);
            return;
        }
        // The layout manager and adapter are replaced on every call, so a refresh rebuilds the
        // list from scratch instead of updating it.
        TransactionAdapter adapter = new TransactionAdapter(items);
        rclItems.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        rclItems.setAdapter(adapter);
        layoutNoData.setVisibility(View.GONE);
        rclItems.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissWait() {
        // The null check lets a result that arrives after the views were unbound finish without
        // touching them.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_direct_debit_transaction, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields to null, and the null checks in showItems and
        // dismissWait rely on this.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setOnRefreshListener(this::refreshList);

        // Creating the presenter triggers the first load, so the swipe listener and views must be
        // ready before this line.
        presenter = new TransactionListPresenter(this);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable retryMethod) {
        // The host activity is cast to AppCompatActivity, so the fragment must be attached to one.
        SekehUtils.showErrorDialog((AppCompatActivity) getActivity(),exceptionModel, getFragmentManager(), false, retryMethod);
    }

    @Override
    public void showWait() {
        swipeRefreshLayout.setRefreshing(true);
    }

    class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

        /**
         * Holds the list passed to showItems as it is; its elements are read as Transaction when
         * bound.
         */
        List<Transaction> items;

        TransactionAdapter(List items) {
            this.items = items;
        }

        @Override
        public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            IxmevanDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_transaction, parent, false);
            return new TransactionViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(TransactionViewHolder holder, int position) {
            holder.binding.setIxmevanModel(items.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return items != null ? items.size() : 0;
        }

        class TransactionViewHolder extends RecyclerView.ViewHolder {

            IxmevanDetailBinding binding;

            TransactionViewHolder(IxmevanDetailBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
