/*
 * Chooses between two JalraToPresenter constructors, passing the VIN only when one was supplied,
 * and returns the result as PenaltyActions.
 */
package com.gallaren.sekeh.activities.car.penalty.info;

import jalrato.PenaltyActions;
import jalrato.PenaltyView;
import jalrato.JalraToPresenter;

abstract class PenaltyPresenterFactory implements PenaltyActions{

    public static PenaltyActions create(PenaltyView view, String vin){

        if (vin != null){
            return new JalraToPresenter(view, vin);
        }
        return new JalraToPresenter(view);

    }

}
