/*
 * Shows one movie's details for a chosen showing and lets the user go on to seat selection.
 * onCreate inflates the layout, binds the views with ButterKnife and stores the activity as
 * context. init then gives the movie, cinema and showing codes from the launching intent to a
 * MovieDetailRepository, which receives this activity as its MovieDetailView and can call
 * showLoading, hideLoading and showDetail back on it. The next button passes the same intent
 * extras on to SeatActivity, so the codes read here also reach the seat screen.
 */
package com.gallaren.sekeh.activities.ticket.cinema.moviedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.cinema.seat.SeatActivity;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.squareup.picasso.Picasso;

import app.ui.LoadingDialog;

import app.cinema.MovieDetailCallback;
import app.cinema.MovieDetailRepository;
import app.cinema.MovieDetailResponse;
import app.cinema.MovieDetailView;

public class MovieDetailActivity extends AppCompatActivity implements MovieDetailView {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.image_movie)
    AppCompatImageView imageMovie;
    @BindView(R.id.banner)
    CardView banner;
    @BindView(R.id.director_value)
    TextView directorValue;
    @BindView(R.id.price_value)
    TextView priceValue;
    @BindView(R.id.sensation_value)
    TextView sensationValue;
    @BindView(R.id.sensation)
    TextView sensation;
    @BindView(R.id.summery_movie)
    TextView summeryMovie;
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;

    private MovieDetailCallback movieDetailCallback;
    private BpSnackBar snackBar;
    private LoadingDialog loadingDialog;
    /**
     * Set to this activity in onCreate before init runs. showDetail and the next-button intent
     * both use it.
     */
    private Context context;


    private void init() {
        mainTitle.setText("اسم فیلم");
        loadingDialog = new LoadingDialog(this);
        snackBar = new BpSnackBar(this);

        movieDetailCallback = new MovieDetailRepository(this);
        // The three extras are read by key from the launching intent, and MovieSensationsAdapter
        // starts this screen with exactly these keys. A missing extra is passed on as null.
        movieDetailCallback.accept(getIntent().getStringExtra("movieCode"), getIntent().getStringExtra("cinemaCode"), getIntent().getStringExtra("sanseCode"));
    }

    @Override
    public void showDetail(MovieDetailResponse response) {
        // Every value shown comes from the response, and the movie name replaces the fixed title
        // set in init.
        Picasso.with(context).load(response.getMovieDetail().getImageUrl()).into(imageMovie);
        directorValue.setText(response.getMovieDetail().getDirector());
        priceValue.setText(response.getPrice());
        sensationValue.setText(response.getSanse());
        summeryMovie.setText(response.getMovieDetail().getSummary());
        mainTitle.setText(response.getMovieDetail().getName());

    }

    @Override
    protected void onCreate(  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_film_detail);
        ButterKnife.bind(this);
        // Binding has to come before init, because init writes to mainTitle.
        context=this;
        init();
    }

    @OnClick({R.id.btn_back, R.id.buttonNext})
    public void onViewClicked( View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonNext:
                // putExtras(getIntent()) copies every extra of this screen's intent, so
                // SeatActivity receives movieCode, cinemaCode and sanseCode without reading them
                // again here.
                startActivity(new Intent(context, SeatActivity.class).putExtras(getIntent()));
                break;
        }
    }
    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();

    }
}
