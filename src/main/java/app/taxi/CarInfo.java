/*
 * Serializable vehicle and route strings, mapped by Gson from a carInfo object.
 */
package app.taxi;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CarInfo implements Serializable {
    @SerializedName("vehicle")
    public String vehicle;
    @SerializedName("route")
    public String route;
}
