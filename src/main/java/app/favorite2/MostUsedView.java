/*
 * Defines what the presenter needs from its screen. On top of the loading, error, navigation and
 * message behavior it inherits, the view shows favorites paired with charge data, sets itself up
 * on start, and is told about each added or removed favorite.
 */
package app.favorite2;

import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.model.generals.ChargeData;

import java.util.List;

public interface MostUsedView extends LoadingView, ErrorView, Navigator, MessageView {
  void showFavoriteBills(List<FavoriteBills> favorites, List<ChargeData> charge);

  void init();

  void onFavoriteAdded(FavoriteBills favorites);

  void onFavoriteRemoved(FavoriteBills favorites);
}
