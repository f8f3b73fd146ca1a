/*
 * Shows one row per movie for the selected day, each with its poster, name, director and a nested
 * four-column grid of showing times. Rows come from the item list kept by DelegatingAdapter. For
 * each row that has times, onBindViewHolder builds a child DelegatingAdapter driven by an
 * ItemDelegate from createTimeCallback. That delegate inflates and fills one SubViewHolder per
 * time and, on a tap, starts MovieDetailActivity with the cinema, movie and showing codes under
 * the keys that activity reads.
 */
package com.gallaren.sekeh.activities.ticket.cinema.moviesensation;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.cinema.moviedetail.MovieDetailActivity;
import com.gallaren.sekeh.adapter.DelegatingAdapter;
import com.squareup.picasso.Picasso;

import app.cinema2.MovieCinema;
import app.cinema.SensationTime;

import java.util.List;

public class MovieSensationsAdapter extends DelegatingAdapter<MovieCinema> {
    public MovieSensationsAdapter(Activity activity) {
        super(activity);
    }



    /**
     * Holder for one movie row. Its fields are filled by ButterKnife from the views of
     * item_movie_sensation_list.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_movie)
        AppCompatImageView imageMovie;
        @BindView(R.id.text_movie)
        AppCompatTextView textMovie;
        @BindView(R.id.text_director)
        AppCompatTextView textDirector;
        @BindView(R.id.recycler_sens_list)
        RecyclerView recyclerSensList;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for one showing time in the nested grid, created by the delegate's createViewHolder.
     */
    class SubViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_time)
        AppCompatTextView textTime;
        SubViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder,  int pos) {
        // The cast holds because onCreateViewHolder here only ever returns ViewHolder instances.
        ViewHolder myViewHolder = (ViewHolder) holder;
        MovieCinema model = items.get(pos);
        Picasso.with(activity).load(model.getMovieImage()).into(myViewHolder.imageMovie);
        myViewHolder.textMovie.setText(model.getMovieName());
        myViewHolder.textDirector.setText(model.getDirector());
        // A row whose time list is null or empty gets no adapter, so a recycled row does not keep
        // the times of the movie it showed before.
        if (model.getSanseHours()!=null&&model.getSanseHours().size()>0) {
            DelegatingAdapter<SensationTime> adapter = new DelegatingAdapter<>(activity, createTimeCallback(model));
            // Four columns: ten times, for example, fill two full rows and two cells of a third.
            setupRecyclerView(myViewHolder.recyclerSensList, new GridLayoutManager(activity, 4), adapter);
            adapter.addItems(model.getSanseHours());
        } else {
            myViewHolder.recyclerSensList.setAdapter(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent,  int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.item_movie_sensation_list, parent, false);
        return new ViewHolder(view);    }

    private DelegatingAdapter.ItemDelegate<SensationTime> createTimeCallback(MovieCinema movie) {
        return new DelegatingAdapter.ItemDelegate<SensationTime>() {
            @Override
            public void bindViewHolder( RecyclerView.ViewHolder holder,  int position, List<SensationTime> modals) {
                SubViewHolder viewHolder = (SubViewHolder) holder;
                // The time is taken at this position from the captured movie's getSanseHours list,
                // the same list given to the child adapter in onBindViewHolder.
                SensationTime sensationTime = movie.getSanseHours().get(position);
                viewHolder.textTime.setText(sensationTime.getTime());
                viewHolder.itemView.setOnClickListener(view -> openDetail(movie, sensationTime, view));
            }

            private void openDetail( MovieCinema movie,  SensationTime sensation,  View view) {
                // These extra keys must match the ones MovieDetailActivity reads in init, which
                // later passes them on to the seat screen.
                activity.startActivity(new Intent(activity, MovieDetailActivity.class)
                        .putExtra("cinemaCode", movie.getCinemaCode())
                        .putExtra("movieCode", movie.getMovieCode())
                        .putExtra("sanseCode", sensation.getSanseCode()));
            }

            @Override
            public RecyclerView.ViewHolder createViewHolder( ViewGroup parent) {
                View view = activity.getLayoutInflater().inflate(R.layout.item_sensation_time, parent, false);
                return new SubViewHolder(view);

            }

            // The delegate type declares these parcel methods. This delegate writes nothing into a
            // parcel and reports 0 for its contents.
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel( Parcel dest,  int flags) {

            }
        };
    }
}
