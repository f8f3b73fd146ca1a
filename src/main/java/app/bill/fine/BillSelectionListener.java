package app.bill.fine;

import bills.CarFine;

/**
 * Listener for bill selection events.
 */
public interface BillSelectionListener {
    /**
     * Called with the fine the user picked from the list.
     */
    void onBillSelected(CarFine bill);
}
