/*
 * Gson-mapped record of one cinema's screenings of one movie: cinema and movie codes, names,
 * images, director and a list of session times. Fields are private and have no setters, so values
 * arrive only through Gson reflection. Only some fields have getters.
 */
package app.cinema2;

import java.io.Serializable;
import java.util.List;

import app.cinema.SensationTime;

public class MovieCinema implements Serializable {


    @com.google.gson.annotations.SerializedName("cinemaAddress")
    private String cinemaAddress;

    @com.google.gson.annotations.SerializedName("cinemaCode")
    private String cinemaCode;

    @com.google.gson.annotations.SerializedName("cinemaName")
    private String cinemaName;

    @com.google.gson.annotations.SerializedName("director")
    private String director;

    @com.google.gson.annotations.SerializedName("movieCode")
    private String movieCode;

    @com.google.gson.annotations.SerializedName("movieName")
    private String movieName;

    @com.google.gson.annotations.SerializedName("movieImage")
    private String movieImage;

    @com.google.gson.annotations.SerializedName("cinemaImage")
    private String cinemaImage;

    /**
     * The Java name differs from the JSON key, so SerializedName keeps the mapping to
     * sanseHourList. Gson leaves the field null when the key is absent.
     */
    @com.google.gson.annotations.SerializedName("sanseHourList")
    private List<SensationTime> sanseHours;

    public String getCinemaCode() {
        return cinemaCode;
    }

    public String getDirector() {
        return director;
    }

    public String getMovieCode() {
        return movieCode;
    }

    public String getMovieImage() {
        return movieImage;
    }

    public String getMovieName() {
        return movieName;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this model.
     */
    public List<SensationTime> getSanseHours() {
        return sanseHours;
    }
}
