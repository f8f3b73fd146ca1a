/*
 * Payment actions for one car fine or a whole vehicle fine result.
 */
package app.valdedor;

import bills.CarFine;

import app.receipt.CurrencyRate;

public interface BillPaymentListener {
    void payFine(CarFine amerceApprovals);
    void payVehicleFine(CurrencyRate result);
}
