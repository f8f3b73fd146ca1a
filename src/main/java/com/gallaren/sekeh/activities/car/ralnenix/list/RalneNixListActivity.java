/*
 * Shows the bills returned for a plate and lets the user select some of them before paying.
 * onCreate reads the bill list, the original request and the city from intent extras and builds a
 * RalnenixBillPresenter with the plate number taken from the request. The presenter fills the
 * screen through showPlateNumber, showTotal and showParkingItems. The adapter it receives toggles
 * a bill's selection on each tap and reports the bill to the presenter's click listener. The next
 * button asks the presenter to submit the payment.
 */
package com.gallaren.sekeh.activities.car.ralnenix.list;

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

import app.databinding.RalneNixItemBinding;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.ralnenix.model.RalneNixBill;
import com.gallaren.sekeh.activities.car.ralnenix.model.RalneNixParams;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.City;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.FormatUtils;

import app.charity.extras.RequestParams;
import app.ralnenix.RalneNixListPresenter;
import app.ralnenix.RalnenixBillPresenter;
import app.ralnenix.RalnenixBillView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listener.ItemClickListener;

public class RalneNixListActivity extends AppCompatActivity implements RalnenixBillView {
    RalneNixListPresenter presenter;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.txtPlaque)
    TextView txtPlaque;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.rclList)
    RecyclerView rclList;

    /**
     * The amount is narrowed to int for FormatUtils, and Locale.US keeps the formatted digits
     * Western before the fixed unit suffix.
     */
    @Override
    public void showTotal(long amount) {
        txtAmount.setText(String.format(Locale.US, "%s ریال", FormatUtils.formatThousandsInt((int) amount)));
    }
    /**
     * Holds the presenter's list directly, so a tap changes the same RalneNixBill objects the
     * presenter holds.
     */
    public class RalneNixAdapter extends RecyclerView.Adapter<RalneNixAdapter.RalneNixViewHolder> {

        private List<RalneNixBill> items;
        private ItemClickListener<RalneNixBill> itemListener;

        RalneNixAdapter(List<RalneNixBill> items, ItemClickListener<RalneNixBill> clickListener) {
            this.items = items;
            this.itemListener = clickListener;
        }


        /**
         * Selection is toggled before the listener runs, so the listener sees the new state;
         * notifyItemChanged then rebinds the row so it shows that state.
         */
        private void onItemClick(int position, View view) {
            items.get(position).toggleSelection();
            if (itemListener != null) {
                itemListener.onItemClick(items.get(position));
            }
            this.notifyItemChanged(position);
        }

        @Override
        public void onBindViewHolder(RalneNixViewHolder holder, int position) {
            // The click listener keeps the position from bind time; a rebind after each change
            // replaces it with the current one.
            holder.binding.setItem(items.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(position, v);
                }
            });
        }

        @Override
        public RalneNixViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            RalneNixItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_side_park, parent, false);

            return new RalneNixViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            // A null list shows as an empty list rather than failing.
            return items != null ? items.size() : 0;
        }

        public class RalneNixViewHolder extends RecyclerView.ViewHolder {
            RalneNixItemBinding binding;

            public RalneNixViewHolder(RalneNixItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Each call installs a new adapter and layout manager, replacing whatever the list showed
     * before.
     */
    @Override
    public void showParkingItems(List<RalneNixBill> models, ItemClickListener<RalneNixBill> clickListener) {

        RalneNixAdapter adapter = new RalneNixAdapter(models, clickListener);
        rclList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rclList.setAdapter(adapter);
    }

    /**
     * Unlike the plate-entry screen, the request code is passed through to startActivityForResult.
     */
    @Override
    public void startActivityForResult2(Class activity, int request, Bundle bundle) {

        Intent i = new Intent(RalneNixListActivity.this, activity);
        i.putExtras(bundle);
        startActivityForResult(i, request);

    }

    @Override
    public void showPlateNumber(String formatted) {
        txtPlaque.setText(FormatUtils.formatPlaque(formatted));
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_ralnenix_list);
        ButterKnife.bind(this);
        // Extras are looked up by the enum constant's name(); the REQUEST extra must be present,
        // since its plate number is read right away.
        ArrayList<RalneNixBill> response = (ArrayList<RalneNixBill>) getIntent().getSerializableExtra(RequestParams.ParamKey.RESPONSE.name());
        RalneNixParams request = (RalneNixParams) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUEST.name());
        City selectedCity = (City) getIntent().getSerializableExtra(RequestParams.ParamKey.CITY.name());
        // Created after binding so the presenter can fill the title, plate, total and list as soon
        // as it is built.
        presenter = new RalnenixBillPresenter(this, request.getPelakNo(), response, selectedCity);
    }

    @OnClick({R.id.btnNext, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                presenter.submitPayment();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    /**
     * A null bundle is skipped, so the target starts with no extras.
     */
    @Override
    public void startActivity(Class target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
