/*
 * Shows the unpaid freeway toll bills for one plate and sends the chosen bills to payment.
 * onCreate reads the enquiry response and the plate from the intent extras and builds the
 * presenter. The presenter's constructor at once calls back into this view through setTitle,
 * showPlaqueAndTotal, showPayAmount and showBills. showBills creates the adapter that
 * onViewClicked later asks for the selected bills. The inner adapter draws each bill row and marks
 * selected bills with a check image.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.list;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.toll.freeway.models.TollBill;
import com.gallaren.sekeh.activities.car.toll.freeway.models.TollEnquiryResponse;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.FormatUtils;

import app.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listener.ItemClickListener;
import listener.ItemPayload;

import app.charity.extras.RequestParams;

import tollcontract.TollListPresenter;
import tollcontract.TollListView;

public class PaytollListActivity extends AppCompatActivity implements TollListView {

    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.txtPlaque)
    TextView txtPlaque;
    @BindView(R.id.txtTotalAmount)
    TextView txtTotalAmount;

    @BindView(R.id.txtPayAmount)
    TextView txtPayAmount;
    @BindView(R.id.recycler_traffic_list)
    RecyclerView rclTraffics;
    @BindView(R.id.layoutNoData)
    View layoutNoData;

    /**
     * Created in onCreate before the presenter, so showWait and dismissWait always have a dialog.
     */
    Dialog progressDialog;
    /**
     * Set only by showBills, which runs from the presenter's constructor, so it exists before any
     * button click.
     */
    PayTollAdapter adapter;
    /**
     * Replaced with a fresh filtered list each time getSelectedItems runs.
     */
    List<TollBill> selectedItems=new ArrayList<>();

    TollListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toll_list);
        // Binding must come before the presenter is built, because its constructor writes straight
        // into txtTitle, txtPlaque and the other bound views.
        ButterKnife.bind(this);

        progressDialog = new LoadingDialog(this);
        TollEnquiryResponse response=(TollEnquiryResponse) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.name());
        String plaque=getIntent().getStringExtra(RequestParams.ParamKey.PLAQUE.name());
        // Building the presenter fills the whole screen: title, plate, totals and the bill list.
        presenter=new PaytollListPresenter(this,plaque,response);
    }

    @OnClick({ R.id.btnNext,R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btnNext:
                // The extras are read again from the launching intent, so the payment carries the
                // same enquiry id and supplementary data that produced the list.
                TollEnquiryResponse response = (TollEnquiryResponse) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.name());
                String plaque = getIntent().getStringExtra(RequestParams.ParamKey.PLAQUE.name());
                presenter.payBills(plaque,response.getEnquiryId(),response.getSupplementaryData(), adapter.getSelectedItems());
                break;

            case R.id.btn_back:
                this.finish();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showPlaqueAndTotal(String plaque, Long totalAmount) {
        txtPlaque.setText(FormatUtils.formatPlaque(plaque));
        txtTotalAmount.setText(FormatUtils.formatRialAmountLong(totalAmount));
    }

    @Override
    public void showPayAmount(long totalAmount) {
        // Locale.US keeps the digits Latin. The Persian word for rial follows the
        // thousands-grouped amount.
        String value=String.format(Locale.US,"%s ریال",FormatUtils.formatThousandsInt((int) totalAmount));
        txtPayAmount.setText(value);
    }
    @Override
    public void showBills(List list,ItemClickListener<TollBill> listener) {
        // Each call builds a new adapter on the row_paytoll layout and replaces the previous one.
        adapter=new PayTollAdapter(R.layout.row_paytoll,list);
        adapter.setItemListener(listener);
        rclTraffics.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rclTraffics.setAdapter(adapter);
        // The no-data layout appears only when the list is empty. Otherwise it is hidden and the
        // list shows.
        layoutNoData.setVisibility(list.size()!= 0 ? View.GONE:View.VISIBLE);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void startForResult(Class activity, int requestCode, Bundle args) {
        Intent intent = new Intent(this, activity);
        intent.putExtras(args);
        startActivityForResult(intent, requestCode);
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
    public void showMsg(String msg, SnackMessageType type) {

        BpSmartSnackBar bpSmartSnackBar=new BpSmartSnackBar(this);
        bpSmartSnackBar.show(msg,type);
    }

    /**
     * Adapter over TollBill rows. The selection state lives in each bill's own selected flag, not
     * in the adapter.
     */
    class PayTollAdapter extends BaseListAdapter<TollBill> {


        PayTollAdapter(int layoutId, List<TollBill> items) {
            super(layoutId,items);

        }

        private boolean isChecked(TollBill o) {
            return o.isSelected();
        }

        /**
         * Filters the full item list of the activity's adapter field by each bill's selected flag.
         * The presenter selects every bill, so at first this returns them all.
         */
        public List<TollBill> getSelectedItems(){
            selectedItems= CollectionUtils.filter(adapter.items, o -> isChecked(o)) ;
            return selectedItems;
        }



        @Override
        public BaseViewHolder<TollBill> onCreateViewHolder(ViewGroup parent, int type) {
            // Inflates the row layout held by the base adapter without attaching it, as
            // RecyclerView requires.
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            return new Holder<>(view);
        }


        class Holder<T> extends BaseViewHolder<TollBill> {

            @BindView(R.id.text_time)
            TextView textTime;
            @BindView(R.id.text_amount)
            TextView textAmount;
            @BindView(R.id.image_check)
            ImageView imageCheck;

            Holder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }


            @Override
            public void bindItem(TollBill item) {

            }

            @Override
            public void bindPosition(TollBill item, int position) {
                // The check image shows only for a selected bill. The amount is formatted as
                // rials, and the time gets a Persian passage-date label.
                imageCheck.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
                textAmount.setText(FormatUtils.formatRialAmountLong(item.getAmount()));
                textTime.setText(String.format(" تاریخ تردد : %s",item.getFormattedDate()));
                // The listener is set again on every bind, because recycled row views keep the
                // listener from their last bill.
                itemView.setOnClickListener(v -> onRowClick(v));
            }

            @Override
            public void bindListener(TollBill item, ItemPayload payload) {

            }

            private void onRowClick(View view) {
            }

        }
    }


}
