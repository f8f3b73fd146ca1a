package app.cinema3;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;

import sg.b_2;

/**
 * The constructor always fills commandParams, so a new request never carries null params.
 */
public class CinemaRequestModel extends RequestModel {
    @b_2("commandParams")
    public CinemaCommandParams commandParams;

    public CinemaRequestModel(String cinemaCode, String sanseCode) {
        commandParams = new CinemaCommandParams(cinemaCode, sanseCode);
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing request. Its
     * fields can only be set through the constructor.
     */
    class CinemaCommandParams extends CommandParamsModel {
        @b_2("cinemaCode")
        private String cinemaCode;
        @b_2("sanseCode")
        private String sanseCode;

        CinemaCommandParams(String cinemaCode, String sanseCode) {
            this.cinemaCode = cinemaCode;
            this.sanseCode = sanseCode;
        }
    }
}
