/*
 * Holds a FuelChargeListView and, when initView is called, asks it to set itself up through init.
 */
package com.gallaren.sekeh.activities.card.fuel.chargelist;

import contract.FuelChargeListView;

public class FuelChargeListInitializer {
    private FuelChargeListView view;

    FuelChargeListInitializer(FuelChargeListView view) {
        this.view = view;
    }

    public void initView() {
        view.init();
    }
}
