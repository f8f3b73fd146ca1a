package cipflight;

import airline.AirlineList;
import android.os.Bundle;
import app.airports.AirportResponse;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

/**
 * The CIP flight form, as its presenter drives it: the airline and airport lists to pick from,
 * waits, messages and the next screen.
 */
public interface CipFlightView {
    void setPickerData(AirlineList airlineList, AirportResponse airportList);

    void dismissWait();

    void showError(ExceptionModel exceptionModel, Runnable onDismiss);

    void showMsg(String msg, SnackMessageType type);

    void showWait();

    void startActivity(Class clazz, Bundle bundle);
}
