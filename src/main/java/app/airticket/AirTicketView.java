/*
 * Screen contract that the flight-search presenter drives: setters for airports, dates, passenger
 * counts and the round-trip and international flags. The two date getters return the text the view
 * holds, which the presenter reads back when searching.
 */
package app.airticket;

import com.gallaren.sekeh.activities.bill.history.BillActionListener;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface AirTicketView extends LoadingView, TitleView, MessageView, ErrorView, Navigator, BillActionListener {

    void setRoundTrip(boolean isRoundTrip);

    void setInfantCount(int infantCount);

    void setOrigin(String title);

    String getDepartureDate();

    void setDepartureDate(String date);

    void setDestination(String title);

    String getReturnDate();

    void setInternational(boolean isInternational);

    void setAdultCount(int adultCount);

    void setChildCount(int childCount);

    void setReturnDate(String date);
}
