/*
 * Shows a list of insurance-loan invoice rows, a cash desk id and a loan number, all read from the
 * launching Intent. onCreate inflates the layout, binds the annotated views, reads the three
 * extras and hands them to a ReportPresenter built with this activity as its view. The
 * InsuranceReportView callbacks write into those views, and showItems installs a RecyclerView
 * adapter whose rows are filled through KosarItemBinding.
 */
package com.gallaren.sekeh.activities.insurance.kosar.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.KosarItemBinding;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.insurance.kosar.models.KosarItem;

import app.charity.extras.RequestParams;
import app.insurance.report.InsuranceReportView;
import app.insurance.report.ReportPresenter;

import java.util.ArrayList;
import java.util.List;

public class InvoiceActivity extends AppCompatActivity implements InsuranceReportView {
    @BindView(R.id.rclItems)
    RecyclerView rclItems;
    @BindView(R.id.txtLoanNumber)
    TextView txtLoanNumber;
    @BindView(R.id.txtCashDeskId)
    TextView txtCashDeskId;
    /**
     * Created last in onCreate, after the views are bound, so any call it makes back into this
     * view finds the fields set.
     */
    private ReportPresenter presenter;

    @Override
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.main_title)).setText(title);
    }

    @Override
    public void showCode(String code) {
        // The code is written into the cash desk id view.
        txtCashDeskId.setText(code);
    }

    @Override
    public void showItems(List items) {
        // Each call builds a new adapter that replaces the previous list. The raw List is treated
        // as List<KosarItem>, so an element of another type fails with ClassCastException when its
        // row is bound.
        InvoiceItemAdapter adapter = new InvoiceItemAdapter(items);

        rclItems.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        rclItems.setAdapter(adapter);
    }

    @Override
    public void showDate(String string) {
        // The date string is written into the loan number view.
        txtLoanNumber.setText(string);
    }

    class InvoiceItemAdapter extends RecyclerView.Adapter<InvoiceActivity.InvoiceItemAdapter.InvoiceItemViewHolder> {

        List<KosarItem> items;

        InvoiceItemAdapter(List<KosarItem> items) {
            this.items = items;
        }

        @Override
        public InvoiceItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView attaches row views itself; the parent is
            // still passed so the row's layout params resolve against it.
            KosarItemBinding binding = (KosarItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                    R.layout.row_invoice_insurance_loan, viewGroup, false);
            return new InvoiceActivity.InvoiceItemAdapter.InvoiceItemViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(InvoiceActivity.InvoiceItemAdapter.InvoiceItemViewHolder viewHolder, int i) {
            viewHolder.bind(items.get(i));
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no rows are shown instead of a crash.
            return items != null ? items.size() : 0;
        }



        class InvoiceItemViewHolder extends RecyclerView.ViewHolder {
            KosarItemBinding binding;

            public InvoiceItemViewHolder(KosarItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bind(KosarItem kosarModel) {
                binding.setKosarModel(kosarModel);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_insurance_invoice);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        // Extras are keyed by the enum constant names; a missing extra gives null, which goes to
        // the presenter unchanged.
        ArrayList items = (ArrayList) getIntent().getSerializableExtra(RequestParams.ParamKey.INSURANCE_INFO.name());
        String cashDeskId = getIntent().getStringExtra(RequestParams.ParamKey.CASHDESK_ID.name());
        String loanNumber = getIntent().getStringExtra(RequestParams.ParamKey.LOAN_NUMBER.name());
        presenter = new ReportPresenter(this, items, cashDeskId, loanNumber);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
