/*
 * Gson model whose airports field is filled from the JSON key airports.
 */
package app.airports;

import app.cip.KeyValueData;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AirportResponse implements Serializable {

    @SerializedName("airports")
    private List<KeyValueData> airports;

    public List<KeyValueData> getAirports() {
        // Null when the JSON lacked that key.
        return airports;
    }
}
