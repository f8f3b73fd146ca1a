/*
 * Abstracts where the games list comes from; an implementation takes a request and reports through
 * LoadCallback with either the typed response or an ExceptionModel.
 */
package gameslist;

import com.gallaren.sekeh.activities.ticket.stadium.GameModel;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;

public interface GamesListSource {

    interface LoadCallback {
        void onSuccess(GenericResponseModel<GameModel> success);
        void onError(ExceptionModel exceptionModel);
    }

    void loadGames(LoadCallback loadCallback, GenericRequestModel genericRequest);
}
