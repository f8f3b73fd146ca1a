/*
 * Lists Merchant records supplied by a MerchantPresenter and opens the campaign convert screen for
 * the one the user taps. onCreate binds the views and starts the presenter, which calls back
 * through ListScreen: init sets the title, builds the loading dialog and asks for a refresh, the
 * wait methods show and hide the dialog, showError opens the shared error dialog, and showItems
 * fills the RecyclerView. It uses the same layout and adapter type as the branch list screen, with
 * Merchant as the item type.
 */
package com.gallaren.sekeh.activities.merchant.score.customerlist;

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
import com.gallaren.sekeh.activities.merchant.score.score.convert.LormeBexCampaignConvertActivity;
import com.gallaren.sekeh.custom.ui.decoration.VerticalSpaceItemDecoration;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.merchant.Merchant;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import java.util.List;

import app.merchant2.MerchantPresenter;
import app.list.ListPresenter;
import app.list.ListScreen;

public class LormeBexCustomerListActivity extends DisposableActivity implements ListScreen<Merchant> {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.recycler_merchant_customer_list)
    RecyclerView recyclerMerchantCustomerList;
    private LoadingDialog dialog;
    private ListPresenter presenter;
    private BpSmartSnackBar snackBar;

    /**
     * The Merchant travels under the "data" key, the same key the branch list screen reads its
     * Merchant from.
     */
    private void openConvertScreen(Merchant merchant) {
        startActivity(new Intent(
                this,
                LormeBexCampaignConvertActivity.class). putExtra("data", merchant));
    }

    @Override
    public void showItems(List<Merchant> items) {
        // A new adapter replaces any earlier one on every call, so the list always shows just the
        // latest items.
        LormeBexCustomerListAdapter<Merchant> adapter = new LormeBexCustomerListAdapter<>(this);
        recyclerMerchantCustomerList.addItemDecoration(new VerticalSpaceItemDecoration(SekehUtils.dpToPx(4)));
        recyclerMerchantCustomerList.setAdapter(adapter);
        // Each row tap passes its Merchant to openConvertScreen.
        adapter.setListener(this::openConvertScreen);
        adapter.addItems(items);
        // Once the adapter holds the items, the presenter is released.
        presenter.release();
    }

    @Override
    public void dismissWait() {
        dialog.dismiss();
    }

    @Override
    public void init() {
        mainTitle.setText("فهرست مشتری ها");
        // Until this line dialog is null, so showWait or dismissWait before init would throw
        // NullPointerException.
        dialog = new LoadingDialog(this);
        snackBar = new BpSmartSnackBar(this);
        // Refresh is requested only after the dialog and snack bar are created, so callbacks it
        // triggers can use them.
        presenter.refresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_score_customer_list);
        ButterKnife.bind(this);
        // Assigned before start() since init() calls presenter.refresh(). Unlike the branch
        // list, this presenter takes no intent data.
        presenter = new MerchantPresenter(this);
        presenter.start();

    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showError(ExceptionModel bank, Runnable completion) {
        // The presenter's completion callback goes to the error dialog unchanged.
        SekehUtils.showErrorDialog(this, bank, getSupportFragmentManager(), false,
                completion);
    }

    @Override
    public void showWait() {
        dialog.show();
    }
}
