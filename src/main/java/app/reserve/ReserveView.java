/*
 * Reservation screen contract combining loading, title, error, message and navigation
 * capabilities, plus a callback that receives the fetched locations for the form.
 */
package app.reserve;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

import app.location.LocationHolder;

public interface ReserveView extends LoadingView, TitleView, ErrorView, MessageView, Navigator {
    void showReserveResult(LocationHolder locationHolder);
}
