/*
 * Fetches the games list from the NavoshGamesList endpoint through a keyed ApiCaller request and
 * hands the typed result or the failure to the given LoadCallback.
 */
package gameslist;

import com.gallaren.sekeh.activities.ticket.stadium.GameModel;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.callback3.ApiCallback;
import network.ApiCaller;
import network.ServiceEndpoint;

public class GamesListLoader implements GamesListSource {

    @Override
    public void loadGames(final LoadCallback callback, GenericRequestModel genericRequest) {
        ApiCaller caller = new ApiCaller();

        caller.sendKeyedRequest(new ApiCallback<Object>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object success) {
                // The callback receives an untyped object, so it is written back to JSON and
                // re-read with an anonymous TypeToken, which keeps the generic GameModel type that
                // a plain class literal would lose.
                GenericResponseModel<GameModel> responseModel = new Gson()
                        .fromJson(new Gson().toJson(success), new TypeToken<GenericResponseModel<GameModel>>() {
                        }.getType());
                callback.onSuccess(responseModel);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... args) {
                callback.onError(exceptionModel);
            }
        }, genericRequest, ServiceEndpoint.NavoshGamesList.getValue());
    }
}
