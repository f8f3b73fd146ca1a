/*
 * Decides what each action on the bill detail screen leads to, using the amount and bill id it was
 * built with. It fills the screen once in the constructor, then opens the history screen, builds
 * and opens the bill document link, or starts payment.
 */
package com.gallaren.sekeh.activities.bill.detail;

import android.os.Bundle;

import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.bill.history.HistoryActivity;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.utils.AppPreferences;

import java.util.List;

import network.ServiceEndpoint;

import keyvalue.MessageView;
import app.keyvalue.ScreenView;
import app.charity.extras.RequestParams;

public class BillDetailPresenter implements ScreenView {
    long amount;
    String billId;
    MessageView view;

    /**
     * The title and icon are fixed for electricity bills; the items are shown exactly as received.
     */
    BillDetailPresenter(MessageView view, List items, long amount, String billId) {
        this.view = view;
        this.amount = amount;
        this.billId = billId;

        view.setTitle("جزئیات قبض برق");
        view.setIcon(com.gallaren.eskeef.R.drawable.skh_bargh_bill);
        view.showItems(items);
    }

    @Override
    public void init() {
        Bundle b = new Bundle();
        b.putString(RequestParams.ParamKey.BILL_ID.name(), billId);
        view.startActivity(HistoryActivity.class, b);
    }

    @Override
    public void refresh() {
        // The base address can be overridden through the sekeh.baseUrl system property. The
        // endpoint path is a format string that receives the client key first and the bill id
        // second.
        String url = System.getProperty("sekeh.baseUrl", "https://payments.example/rest-api/");
        String path = ServiceEndpoint.LastElectricityBillDoc.getValue();
        String link = url + String.format(path, AppPreferences.getClientKey(view.getContext()), billId);
        view.showText(link);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Only a positive amount is payable. For example, 15000 starts PaymentCardNumberActivity
        // with the given bundle, while a negative amount and zero each show their own warning.
        if (amount > 0)
            view.startActivity(PaymentCardNumberActivity.class, savedInstanceState);
        else if (amount < 0)
            view.showMsg("مبلغ قبض نامعتبر است", SnackMessageType.WARN);
        else
            view.showMsg("مبلغ قبض قابل پرداخت نمی باشد", SnackMessageType.WARN);
    }


}
