/*
 * Shows the trip list for one plate. onCreate binds the views and passes the intent's plate, extra
 * data and service version to a TrafficListPresenter, which loads the data and drives this screen
 * through the TrafficListView methods. showTraffics hands the adapter back to the presenter, and
 * submit later reads the selected items from it. Tapping a row flips that item's selected flag and
 * reports the tap, so the presenter can keep the running total.
 */
package com.gallaren.sekeh.activities.traffic.pollution.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import java.util.List;
import java.util.Locale;

import listener.ItemClickListener;
import listener.ItemPayload;

import presenter.TrafficPresenter;

import app.traffic.IxvoZaDate;
import app.charity.extras.RequestParams;

public class TrafficListActivity extends AppCompatActivity implements TrafficListView {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.txtPlaque)
    TextView txtPlaque;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.layoutUsedDays)
    View layoutUsedDays;
    @BindView(R.id.txtUsedDays)
    TextView txtUsedDays;
    @BindView(R.id.layoutLastUpdateTime)
    View layoutLastUpdateTime;
    @BindView(R.id.textViewLastUpdateTime)
    TextView txtLastUpdateTime;
    @BindView(R.id.recycler_traffic_list)
    RecyclerView rclTraffics;
    @BindView(R.id.layoutNoData)
    View layoutNoData;


    /**
     * Created before the presenter, because the presenter's constructor starts loads whose onStart
     * callbacks call showWait.
     */
    private LoadingDialog loadingDialog;
    TrafficPresenter presenter;

    @Override
    public void showAmount(long amount) {
        // Formats the total with thousands grouping and appends a Persian currency label.
        txtAmount.setText(String.format(Locale.US, "%s ریال", FormatUtils.formatThousandsInt((int) amount)));
    }

    @Override
    public void showUsageInfo(String usedDays, String lastDays) {
        txtUsedDays.setText(usedDays);
        txtLastUpdateTime.setText(lastDays);

        // Both rows are shown or hidden together, decided only by whether lastDays is empty;
        // TextUtils.isEmpty also treats null as empty.
        layoutUsedDays.setVisibility(TextUtils.isEmpty(lastDays) ? View.GONE : View.VISIBLE);
        layoutLastUpdateTime.setVisibility(TextUtils.isEmpty(lastDays) ? View.GONE : View.VISIBLE);
    }

    @Override
    public TrafficAdapter showTraffics(List<IxvoZaDate> items, ItemClickListener<IxvoZaDate> itemListener) {
        // Every call sets a fresh adapter and layout manager, so a reload replaces the old list
        // instead of merging into it. The adapter is returned so the caller can read its items.
        TrafficAdapter adapter = new TrafficAdapter(R.layout.row_traffic, items);
        adapter.setItemListener(itemListener);
        rclTraffics.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rclTraffics.setAdapter(adapter);
        layoutNoData.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_list);
        // Views must be bound before the presenter is built, since its constructor immediately
        // calls setTitle and showPlaque on this activity.
        ButterKnife.bind(this);

        loadingDialog = new LoadingDialog(this);
        // Each extra is read under the name of its ParamKey constant; getStringExtra gives null
        // when an extra is absent.
        presenter = new TrafficListPresenter(this,
                getIntent().getStringExtra(RequestParams.ParamKey.PLAQUE.name()),
                getIntent().getStringExtra(RequestParams.ParamKey.ADDITIONAL_DATA.name()),
                new AppStorage(getApplicationContext()),
                getIntent().getStringExtra(RequestParams.ParamKey.SERVICE_VERSION.name()));
    }

    @Override
    public void setTitle(String title) {
        mainTitle.setText(title);
    }

    @Override
    public void showPlaque(String plaque) {
        txtPlaque.setText(FormatUtils.formatPlaque(plaque));
    }

    @Override
    public void showWait() {
        loadingDialog.show();
    }

    @Override
    public void dismissWait() {
        loadingDialog.dismiss();
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable runnable) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), true, null);
    }

    @Override
    public void showMsg(String msg, SnackMessageType type) {
        new BpSmartSnackBar(this).show(msg, type);
    }

    @Override
    public void navigateTo(Class clazz, int requestCode, Bundle data) {
        Intent i = new Intent(this, clazz);
        // putExtras copies the bundle's entries into the intent, and the result comes back to this
        // activity tagged with requestCode.
        i.putExtras(data);
        startActivityForResult(i, requestCode);
    }


    @OnClick({R.id.btn_back, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                presenter = null;
                finish();
                break;
            case R.id.btnNext:
                // submit works on the adapter the presenter received from showTraffics.
                presenter.submit();
                break;
        }
    }

    /**
     * Each row toggles a selection flag on tap. The flag is kept on the IxvoZaDate item
     * itself, so it survives rebinding of recycled rows.
     */
    public static class TrafficAdapter extends BaseListAdapter<IxvoZaDate> {

        public TrafficAdapter(int resId, List<IxvoZaDate> data) {
            super(resId, data);
        }

        @Override
        public BaseViewHolder<IxvoZaDate> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // With attachToRoot false, RecyclerView adds the row itself while the row still gets
            // the parent's layout params.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
            return new TrafficHolder<IxvoZaDate>(view);
        }


        /**
         * Holds one row; the constructor's ButterKnife.bind fills the three view fields through
         * the matching _ViewBinding class.
         */
        class TrafficHolder<T> extends BaseViewHolder<T> {

            TrafficHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            @BindView(R.id.text_time)
            TextView textTime;
            @BindView(R.id.text_amount)
            TextView textAmount;
            @BindView(R.id.image_check)
            ImageView imageCheck;

            @Override
            public void bindPosition(T item, int position) {
                // The cast is needed because the holder is generic in T, while onCreateViewHolder
                // only creates holders for IxvoZaDate.
                IxvoZaDate data = (IxvoZaDate) item;

                // The check mark follows the item's flag, so a recycled row shows the state of the
                // item it now displays.
                imageCheck.setVisibility(data.isSelected() ? View.VISIBLE : View.GONE);

                textAmount.setText(FormatUtils.formatRialAmountText(data.getData()));
                textTime.setText(String.format(" تاریخ تردد : %s", data.getPersianPlanDate()));

                // The listener is replaced on every bind so it captures the current item and
                // position, not those the recycled view showed before.
                itemView.setOnClickListener(v -> onItemClicked(data, position, v));
            }

            /**
             * The flag is flipped before the listener runs, so the listener sees the new state.
             * The presenter therefore adds the amount when isSelected is now true and subtracts it
             * when false. notifyItemChanged rebinds the row to refresh its check mark.
             */
            private void onItemClicked(IxvoZaDate data, int position, View view) {
                data.setSelected(!data.isSelected());
                notifyItemChanged(position);
                if (itemListener != null)
                    ((ItemClickListener<IxvoZaDate>) itemListener).onItemClick(data);
            }

            @Override
            public void bindItem(T item) {

            }

            @Override
            public void bindListener(T item, ItemPayload payload) {

            }
        }
    }
}
