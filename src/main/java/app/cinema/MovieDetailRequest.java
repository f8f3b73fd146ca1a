/*
 * Request body for the movie-detail endpoint: the three codes sit in a params object that Gson
 * writes under the commandParams key, beside whatever RequestModel contributes.
 */
package app.cinema;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;

import com.google.gson.annotations.SerializedName;

public class MovieDetailRequest extends RequestModel {

    @SerializedName("commandParams")
    public MovieDetailParams commandParams;

    public MovieDetailRequest(String movieCode, String cinemaCode, String sanseCode) {
        super();
        // The third code is always written to JSON as sanseCode, whatever name the caller gives
        // it, such as sansCode in MovieDetailRepository.
        commandParams = new MovieDetailParams(movieCode, cinemaCode, sanseCode);
    }

    class MovieDetailParams extends CommandParamsModel {

        @SerializedName("movieCode")
        private String movieCode;

        @SerializedName("cinemaCode")
        private String cinemaCode;

        @SerializedName("sanseCode")
        private String sanseCode;

        MovieDetailParams(String movieCode, String cinemaCode, String sanseCode) {
            this.movieCode = movieCode;
            this.cinemaCode = cinemaCode;
            this.sanseCode = sanseCode;
        }
    }
}
