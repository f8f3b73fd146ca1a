/*
 * Gson model of one day of screenings: the date and day strings, plus the MovieCinema entries read
 * from the movieCinemaModels key.
 */
package app.cinema2;

import java.io.Serializable;
import java.util.List;

public class MovieDaySchedule implements Serializable {

    @com.google.gson.annotations.SerializedName("filmDate")
    private String filmDate;

    @com.google.gson.annotations.SerializedName("filmDay")
    private String filmDay;

    @com.google.gson.annotations.SerializedName("movieCinemaModels")
    private List<MovieCinema> movieCinemaModels;

    public MovieDaySchedule() {
    }
    public String getFilmDate() {
        return filmDate;
    }

    public String getFilmDay() {
        return filmDay;
    }

    /**
     * Exposes movieCinemaModels under a shorter name and returns the live list, which is null when
     * the key is missing.
     */
    public List<MovieCinema> getMovieCinemas() {
        return movieCinemaModels;
    }
}
