/*
 * Lets PaytollPresenter set the not-paid button's label and enabled state through this narrow
 * view.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.plaque;

public interface PaytollView {
    void setButtonText(String text);

    void setNotPaidEnabled(boolean enabled);
}
