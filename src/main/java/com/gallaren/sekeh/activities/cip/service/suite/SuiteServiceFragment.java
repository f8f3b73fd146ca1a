/*
 * Shows the suites from the launching intent's CipServicesResponse as a single-choice list and
 * reports taps to the listener given to initWithIntent. initWithIntent must run before the view is
 * created, because onViewCreated builds the adapter from that response. onItemSelected, the
 * AmountHandler callback this fragment passes to every row binding, moves the adapter's selection
 * and hands the suite to the listener on a later main-loop pass. The remaining methods fill the
 * message, error and navigation roles with snack bars, dialogs and activity starts.
 */
package com.gallaren.sekeh.activities.cip.service.suite;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BusTicketContentBinding;
import app.databinding.RecyclerBinding;

import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;

import java.util.List;

import app.cip.model.CipServicesResponse;
import app.cip.model.CipSuite;

import listeners.AmountHandler;
import listener.ItemClickListener;
import listener.ItemPayload;

import androidx.appcompat.app.AppCompatActivity;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
public class SuiteServiceFragment extends Fragment implements MessageView, ErrorView, Navigator,
        AmountHandler<CipSuite> {
    private RecyclerBinding binding;

    private SuiteAdapter adapter;

    /**
     * Set by initWithIntent; in DralaDorActivity this is the activity itself.
     */
    ItemClickListener listener;

    CipServicesResponse response;

    private void initViews() {
        setupAdapter();
    }

    private void dispatchSelection(CipSuite item) {
        this.listener.onItemClick(item);
    }


    public class SuiteAdapter extends BaseListAdapter<CipSuite> {
        AmountHandler<CipSuite> listener;

        /**
         * Holds the index of the selected row; -1 means no row is selected.
         */
        int selectedPosition = -1;

        public SuiteAdapter(@LayoutRes int resId, List<CipSuite> list, AmountHandler<CipSuite> listener) {
            super(resId, list);
            this.listener = listener;
        }

        @Override
        public BaseViewHolder<CipSuite> onCreateViewHolder(ViewGroup viewGroup, int type) {
            BusTicketContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                    layoutResId, viewGroup, false);
            return new ItemViewHolder<>(binding);
        }

        // Tapping the selected row again clears the selection
        public void setSelectedPosition(int position) {
            // With row 2 selected, tapping 2 sets -1 and tapping 3 sets 3. A full refresh rebinds
            // every row, so the previously selected row also loses its flag.
            this.selectedPosition = position == selectedPosition ? -1 : position;
            this.notifyDataSetChanged();

        }

        class ItemViewHolder<T> extends BaseViewHolder<T> {
            BusTicketContentBinding binding;

            ItemViewHolder(BusTicketContentBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            @Override
            public void bindItem(@NonNull T item) {
            }

            @Override
            public void bindPosition(@NonNull T item, int position) {
                CipSuite itemModel = (CipSuite) item;
                // The selected flag is rewritten on the suite each time a row binds. For example,
                // with selectedPosition 3, row 3's suite becomes selected and every other bound
                // suite is cleared.
                itemModel.setSelected(position == SuiteAdapter.this.selectedPosition);
                binding.setTicket(itemModel);
                binding.setQuantity(position);
                binding.setPrice(SuiteAdapter.this.selectedPosition);
                // Passes the fragment, as AmountHandler, to the row layout, which is how a row tap
                // reaches onItemSelected.
                binding.setOffer(SuiteAdapter.this.listener);

            }

            @Override
            public void bindListener(T item, ItemPayload payload) {
            }
        }

    }

    public SuiteAdapter setupAdapter() {
        // init adapter
        adapter = new SuiteAdapter(R.layout.row_cip_suite, response.getSuites(), this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,
                false));
        binding.recycler.setAdapter(adapter);
        return adapter;
    }

    public void initWithIntent(Intent intent, ItemClickListener listener) {
        this.listener = listener;
        response = (CipServicesResponse) intent.getSerializableExtra("response");
    }

    @Override
    public void onItemSelected(CipSuite item, int position) {
        // The listener reads the suite's selected flag, which bindPosition sets during the rebind
        // that this triggers, not setSelectedPosition itself.
        adapter.setSelectedPosition(position);
        // Deliver the selection on the next pass of the main loop
        new Handler().post(() -> this.dispatchSelection(item));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cip_service, container, false);
        return binding.getRoot();
    }

    @OnClick(R.id.btnNext)
    public void onViewClicked(View view) {
        view.getId();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void showError(ExceptionModel error, Runnable retry) {
        // Casts the host activity to AppCompatActivity, as the error dialog helper requires.
        SekehUtils.showErrorDialog((AppCompatActivity) requireActivity(), error, getParentFragmentManager(), false, retry);
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(requireContext()).show(message, type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        Intent intent = new Intent(requireContext(), target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(requireContext(), target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
