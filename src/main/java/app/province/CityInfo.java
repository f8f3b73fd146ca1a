/*
 * Holds an id and name pair read by Gson. getData returns the name, so SimpleData lists show the
 * names while getId supplies the identifier.
 */
package app.province;

import com.gallaren.sekeh.model.generals.SimpleData;

import com.google.gson.annotations.SerializedName;

public class CityInfo extends SimpleData {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    @Override
    public String getData() {
        return name;
    }

    public String getName() {
        return name;
    }
}
