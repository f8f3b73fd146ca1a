/*
 * Loads the bill history as soon as it is built and drives a BillHistoryView from that load. The
 * view gets the title, then a wait indicator while loading, then either the items or an error with
 * a retry action. Tapping an entry opens BarcodeActivity with that entry's details passed as JSON.
 */
package app.billhistory;

import android.os.Bundle;

import bills.BillService;

import app.callback3.ApiCallback;

import app.ticket.IsfahanPurchasedResponse;

import com.gallaren.sekeh.activities.ticket.stadium.BarcodeActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.google.gson.Gson;

import java.util.List;

import receipt.BarcodeRequest;

public class BillHistoryPresenter implements OnBillClickListener {

    BillHistoryView view;

    public BillHistoryPresenter(BillHistoryView view, String title) {
        this.view = view;
        view.setTitle(title);
        loadBills();
    }

    private void loadBills() {
        // onStart shows the wait indicator, and both outcomes dismiss it before showing anything
        // else. A retry reruns the whole request.
        BillService.getBills(new ApiCallback<List<IsfahanPurchasedResponse>>() {
            @Override
            public void onSuccess(List<IsfahanPurchasedResponse> result) {
                view.dismissWait();
                view.showItems(result);
            }

            @Override
            public void onFailed(ExceptionModel ex, Object... objects) {
                view.dismissWait();
                view.showError(ex, this::retry);
            }

            @Override
            public void onStart() {
                view.showWait();
            }

            private void retry() {
                loadBills();
            }
        });
    }

    @Override
    public void onItemClick(IsfahanPurchasedResponse item) {
        BarcodeRequest barcodeRequest = new BarcodeRequest(item.buildDetailRows());
        Bundle b = new Bundle();
        // The details travel as one JSON string, so BarcodeRequest must stay serializable by Gson.
        b.putString("data", new Gson().toJson(barcodeRequest));
        view.startActivity(BarcodeActivity.class, b);
    }
}
