/*
 * Request model built from a cinema code and a sanse code. Gson writes both codes inside a nested
 * object under the commandParams key.
 */
package app.cinema3;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;

import com.google.gson.annotations.SerializedName;

public class CinemaRequestModel extends RequestModel {
    @SerializedName("commandParams")
    public CinemaCommandParams commandParams;

    public CinemaRequestModel(String cinemaCode, String sanseCode) {
        commandParams = new CinemaCommandParams(cinemaCode, sanseCode);
    }

    /**
     * Non-static inner class. Its constructor is the only place the two codes are set, and Gson
     * writes them as cinemaCode and sanseCode.
     */
    class CinemaCommandParams extends CommandParamsModel {
        @SerializedName("cinemaCode")
        private String cinemaCode;
        @SerializedName("sanseCode")
        private String sanseCode;

        CinemaCommandParams(String cinemaCode, String sanseCode) {
            this.cinemaCode = cinemaCode;
            this.sanseCode = sanseCode;
        }
    }
}
