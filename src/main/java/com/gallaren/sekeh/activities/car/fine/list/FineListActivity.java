/*
 * Shows the fines of one car and forwards row taps to a bill presenter. onCreate reads the fines
 * from the intent, unwrapping them from an inquiry result when needed, and hands them with the
 * plaque to FineBillPresenter. After that, the presenter drives the screen through the
 * FineBillView callbacks: showItems builds a new FineAdapter and showTotalAmount fills the header.
 * Each row binds one CarFine through data binding and sends its tap back to the same presenter, so
 * the activity and its adapter share that one instance.
 */
package com.gallaren.sekeh.activities.car.fine.list;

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

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.FormatUtils;

import java.io.Serializable;
import java.util.List;

import app.bill.fine.BillSelectionListener;
import app.bill.fine.FineBillPresenter;
import app.bill.fine.FineBillView;
import app.charity.extras.RequestParams;
import app.databinding.CardSummaryBinding;
import app.receipt.CurrencyRate;
import app.ui.LoadingDialog;
import bills.CarFine;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Fines of an advanced car-fine inquiry (FINES: the inquiry result or its fine list) for the plaque
 * in PLAQUE. Tapping an unpaid fine pays it through FineBillPresenter.
 */
public class FineListActivity extends AppCompatActivity implements FineBillView {

    private TextView txtTitle;
    private TextView txtPlaque;
    private TextView txtAmount;
    private RecyclerView rclList;
    /**
     * Typed as the selection interface because the adapter only calls onBillSelected on it; the
     * concrete FineBillPresenter is created in onCreate.
     */
    private BillSelectionListener presenter;
    private LoadingDialog waitDialog;

    /**
     * FINES holds the inquiry result (CurrencyRate) when it comes from a paid inquiry, or the fine
     * list itself when it comes from a saved one.
     */
    @SuppressWarnings("unchecked")
    private List<CarFine> readFines() {
        // The extra is read on each call; any other type, or a missing extra, falls through to
        // null.
        Serializable fines = getIntent().getSerializableExtra(RequestParams.ParamKey.FINES.name());
        if (fines instanceof CurrencyRate) return ((CurrencyRate) fines).getFines();
        if (fines instanceof List) return (List<CarFine>) fines;
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fine_list);
        // Binds the @OnClick handler below to btn_back; without this call the back button does
        // nothing.
        ButterKnife.bind(this);
        txtTitle = findViewById(R.id.main_title);
        txtPlaque = findViewById(R.id.txtPlaque);
        txtAmount = findViewById(R.id.txtAmount);
        rclList = findViewById(R.id.rclList);
        rclList.setLayoutManager(new LinearLayoutManager(this));
        waitDialog = new LoadingDialog(this);
        // Views and the wait dialog are set first, so any view callback the presenter makes while
        // being built finds them in place.
        presenter = new FineBillPresenter(this, readFines(), null,
                getIntent().getStringExtra(RequestParams.ParamKey.PLAQUE.name()));
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showItems(List fines) {
        // Each call replaces the whole adapter. The raw list is passed on unchecked, so its
        // elements must be CarFine, or binding a row fails with a cast error.
        rclList.setAdapter(new FineAdapter(fines));
    }

    @Override
    public Context getContext() {
        return this;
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
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void startActivityForResult2(Class aClass, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, aClass);
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showDialog(String title, int layoutId, String message) {
        // Title and layoutId are not used here; only the message is shown, as an information
        // snackbar.
        showMsg(message, SnackMessageType.INFORMATION);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void showMsg(int messageId, SnackMessageType messageType) {
        showMsg(getString(messageId), messageType);
    }

    @Override
    public void showTotalAmount(String plaque, String amount) {
        txtAmount.setText(FormatUtils.formatRialAmountText(amount));
        txtPlaque.setText(FormatUtils.formatPlaque(plaque));
    }

    class FineAdapter extends RecyclerView.Adapter<FineAdapter.FineViewHolder> {
        private final List<CarFine> items;

        FineAdapter(List<CarFine> items) {
            this.items = items;
        }

        @Override
        public FineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CardSummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_car_penalty, parent, false);
            return new FineViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(FineViewHolder holder, int position) {
            CarFine fine = items.get(position);
            holder.binding.setItem(fine);
            // Applies the new item at once instead of on the next frame, so a recycled row never
            // shows the previous fine's values while scrolling.
            holder.binding.executePendingBindings();
            // The listener is set on every bind and captures this row's fine, so a tap reports the
            // item bound now.
            holder.itemView.setOnClickListener(v -> presenter.onBillSelected(fine));
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows instead of throwing.
            return items != null ? items.size() : 0;
        }

        class FineViewHolder extends RecyclerView.ViewHolder {
            final CardSummaryBinding binding;

            FineViewHolder(CardSummaryBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
