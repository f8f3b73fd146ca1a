/*
 * Loads a card's loan installments and hands them to a bill-history view. The constructor sets the
 * screen title, reads the card values from the extras bundle and starts the card-level fetch at
 * once. renderRow runs a second fetch keyed by a single request id and draws the result into a
 * caller-supplied container. Both fetches use the same pattern: show the wait indicator on start
 * and dismiss it on any outcome. A null or empty list shows a message instead of a list.
 */
package com.gallaren.sekeh.activities.insurance.mellat.list;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.GenericRequestModel;

import java.util.List;
import java.util.Objects;

import billhistory.BillHistoryView;
import billhistory.BillRowRenderer;
import app.callback3.ApiCallback;
import app.contract2.ContractRepository;
import com.ethanhua.skeleton.SkeletonScreen;
import app.loan.model.ContractIdParams;
import app.loan.model.LoanInquiryResponse;
import app.loan.model.PanParams;
import app.mostused.MostUsedRepository;

public class MellatInstallmentsPresenter implements BillRowRenderer {
    private BillHistoryView view;
    private MostUsedRepository navigator;
    private String panMask;
    private String pan;

    MellatInstallmentsPresenter(BillHistoryView view, MostUsedRepository navigator, Bundle extras) {
        this.view = view;
        this.navigator = navigator;
        view.setTitle("لیست تسهیلات");
        // A null extras bundle throws NullPointerException here, so the presenter fails before any
        // request is sent.
        Bundle bundle = Objects.requireNonNull(extras);

        panMask = bundle.getString("panMask");

        // Bundle.getString returns null for a missing key, and that null reaches PanParams
        // unchanged.
        pan = bundle.getString("pan");

        // The request starts inside the constructor, so the view must already accept showWait and
        // list calls when the presenter is built.
        loadPanInstallments();
    }


    @Override
    public void renderRow(String requestId, LinearLayout container, SkeletonScreen callback) {
        // Results go into the given container with its skeleton, not the screen's main list.
        ContractIdParams params = new ContractIdParams(requestId);
        ContractRepository.fetchLoans(new GenericRequestModel<>(params), new ApiCallback<List<LoanInquiryResponse>>() {
            @Override
            public void onSuccess(List<LoanInquiryResponse> response) {
                view.dismissWait();
                // An empty list is reported as a success-styled message, not as an error.
                if (response == null || response.size() == 0)
                    view.showMsg("برای شما اقساط پرداخت نشده یافت نشد", SnackMessageType.SUCCESS);
                else
                    view.showBillListIn(response, container, callback);
            }

            @Override
            public void onFailed(ExceptionModel ex, Object... o) {
                // Dismissing first keeps the wait indicator from staying over the error.
                view.dismissWait();
                view.showError(ex, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }


    // Requests the installments tied to the card number passed in the bundle
    public void loadPanInstallments() {
        // The card number, not the mask, is the value sent to the server.
        PanParams params = new PanParams(pan);
        ContractRepository.fetchCustomerContracts(new GenericRequestModel<>(params), new ApiCallback<List<LoanInquiryResponse>>() {
            @Override
            public void onSuccess(List<LoanInquiryResponse> response) {
                view.dismissWait();
                if (response == null || response.size() == 0)
                    view.showMsg("برای شما اقساط پرداخت نشده یافت نشد", SnackMessageType.SUCCESS);
                else
                    view.showBillList(response);
            }

            @Override
            public void onFailed(ExceptionModel ex, Object... o) {
                view.dismissWait();
                view.showError(ex, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }
}
