/*
 * View contract for the CIP passenger step, combining loading, error, message and navigation
 * capabilities with a call that displays passenger sub-services.
 */
package app.cip.passenger;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;

import java.util.ArrayList;

import app.cip.model.CipSubService;

public interface PassengerFlowView extends LoadingView, ErrorView, MessageView, Navigator {

    void showPassengers(ArrayList<CipSubService> passengers);

}
