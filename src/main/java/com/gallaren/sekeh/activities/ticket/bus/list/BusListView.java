/*
 * Declares what the bus list presenter needs from its screen: the inherited title, loading, error,
 * message, list and navigation calls, plus a filter dialog, a way to read the selected date, and
 * display of a date with its weekday name.
 */
package com.gallaren.sekeh.activities.ticket.bus.list;

import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;

import com.gallaren.sekeh.activities.ticket.bus.models.BusTrip;

import java.util.List;

public interface BusListView extends TitleView, LoadingView, ErrorView, MessageView, ItemListView, Navigator {

    void showFilterDialog(List<BusTrip> list, BusListPresenter.ChangeListener<List<BusTrip>> changeListener);

    String getSelectedDate();

    void showDateAndDay(String currentDate, String currentDay);
}
