/*
 * Lists the merchants supplied by a MerchantPresenter and, on a tap, opens the branch list for
 * that merchant. It is the first screen of the merchant, branch and terminal chain, and it passes
 * along the caller name it was started with. The presenter drives the screen through the
 * ListScreen callbacks. init sets up the dialogs and calls refresh, showWait and dismissWait
 * toggle the loading dialog, and showItems or showError report the result.
 */
package com.gallaren.sekeh.activities.merchant.account.change._new.list.merchants;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.activities.merchant.account.change._new.list.barnches.EvmeDorListActivity;
import com.gallaren.sekeh.activities.merchant.score.LormeBexCustomerListAdapter;
import com.gallaren.sekeh.custom.ui.decoration.VerticalSpaceItemDecoration;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.merchant.Merchant;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import app.charity.extras.RequestParams;
import app.merchant2.MerchantPresenter;

import java.util.List;

import listener.ItemClickListener;

import app.list.ListPresenter;
import app.list.ListScreen;

public class MerchantMerchantListActivity extends DisposableActivity implements ListScreen<Merchant> {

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
    // Unlike the branch screen, this one reads no extra, and the presenter is built from the
    // activity alone.
    presenter = new MerchantPresenter(this);
    presenter.start();
  }

  /**
   * Returns null when the intent carried no caller extra, and that null is then forwarded as is.
   */
  private String getCallerName() {
    return this.getIntent().getStringExtra(RequestParams.ParamKey.CALLER.name());
  }

  @OnClick(R.id.btn_back)
  public void onViewClicked() {
    finish();
  }

  private void openBranchList(Merchant data) {
    Intent intent = new Intent(this, EvmeDorListActivity.class);
    // The key must match the "merchant" extra that EvmeDorListActivity reads back.
    intent.putExtra("merchant", data);
    intent.putExtra(RequestParams.ParamKey.CALLER.name(), getCallerName());
    startActivity(intent);
  }

  @Override
  public void dismissWait() {
    // Both wait methods depend on init having created waitDialog.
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
  public void showError(ExceptionModel exception, Runnable runnable) {
    SekehUtils.showErrorDialog(this, exception, getSupportFragmentManager(), false, runnable);
  }

  @Override
  public void showItems(List<Merchant> merchants) {
    // A new adapter per call means a repeat call replaces the shown list. A tap on a row calls
    // openBranchList with that merchant.
    LormeBexCustomerListAdapter adapter = new LormeBexCustomerListAdapter<Merchant>(this);
    recyclerMerchantCustomerList.addItemDecoration(new VerticalSpaceItemDecoration(SekehUtils.dpToPx(4)));
    recyclerMerchantCustomerList.setAdapter(adapter);
    adapter.setListener((ItemClickListener<Merchant>) this::openBranchList);
    adapter.addItems(merchants);
  }

  @Override
  public void showWait() {
    waitDialog.show();
  }
}
