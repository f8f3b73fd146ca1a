package app.inquiry.view;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;

/**
 * Progress-style view: loading state, errors, messages, an amount display, and closing itself.
 */
public interface ProgressView extends LoadingView, ErrorView, MessageView {
    void setLoading(boolean isLoading);

    void dismiss();

    void showAmount(Long amount);

}
