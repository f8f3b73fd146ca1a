/*
 * Turns three codes into a movie-detail request, sends it through a fresh ApiClient and drives a
 * MovieDetailView from the client's callbacks. Loading is shown when the subscription is reported.
 * On success the detail is shown and then loading is hidden; on error loading is hidden alone.
 */
package app.cinema;

import com.gallaren.sekeh.model.ExceptionModel;

import app.callback3.RequestCallback;

import io.reactivex.disposables.Disposable;

import network.ApiClient;
import network.ServiceEndpoint;

public class MovieDetailRepository implements MovieDetailCallback {

    private MovieDetailView view;

    public MovieDetailRepository(MovieDetailView view) {
        this.view = view;
    }

    @Override
    public void accept(String movieCode, String cinemaCode, String sansCode) {
        // The codes go in by position, so swapping two String arguments compiles without
        // complaint.
        MovieDetailRequest request = new MovieDetailRequest(movieCode, cinemaCode, sansCode);
        ApiClient<MovieDetailResponse> client = new ApiClient<>();
        client.send(new RequestCallback<MovieDetailResponse>() {

            @Override
            public void onSubscribe(Disposable d) {
                view.showLoading();
            }

            @Override
            public void onSuccess(MovieDetailResponse value) {
                view.showDetail(value);
                view.hideLoading();
            }

            @Override
            public void onError(ExceptionModel errorException) {
                // The ExceptionModel is not passed on, so the view only learns that loading ended.
                view.hideLoading();
            }
        }, request, MovieDetailResponse.class, ServiceEndpoint.CINEMA_SENSATION_MOVIEDETAIL.getValue());
    }
}
