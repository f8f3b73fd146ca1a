package app.credit.presenter;

import android.os.Bundle;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.model.payment.CreditPaymentTransactionModel;

import timer.TimerView;

/**
 * the otp view
 */
public interface OtpView extends LoadingView, MessageView, ErrorView, TimerView {

    /**
     * @param mobileNumber mobile number
     */
    void showMobileNumber(String mobileNumber);

    /**
     * @param model           receipt model
     */
    void showPaymentResult(CreditPaymentTransactionModel model);

    /**
     * @param result value will return
     * @param data   data to returning view
     */
    void setResultAndFinish(int result, Bundle data);

}
