/*
 * Screen that lists the payment history of one bill. It binds its views, creates the loading
 * dialog, then builds a BillHistoryPresenter with the bill id from the launching intent. The
 * presenter calls back through BillHistoryView to set the title and show the bill id header. It
 * also toggles the wait dialog and shows either the transactions, an empty-state message or an
 * error with retry. Transactions appear in a RecyclerView whose rows are filled by data binding.
 */
package com.gallaren.sekeh.activities.bill.history;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.charity.extras.RequestParams;
import app.databinding.HistoryItemBinding;
import app.ui.LoadingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.SekehDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.List;

public class HistoryActivity extends AppCompatActivity implements BillHistoryView {
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.rclList)
    RecyclerView rclList;
    @BindView(R.id.topLayout)
    ViewStub topView;
    BillHistoryPresenter presenter;
    Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_history);
        ButterKnife.bind(this);
        // The dialog and bindings must exist before the presenter is built. Its constructor sets
        // the title and bill id at once and starts the request whose onStart shows the wait
        // dialog.
        progressDialog = new LoadingDialog(this);
        // The extra is keyed by the BILL_ID enum name; a missing extra gives a null bill id.
        presenter = new BillHistoryPresenter(this, getIntent().getStringExtra(RequestParams.ParamKey.BILL_ID.name()));
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back)
            finish();
    }

    /**
     * Builds a fresh adapter and layout manager on every call, replacing any earlier list; the raw
     * list is treated as BillTransaction items by the adapter.
     */
    @Override
    public void showItems(List items) {
        TransactionAdapter adapter = new TransactionAdapter(items);
        rclList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        rclList.setAdapter(adapter);
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showBillId(String billId) {
        // An anonymous TopRecieptViewHolder fills the topLayout stub with the bill header. It
        // hides the type, payment id and amount rows, so only the bill id shows.
        new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub receiptView) {
                receiptView.setLayoutResource(R.layout.inquery_bill_view);

                // A ViewStub can be inflated only once, so a second showBillId call on this
                // activity would throw.
                View inflated = receiptView.inflate();

                inflated.findViewById(R.id.layoutBillType).setVisibility(View.GONE);
                inflated.findViewById(R.id.layoutPaymentId).setVisibility(View.GONE);
                inflated.findViewById(R.id.layoutAmount).setVisibility(View.GONE);

                TextView billIdView = inflated.findViewById(R.id.BillId);
                billIdView.setText(billId);

                return receiptView;
            }

        }.paymentReceipt(topView);
    }

    @Override
    public void showEmptyState() {
        // Reports the empty result through SekehDialog without touching the list.
        new SekehDialog(getContext()).showBpSnackBarInformation("داده ای نمایش وجود ندارد");
    }

    @Override
    public void showError(ExceptionModel exception, Runnable retry) {
        // The retry runnable is passed through so the dialog can repeat the failed request.
        SekehUtils.showErrorDialog(this, exception, getSupportFragmentManager(), true, retry);
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    public Context getContext() {
        // Returns the application context, which the presenter hands to AppStorage and
        // showEmptyState hands to SekehDialog.
        return getApplicationContext();
    }

    /**
     * Non-static inner adapter over BillTransaction rows; each row's layout binding receives its
     * item through setItem.
     */
    public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {
        List<BillTransaction> items;

        public TransactionAdapter(List<BillTransaction> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(TransactionViewHolder viewholder, int position) {
            // Rebinds a created or recycled holder to the item at position.
            viewholder.binding.setItem(items.get(position));
        }

        @Override
        public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            HistoryItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_bill_transaction, parent, false);
            return new TransactionViewHolder(binding);

        }

        @Override
        public int getItemCount() {
            // Requires a non-null list; an empty list shows no rows.
            return items.size();
        }

        class TransactionViewHolder extends RecyclerView.ViewHolder {
            HistoryItemBinding binding;

            public TransactionViewHolder(HistoryItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }


}
