/*
 * Province that holds a numeric code, a name and its cities, and shows its name through getData.
 * Equality is decided by name alone.
 */
package com.gallaren.sekeh.model.generals;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Province extends SimpleData {
    /**
     * Gson reads either "code" or "id" into this field and writes it back as "code".
     */
    @SerializedName(value = "code", alternate = "id")
    public Integer code;

    @SerializedName("cities")
    public List<City> cities = null;

    @SerializedName("name")
    public String name;


    public Province(String name) {
        this.name = name;
    }

    public Province() {
    }

    @Override
    public boolean equals(Object obj) {
        // Another Province matches on equal names, and the other province's name must be non-null.
        // A plain String matches when it equals this name, so a province named "Fars" equals the
        // string "Fars".
        if (obj instanceof Province)
            return ((Province) obj).name.equals(this.name);
        else if (obj instanceof String)
            return obj.equals(this.name);
        else
            return super.equals(obj);
    }

    @Override
    public String getData() {
        return name;
    }
}
