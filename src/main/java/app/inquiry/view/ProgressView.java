package app.inquiry.view;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;

/**
 * Refund sheet view: loading state, errors, messages, whether the ticket is refundable, an amount
 * display, and closing itself.
 */
public interface ProgressView extends LoadingView, ErrorView, MessageView {
    void setRefundable(boolean refundable);

    void dismiss();

    void showAmount(Long amount);

}
