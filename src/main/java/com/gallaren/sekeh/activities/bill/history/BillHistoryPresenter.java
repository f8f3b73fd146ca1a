/*
 * Drives the bill payment history screen. On construction it sets the title and bill id on the
 * view, makes sure the bank list is stored, then requests the transactions for the bill. Results
 * reach the view either as a list or as an empty state. Each failure is shown with a retry that
 * repeats the same request. When banks must be fetched first, the transaction request runs only
 * after they are saved.
 */
package com.gallaren.sekeh.activities.bill.history;

import android.content.Context;

import app.callback3.ApiCallback;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.bank.BankModel;
import com.gallaren.sekeh.model.application.bank.BankResponse;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.google.gson.Gson;
import network.ApiCaller;

import java.util.List;

public class BillHistoryPresenter {
    BillHistoryView view;
    List<BankModel> bankList = null;

    /**
     * Requests start inside the constructor, so the view must already be able to show the wait
     * dialog, items and errors.
     */
    BillHistoryPresenter(BillHistoryView view, String billId) {
        this.view = view;
        view.setTitle("گزارش پرداخت ها");
        view.showBillId(billId);
        try {
            bankList = new AppStorage(view.getContext()).getBanks();
            loadTransactions(billId);
        } catch (NullPointerException ex) {
            // banks are not stored yet: fetch them first, then load the transactions
            ex.printStackTrace();
            loadBanks(view.getContext(), () -> reloadTransactions(billId));
        }
    }

    /**
     * Fetches banks, saves them via AppStorage, then runs doOnSuccess; a null continuation only
     * saves. No wait dialog is shown for this request.
     */
    private void loadBanks(Context context, Runnable doOnSuccess) {
        GeneralRequestModel params = new GeneralRequestModel();
        new ApiCaller<BankResponse>().getBanks(new ApiCallback<BankResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BankResponse model) {
                new AppStorage(context).saveBanks(model);
                if (doOnSuccess != null)
                    doOnSuccess.run();
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... params) {
                // Retry repeats the bank request with the same continuation, so the transactions
                // still load once it succeeds.
                view.showError(exception, () -> loadBanks(context, doOnSuccess));
            }
        }, params);
    }

    private void reloadTransactions(String billId) {
        loadTransactions(billId);
    }

    private void loadTransactions(String billId) {
        // The bill id is wrapped in BillRequestParams and serialized under the key billId.
        GenericRequestModel params = new GenericRequestModel<>(new BillRequestParams(billId));
        new ApiCaller<>().sendBillHistoryRequest(params,
                new ApiCallback<GenericResponseModel<BillTransaction>>() {
                    @Override
                    public void onStart() {
                        view.showWait();
                        Gson gson = new Gson();
                        String json = gson.toJson(params);
                    }

                    @Override
                    public void onSuccess(GenericResponseModel<BillTransaction> callbackModel) {
                        view.dismissWait();

                        // A zero-length result shows the empty-state message instead of a list.
                        if (callbackModel.data.size() == 0) {
                            view.showEmptyState();
                        } else {
                            view.showItems(callbackModel.data);
                        }
                    }

                    @Override
                    public void onFailed(ExceptionModel exception, Object... objects) {
                        // The wait dialog is dismissed on both outcomes, pairing with showWait in
                        // onStart.
                        view.dismissWait();
                        view.showError(exception, () -> loadTransactions(billId));
                    }
                });
    }
}
