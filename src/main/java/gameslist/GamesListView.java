/*
 * Display side of the games list: the presenter toggles progress around a load and then shows
 * either the games or an error.
 */
package gameslist;

import com.gallaren.sekeh.activities.ticket.stadium.GameModel;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;

public interface GamesListView {
    void showGames(GenericResponseModel<GameModel> success);
    void showError(ExceptionModel exceptionModel);
    void hideProgress();
    void showProgress();
}
