/*
 * User actions on the booking screen: going back and confirming.
 */
package flight.booking;

public interface FlightBookingActions {
    void onBack();

    void onConfirm();
}
