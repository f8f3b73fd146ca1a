/*
 * The two button actions the toll dialog's presenter handles, one for pre-paid and one for
 * not-paid.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.plaque;

public interface TollPaymentListener {
    void onPrePaidClicked();

    void onNotPaidClicked();
}
