/*
 * Builds a request body that nests a single movieCode inside commandParams, which Gson writes
 * under the commandParams and movieCode keys.
 */
package app.cinema2;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;

public class MovieCinemaRequest extends RequestModel {

    @com.google.gson.annotations.SerializedName("commandParams")
    public MovieCommandParams commandParams;

    /**
     * The code is stored as given, with no check for null or empty.
     */
    public MovieCinemaRequest(String movieCode) {
        commandParams = new MovieCommandParams(movieCode);
    }

    class MovieCommandParams extends CommandParamsModel {


        @com.google.gson.annotations.SerializedName("movieCode")
        private String movieCode;

        MovieCommandParams(String movieCode) {
            this.movieCode = movieCode;
        }

    }
}
