/*
 * Fetches the seat list for one cinema session when the screen opens. onCreate reads the cinema
 * and session codes from the launching intent and hands them to loadSeatList, which wraps them in
 * a CinemaRequestModel and sends it through ApiClient to the seat-list endpoint. A successful
 * response is only written to the debug log, and a failure is shown in an error dialog.
 */
package com.gallaren.sekeh.activities.ticket.cinema.seat;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.callback3.RequestCallback;
import app.cinema.MovieDetailResponse;
import app.cinema3.CinemaRequestModel;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.utils.SekehUtils;

import io.reactivex.disposables.Disposable;

import network.ApiClient;
import network.ServiceEndpoint;

public class SeatActivity extends AppCompatActivity {

    /**
     * Holds this activity so the anonymous callback below can pass it to the error dialog.
     */
    private AppCompatActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seat);
        activity = this;
        // getStringExtra gives null for a missing extra, and null is passed on unchanged to the
        // request model.
        loadSeatList(getIntent().getStringExtra("cinemaCode"), getIntent().getStringExtra("sanseCode"));
    }

    private void loadSeatList(String cinemaCode, String sessionCode) {
        CinemaRequestModel cinemaRequestModel = new CinemaRequestModel(cinemaCode, sessionCode);
        ApiClient apiClient = new ApiClient();
        RequestCallback<MovieDetailResponse> requestCallback = new RequestCallback<MovieDetailResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(MovieDetailResponse response) {
                Log.d("==>", response.toString());
            }

            @Override
            public void onError(ExceptionModel exception) {

                try {
                    // null is passed where IsfahanTicketActivity passes its retry Runnable. Any
                    // exception from showing the dialog is caught and ignored, so the callback
                    // returns normally.
                    SekehUtils.showErrorDialog(activity, exception, getSupportFragmentManager(), false, null);
                } catch (Exception ignored) {

                }

            }
        };

        // The response is parsed as MovieDetailResponse, the same type the callback is declared
        // for.
        apiClient.send(requestCallback, cinemaRequestModel, MovieDetailResponse.class, ServiceEndpoint.CINEMA_SENSATION_SEAT_LIST.getValue());
    }

}
