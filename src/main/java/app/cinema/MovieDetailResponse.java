/*
 * Gson target for the movie-detail reply. The nested MovieModel, price and sanse have getters,
 * while cinema code and name can be read only through toString.
 */
package app.cinema;

import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class MovieDetailResponse extends ResponseModel {

    @SerializedName("cinemaCode")
    private String cinemaCode;

    @SerializedName("cinemaName")
    private String cinemaName;

    @SerializedName("movieDetail")
    private MovieModel movieDetail;

    @SerializedName("price")
    private String price;

    @SerializedName("sanse")
    private String sanse;

    public MovieModel getMovieDetail() {
        return movieDetail;
    }

    public String getPrice() {
        return price;
    }

    public String getSanse() {
        return sanse;
    }


    @Override
    public String toString() {
        // MovieModel declares no toString, so the movieDetail part prints in Object's default
        // class-and-hash form, or as null when the key was absent.
        return "ResponseMovieDetail{" +
                "cinemaCode='" + cinemaCode + '\'' +
                ", cinemaName='" + cinemaName + '\'' +
                ", price='" + price + '\'' +
                ", sanse='" + sanse + '\'' +
                ", movieDetail=" + movieDetail +
                '}';
    }
}
