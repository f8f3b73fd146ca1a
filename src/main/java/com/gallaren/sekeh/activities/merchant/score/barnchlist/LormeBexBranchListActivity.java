/*
 * Shows the branches of one Merchant in a list and opens the campaign list for the branch the user
 * taps. onCreate binds the views, reads the Merchant passed under the "data" extra and starts an
 * EvmeDorPresenter with it. The presenter then drives the screen through the ListScreen methods:
 * init sets the title, builds the loading dialog and asks for a refresh, showWait and dismissWait
 * toggle the dialog, showError opens the shared error dialog, and showItems fills the
 * RecyclerView. The dialog field is null until init has run, so the wait methods depend on init
 * being called first.
 */
package com.gallaren.sekeh.activities.merchant.score.barnchlist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.activities.merchant.score.LormeBexCustomerListAdapter;
import com.gallaren.sekeh.activities.merchant.score.score.list.LormeBexCampaignListActivity;
import com.gallaren.sekeh.custom.ui.decoration.VerticalSpaceItemDecoration;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.merchant.Branch;
import com.gallaren.sekeh.model.merchant.Merchant;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import java.io.Serializable;
import java.util.List;

import evmedor.EvmeDorPresenter;
import app.list.ListPresenter;
import app.list.ListScreen;

public class LormeBexBranchListActivity extends DisposableActivity implements ListScreen<Branch> {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.recycler_merchant_customer_list)
    RecyclerView recyclerMerchantCustomerList;
    private LoadingDialog dialog;
    private ListPresenter presenter;
    private BpSmartSnackBar snackBar;

    /**
     * The cast to Serializable picks the Serializable overload of putExtra; if Branch does not
     * implement Serializable, the cast throws ClassCastException at tap time.
     */
    private void openCampaignList(Branch item) {
        startActivity(new Intent(
                this,
                LormeBexCampaignListActivity.class).
                putExtra("data", (Serializable) item));
    }

    @Override
    public void showItems(List<Branch> items) {
        // A fresh adapter is built on each call, so every delivery replaces the whole list rather
        // than adding to the rows already shown.
        LormeBexCustomerListAdapter<Branch> adapter = new LormeBexCustomerListAdapter<>(this);
        recyclerMerchantCustomerList.addItemDecoration(new VerticalSpaceItemDecoration(SekehUtils.dpToPx(4)));
        recyclerMerchantCustomerList.setAdapter(adapter);
        // A tap on a row hands that row's Branch to openCampaignList.
        adapter.setListener(this::openCampaignList);
        adapter.addItems(items);
        // The presenter is released as soon as the items are handed to the adapter.
        presenter.release();
    }

    @Override
    public void dismissWait() {
        dialog.dismiss();
    }

    @Override
    public void init() {
        mainTitle.setText("فهرست شعبه های مشتری");
        dialog = new LoadingDialog(this);
        snackBar = new BpSmartSnackBar(this);
        // Runs last, after the dialog and snack bar exist, so a wait or error callback arriving
        // from the refresh finds them in place.
        presenter.refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_score_customer_list);
        ButterKnife.bind(this);
        // The starting screen must put a Merchant under "data"; a missing extra yields null, which
        // goes to the presenter as is, and an object of another type throws ClassCastException.
        Merchant merchant = (Merchant) getIntent().getSerializableExtra("data");

        // The field must be set before start() because init reaches back to it through
        // presenter.refresh(); the Merchant chosen here decides whose branches are listed.
        presenter = new EvmeDorPresenter(this, merchant);
        presenter.start();

    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showError(ExceptionModel bank, Runnable completion) {
        SekehUtils.showErrorDialog(this, bank, getSupportFragmentManager(), false,
                completion);
    }

    @Override
    public void showWait() {
        dialog.show();
    }
}
