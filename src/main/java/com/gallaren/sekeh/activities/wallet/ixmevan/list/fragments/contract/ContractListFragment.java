/*
 * Shows the user's contracts and serves as the view for ContractListPresenter. onCreateView only
 * finds the views, and onViewCreated hands the fragment to the presenter. The presenter then
 * drives the screen through the IxmevanScreenView methods: the refresh spinner, the item list,
 * error dialogs, snackbars, bottom sheets and activity launches. Every row is bound to that same
 * presenter as its callback, so row actions, pull-to-refresh and the add button all reach one
 * presenter object.
 */
package com.gallaren.sekeh.activities.wallet.ixmevan.list.fragments.contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.Contract;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import app.databinding.AbstractIxmevanCardBinding;
import app.veltavik.IxmevanItemCallback;
import app.veltavik.IxmevanScreenView;

/**
 * The direct-debit contracts tab: a pull-to-refresh list of the user's contracts, each with its
 * sheet (set default, remove) and, while awaiting confirmation, an inquiry; the add button opens
 * the contract form. All actions go through ContractListPresenter.
 */
public class ContractListFragment extends Fragment implements IxmevanScreenView {

    /**
     * Request code checked in onActivityResult; a RESULT_OK reply with this code makes the
     * presenter reload the list.
     */
    private static final int ADD_CONTRACT = 2700;

    private RecyclerView rclItems;
    private View layoutNoData;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Assigned in onViewCreated and read by each row at bind time, so it is null before then.
     */
    private IxmevanItemCallback presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Listeners and data are left to onViewCreated; here the views are only looked up and the
        // layout manager set.
        View view = inflater.inflate(R.layout.fragment_direct_debit_contract, container, false);
        rclItems = view.findViewById(R.id.rclItems);
        layoutNoData = view.findViewById(R.id.layoutNoData);
        swipeRefreshLayout = view.findViewById(R.id.swipe_container);
        rclItems.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter loads at once, so it is built after the views are found.
        presenter = new ContractListPresenter(this);
        // Pull-to-refresh goes straight to the presenter, and the spinner itself is switched only
        // through showWait and dismissWait.
        swipeRefreshLayout.setOnRefreshListener(presenter::onRetry);
        view.findViewById(R.id.btnAddContract).setOnClickListener(v -> presenter.onDismiss());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_CONTRACT && resultCode == AppCompatActivity.RESULT_OK) presenter.onRetry();
    }

    @Override
    public void showItems(List items) {
        // A null list counts as empty: the no-data layout is shown and the list hidden, yet an
        // adapter is still set, and its getItemCount returns 0 for null.
        boolean empty = items == null || items.isEmpty();
        layoutNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
        rclItems.setVisibility(empty ? View.GONE : View.VISIBLE);
        rclItems.setAdapter(new ContractAdapter(items));
    }

    @Override
    public void showIxmevan(Contract contract) {
        // The adapter keeps the list it was given, so this redraws the rows from the same Contract
        // objects; with no adapter yet, only the snackbar appears. A null contract throws on the
        // next line.
        if (rclItems.getAdapter() != null) rclItems.getAdapter().notifyDataSetChanged();
        showMsg(contract.getBankTitle() + ": " + contract.getStatusTitle(), SnackMessageType.INFORMATION);
    }

    @Override
    public void showWait() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissWait() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(ExceptionModel exception, Runnable retry) {
        // The host activity must be an AppCompatActivity for this cast; retry is handed on so the
        // error dialog can rerun the failed step.
        SekehUtils.showErrorDialog((AppCompatActivity) getActivity(), exception, getParentFragmentManager(), false, retry);
    }

    @Override
    public void startActivity(Class className, Bundle extras) {
        // Null extras leave the intent with none.
        Intent intent = new Intent(getContext(), className);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public void startActivityForResult2(Class className, int requestCode, Bundle extras) {
        Intent intent = new Intent(getContext(), className);
        if (extras != null) intent.putExtras(extras);
        // The reply comes back to this fragment's onActivityResult, where only ADD_CONTRACT is
        // acted on.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showDialog(String title, int layoutId, String message) {
        // title and layoutId are not used; the message shows as an information snackbar, not a
        // dialog.
        showMsg(message, SnackMessageType.INFORMATION);
    }

    @Override
    public void showBottomSheet(BottomSheetDialogFragment bottomSheetDialogFragment) {
        // Shown on the parent fragment manager with an empty tag.
        bottomSheetDialogFragment.show(getParentFragmentManager(), "");
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        // requireActivity throws when the fragment is detached, so a message sent after detach
        // fails here.
        new BpSmartSnackBar((AppCompatActivity) requireActivity()).show(message, type);
    }

    /**
     * Inner rather than static, so rows can read the fragment's presenter field.
     */
    class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.ContractViewHolder> {
        private final List<Contract> items;

        ContractAdapter(List<Contract> items) {
            this.items = items;
        }

        @Override
        public ContractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AbstractIxmevanCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_contract, parent, false);
            return new ContractViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ContractViewHolder holder, int position) {
            holder.binding.setPaymentModel(items.get(position));
            // Each row gets the presenter as its binding callback, so actions on a row are handled
            // by the presenter.
            holder.binding.setCallback(presenter);
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        class ContractViewHolder extends RecyclerView.ViewHolder {
            final AbstractIxmevanCardBinding binding;

            ContractViewHolder(AbstractIxmevanCardBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
