/*
 * Booking screen contract that adds, on top of the shared title, loading, error and message views,
 * the calls the presenter needs. These show the flight, its legs with price rows, HTML text and a
 * notice, and finish the screen with a result code.
 */
package flight.booking;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo;

import app.keyvalue.KeyValuePair;

import java.util.List;

public interface FlightBookingView
		extends TitleView, LoadingView, ErrorView, MessageView {
	void showPrice(String htmlPrice);

	void showNotice(String notice);

	void showFlight(FlightInfo flight);

	void showPriceDetails(List legs, KeyValuePair[] prices);

	void finishActivity(int resultCode);
}
