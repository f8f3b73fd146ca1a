/*
 * Lists CIP sub-services and lets the user pick some, each with a quantity, before passing the
 * picks to a presenter. The PassengerListPresenter, built in onCreate from the launching Intent,
 * returns the services through showPassengers, which builds the adapter. Row taps come back
 * through onItemSelected and either ask for a quantity or undo a pick. The items list holds only
 * the picked services; the tap handlers and submitServices share it, and submitServices runs when
 * the container is clicked. The remaining methods serve the presenter's view callbacks for
 * waiting, errors, messages and opening other screens.
 */
package com.gallaren.sekeh.activities.cip.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListBinding;
import app.databinding.PaymentItemBinding2;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.cip.dialog.CipSubServiceDialog;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;

import app.ui.LoadingDialog;

import app.binding.TitleViewModel;
import app.cip.model.DralaDor;
import app.cip.model.CipSubService;
import app.cip.passenger.PassengerFlowView;
import app.cip.passenger.PassengerListListener;
import app.cip.passenger.PassengerListPresenter;
import listener.ItemPayload;

import java.util.ArrayList;
import java.util.List;

import listeners.AmountHandler;

import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
public class CipOtherActivity extends AppCompatActivity implements PassengerFlowView, AmountHandler<CipSubService> {

    /**
     * Gives the layout its title, and any value posted to its loading state closes the screen.
     */
    private TitleViewModel viewModel;

    ListBinding binding;
    /**
     * Holds picked services only and is separate from the adapter's full list; it is null until
     * onCreate, so no tap or submit may arrive before then.
     */
    public ArrayList<CipSubService> items = null;
    private DralaDorAdapter adapter;
    private PassengerListListener presenter;
    private LoadingDialog waitDialog;

    /**
     * Row taps arrive here because setupAdapter passes this activity to the adapter as its
     * AmountHandler and each row hands it to its layout; the real work is deferred to
     * postItemClick.
     */
    @Override
    public void onItemSelected(CipSubService item, int pos) {
        // A Handler built with no arguments uses the calling thread's Looper, so the dialog or
        // toggle runs after the current tap has been fully dispatched.
        Handler mHandler = new Handler();
        mHandler.post(() -> postItemClick(item, pos));
    }

    /**
     * Flips a row between picked and unpicked; for example, tapping a picked row at position 2
     * removes it from items, sets its quantity to "0", and toggleItem(2) clears its flag and
     * redraws that row.
     */
    private void handleItemClick(CipSubService item, int pos) {
        if (!item.isSelected()) {
            // The row is not marked here; it only becomes picked when addService later gets a
            // quantity above zero.
            new CipSubServiceDialog(quantity -> addService(item, pos, quantity)).show(getSupportFragmentManager(), "");
        } else {
            items.remove(item);
            item.setQuantity("0");
            adapter.toggleItem(pos);
        }
    }

    /**
     * Replaces the adapter field on each call, and toggleItem is called on that field, so taps act
     * on the newest list.
     */
    private DralaDorAdapter setupAdapter(ArrayList<CipSubService> subServices) {
        adapter = new DralaDorAdapter(R.layout.row_other_cip_service, subServices, this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recycler.setAdapter(adapter);
        return adapter;
    }

    private void postItemClick(CipSubService item, int pos) {
        handleItemClick(item, pos);
    }

    /**
     * Quantity must be integer text; for "3" the item gets quantity "3", joins items and its row
     * flips to picked, while "0" or below changes nothing.
     */
    private void addService(CipSubService item, int pos, String quantity) {
        if (Integer.parseInt(quantity) > 0) {
            item.setQuantity(quantity);
            items.add(item);
            adapter.toggleItem(pos);
        }
    }

    /**
     * The presenter calls this with the full service list, and each call rebuilds the adapter
     * around that list.
     */
    @Override
    public void showPassengers(ArrayList<CipSubService> passengers) {
        setupAdapter(passengers);
    }

    /**
     * The emitted value is ignored, so false closes the screen just like true.
     */
    private void finishOnEvent(Boolean aBoolean) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_other_cip_service);
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(TitleViewModel.class);
        waitDialog = new LoadingDialog(this);
        binding.setViewModel(viewModel);
        items = new ArrayList<>();

        viewModel.getLoadingState().observe(this, this::finishOnEvent);

        setTitle("خدمات جانبی");

        presenter = new PassengerListPresenter(getIntent(), this);

        binding.container.setOnClickListener(this::submitServices);
    }

    /**
     * Hands over the same items list the tap handlers keep editing, with a quantity already set on
     * each entry.
     */
    private void submitServices(View view) {
        presenter.onPassengersReady(items);
    }

    public void setTitle(String title) {
        viewModel.setTitle(title);
    }

    @Override
    public void startActivity(Class c, Bundle extras) {
        Intent intent = new Intent(this, c);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * Shows every service; the picked state lives on each CipSubService and is flipped by
     * toggleItem, not kept by the adapter.
     */
    public class DralaDorAdapter extends BaseListAdapter<CipSubService> {
        AmountHandler<CipSubService> listener;

        public DralaDorAdapter(int resId, List<CipSubService> subServices, AmountHandler<CipSubService> listener) {
            super(resId, subServices);
            this.listener = listener;
        }

        @Override
        public BaseViewHolder<DralaDor> onCreateViewHolder(ViewGroup parent, int itemLayout) {
            PaymentItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false);
            return new RowViewHolder<>(binding);
        }

        public void toggleItem(int position) {
            CipSubService transaction = getItems().get(position);
            transaction.setSelected(!transaction.isSelected());
            notifyItemChanged(position);
        }
        class RowViewHolder<T> extends BaseViewHolder<T> {
            PaymentItemBinding2 binding;

            RowViewHolder(PaymentItemBinding2 binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            @Override
            public void bindItem(T currentItem) {
                //no implementation
            }

            /**
             * All row binding happens here: the row layout gets the item, its position and the
             * AmountHandler, which is this activity.
             */
            @Override
            public void bindPosition(T currentItem, int position) {
                CipSubService item = ((CipSubService) currentItem);
                binding.setPaymentModel(item);
                binding.setItemPosition(position);
                binding.setListModel(listener);
            }

            @Override
            public void bindListener(T currentItem, ItemPayload itemPayload) {
                //no implementation
            }
        }
    }

    @Override
    public void showError(ExceptionModel error, Runnable retry) {
        SekehUtils.showErrorDialog(this, error, getSupportFragmentManager(), false, retry);
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    /**
     * Opens an implicit Intent for the given action filtered by MIME type; its result returns
     * under requestCode.
     */
    @Override
    public void showDialog(String action, int requestCode, String type) {
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    /**
     * Works like the startActivity overload but waits for a result; null extras are skipped.
     */
    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
