/*
 * Callback for the vehicle edit dialog: it ignores the model the dialog passes back and calls the
 * presenter's onComplete, which reloads the favorites from the server.
 */
package com.gallaren.sekeh.activities.favorites;

import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;

class VehicleMostUsedCallback extends TollCallback<MostUsedModel> {
    private final MostUsedPresenter presenter;

    VehicleMostUsedCallback(MostUsedPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void invoke(MostUsedModel mostUsedModel) {
        presenter.onComplete();
    }
}
