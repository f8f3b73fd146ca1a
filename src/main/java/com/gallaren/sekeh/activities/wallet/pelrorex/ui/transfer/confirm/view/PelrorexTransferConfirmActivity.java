/*
 * Runs the confirm step of a Pelrorex wallet transfer through PelrorexTransferViewModel and sends
 * its outcome to ShowDetailHistoryActivity. init binds the toolbar and detail models, observes
 * result snackbars, and passes the intent's tokenCount and receiverId to the view model. It then
 * observes transaction states. Loading shows the dialog, and success builds a receipt and opens
 * it. An error either opens the transaction history or shows an error dialog whose retry
 * resubmits. skipRestoredResult keeps a recreated activity from reopening the success screen for a
 * result delivered before recreation.
 */
package com.gallaren.sekeh.activities.wallet.pelrorex.ui.transfer.confirm.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.rennevo.PelrorexTransferResponse;
import app.pelrorex.transfer.PelrorexTransferViewModel;
import app.databinding.ToolbarScreenBinding;
import app.transaction.history.TransactionHistoryItem;
import app.receipt2.ServiceReceipt;
import app.transaction.TransactionType2;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.databining.BaseActivity;
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import receipt2.ReceiptBuilder;

/**
 * Confirm screen for a Pelrorex wallet transfer. It reads the amount and receiver from the intent,
 * then reacts to transaction states from the view model.
 */
public class PelrorexTransferConfirmActivity extends BaseActivity<ToolbarScreenBinding, PelrorexTransferViewModel> {

  /**
   * True only until the first transaction emission after recreation from saved state. LiveData
   * redelivers its latest value to a new observer, and that value must not trigger navigation
   * again.
   */
  private boolean skipRestoredResult;

  @Override
  public int getLayoutId() {
    return R.layout.activity_pelrorex_transfer_confirm;
  }

  @Override
  public String getToolbarTitle() {
    return getString(R.string.label_pelrorex_wallet_transfer);
  }

  @Override
  public Class<PelrorexTransferViewModel> getViewModelClass() {
    return PelrorexTransferViewModel.class;
  }

  @Override
  public Void getViewModelFactory() {
    return null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // On a fresh start savedInstanceState is null, so the flag starts false and the first success
    // opens the receipt.
    skipRestoredResult = savedInstanceState != null;

    init();
  }

  public final void init() {

    getBinding().setViewModel(getToolbarViewModel());
    getBinding().setDetail(getViewModel());

    getViewModel().getResult().observe(this, snackBar -> {
      // Null snackbar values are ignored rather than shown as empty messages.
      if (snackBar != null) {
        getSnackBar().show(snackBar.getMessage(), snackBar.getSnackMessageType());
      }
    });

    String token = getIntent().getStringExtra("tokenCount");
    String receiverId = getIntent().getStringExtra("receiverId");

    getViewModel().setTransactionInfo(token, receiverId);

    getViewModel().getTransactionLiveData().observe(this, resource -> {
      // The flag is cleared on every emission, so only the first one after recreation counts as
      // restored. A restored ERROR still runs its branch below.
      boolean restored = skipRestoredResult;
      skipRestoredResult = false;
      if (resource != null) {
        switch (resource.getApiStatus()) {
          case LOADING:
            getDialog().show();
            break;
          case SUCCESS:
            getDialog().dismiss();
            if (resource.getData() != null && !restored) {
              runShowSuccess(resource.getData());
            }
            break;
          case ERROR:
            getDialog().dismiss();
            // error code 1001 opens the transaction history instead of an error dialog
            boolean needOpenTransactionResult = resource.getException() != null && resource.getException().code != null && resource.getException().code == 1001;
            if (needOpenTransactionResult) {
              runOpenHistory();
            } else {
              // Retry calls submitTransfer again, and the new states arrive through this same
              // observer.
              SekehUtils.showErrorDialog(this, resource.getException(), getSupportFragmentManager(), false, () -> {
                getViewModel().submitTransfer();
              });
            }
            break;
        }
      }

    });

  }

  private void runOpenHistory() {
    openTransactionHistory();
  }


  private void runShowSuccess(final PelrorexTransferResponse response) {

    openSuccessHistory(response);
  }


  private void openTransactionHistory() {
    Intent intent = new Intent(this, ShowDetailHistoryActivity.class);
    TransactionHistoryItem transactionItem = getViewModel().getAddTransactionRequestModel();
    // The item gets an empty status here, while openSuccessHistory sets "SUCCESS". Either way
    // ShowDetailHistoryActivity receives it as JSON under "transaction".
    transactionItem.setStatus("");
    intent.putExtra("transaction", new Gson().toJson(transactionItem));
    intent.putExtra("code", TransactionType2.PELROREX_TRANSFER_WALLET);
    startActivity(intent);

  }

  private void openSuccessHistory(PelrorexTransferResponse response) {

    ServiceReceipt receipt = getViewModel().buildReceipt(response);

    Intent intent = new Intent(AppContext.getContext(), ShowDetailHistoryActivity.class);

    // The receipt from the view model is turned into a history item so both paths hand
    // ShowDetailHistoryActivity the same shape of data.
    TransactionHistoryItem transactionItem = ReceiptBuilder.buildReceipt(receipt);

    // A null score leaves the item's score as ReceiptBuilder produced it.
    if (response.score != null) {
      transactionItem.setScore(response.score.intValue());
    }
    transactionItem.setStatus("SUCCESS");

    intent.putExtra("transaction", new Gson().toJson(transactionItem));
    intent.putExtra("code", TransactionType2.PELROREX_TRANSFER_WALLET);

    startActivity(intent);

  }

  public Map<Integer, View> viewCache = new LinkedHashMap<>();
}
