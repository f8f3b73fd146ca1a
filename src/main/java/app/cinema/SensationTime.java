package app.cinema;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One session (sanse) of a movie at a cinema: its code and its starting hour.
 */
public class SensationTime implements Serializable {
    @SerializedName("sanseCode")
    private String sanseCode;

    @SerializedName("time")
    private String time;

    public String getSanseCode() {
        return sanseCode;
    }

    public String getTime() {
        return time;
    }
}
