/*
 * Lists the screen operations TrafficListPresenter calls on its activity: progress and error
 * display, plate, amount and usage text, navigation, and showing the trips.
 */
package com.gallaren.sekeh.activities.traffic.pollution.list;

import android.os.Bundle;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

import java.util.List;

import listener.ItemClickListener;

import app.traffic.IxvoZaDate;

public interface TrafficListView {
    void setTitle(String title);

    void showWait();

    void dismissWait();

    void showError(ExceptionModel exceptionModel, Runnable runnable);

    void showMsg(String msg, SnackMessageType type);

    void showAmount(long amount);

    void showPlaque(String plaque);

    void navigateTo(Class clazz, int requestCode, Bundle data);

    void showUsageInfo(String usedDays, String lastDays);

    /**
     * Returns the adapter it builds so the presenter can later read which items are selected.
     */
    TrafficListActivity.TrafficAdapter showTraffics(List<IxvoZaDate> newTrafficsDate,
                                                    ItemClickListener<IxvoZaDate> itemClickListener);

}
