/*
 * Declares the two actions: opening vehicle favorites and handling a chosen favorite.
 */
package app.fine.inquiry;

import com.gallaren.sekeh.model.most_usage.MostUsedModel;

public interface FavoriteActions {
    void openVehicles();

    void onFavoriteSelected(MostUsedModel model);
}
