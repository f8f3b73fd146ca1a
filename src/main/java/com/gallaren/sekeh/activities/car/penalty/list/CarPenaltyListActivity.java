/*
 * Shows a list of car fines with a plaque and a total amount, acting as the FineBillView of a
 * FineBillPresenter built from the fines list, VIN and plaque in the launching intent. The
 * presenter pushes data in through showItems and showTotalAmount; tapping a row sends the chosen
 * CarFine back to it, as a BillSelectionListener, through the nested PenaltyAdapter. Other view
 * methods let the presenter show waits and messages and start further screens, with or without a
 * result.
 */
package com.gallaren.sekeh.activities.car.penalty.list;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CardSummaryBinding;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.custom.ui.decoration.VerticalSpaceItemDecoration;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import app.bill.fine.BillSelectionListener;
import app.bill.fine.FineBillPresenter;
import app.bill.fine.FineBillView;

import bills.CarFine;

import app.charity.extras.RequestParams;

import listener.ItemClickListener;

import java.util.List;

public class CarPenaltyListActivity extends AppCompatActivity implements FineBillView {

    /**
     * Package-visible so CarPenaltyListActivity_ViewBinding can assign these fields directly.
     */
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.rclList)
    RecyclerView rclList;
    @BindView(R.id.txtPlaque)
    TextView txtPlaque;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    Dialog waitDialog;
    /**
     * Held as BillSelectionListener, so this activity's only call on it is onBillSelected.
     */
    BillSelectionListener presenter;


    private void onFineSelected(CarFine fine) {
        presenter.onBillSelected(fine);
    }

    @Override
    public void showItems(List fines) {
        // Each call builds a new adapter over the given list; the lambda passes a tapped fine on
        // to onFineSelected.
        PenaltyAdapter adapter = new PenaltyAdapter(fines, fine -> onFineSelected(fine));
        // Adds a 4 dp gap, converted to pixels, between rows; a further decoration is added on
        // every showItems call.
        rclList.addItemDecoration(new VerticalSpaceItemDecoration(SekehUtils.dpToPx(4)));
        rclList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        rclList.setAdapter(adapter);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_penalty_list);
        ButterKnife.bind(this);
        waitDialog = new LoadingDialog(this);
        // The fines list is read as a Serializable extra and cast to a raw List; VIN and plaque
        // are string extras and are null when absent.
        presenter = new FineBillPresenter(this,
                (List) getIntent().getExtras().getSerializable(RequestParams.ParamKey.FINES.name()),
                getIntent().getStringExtra(RequestParams.ParamKey.VIN.name()),
                getIntent().getStringExtra(RequestParams.ParamKey.PLAQUE.name()));
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, and it just closes the screen.
        if (view.getId() == R.id.btn_back) finish();
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showMsg(String msg, SnackMessageType messageType) {
        new BpSmartSnackBar(this).show(msg, messageType);
    }

    @Override
    public void startActivity(Class aClass, Bundle bundle) {
        Intent intent = new Intent(this, aClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showTotalAmount(String plaque, String amount) {
        // The amount string is formatted as rial text by FormatUtils before display; the plaque is
        // shown as given.
        txtAmount.setText(FormatUtils.formatRialAmountText(amount));
        txtPlaque.setText(plaque);
    }


    public class PenaltyAdapter extends RecyclerView.Adapter<PenaltyAdapter.PenaltyViewHolder> {

        /**
         * Raw list, so each element is cast to CarFine in onBindViewHolder; an element of another
         * type fails there with ClassCastException.
         */
        List items;
        ItemClickListener listener;

        PenaltyAdapter(List items, ItemClickListener<CarFine> listener) {
            this.items = items;
            this.listener = listener;
        }

        private void onRowClicked(int position, View view) {
            // Looks up the item at the position captured when the row was bound and passes it to
            // the listener.
            listener.onItemClick(items.get(position));
        }

        @Override
        public PenaltyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflates row_car_penalty through data binding without attaching it to the parent,
            // leaving attachment to the RecyclerView.
            CardSummaryBinding binder = (CardSummaryBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_car_penalty, viewGroup, false);
            return new PenaltyViewHolder(binder);
        }

        @Override
        public void onBindViewHolder(PenaltyViewHolder viewHolder, int i) {
            // Sets the fine as the row's item and installs a fresh click listener, since a
            // recycled holder still carries the listener of its previous row.
            viewHolder.binding.setItem((CarFine) items.get(i));
            viewHolder.itemView.setOnClickListener(v ->  onRowClicked(i, v));
        }

        @Override
        public int getItemCount() {
            // A null list shows as empty rather than throwing.
            return items != null ? items.size() : 0;
        }


        public class PenaltyViewHolder extends RecyclerView.ViewHolder {

            CardSummaryBinding binding;

            public PenaltyViewHolder(CardSummaryBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

        }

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
        // Resolves the string resource and reuses the String overload, so both paths show the same
        // snack bar.
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts any activity matching the action and MIME type, tagged with requestCode so its
        // result can be told apart.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, target);
        // Extras are optional here: a null bundle just leaves the intent without extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
