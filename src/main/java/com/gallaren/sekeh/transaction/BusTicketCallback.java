/*
 * Handles the result of the bus ticket request that ShowDetailHistoryActivity.openTicket starts.
 * onStart shows the activity's shared loading dialog. onSuccess and onFailed both dismiss it
 * first, then either open the bus ticket screen or show an error dialog. The activity, the
 * transaction and the chosen history item are captured at construction and read only when the
 * result arrives.
 */
package com.gallaren.sekeh.transaction;

import android.content.Intent;

import com.gallaren.sekeh.activities.ticket.bus.models.BusTicketInfo;
import com.gallaren.sekeh.activities.ticket.bus.ticket.Activity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.utils.SekehUtils;

import app.callback3.ApiCallback;
import app.transaction.history.TransactionHistoryItem;
import app.charity.extras.RequestParams;
import receipt.HistoryItem;

class BusTicketCallback implements ApiCallback<BusTicketInfo> {
    final ShowDetailHistoryActivity activity;
    final TransactionHistoryItem transaction;
    final HistoryItem historyItem;

    BusTicketCallback(ShowDetailHistoryActivity activity, TransactionHistoryItem transaction, HistoryItem historyItem) {
        this.activity = activity;
        this.transaction = transaction;
        this.historyItem = historyItem;
    }

    @Override
    public void onSuccess(BusTicketInfo result) {
        activity.loadingDialog.dismiss();
        Intent intent = new Intent(activity, Activity.class);
        intent.putExtra(RequestParams.ParamKey.BUS_TICKETS.name(), result);
        intent.putExtra(RequestParams.ParamKey.TRACKING_CODE.name(), transaction.trackingCode);
        // The reference number extra is the value of the TRACE_NUMBER item that openTicket used to
        // request the ticket, not transaction.getReferenceNumber().
        intent.putExtra(RequestParams.ParamKey.REFERENCE_NUMBER.name(), historyItem.getValue());
        activity.startActivity(intent);
    }

    @Override
    public void onFailed(ExceptionModel exceptionModel, Object... args) {
        activity.loadingDialog.dismiss();
        SekehUtils.showErrorDialog(activity, exceptionModel, activity.getSupportFragmentManager(), false, null);
    }

    @Override
    public void onStart() {
        activity.loadingDialog.show();
    }
}
