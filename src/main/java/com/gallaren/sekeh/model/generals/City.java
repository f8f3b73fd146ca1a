/*
 * Represents a city read by Gson, with a numeric code and a name, and supplies the name as its
 * SimpleData text.
 */
package com.gallaren.sekeh.model.generals;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class City extends SimpleData {

    /**
     * Gson reads the "code" key and also accepts "id" in its place.
     */
    @SerializedName(alternate = "id", value = "code")
    public Integer code;

    @SerializedName("name")
    public String name;

    public City() {

    }

    public City(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A City matches by name, and a plain String matches the name directly, so new City("a")
        // equals "a". Any other object falls back to SimpleData.equals.
        if (obj instanceof City)
            return ((City) obj).name.equals(this.name);
        else if (obj instanceof String)
            return obj.equals(this.name);
        return super.equals(obj);
    }

    public String getCode() {
        // A null code gives the text "null".
        return String.valueOf(code);
    }

    @Override
    public String getData() {
        return name;
    }
}
