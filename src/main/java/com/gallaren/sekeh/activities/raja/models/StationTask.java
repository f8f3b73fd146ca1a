/*
 * Serves the station list, fetching it from the server on the first request and reusing a static
 * in-memory copy after that. getStations answers from the cache when it is set; otherwise it calls
 * getRajaStations and forwards start, failure and success to the caller's callback, storing the
 * list before reporting success.
 */
package com.gallaren.sekeh.activities.raja.models;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.StationsModel;
import com.gallaren.sekeh.model.raja.RajaStation;

import java.util.ArrayList;

import network.ApiCaller;

import app.callback3.ApiCallback;

public class StationTask {
    // Stations are loaded once and served from here afterwards.
    private static ArrayList<StationsModel> cache;

    /**
     * Takes a raw ArrayList, so the element type isn't checked here; callers must pass a list of
     * StationsModel.
     */
    static void setCache(ArrayList cache) {
        StationTask.cache = cache;
    }

    public static void getStations(ApiCallback<ArrayList<StationsModel>> callback) {
        // A failed fetch leaves the cache null, so the next call tries the network again; two
        // calls made before the first response each start their own request.
        if (cache != null) {
            // On a cache hit only onSuccess fires; onStart is not called.
            callback.onSuccess(cache);
        } else {
            GeneralRequestModel requestModel = new GeneralRequestModel();
            new ApiCaller<>().getRajaStations(new ApiCallback<RajaStation.RajaStationResponse>() {
                @Override
                public void onFailed(ExceptionModel error, Object... entity) {
                    callback.onFailed(error);
                }

                @Override
                public void onStart() {
                    callback.onStart();
                }

                @Override
                public void onSuccess(RajaStation.RajaStationResponse result) {
                    // Stored before the callback runs, so a getStations call made from inside
                    // onSuccess already hits the cache; a null list is stored as null and triggers
                    // a new fetch next time.
                    StationTask.setCache(result.stationsModels);
                    callback.onSuccess(result.stationsModels);
                }
            }, requestModel);
        }
    }
}
