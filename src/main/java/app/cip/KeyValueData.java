/*
 * A Gson-read key/value pair that fits into SimpleData, exposing its value as the generic data.
 */
package app.cip;

import com.gallaren.sekeh.model.generals.SimpleData;

import com.google.gson.annotations.SerializedName;

public class KeyValueData extends SimpleData {
    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns value, not key, so SimpleData consumers see only the value.
     */
    @Override
    public Object getData() {
        return value;
    }
}
