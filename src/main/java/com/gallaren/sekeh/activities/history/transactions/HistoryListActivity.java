/*
 * Shows the transaction history list and implements HistoryView for TransactionHistoryPresenter,
 * which it creates in onCreate and which calls back into it. The first load arrives through
 * onTransactionsLoaded, which sets up the list and observes the data. Refreshes, deletions and
 * filter results arrive through observeTotals. A filter request arrives through observeItems,
 * which builds a HistoryFilterDialog and shows it once its data comes in. Every list passes
 * through markValidationPayments and then sortTransactions before it is displayed. A long press
 * asks for confirmation and then has the presenter delete the item.
 */
package com.gallaren.sekeh.activities.history.transactions;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.history.transactions.filter.HistoryFilterDialog;
import com.gallaren.sekeh.custom.ui.decoration.VerticalSpaceItemDecoration;
import com.gallaren.sekeh.dialogs.DeleteDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.transaction.TransactionType2;
import app.transaction.history.TransactionHistoryItem;
import app.charity.extras.RequestParams;
import app.history3.HistoryAdapter;
import app.history3.HistoryListView;
import app.history3.HistoryView;

import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
public class HistoryListActivity
        extends AppCompatActivity
        implements HistoryView {

    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.btn_trash)
    ImageButton btnTrash;
    @BindView(R.id.recyclerView)
    RecyclerView rclItems;
    @BindView(R.id.linearLayoutNoTransaction)
    View layoutNoTransaction;
    @BindView(R.id.filterHistory)
    FrameLayout filterHistory;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Shown and hidden by the presenter through showWait and dismissWait.
     */
    Dialog waitDialog;
    HistoryAdapter transactionAdapter;


    HistoryListView presenter;

    /**
     * Set by observeItems and cleared after the filter dialog is first shown, so later emissions
     * update the dialog's list without showing it again.
     */
    boolean pendingFilter = false;

    /**
     * Only the id is passed to the presenter; the updated list comes back through observeTotals.
     */
    private void deleteTransaction(TransactionHistoryItem transactionHistoryItem, View view) {

        presenter.removeByIds(transactionHistoryItem.id);
    }

    /**
     * Observer for the first load's LiveData; each emission replaces the adapter's items.
     */
    private void showTransactions(List<TransactionHistoryItem> transactionHistoryItems) {
        transactionHistoryItems = markValidationPayments(transactionHistoryItems);
        sortTransactions(transactionHistoryItems);
        transactionAdapter.setItems(transactionHistoryItems);
    }

    private void openTransactionDetail(TransactionHistoryItem transactionHistoryItem) {
        Intent intent = new Intent(this, ShowDetailHistoryActivity.class);
        Gson gson = new Gson();
        // The item travels to the detail screen as a JSON string, alongside a flag marking that
        // the detail was opened from history.
        intent.putExtra("transaction", gson.toJson(transactionHistoryItem));
        intent.putExtra("isActivityHistory", true);
        startActivity(intent);
    }

    /**
     * Runs on long press; the delete goes ahead only if the dialog's confirm action fires.
     */
    private void confirmDelete(TransactionHistoryItem transactionHistoryItem) {
        new DeleteDialog(this, "حذف تراکنش", "از لیست تراکنش ها حذف شود؟", v -> {
            deleteTransaction(transactionHistoryItem, v);
        }).show();
    }

    /**
     * Keeps the filter dialog's list current on every emission, but calls show only while
     * pendingFilter is set.
     */
    private void applyFilterResults(HistoryFilterDialog dialog, List<TransactionHistoryItem> transactionHistoryItems) {
        transactionHistoryItems = markValidationPayments(transactionHistoryItems);
        sortTransactions(transactionHistoryItems);
        dialog.setTransactions(transactionHistoryItems);
        if (pendingFilter) {
            dialog.show(getSupportFragmentManager(), "");
            pendingFilter = false;
        }
    }

    /**
     * A null emission is ignored, leaving the current list on screen.
     */
    private void updateTransactions(List<TransactionHistoryItem> transactionHistoryItems) {
        if (transactionHistoryItems != null) {
            transactionHistoryItems = markValidationPayments(transactionHistoryItems);
            sortTransactions(transactionHistoryItems);
            transactionAdapter.setItems(transactionHistoryItems);
        }
    }

    private void sortTransactions(List<TransactionHistoryItem> transactionHistoryItems) {

        // Sorts the list in place by TransactionHistoryItem's own ordering, so the list passed in
        // must be modifiable.
        Collections.sort(transactionHistoryItems, TransactionHistoryItem::compareTo);

    }

    /**
     * Rewrites every VALIDATION_PAYMENT item's type to the name of CUSTOMER_VALIDATION_PAYMENT,
     * changing the items in place and returning the same list.
     */
    private List<TransactionHistoryItem> markValidationPayments(List<TransactionHistoryItem> transactionHistoryItems) {
        if(transactionHistoryItems.size() > 0) {
            for (TransactionHistoryItem item: transactionHistoryItems) {
                if (item.getTransactionType().equals(TransactionType2.VALIDATION_PAYMENT))
                    item.setType(TransactionType2.CUSTOMER_VALIDATION_PAYMENT.name());
            }
        }
        return transactionHistoryItems;
    }


    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    /**
     * Drives the pull-to-refresh spinner: the presenter passes true when a refresh or delete
     * starts and false when it ends.
     */
    @Override
    public void showEmptyState(boolean isActive) {
        swipeRefresh.setRefreshing(isActive);
    }

    /**
     * Called by the presenter after a normal load succeeds; builds the list's layout, 2dp spacing,
     * adapter and click handlers before it starts observing.
     */
    @Override
    public void onTransactionsLoaded(LiveData<List<TransactionHistoryItem>> items) {
        rclItems.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        rclItems.addItemDecoration(new VerticalSpaceItemDecoration(SekehUtils.dpToPx(2)));
        transactionAdapter = new HistoryAdapter();
        transactionAdapter.setOnItemClickListener(this::openTransactionDetail);
        transactionAdapter.setOnItemLongClickListener(this::confirmDelete);
        rclItems.setAdapter(transactionAdapter);
        // Observation follows this activity's lifecycle, so updates are delivered only while it is
        // active.
        items.observe(this, this::showTransactions);
    }

    /**
     * Called with the cached transactions after the filter button is pressed.
     */
    @Override
    public void observeItems(LiveData<List<TransactionHistoryItem>> items) {
        pendingFilter = true;
        HistoryFilterDialog dialog = new HistoryFilterDialog();
        // Filter results from the dialog are routed to observeTotals, so they replace the main
        // list.
        dialog.setResultCallback(this::observeTotals);
        items.observe(this, transactionHistoryItems -> {
            applyFilterResults(dialog, transactionHistoryItems);
        });
    }

    /**
     * Each call adds one more observer, on whichever LiveData it receives, and every emission is
     * sent to updateTransactions.
     */
    @Override
    public void observeTotals(LiveData<List<TransactionHistoryItem>> items) {
        items.observe(this, this::updateTransactions);
    }

    /**
     * A successful result carries a filtered list; it is wrapped in LiveData and displayed through
     * observeTotals.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ArrayList<TransactionHistoryItem> filteredTransactions = (ArrayList<TransactionHistoryItem>) data.getSerializableExtra(RequestParams.ParamKey.TRANSACTIONLIST.name());
            MutableLiveData<List<TransactionHistoryItem>> items = new MutableLiveData<>();
            items.setValue(filteredTransactions);
            observeTotals(items);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        waitDialog = new LoadingDialog(this);
        filterHistory.setVisibility(View.VISIBLE);
        // Creating the presenter sets the title and starts the first load, so binding and the wait
        // dialog must already be set up before this line.
        presenter = new TransactionHistoryPresenter(this);
        swipeRefresh.setOnRefreshListener(presenter.getRefreshListener());
    }

    @OnClick({R.id.filterHistory, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filterHistory:
                presenter.showFilter();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable loadCallback) {
        SekehUtils.showErrorDialog(HistoryListActivity.this, exceptionModel, getSupportFragmentManager(), false, loadCallback);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    /**
     * Starts an activity for an implicit intent action restricted to the given MIME type and waits
     * for its result.
     */
    @Override
    public void showDialog(String action, int requestCode, String type) {
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    /**
     * Starts the given activity class, adding extras only when some are supplied.
     */
    @Override
    public void startActivity(Class target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
