/*
 * Shows the branches of one merchant, which arrives as a serializable "merchant" extra, and opens
 * the terminal list for the branch the user taps. A BranchPresenter drives the screen through the
 * ListScreen callbacks. onCreate builds and starts it, init prepares the dialogs and asks it to
 * refresh, showWait and dismissWait toggle the loading dialog, and showItems or showError report
 * the outcome. The caller name received in the intent is forwarded unchanged to the next screen.
 */
package com.gallaren.sekeh.activities.merchant.account.change._new.list.barnches;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.activities.merchant.account.change._new.list.terminal.MerchantTerminalListActivity;
import com.gallaren.sekeh.activities.merchant.score.LormeBexCustomerListAdapter;
import com.gallaren.sekeh.custom.ui.decoration.VerticalSpaceItemDecoration;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.merchant.Branch;
import com.gallaren.sekeh.model.merchant.Merchant;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import app.charity.extras.RequestParams;
import app.merchant.branch.BranchPresenter;

import java.util.List;

import listener.ItemClickListener;

import app.list.ListPresenter;
import app.list.ListScreen;

public class EvmeDorListActivity extends DisposableActivity implements ListScreen<Branch> {

    @BindView(R.id.recycler_merchant_customer_list)
    RecyclerView recyclerMerchantCustomerList;
    @BindView(R.id.main_title)
    TextView mainTitle;
    private LoadingDialog waitDialog;
    private BpSmartSnackBar snackBar;
    private ListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_score_customer_list);
        ButterKnife.bind(this);
        // The key must match what MerchantMerchantListActivity puts; a missing extra yields null,
        // which is handed to the presenter as is.
        Merchant merchant = (Merchant) getIntent().getSerializableExtra("merchant");
        presenter = new BranchPresenter(this, merchant);
        presenter.start();
    }

    /**
     * Returns null when the starting intent carried no caller extra.
     */
    private String getCallerName() {
        return this.getIntent().getStringExtra(RequestParams.ParamKey.CALLER.name());
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Taps on a row arrive here through the adapter listener set in showItems, and the tapped
     * branch goes out under the "branch" key.
     */
    private void openTerminalList(Branch data) {
        Intent intent = new Intent(this, MerchantTerminalListActivity.class);
        intent.putExtra("branch", data);
        intent.putExtra(RequestParams.ParamKey.CALLER.name(), getCallerName());
        startActivity(intent);
    }

    @Override
    public void dismissWait() {
        // waitDialog is created only in init, so this method and showWait rely on init having run
        // first.
        waitDialog.dismiss();
    }

    @Override
    public void init() {
        mainTitle.setText("فهرست شعبه های مشتری");
        waitDialog = new LoadingDialog(this);
        snackBar = new BpSmartSnackBar(this);
        presenter.refresh();

    }

    @Override
    public void showItems(List<Branch> branches) {
        // A fresh adapter is built on each call, so a repeat call replaces the shown list rather
        // than appending to it.
        LormeBexCustomerListAdapter adapter = new LormeBexCustomerListAdapter<Branch>(this);
        recyclerMerchantCustomerList.addItemDecoration(new VerticalSpaceItemDecoration(SekehUtils.dpToPx(4)));
        recyclerMerchantCustomerList.setAdapter(adapter);
        adapter.setListener((ItemClickListener<Branch>) this::openTerminalList);
        adapter.addItems(branches);
        presenter.release();
    }

    @Override
    public void showError(ExceptionModel exception, Runnable runnable) {
        SekehUtils.showErrorDialog(this, exception, getSupportFragmentManager(), false, runnable);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }
}
