/*
 * Fetches the movie list once on create and shows one text row per movie. loadMovies sends an
 * empty request to the movie-list endpoint and keeps the wait dialog up while it runs. On success
 * it puts the data into a new MovieAdapter; on failure an error dialog offers loadMovies itself as
 * the retry.
 */
package com.gallaren.sekeh.activities.ticket.cinema.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.cinema.moviesensation.MovieSensationsActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.callback3.RequestCallback;
import app.cinema.MovieModel;
import app.ui.LoadingDialog;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;

/**
 * Cinema tickets: the movies on screen (CINEMA_MOVIE_LIST); a tapped movie opens its showtimes in
 * MovieSensationsActivity, which takes the movie code as "data".
 */
public class CinemaTicketMainActivity extends AppCompatActivity {

    private RecyclerView recyclerMovies;
    private LoadingDialog waitDialog;

    private void loadMovies() {
        // The callbacks use waitDialog and recyclerMovies, so both must be set before the first
        // call, as onCreate does. The TypeToken below passes the full generic type, which erasure
        // would otherwise lose, so the response parses as GenericResponseModel of MovieModel.
        new ApiClient<GenericResponseModel<MovieModel>>().sendWithType(new RequestCallback<GenericResponseModel<MovieModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Shown when the request is subscribed; each outcome below dismisses it.
                waitDialog.show();
            }

            @Override
            public void onSuccess(GenericResponseModel<MovieModel> result) {
                waitDialog.dismiss();
                // A null response, or one with null data, gives an adapter with zero rows rather
                // than an error.
                recyclerMovies.setAdapter(new MovieAdapter(result != null ? result.data : null));
            }

            @Override
            public void onError(ExceptionModel error) {
                waitDialog.dismiss();
                // Retry calls loadMovies again, which repeats the whole request and, on success,
                // replaces the adapter.
                SekehUtils.showErrorDialog(CinemaTicketMainActivity.this, error, getSupportFragmentManager(), false, CinemaTicketMainActivity.this::loadMovies);
            }
        }, new GeneralRequestModel(), new TypeToken<GenericResponseModel<MovieModel>>() {
        }.getType(), ServiceEndpoint.CINEMA_MOVIE_LIST.getValue());
    }

    private void openSensations(MovieModel movie) {
        Intent intent = new Intent(this, MovieSensationsActivity.class);
        intent.putExtra("data", movie.getCode());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cinema_ticket_main);
        ((TextView) findViewById(R.id.main_title)).setText("بلیت سینما");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        recyclerMovies = findViewById(R.id.recycler_movies);
        recyclerMovies.setLayoutManager(new LinearLayoutManager(this));
        waitDialog = new LoadingDialog(this);
        loadMovies();
    }

    class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {
        private final List<MovieModel> movies;

        MovieAdapter(List<MovieModel> movies) {
            this.movies = movies;
        }

        @Override
        public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // simple_list_item_1 has a TextView as its root, so the inflated view is both the row
            // and its name holder.
            return new MovieViewHolder((TextView) LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(MovieViewHolder holder, int position) {
            MovieModel movie = movies.get(position);
            holder.name.setText(movie.getName());
            holder.itemView.setOnClickListener(v -> openSensations(movie));
        }

        @Override
        public int getItemCount() {
            // Null data counts as zero rows.
            return movies != null ? movies.size() : 0;
        }

        class MovieViewHolder extends RecyclerView.ViewHolder {
            final TextView name;

            MovieViewHolder(TextView name) {
                super(name);
                this.name = name;
            }
        }
    }
}
