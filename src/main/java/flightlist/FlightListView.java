package flightlist;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo;

import java.util.List;

import listener.ItemClickListener;

/**
 * View for the flight list. It also supplies the selected date, which the day-change handlers read
 * back before moving it.
 */
public interface FlightListView extends TitleView, LoadingView, ErrorView, MessageView, Navigator {
    /**
     * نمایش لیست پروازهای موجود
     *
     * @param flights        لیست
     * @param itemClickListener واسط رویداد انتخاب پرواز
     */
    void showFlightList(List<FlightInfo> flights, ItemClickListener itemClickListener);

    /**
     * Called by the return presenter once it has shown the list it was given, with no network
     * call.
     */
    void onFlightsShown();

    /**
     * نمایش تاریخ انتخاب شده جهت جستوجوی پرواز
     *
     * @param date      تاریخ
     * @param weekTitle عنوان روز هفته
     */
    void showDate(String date, String weekTitle);

    /**
     * دریافت تاریخ از لیست پرواز ها
     *
     * @return رشته تاریخ
     */
    String getSelectedDate();
}
