/*
 * Shows the local transaction history list for the user, filtered by transaction type, status and
 * date range. onCreate resets the stored filters, clears the local history table when the saved
 * history id is not positive, and asks TransactionLoader to fetch transactions from that id. When
 * the loader calls onResult, loadTransactions reads the rows from historyDao().getAll(), runs them
 * through three passes in turn (type, then status, then dates), and shows the result in a
 * HistoryAdapter. The filter screen is opened for a result, and onActivityResult replaces all four
 * filter values and rebuilds the list. Tapping a row opens the detail screen with that item sent
 * as JSON.
 */
package com.gallaren.sekeh.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.HistoryAdapter;
import com.gallaren.sekeh.transaction.FilterHistoryActivity;
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity;
import com.gallaren.sekeh.transaction.serviceModel.filterModel.FilterCondition;
import com.gallaren.sekeh.transaction.serviceModel.filterModel.FilterItem;
import com.gallaren.sekeh.transaction.serviceModel.getModel.GetTransactionRequest;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.transaction.TransactionLoader;
import app.transaction.TransactionType2;
import app.transaction.history.TransactionHistoryItem;
import app.dao.AppDatabaseHolder;

@Deprecated
public class ActivityHistory extends DisposableActivity implements TransactionLoader.ResultListener {

    @BindView(R.id.btn_back)
    ImageButton buttonClose;
    @BindView(R.id.main_title)
    TextView textViewTitle;
    @BindView(R.id.btn_trash)
    ImageButton buttonTrash;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.linearLayoutNoTransaction)
    View noTransactionLayout;
    @BindView(R.id.filterHistory)
    FrameLayout filterHistory;
    /**
     * Status filter used by the second pass of loadTransactions; onCreate gives it the same empty
     * instance as listFilterType, and onActivityResult replaces both separately.
     */
    com.gallaren.sekeh.transaction.serviceModel.filterModel.FilterCondition filterCondition;
    private FilterCondition listFilterType;
    /**
     * An empty string here or in toDate makes loadTransactions skip the date pass; it runs only
     * when both are non-empty.
     */
    private String fromDate;
    private String toDate;
    Context context;


    /**
     * Each pass builds a new list from the one before, and the last list becomes the adapter's
     * data. The close button's listener is attached here, so it has none until this method first
     * runs.
     */
    private void loadTransactions(com.gallaren.sekeh.transaction.serviceModel.filterModel.FilterCondition listFilterType, com.gallaren.sekeh.transaction.serviceModel.filterModel.FilterCondition filterCondition, String fromDate, String toDate) {
        buttonClose.setOnClickListener(this::onBackClicked);
        List<TransactionHistoryItem> transactionHistoryItems = AppDatabaseHolder.getDatabase().historyDao().getAll();
        List<TransactionHistoryItem> listHistoryFilterType = new ArrayList<>();
        List<TransactionHistoryItem> listFilterItems = new ArrayList<>();
        List<TransactionHistoryItem> listItemsFilterDate = new ArrayList<>();
        // If the DAO gives null, the method returns before touching the RecyclerView, so any list
        // already shown stays.
        if (transactionHistoryItems == null)
            return;
        // filter by type
        boolean filter = false;
        // The flag is set as soon as any type item is checked and is not reset between history
        // items.
        for (TransactionHistoryItem transactionHistoryItem : transactionHistoryItems) {
            if (listFilterType.getItems() != null) {
                for (FilterItem item : listFilterType.getItems()) {
                    if (item.isChecked()) {
                        filter = true;
                    }
                    // A checked BILL_PAYMENT item stands for the three bill kinds, so a mobile,
                    // gas or phone bill row matches it even though its own type string differs.
                    if (item.isChecked() && item.getValue().toString().equals(TransactionType2.BILL_PAYMENT.toString())) {
                        if (transactionHistoryItem.getType().equals(TransactionType2.MOBILE_BILL_PAYMENT.toString())
                                || transactionHistoryItem.getType().equals(TransactionType2.GAS_BILL_PAYMENT.toString())
                                ||  transactionHistoryItem.getType().equals(TransactionType2.PHONE_BILL_PAYMENT.toString())) {
                            listHistoryFilterType.add(transactionHistoryItem);
                        }
                    }
                    // Any other checked item matches only a row whose type string equals the
                    // item's value string.
                    if (item.isChecked() && item.getValue().toString().equals(transactionHistoryItem.getType()))
                        listHistoryFilterType.add(transactionHistoryItem);
                }
                // With nothing checked and nothing matched, the pass keeps every row; for example,
                // with all type items unchecked, filter stays false, the list stays empty, and the
                // full DAO list is used.
                if (!filter && listHistoryFilterType.size() == 0) {
                    listHistoryFilterType = transactionHistoryItems;
                }

            } else {
                // A type filter with no item list lets every row through this pass.
                listHistoryFilterType = transactionHistoryItems;
            }
        }

        //filter by condition
        for (TransactionHistoryItem transactionHistoryItem : listHistoryFilterType) {
            // Keeps rows whose status string equals the value of a checked item in
            // filterCondition, so a row is kept only if at least one status item is checked. The
            // guard tests listFilterType's items, and when those are null the type-pass list
            // passes through unchanged.
            if (listFilterType.getItems() != null) {
                for (FilterItem item : filterCondition.getItems()) {
                    if (item.isChecked()) {
                        if (item.getValue().toString().equals(transactionHistoryItem.getStatus()))
                            listFilterItems.add(transactionHistoryItem);
                    }
                }
            } else {
                listFilterItems = listHistoryFilterType;
            }
        }

        //filter by date
        if (!fromDate.equals("") && !toDate.equals("")) {
            for (TransactionHistoryItem transactionHistoryItem : listFilterItems) {
                if (SekehUtils.isValueInRange(fromDate, toDate, transactionHistoryItem.getTransactionDateTime().substring(0, 10))) {
                    listItemsFilterDate.add(transactionHistoryItem);
                }
            }
        } else {
            listItemsFilterDate = listFilterItems;
        }

        // A new layout manager and adapter are created on every call, replacing whatever list was
        // shown before.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        final HistoryAdapter historyAdapter = new HistoryAdapter(listItemsFilterDate);
        // Row taps go to openTransactionDetail with the tapped item.
        historyAdapter.setListener(this::openTransactionDetail);
        recyclerView.setAdapter(historyAdapter);
    }


    private void onBackClicked(View view) {
        finish();
    }


    /**
     * Sends the whole item as a Gson JSON string under "transaction", along with an
     * "isActivityHistory" flag set to true.
     */
    private void openTransactionDetail(TransactionHistoryItem transactionHistoryItem) {
        Intent intent = new Intent(this, ShowDetailHistoryActivity.class);
        intent.putExtra("transaction", new Gson().toJson(transactionHistoryItem));
        intent.putExtra("isActivityHistory", true);
        startActivity(intent);
    }

    /**
     * Opens the filter screen with request code 1. onActivityResult checks the result code for 1,
     * not this request code.
     */
    private void openFilter(View v) {
        Intent intent = new Intent(this, FilterHistoryActivity.class);
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.bottom_up, R.anim.no_anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Window window = getWindow();

// clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        // Binding has to come after setContentView so the bound views exist. Every view field used
        // below depends on it.
        ButterKnife.bind(this);
        context = this;
        textViewTitle.setText(getString(R.string.drawer_history));
        filterHistory.setVisibility(View.VISIBLE);
        // A stored history id of zero or less is set to 0 and the local history table is emptied,
        // so the loader below starts from id 0.
        if (AppPreferences.getIdHistory(this) <= 0) {
            AppPreferences.setIdHistory(this, 0L);
            AppDatabaseHolder.getDatabase().historyDao().deleteAll();
        }
        // The same empty instance is stored as both the type filter and the condition filter.
        listFilterType = filterCondition = new com.gallaren.sekeh.transaction.serviceModel.filterModel.FilterCondition();
        // Empty dates mean the date pass is skipped until the filter screen returns a range.
        fromDate = toDate = "";
        AppPreferences.setTypeFilter(context, listFilterType);
        // Because both fields hold one instance at this point, saving listFilterType also saves
        // the condition filter.
        AppPreferences.setConditionFilter(context, listFilterType);
        AppPreferences.setFromDateFilter(context, "");
        AppPreferences.setToDateFilter(context, "");
        // The activity is the loader's result listener, so the list is first built in onResult,
        // after loading ends. The request id is the stored history id read after any reset above.
        TransactionLoader transactionLoader = new TransactionLoader();
        transactionLoader.setListeners(this, disposables);
        GetTransactionRequest getTransactionRequest = new GetTransactionRequest();
        getTransactionRequest.params.setId(AppPreferences.getIdHistory(this));
        transactionLoader.loadTransaction(getTransactionRequest, this);
        filterHistory.setOnClickListener(this::openFilter);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * The message is not used. The list is rebuilt with whatever filters are current.
     */
    @Override
    public void onResult(String message) {
        loadTransactions(listFilterType, filterCondition, fromDate, toDate);
    }

    /**
     * Runs on result code 1 from any request. data must then carry the two FilterCondition extras
     * and the "from" and "to" strings, which replace the current filters before the list is
     * rebuilt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            listFilterType = (com.gallaren.sekeh.transaction.serviceModel.filterModel.FilterCondition) data.getSerializableExtra("listFilterType");
            filterCondition = (com.gallaren.sekeh.transaction.serviceModel.filterModel.FilterCondition) data.getSerializableExtra("filterCondition");
            fromDate = data.getStringExtra("from");
            toDate = data.getStringExtra("to");
            loadTransactions(listFilterType, filterCondition, fromDate, toDate);
        }
    }
}
