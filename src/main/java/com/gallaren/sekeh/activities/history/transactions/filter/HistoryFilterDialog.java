/*
 * Full-screen dialog where the user narrows the transaction history by date range, by success or
 * failure status, and by transaction type. It is the view half of a presenter pair. setupDialog
 * binds the widgets and creates the presenter, which fills the type list. The date fields open a
 * picker through the presenter, and the confirm button gathers the field values, asks the
 * presenter to filter, and hands the result to the caller's callback before closing. The caller
 * must supply the transactions and the callback before the dialog is shown.
 */
package com.gallaren.sekeh.activities.history.transactions.filter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;

import java.util.List;

import billhistory4.BillHistoryFilter;
import billhistory4.BillHistoryScreen;
import app.transaction.history.TransactionHistoryItem;
import listener.BillType;
import listener.ItemClickListener;
import app.transaction.TransactionType2;

import com.gallaren.sekeh.utils.SekehUtils;
/**
 * View clof the dialog to show and handle user interactions
 */
public class HistoryFilterDialog extends DialogFragment implements BillHistoryScreen {
    /**
     * Created in setupDialog, so it is null until the dialog has been set up.
     */
    private BillHistoryFilter           presenter;
    private List<TransactionHistoryItem>         transactions;
    /**
     * Holds the last filtered or reset list; the caller receives this object, not the list itself,
     * through resultCallback.
     */
    private MutableLiveData<List<TransactionHistoryItem>>         resultLiveData;
    private BillType<List<TransactionHistoryItem>> resultCallback;


    @BindView(R.id.main_title)
    TextView        txtTitle;

    @BindView(R.id.rcl_type_transaction)
    RecyclerView    rclTypeList;
    FilterAdapter typeAdapter;

    @BindView(R.id.from)
    TextView        txtFromDate;

    @BindView(R.id.to)
    TextView        txtToDate;

    @BindView(R.id.switchExcelent1)
    SwitchCompat    swtchSuccess;

    @BindView(R.id.switchExcelent2)
    SwitchCompat    swtchFailed;

    /**
     * @param transactions list of all transactions
     */
    public void setTransactions(List<TransactionHistoryItem> transactions) {
        this.transactions = transactions;
    }

    /**
     * @param resultCallback receives the filtered transactions on user interactions
     */
    public void setResultCallback(BillType<List<TransactionHistoryItem>> resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * @return user selected sources for filtering
     * @see FilterPresenter#filterBills(List, String, String, boolean, boolean, List)
     */
    public List<TransactionType2> getSelectedTypes() {
        // typeAdapter is assigned only in showItems, which the presenter calls only for a non-null
        // transaction list.
        return this.typeAdapter.getSelectedItems();
    }

    /**
     * @param billFrom value of from date filter
     */
    @Override
    public void showBillList(String billFrom) {
        // Called from the picker listener once the user confirms a date for the from field.
        txtFromDate.setText(billFrom);
    }

    /**
     * @param billTo value of to date filter
     */
    @Override
    public void showBillDetail(String billTo) {
        txtToDate.setText(billTo);
    }

    /**
     *
     * @return value of from date filter
     */

    public String getFromDate() {
        return txtFromDate.getText().toString();
    }

    /**
     *
     * @return value of to date filter
     */
    public String getToDate() {
        return txtToDate.getText().toString();
    }

    /**
     *
     * @param title value of the widow title
     */
    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);

    }

    /**
     *
     * @param from current value of from date
     * @param to current value of to date
     * @param listener user interactions
     */
    @Override
    public void showConfirmation(final String from, final String to, final ItemClickListener listener) {
        // The picker opens on to, cannot go earlier than from, and has a fixed latest date;
        // listener gets the picked value when the user confirms.
        DatePickerBottomSheetDialog datePickerFragment =
                new DatePickerBottomSheetDialog();
        datePickerFragment.setCurrentDate(to);
        datePickerFragment.setRange(from, "1420/12/29" );
        datePickerFragment.setButtonText("تایید");
        datePickerFragment.setListener(listener);
        datePickerFragment.show(getChildFragmentManager(), "");
    }

    /**
     * @return status of success switch
     */
    public boolean isSuccessSwitchOn(){
        return swtchSuccess.isChecked();
    }

    /**
     * @return status of failed switch
     */
    public boolean isFailedSwitchOn(){
        return swtchFailed.isChecked();
    }

    /**
     *
     * @param items show items source types
     */
    @Override
    public void showItems(List items) {

       // A new adapter on each call, so types ticked against an earlier list are dropped.
       typeAdapter = new FilterAdapter(items);
        rclTypeList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rclTypeList.setAdapter(typeAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Stretching the window in onStart, once the dialog exists, makes it fill the screen in
        // both directions.
        getDialog().getWindow()
                .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
    /**
     *
     * @param view action triggered
     */
    @OnClick({R.id.from, R.id.to, R.id.reset_filter, R.id.buttonNext, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                HistoryFilterDialog.this.dismiss();
                break;
            // Clicking the from field calls setToDate with that field's current text; the
            // presenter sends the picked date back to this same field through showBillList.
            case R.id.from:
                presenter.setToDate(getFromDate());
                break;
            // Likewise, the to field's text goes to setFromDate, and the picked date comes back to
            // the to field through showBillDetail.
            case R.id.to:
                presenter.setFromDate(getToDate());
                break;

            case R.id.buttonNext:
                // Empty date fields and unchecked switches turn those filters off, and an empty
                // type selection keeps all types.
                this.resultLiveData.setValue(presenter.filterBills( transactions,
                        getFromDate(),
                        getToDate(),
                        isSuccessSwitchOn(),
                        isFailedSwitchOn(),
                        getSelectedTypes())
                );
                this.resultCallback.accept(resultLiveData);
                HistoryFilterDialog.this.dismiss();
                break;

            case R.id.reset_filter:
                // Reset returns the full unfiltered list without calling the presenter.
                this.resultLiveData.setValue(transactions);
                this.resultCallback.accept(resultLiveData);
                HistoryFilterDialog.this.dismiss();
                break;


        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflate and bind before creating the presenter, because its constructor calls setTitle
        // and showItems, which need the bound views.
        View view = View.inflate(getContext(), R.layout.activity_filter_history, null);
        dialog.setContentView(view);
        ButterKnife.bind(this, view);
        this.presenter = new FilterPresenter(this, transactions);
        this.resultLiveData = new MutableLiveData();
    }

    @Override
    public void hideConfirmation() {
        // Hides the keyboard for whichever view currently has focus in the dialog.
        SekehUtils.KeyboardUtils.hideKeyboard(requireDialog().getCurrentFocus());
    }
}
