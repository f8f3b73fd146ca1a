package airline;

import app.cip.KeyValueData;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The airlines the CIP flight form offers, under the serialized name "airlines".
 */
public class AirlineList implements Serializable {

    @SerializedName("airlines")
    private List<KeyValueData> airlines;

    public List<KeyValueData> getAirlines() {
        return airlines;
    }
}
