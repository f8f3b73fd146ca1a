package app.cinema2;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;

public class MovieCinemaRequest extends RequestModel {

    @sg.b_2("commandParams")
    public MovieCommandParams commandParams;

    /**
     * Wraps the movie code in commandParams. The inner class is non-static, so each params object
     * keeps a reference to its request.
     */
    public MovieCinemaRequest(String movieCode) {
        commandParams = new MovieCommandParams(movieCode);
    }

    class MovieCommandParams extends CommandParamsModel {


        @sg.b_2("movieCode")
        private String movieCode;

        MovieCommandParams(String movieCode) {
            this.movieCode = movieCode;
        }

    }
}
