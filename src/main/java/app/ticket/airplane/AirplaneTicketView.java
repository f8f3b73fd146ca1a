package app.ticket.airplane;

import android.content.Intent;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.activities.ticket.airplane.models.Gender;
import com.gallaren.sekeh.activities.ticket.airplane.models.Nationality;

/**
 * Airplane ticket screen contract, adding cancellation, passenger, trip-date, flight-list,
 * ticket-detail and intent hooks to the shared views.
 */
public interface AirplaneTicketView extends ErrorView, LoadingView, TitleView, MessageView {

    void showCancelMessage(String message);

    void showPassengerName(String name);

    void showTripDate(String time);

    void showFlightList(Nationality nationality);

    void showTicketDetail(Gender gender);

    void openIntent(Intent intent);
}
