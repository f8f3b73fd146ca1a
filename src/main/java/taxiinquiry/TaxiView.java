package taxiinquiry;

import android.os.Bundle;

/**
 * The taxi fare inquiry screen, as its presenter drives it.
 */
public interface TaxiView {
    void setPassengerCount(int passengerCount);

    int getPassengerCount();

    void setFare(long fare);

    void showTaxiInfo(String no, String carInfo, String route, String driverName, String image);

    void setTitle(String title);

    void startActivity(Class activity, Bundle data);
}
