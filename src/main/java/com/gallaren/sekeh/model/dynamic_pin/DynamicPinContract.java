/*
 * Declares both sides of the dynamic PIN screen: View holds the screen operations a presenter
 * drives, covering the timer, progress, pasted PIN and navigation, plus the loading, error and
 * message display it inherits. UserActions holds the calls the screen makes into its presenter.
 * RequestDynamicPinPresenter implements UserActions and calls View.
 */
package com.gallaren.sekeh.model.dynamic_pin;

import android.content.Context;
import android.os.Bundle;

import com.gallaren.sekeh.activities.bill.history.ContextProvider;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

import androidx.annotation.StringRes;

public interface DynamicPinContract {
    interface View extends ContextProvider, LoadingView, ErrorView, MessageView {
        /**
         * RequestDynamicPinPresenter passes true when the countdown runs out and false when
         * cancelTimer ends it.
         */
        void finishTimer(boolean isFinishedByTime);

        void setProgress(long progress, String seconds);

        void startTimer();

        void setSecondPin(String pin);

        void initDynamicPin(boolean isFirst, boolean is5MinRequired);

        void startActivity(Class activity, Bundle bundle);

        @Override
        void dismissWait();

        @Override
        Context getContext();

        @Override
        void showError(ExceptionModel exceptionModel, Runnable retry);

        @Override
        void showMsg(@StringRes int message, SnackMessageType type);

        @Override
        void showMsg(String message, SnackMessageType type);

        @Override
        void showWait();
    }

    interface UserActions {
        void cancelTimer();

        /**
         * True means the request was dispatched, not that it succeeded.
         */
        boolean checkValidate(String pan, String code, String amount, String command, String merchantId, String additionalData);

        boolean isTimerRunning();

        void onPasteFromClipBoard(Context context);

    }
}
