/*
 * Shows bus search results passed in through the Intent and forwards user actions to a
 * BusListPresenter, which calls back into it through BusListView. onCreate binds views, reads the
 * results, the search request and the two city names from extras, and builds the presenter, whose
 * constructor at once fills the title, date and list. Day, filter, back and help buttons go
 * through one click handler, and tapping a row asks the presenter to open that trip. The date
 * label also acts as storage, since the presenter reads the current day back from it.
 */
package com.gallaren.sekeh.activities.ticket.bus.list;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BusTicketDetailBinding;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.bus.filter.FilterBottomSheetDialog;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTrip;
import com.gallaren.sekeh.activities.ticket.bus.models.TripSearchParams;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;

import app.busticket.BusTicketActions;
import app.charity.extras.RequestParams;

public class ListActivity extends AppCompatActivity implements BusListView {

    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.date_title)
    TextView txtDate;
    @BindView(R.id.dayName)
    TextView txtDay;
    @BindView(R.id.lstItems)
    RecyclerView lstItems;
    @BindView(R.id.layoutNoData)
    View layoutNoData;
    @BindView(R.id.next)
    TextView btnNextDay;
    @BindView(R.id.back)
    TextView btnPrevDay;
    Dialog waitDialog;
    BusTicketActions presenter;
    private BpSmartSnackBar snackBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airplane_ticket_list);
        // Views must be bound before the presenter is built, because its constructor calls
        // setTitle, showDateAndDay and showItems on these fields.
        ButterKnife.bind(this);
        waitDialog = new LoadingDialog(this);

        // Unchecked casts of Serializable extras. A missing extra gives null. A null result list
        // only shows the no-data layout, but a null search request fails in the presenter
        // constructor when it reads the date.
        List<BusTrip> item = (List<BusTrip>) getIntent().getSerializableExtra(RequestParams.ParamKey.SEARCH_BUS_RESULT.name());
        GenericRequestModel<TripSearchParams> model = (GenericRequestModel<TripSearchParams>) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.name());
        String fromCity = getIntent().getStringExtra(RequestParams.ParamKey.FROM_CITY.name());
        String toCity = getIntent().getStringExtra(RequestParams.ParamKey.TO_CITY.name());
        presenter = new BusListPresenter(this, model, item, fromCity, toCity, this);
        // The support snack bar is offered on every creation as well as on each help tap.
        showSupportDialog();
    }

    @OnClick({R.id.next
            , R.id.back
            , R.id.btn_back
            , R.id.btn_filter
            , R.id.btn_faq})
    public void onViewClicked(View view) {
        // Each case matches an id registered in the binding class. Any other id falls through with
        // no effect.
        switch (view.getId()) {
            case R.id.next: //next day
                presenter.showNextDay();
                break;
            case R.id.back: //previous day
                presenter.showPreviousDay();
                break;
            case R.id.btn_back: //back
                finish();
                break;
            case R.id.btn_filter: //filter
                presenter.showFilter();
                break;
            case R.id.btn_faq: //faq
                showSupportDialog();
                break;
        }
    }

    private void showSupportDialog() {
        showSnackMessage(R.string.label_bus_support, R.string.label_call, () -> callSupport(), SnackMessageType.INFORMATION);
    }

    private void callSupport() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in, rather than
        // placing the call.
        intent.setData(Uri.parse("tel:02100000000"));
        startActivity(intent);
    }

    private void onBusItemSelected(BusTrip item) {
        presenter.showTicket(item);
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exception, Runnable onRetry) {
        SekehUtils.showErrorDialog(this, exception, getSupportFragmentManager(), false, onRetry);
    }

    @Override
    public void showMsg(String msg, SnackMessageType type) {
        // Each plain message uses a new snack bar, separate from the reusable one kept for the
        // support prompt.
        new BpSmartSnackBar(this).show(msg, type);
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
    public void startActivity(Class activity, Bundle data) {
        Intent intent = new Intent(this, activity);
        // Extras are copied only when a Bundle is given. With null, the screen starts with none.
        if (data != null) {
            intent.putExtras(data);
        }
        this.startActivity(intent);
    }

    @Override
    public void showFilterDialog(List<BusTrip> list, BusListPresenter.ChangeListener<List<BusTrip>> changeListener) {
        FilterBottomSheetDialog dialog = new FilterBottomSheetDialog();
        dialog.setTickets(list);
        dialog.setCallback(changeListener);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public String getSelectedDate() {
        // Returns the label text exactly as shown, which the presenter parses as a date. Only
        // showDateAndDay sets it.
        return txtDate.getText().toString();
    }

    @Override
    public void showItems(List list) {
        // Null and empty lists both show the no-data layout and hide the list.
        if (list == null || list.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            lstItems.setVisibility(View.GONE);
        } else {
            // A new adapter and layout manager are built on every call, so each search or filter
            // update replaces all rows. Row taps go to onBusItemSelected.
            BusResultAdapter adapter = new BusResultAdapter(list, (ItemClickListener<BusTrip>) item -> onBusItemSelected(item));
            lstItems.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
            lstItems.setAdapter(adapter);
            layoutNoData.setVisibility(View.GONE);
            lstItems.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDateAndDay(String date, String day) {
        txtDate.setText(date);
        txtDay.setText(day);
    }

    public void showSnackMessage(int message, int buttonMessage, Runnable runnable, SnackMessageType messageType) {
        // One snack bar is created on first use and then reused. The isAdded check keeps a repeat
        // help tap from showing it again while it is still up.
        if (snackBar == null)
            snackBar = new BpSmartSnackBar(this);

        if (!snackBar.isAdded())
            snackBar.show(getString(message), getString(buttonMessage), runnable, messageType);
    }

    /**
     * Adapter over a private copy of the given list. It binds each trip into the row layout
     * through data binding and reports a tap with the tapped trip.
     */
    class BusResultAdapter extends RecyclerView.Adapter<BusResultAdapter.BusResultViewHolder> {

        List<BusTrip> items;
        ItemClickListener itemClickListener;

        BusResultAdapter(List list, ItemClickListener itemClickListener) {
            // Because of this copy, later changes to the caller's list do not change the rows
            // shown.
            this.items = new ArrayList<>();
            this.items.addAll(list);
            this.itemClickListener = itemClickListener;
        }

        @NonNull
        @Override
        public BusResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BusTicketDetailBinding busTicketDetailBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_bus, parent, false);
            return new BusResultViewHolder(busTicketDetailBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull BusResultViewHolder holder, int position) {
            holder.binding.setBusTicket(this.items.get(position));
            // The position captured here stays valid because items never changes after
            // construction.
            holder.binding.getRoot().setOnClickListener(view -> onItemClick(position, view));
        }

        private void onItemClick(int position, View view) {
            itemClickListener.onItemClick(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class BusResultViewHolder extends RecyclerView.ViewHolder {
            BusTicketDetailBinding binding;

            BusResultViewHolder(@NonNull BusTicketDetailBinding itemView) {
                super(itemView.getRoot());
                binding = itemView;
            }
        }
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Implicit request by action and MIME type. Its result returns to this activity under
        // requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        // Same extras rule as startActivity, but the launched screen's result comes back under
        // requestCode.
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
