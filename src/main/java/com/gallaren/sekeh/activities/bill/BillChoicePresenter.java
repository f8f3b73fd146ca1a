/*
 * Shows a pair of inquired bills on a selection view and passes a chosen one to a callback. The
 * constructor sends both bills to the view, and the refresh and reset events forward the second or
 * first bill.
 */
package com.gallaren.sekeh.activities.bill;

import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.model.inquiry.BillInquiry;

import java.io.Serializable;
import java.util.List;

import app.ui.base.RefreshListener;
import app.ui.base.SelectionListener;

public class BillChoicePresenter implements RefreshListener, Serializable {

    SelectionListener view;
    private TollCallback listener;
    private List<BillInquiry.InquiryBillModel> bills;

    BillChoicePresenter(SelectionListener view, List<BillInquiry.InquiryBillModel> inquiryBillModels, TollCallback<BillInquiry.InquiryBillModel> selectedBill) {
        this.view = view;
        this.bills = inquiryBillModels;
        this.listener = selectedBill;
        // Reads indexes 0 and 1, so the list must hold at least two bills. Amounts are shown as
        // plain decimal strings.
        this.view.onItemChanged(inquiryBillModels.get(0).description, String.valueOf(inquiryBillModels.get(0).amount));
        this.view.onItemSelected(inquiryBillModels.get(1).description, String.valueOf(inquiryBillModels.get(1).amount));
    }

    @Override
    public void onRefresh() {
        // A bill whose amount is zero or negative is not forwarded, so the event does nothing.
        if (bills.get(1).amount > 0)
            listener.invoke(bills.get(1));
    }

    @Override
    public void onReset() {
        if (bills.get(0).amount > 0)
            listener.invoke(bills.get(0));
    }
}
