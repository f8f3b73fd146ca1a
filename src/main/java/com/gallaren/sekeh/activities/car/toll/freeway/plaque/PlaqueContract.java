/*
 * Operations the freeway plate screen asks of its presenter, implemented by PlaquePresenter.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.plaque;

import com.gallaren.sekeh.model.most_usage.MostUsedModel;

public interface PlaqueContract {

    void requestPlaqueInquiry(String plaque);

    void openFavoriteVehicles();

    void showLetterPicker();

    void fillFromFavorite(MostUsedModel model);
}
