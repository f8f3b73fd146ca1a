/*
 * Presenter for the favorite plaque inquiry screen, turning user actions into calls on its one
 * view. Opening vehicles navigates to the favorites list with the vehicle type passed as an extra.
 * Selecting a favorite parses that favorite's JSON value into plaque info, which is then shown on
 * the view. Any parse failure becomes a single warning message.
 */
package app.fine.inquiry;

import android.os.Bundle;

import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaqueLetter;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.charity.extras.RequestParams;
import app.mostused.PlaqueInfo;

public final class FavoritePresenter implements FavoriteContract {

    private final FavoriteView view;

    public FavoritePresenter(FavoriteView view) {
        this.view = view;
    }

    @Override
    public void openVehicles() {
        Bundle extras = new Bundle();
        extras.putSerializable(
                RequestParams.ParamKey.FAVORITE_TYPE.getValue(),
                MostUsedType.VEHICLE
        );

        view.navigateTo(MostUsedActivity.class, extras);
    }

    @Override
    public void showPlaque() {
        view.setPlaques(PlaqueLetter.getLetters());
    }

    @Override
    public void onFavoriteSelected(MostUsedModel favorite) {
        try {
            // Gson returns null rather than throwing when favorite.value is null or empty. That
            // case is rethrown as IllegalStateException so it and malformed JSON reach the same
            // warning.
            PlaqueInfo plaqueInfo = new Gson().fromJson(favorite.value, PlaqueInfo.class);
            if (plaqueInfo == null) {
                throw new IllegalStateException("Empty plaque value");
            }

            // The code is set before the result is shown. If showPlaqueResult throws
            // IllegalStateException, as its signature allows, the same warning is shown after the
            // code has already been set.
            view.setSelectedCode(plaqueInfo.getPlaque());
            view.showPlaqueResult(plaqueInfo);

        } catch (IllegalStateException | JsonParseException ex) {
            ex.printStackTrace();
            view.showMsg("شماره پلاک معتبر نیست", SnackMessageType.WARN);
        }
    }
}
