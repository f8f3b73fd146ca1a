/*
 * The host screen of the parking payment flow. It combines the plaque, error, loading, title,
 * message, navigation and bottom-sheet capabilities with a callback for the chosen city.
 */
package app.parking;

import com.gallaren.sekeh.activities.bill.history.BottomSheetHost;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

import app.plaque.PlaqueView;

public interface ParkingHostView extends PlaqueView, ErrorView, LoadingView, TitleView, MessageView
        , Navigator, BottomSheetHost {
    /**
     * Called with the name of the city the user picked in the city list sheet.
     */
    void onCitySelected(String cityName);
}
