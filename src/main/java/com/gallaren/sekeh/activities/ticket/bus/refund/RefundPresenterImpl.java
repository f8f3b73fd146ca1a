/*
 * Connects the refund sheet to BusTicketService. On creation it shows the quoted refund amount and
 * whether the status string equals REFUNDABLE. refund sends the request and maps its callbacks
 * onto the view: onStart shows the spinner; success hides it, shows a message, closes the sheet
 * and reports true to the callback; failure hides it and shows the error.
 */
package com.gallaren.sekeh.activities.ticket.bus.refund;

import com.gallaren.sekeh.activities.ticket.bus.models.RefundResponse;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.ResponseModel;

import app.callback3.ApiCallback;
import app.inquiry.view.ProgressView;
import app.inquiry.view.RefundPresenter;
import app.ticket.bus2.BusTicketService;

public class RefundPresenterImpl implements RefundPresenter {

    private ProgressView view;
    private RefundBottomSheetDialog.RefundCallback callback;
    private RefundResponse info;

    RefundPresenterImpl(ProgressView v, RefundResponse info, RefundBottomSheetDialog.RefundCallback refundCallback) {
        this.view = v;
        this.info = info;
        this.callback = refundCallback;
        // The comparison is exact and case-sensitive, and a null status throws here.
        this.view.setRefundable(info.status.equals("REFUNDABLE"));
        this.view.showAmount(info.refundAmount);
    }

    @Override
    public void refund(String id) {
        BusTicketService.refundBusTicket(id, new ApiCallback<ResponseModel>() {
            @Override
            public void onSuccess(ResponseModel o) {
                // The view is dismissed before the callback runs, so the callback sees the sheet
                // already closing.
                view.dismissWait();
                view.showMsg("استرداد بلیت با موفقیت انجام شد", SnackMessageType.SUCCESS);
                view.dismiss();
                callback.onRefundFinished(true);
            }

            @Override
            public void onFailed(ExceptionModel error, Object... params) {
                view.dismissWait();
                // On failure the sheet stays open and the callback is not called, so the user can
                // tap again; no retry action is passed.
                view.showError(error, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }
}
