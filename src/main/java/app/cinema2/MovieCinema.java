package app.cinema2;

import java.io.Serializable;
import java.util.List;

import app.cinema.SensationTime;

/**
 * One cinema showing one movie, with its session hours. This is Serializable, so SensationTime
 * must be serializable too, or writing an instance with a filled list fails.
 */
public class MovieCinema implements Serializable {


    @sg.b_2("cinemaAddress")
    private String cinemaAddress;

    @sg.b_2("cinemaCode")
    private String cinemaCode;

    @sg.b_2("cinemaName")
    private String cinemaName;

    @sg.b_2("director")
    private String director;

    @sg.b_2("movieCode")
    private String movieCode;

    @sg.b_2("movieName")
    private String movieName;

    @sg.b_2("movieImage")
    private String movieImage;

    @sg.b_2("cinemaImage")
    private String cinemaImage;

    @sg.b_2("sanseHourList")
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

    public List<SensationTime> getSanseHours() {
        return sanseHours;
    }
}
