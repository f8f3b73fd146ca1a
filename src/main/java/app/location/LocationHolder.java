/*
 * Gson-mapped holder whose single field takes the JSON "locations" array as KeyValueData entries,
 * staying null when that key is absent.
 */
package app.location;

import app.cip.KeyValueData;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LocationHolder {

    @SerializedName("locations")
    private List<KeyValueData> locations;

    public List<KeyValueData> getLocations() {
        return locations;
    }
}
