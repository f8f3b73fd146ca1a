/*
 * Actions the parking screen asks its presenter to perform: search by plate, pick a city, and open
 * or use favorites.
 */
package app.parking;

import com.gallaren.sekeh.model.most_usage.MostUsedModel;

public interface ParkingView {
    void searchPlate(String city, String plate);

    void openMostUsed();

    void openTollPlaque();

    void payFavorite(MostUsedModel fav);

    void pickCity();
}
