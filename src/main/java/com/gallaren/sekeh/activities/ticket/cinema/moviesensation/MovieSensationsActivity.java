/*
 * Lists the showings of movies one day at a time. onCreate passes the data extra to
 * loadSensations, which sends it as a MovieCinemaRequest to the cinema-sensation endpoint. On a
 * non-empty reply it stores the day list and draws the day at currentIndex. The back and next
 * buttons move currentIndex by one and redraw from the stored list, and showCurrentDay hides any
 * button that would step past either end. Tapping a showing time in the list opens the movie
 * detail screen through MovieSensationsAdapter.
 */
package com.gallaren.sekeh.activities.ticket.cinema.moviesensation;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;

import network.ApiClient;
import network.ServiceEndpoint;

import app.callback3.RequestCallback;
import app.cinema2.MovieCinemaRequest;
import app.cinema2.MovieDaySchedule;

public class MovieSensationsActivity extends AppCompatActivity {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.date_title)
    TextView dateTitle;
    @BindView(R.id.dayName)
    TextView dayName;
    @BindView(R.id.recycler_sensations)
    RecyclerView recyclerSensations;

    /**
     * Filled by loadSensations on a non-empty reply. onViewClicked redraws from it when the day
     * changes.
     */
    private List<MovieDaySchedule> days;
    /**
     * Index into days of the day on screen. It starts at the first day.
     */
    int currentIndex=0;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.next)
    TextView next;

    MovieSensationsAdapter adapter;


    private void loadSensations(String request) {
        // The TypeToken keeps the full generic type GenericResponseModel<MovieDaySchedule>, which
        // a plain class literal would lose to erasure, so the reply can be parsed into that type.
        Type type = new TypeToken<GenericResponseModel<MovieDaySchedule>>() {
        }.getType();
         new ApiClient<GenericResponseModel<MovieDaySchedule>>().sendWithType(new RequestCallback<GenericResponseModel<MovieDaySchedule>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(GenericResponseModel<MovieDaySchedule> result) {
                // A null result, null or empty data leaves the screen unchanged. Errors are only
                // logged.
                if (result != null && result.data != null && !result.data.isEmpty()) {
                    List<MovieDaySchedule> days = result.data;
                    MovieSensationsActivity.this.days = days;
                    MovieSensationsActivity.this.showCurrentDay(days);

                }
            }

            @Override
            public void onError(ExceptionModel error) {
                Log.d("==>", error.toString());

            }
        }, new MovieCinemaRequest(request), type, ServiceEndpoint.CINEMA_MOVIE_SENSATION.getValue());
    }

    /**
     * Expects at least one day; loadSensations passes no empty list. With a single day both
     * buttons are hidden.
     */
    private void showCurrentDay(List<MovieDaySchedule> days) {
        // Example: with three days, index 0 hides back, index 1 shows both buttons and index 2
        // hides next.
        back.setVisibility(currentIndex == 0 ? View.GONE : View.VISIBLE);
        next.setVisibility(currentIndex == days.size() - 1 ? View.GONE : View.VISIBLE);
        dateTitle.setText(days.get(currentIndex).getFilmDate());
        dayName.setText(days.get(currentIndex).getFilmDay());
        // A new adapter is built for each day, so the list holds only that day's movies and none
        // from the day shown before.
        adapter = new MovieSensationsAdapter(this);
        recyclerSensations.setAdapter(adapter);
        adapter.addItems(days.get(currentIndex).getMovieCinemas());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_sensations);
        ButterKnife.bind(this);
        loadSensations(getIntent().getStringExtra("data"));
    }

    @OnClick({R.id.back, R.id.btn_back, R.id.next})
    public void onViewClicked( View view) {
        switch (view.getId()) {
            case R.id.back:
                // The index stays in range through the button visibility set in showCurrentDay:
                // back is hidden at index 0 and next at the last index.
                currentIndex--;
                showCurrentDay(days);
                break;
            case R.id.next:
                currentIndex++;
                showCurrentDay(days);
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
