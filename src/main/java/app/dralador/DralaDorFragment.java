/*
 * Shows the services of a CipServicesResponse as a single-selection RecyclerView list and forwards
 * a selected service to an ItemClickListener. It also answers message, error and navigation
 * callbacks with snackbars, an error dialog helper and activity launches. attachPresenter has to
 * run before the view is created, since onViewCreated builds the adapter from the response it
 * stores. Each row binding receives this fragment as its AmountHandler; onItemSelected toggles the
 * adapter's selection and then posts the presenter call.
 */
package app.dralador;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.cip.model.DralaDor;
import app.cip.model.CipServicesResponse;
import app.databinding.RecyclerBinding;
import app.databinding.SummaryRowsBinding;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;

import java.util.List;

import listeners.AmountHandler;
import listener.ItemClickListener;
import listener.ItemPayload;

import androidx.appcompat.app.AppCompatActivity;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
public class DralaDorFragment extends Fragment implements  MessageView, ErrorView, Navigator, AmountHandler<DralaDor> {

    private DralaDorAdapter adapter;
    /**
     * Set only by attachPresenter; it must be set before any row is selected.
     */
    ItemClickListener presenter;
    CipServicesResponse response;
    private RecyclerBinding binding;

    private void initList() {
        setupAdapter();
    }

    private void onItemClicked(DralaDor selected) {
        presenter.onItemClick(selected);
    }

    /**
     * Builds a new adapter on each call, so any previous selection is lost; it needs binding from
     * onCreateView and response from attachPresenter.
     */
    public DralaDorAdapter setupAdapter() {
        adapter = new DralaDorAdapter(R.layout.row_cip_service, response.getServices(), this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recycler.setAdapter(adapter);
        return adapter;
    }

    public void attachPresenter(Intent intent, ItemClickListener presenter) {
        this.presenter = presenter;
        response = (CipServicesResponse) intent.getSerializableExtra("response");
    }

    @Override
    public void onItemSelected(DralaDor item, int position) {
        // The selection change is applied first. The presenter call is posted to a Handler on the
        // current thread, so it runs after this callback returns, and it runs even when the tap
        // cleared the selection.
        adapter.setSelectedPosition(position);
        new Handler().post(() -> onItemClicked(item));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cip_service, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is built only after onCreateView has assigned binding.
        initList();
    }

    public class DralaDorAdapter extends BaseListAdapter<DralaDor> {

        AmountHandler<DralaDor> listener;
        /**
         * -1 means no row is selected.
         */
        int selectedPosition = -1;

        public DralaDorAdapter(int layoutResId, List<DralaDor> items, AmountHandler<DralaDor> listener) {
            super(layoutResId, items);
            this.listener = listener;
        }

        @Override
        public BaseViewHolder<DralaDor> onCreateViewHolder(ViewGroup parent, int viewType) {
            SummaryRowsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false);
            return new DralaDorViewHolder<>(binding);
        }

        // Selecting the already selected row clears the selection
        public void setSelectedPosition(int selectedPosition) {
            // For example, with row 2 selected, tapping row 2 gives -1 and then tapping row 4
            // gives 4.
            this.selectedPosition = selectedPosition == this.selectedPosition ? -1 : selectedPosition;
            // Rebinds every row so the previously selected row also loses its selected flag.
            notifyDataSetChanged();
        }

        class DralaDorViewHolder<T> extends BaseViewHolder<T> {

            SummaryRowsBinding binding;

            DralaDorViewHolder(SummaryRowsBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            @Override
            public void bindItem(T item) {

            }

            @Override
            public void bindPosition(T item, int position) {
                // The cast holds because this adapter only ever holds DralaDor items.
                DralaDor dralaDor = (DralaDor) item;
                // Each row gets its own position and the selected position, so the layout can
                // compare them; the item's selected flag is rewritten on every bind.
                dralaDor.setSelected(position == selectedPosition);
                binding.setTransaction(dralaDor);
                binding.setCount(position);
                binding.setTotal(selectedPosition);
                binding.setDetail(listener);
            }

            @Override
            public void bindListener(T item, ItemPayload payload) {

            }
        }
    }

    @Override
    public void showError(ExceptionModel error, Runnable retry) {
        // The host activity must be an AppCompatActivity, or the cast throws.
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
        // Launches an implicit intent with the given action and MIME type; the result comes back
        // to this fragment's onActivityResult with requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        Intent intent = new Intent(requireContext(), target);
        // extras may be null, in which case the target starts with none.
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
