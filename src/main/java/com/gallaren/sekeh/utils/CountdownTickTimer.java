/*
 * Adapts Android's CountDownTimer to a TimerListener. It reports remaining minutes and seconds on
 * each tick and 0:00 on finish, and keeps the last remaining milliseconds for polling.
 */
package com.gallaren.sekeh.utils;

import android.os.CountDownTimer;

import listeners.TimerListener;

public class CountdownTickTimer extends CountDownTimer {

    TimerListener listener;
    /**
     * This starts at 1 rather than 0, and only onFinish sets it to 0.
     */
    volatile  long millisRemaining = 1;

    public CountdownTickTimer(long millisInFuture, long countDownInterval, TimerListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    public long getMillisRemaining(){
        return this.millisRemaining;
    }

    @Override
    public void onFinish() {
        listener.onTimeChanged(0,0);
        millisRemaining = 0;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // For example, 125400 ms gives 125 s, reported as 2 min 5 s; partial seconds are
        // truncated.
        int seconds = (int) (millisUntilFinished / 1000);
        listener.onTimeChanged(seconds / 60, seconds % 60);
        millisRemaining = millisUntilFinished;
    }
}
