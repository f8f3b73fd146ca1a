/*
 * Shows a vehicle's yearly toll debts and passes the chosen payment on to the payment screen.
 * onCreate binds the views with ButterKnife and reads the toll response, plaque and VIN from the
 * launching intent. It then builds YearlyListPresenterImpl, whose constructor at once calls back
 * into setTitle, showMessage and showItems. The Next button reads the same intent extras again and
 * hands them to the presenter's onBillSelected, which opens the payment screen through
 * startActivityForResult2. As the presenter's MostUsedView, the activity also supplies the stored
 * favorites and its own Context.
 */
package com.gallaren.sekeh.activities.car.toll.yearly.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bill.history2.BillSelectListener;
import app.bill.history2.MostUsedView;
import app.databinding.TollYearlyBinding;
import app.charity.extras.RequestParams.ParamKey;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.toll.yearly.models.YearlyTollItem;
import com.gallaren.sekeh.activities.car.toll.yearly.models.YearlyTollResponse;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;

import java.util.List;

public class YearlyListActivity extends androidx.appcompat.app.AppCompatActivity implements MostUsedView {
    BillSelectListener presenter;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.txtPlaque)
    TextView txtPlaque;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.rclList)
    RecyclerView rclList;
    /**
     * Kept in a field because onViewClicked passes it to the presenter; the plaque and response
     * are read from the intent again instead.
     */
    private String vin;

    @Override
    public void showItems(List list) {
        YearlyAdapter adapter = new YearlyAdapter(list);
        rclList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        rclList.setAdapter(adapter);

    }

    @Override
    public List<MostUsedModel> getMostUsedList() {
        // Builds a new AppStorage on each call, so every presenter lookup reads the favorites
        // again.
        return new AppStorage(this).getFavorites();
    }

    @Override
    public void startActivityForResult2(Class activity, int requestCode, Bundle bundle) {
        // Unlike startActivity(Class, Bundle) below, the bundle is added here with no null check.
        Intent intent = new Intent(this, activity);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Binds each YearlyTollItem to a data-bound row_yearly_toll row; it holds the given list
     * itself, and a null list gives zero rows.
     */
    static class YearlyAdapter extends RecyclerView.Adapter<YearlyAdapter.YearlyViewHolder> {
        List<YearlyTollItem> items;

        YearlyAdapter(List<YearlyTollItem> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(YearlyViewHolder holder, int position) {
            holder.binding.setYearlyModel(items.get(position));
        }

        @Override
        public YearlyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches each row itself.
            TollYearlyBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_yearly_toll, parent, false);
            return new YearlyViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        static class YearlyViewHolder extends RecyclerView.ViewHolder {
            TollYearlyBinding binding;

            YearlyViewHolder(TollYearlyBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yearly_list);
        ButterKnife.bind(this);
        // The response extra must be present, because the presenter constructor reads its amount
        // and data at once.
        YearlyTollResponse yearlyTollResponse = (YearlyTollResponse) getIntent().getSerializableExtra(ParamKey.REQUESTDATA.name());
        String plaque = getIntent().getStringExtra(ParamKey.PLAQUE.name());
        vin = getIntent().getStringExtra(ParamKey.VIN.name());
        // Must come after ButterKnife.bind, because the constructor writes to the bound views
        // straight away.
        presenter = new YearlyListPresenterImpl(this, yearlyTollResponse, plaque);

    }

    @OnClick({R.id.btn_back, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnNext:
                // Reads the response and plaque from the intent again; only vin was kept in a
                // field.
                YearlyTollResponse yearlyTollResponse = (YearlyTollResponse) getIntent().getSerializableExtra(ParamKey.REQUESTDATA.name());
                String plaque = getIntent().getStringExtra(ParamKey.PLAQUE.name());
                presenter.onBillSelected(yearlyTollResponse.getAmount(), yearlyTollResponse.getEnquiryId(), plaque, vin, yearlyTollResponse.getSupplementaryData());
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showMessage(String plaque, String amount) {
        txtAmount.setText(FormatUtils.formatRialAmountText(amount));
        txtPlaque.setText(FormatUtils.formatPlaque(plaque));
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent for the given action, filtered by MIME type, and its result
        // comes back under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        // Extras are optional here; a null bundle starts the activity without any.
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
