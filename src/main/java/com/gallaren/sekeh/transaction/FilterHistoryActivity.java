/*
 * onCreate fills the screen from stored state: the from and to texts and the status switches come
 * from AppPreferences, and the type list is built from the local history database. typeItems is
 * shared by the adapter, whose checkboxes write straight into its entries, and by the apply and
 * reset handlers. Apply writes all four parts back to AppPreferences before returning them to the
 * caller. Reset only changes what is on screen, so leaving without applying keeps the stored
 * filter.
 */
package com.gallaren.sekeh.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.transaction.serviceModel.filterModel.FilterCondition;
import com.gallaren.sekeh.transaction.serviceModel.filterModel.FilterItem;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.JalaliDate;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.dao.AppDatabaseHolder;
import app.transaction.TransactionType2;
import app.transaction.history.TransactionHistoryItem;

/**
 * Filter of the old history screen: the transaction types found in the local history, the
 * success and failed statuses, and a date range. Apply stores the choice and returns it with
 * result code 1 under "listFilterType", "filterCondition", "from" and "to"; reset clears it.
 */
public class FilterHistoryActivity extends AppCompatActivity {

    /**
     * Equals Activity.RESULT_FIRST_USER. The caller must test for 1, not RESULT_OK.
     */
    private static final int RESULT_FILTER = 1;

    /**
     * Must be loaded before the adapter is set, because getItemCount and onBindViewHolder read it.
     */
    private List<FilterItem> typeItems;
    private SwitchCompat switchSuccess;
    private SwitchCompat switchFailed;
    private TextView txtFrom;
    private TextView txtTo;

    /**
     * One unchecked item per type present in the history, checked when the stored filter had it.
     */
    private List<FilterItem> loadTypeItems() {
        // Stored checks are kept by their value, the enum name, which is what the new items are
        // matched on.
        Set<String> checked = new LinkedHashSet<>();
        FilterCondition stored = AppPreferences.getTypeFilter(this);
        if (stored != null && stored.getItems() != null) {
            for (FilterItem item : stored.getItems()) {
                if (item.isChecked()) checked.add(item.getValue());
            }
        }
        // The set drops repeated types and keeps first-seen order. History types A, B, A give the
        // two items A and B.
        Set<TransactionType2> types = new LinkedHashSet<>();
        List<TransactionHistoryItem> history = AppDatabaseHolder.getDatabase().historyDao().getAll();
        if (history != null) {
            for (TransactionHistoryItem item : history) types.add(item.getTransactionType());
        }
        List<FilterItem> items = new ArrayList<>();
        for (TransactionType2 type : types) {
            // A type that was stored but no longer appears in the history gets no item, so its
            // stored check is lost on the next apply.
            items.add(new FilterItem(type.getTitle(), type.name(), checked.contains(type.name())));
        }
        return items;
    }

    private void restoreStatuses() {
        FilterCondition stored = AppPreferences.getConditionFilter(this);
        // With no stored status filter, both switches start on. Once a filter is stored, a status
        // missing from it starts off.
        boolean success = true;
        boolean failed = true;
        if (stored != null && stored.getItems() != null) {
            success = false;
            failed = false;
            for (FilterItem item : stored.getItems()) {
                if ("SUCCESS".equals(item.getValue())) success = item.isChecked();
                if ("FAILED".equals(item.getValue())) failed = item.isChecked();
            }
        }
        switchSuccess.setChecked(success);
        switchFailed.setChecked(failed);
    }

    private void pickDate(TextView target) {
        // Today's Jalali date is the upper bound, so no future date can be picked. An empty field
        // also opens the picker on today.
        String today = new JalaliDate().toIranianString();
        new DatePickerBottomSheetDialog()
                .setCurrentDate(TextUtils.isEmpty(target.getText()) ? today : target.getText().toString())
                .setRange("1390/01/01", today)
                .setButtonText("تایید")
                .setListener(date -> target.setText((String) date))
                .show(getSupportFragmentManager(), "");
    }

    private void applyFilter(View v) {
        // Every type item goes in, checked or not, so the receiver gets the whole list with its
        // flags.
        FilterCondition typeFilter = new FilterCondition("type", typeItems);
        List<FilterItem> statuses = new ArrayList<>();
        statuses.add(new FilterItem("موفق", "SUCCESS", switchSuccess.isChecked()));
        statuses.add(new FilterItem("ناموفق", "FAILED", switchFailed.isChecked()));
        FilterCondition statusFilter = new FilterCondition("status", statuses);
        // An empty field is stored and returned as an empty string.
        String from = txtFrom.getText().toString();
        String to = txtTo.getText().toString();
        AppPreferences.setTypeFilter(this, typeFilter);
        AppPreferences.setConditionFilter(this, statusFilter);
        AppPreferences.setFromDateFilter(this, from);
        AppPreferences.setToDateFilter(this, to);
        Intent data = new Intent();
        data.putExtra("listFilterType", typeFilter);
        data.putExtra("filterCondition", statusFilter);
        data.putExtra("from", from);
        data.putExtra("to", to);
        // The result is set before finish so the calling screen receives the data.
        setResult(RESULT_FILTER, data);
        finish();
    }

    private void resetFilter(View v) {
        // Only the screen changes here. Preferences keep the old filter until apply is pressed.
        for (FilterItem item : typeItems) item.setChecked(false);
        ((RecyclerView) findViewById(R.id.rcl_type_transaction)).getAdapter().notifyDataSetChanged();
        // Both switches on matches the default restoreStatuses uses when no filter is stored.
        switchSuccess.setChecked(true);
        switchFailed.setChecked(true);
        txtFrom.setText("");
        txtTo.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_history);
        ((TextView) findViewById(R.id.main_title)).setText("فیلتر");
        switchSuccess = findViewById(R.id.switchExcelent1);
        switchFailed = findViewById(R.id.switchExcelent2);
        switchSuccess.setText("موفق");
        switchFailed.setText("ناموفق");
        txtFrom = findViewById(R.id.from);
        txtTo = findViewById(R.id.to);
        txtFrom.setText(AppPreferences.getFromDateFilter(this));
        txtTo.setText(AppPreferences.getToDateFilter(this));
        txtFrom.setOnClickListener(v -> pickDate(txtFrom));
        txtTo.setOnClickListener(v -> pickDate(txtTo));
        // Needs the switches, which are looked up above.
        restoreStatuses();
        // Loaded before setAdapter, since the adapter reads typeItems right away.
        typeItems = loadTypeItems();
        RecyclerView rclTypes = findViewById(R.id.rcl_type_transaction);
        rclTypes.setLayoutManager(new LinearLayoutManager(this));
        rclTypes.setAdapter(new TypeAdapter());
        findViewById(R.id.reset_filter).setOnClickListener(this::resetFilter);
        findViewById(R.id.buttonNext).setOnClickListener(this::applyFilter);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
    }

    class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.TypeViewHolder> {

        @Override
        public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            return new TypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_history, parent, false));
        }

        @Override
        public void onBindViewHolder(TypeViewHolder holder, int position) {
            FilterItem item = typeItems.get(position);
            holder.title.setText(item.getTitle());
            // The old listener is removed first. Otherwise setChecked on a recycled holder would
            // write into the item it was previously bound to.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(item.isChecked());
            // The listener holds this item, so a toggle changes the typeItems entry that apply
            // later sends.
            holder.checkBox.setOnCheckedChangeListener((button, isChecked) -> item.setChecked(isChecked));
        }

        @Override
        public int getItemCount() {
            return typeItems.size();
        }

        class TypeViewHolder extends RecyclerView.ViewHolder {
            final TextView title;
            final CheckBox checkBox;

            TypeViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.text_check_box);
                checkBox = view.findViewById(R.id.check_box);
            }
        }
    }
}
