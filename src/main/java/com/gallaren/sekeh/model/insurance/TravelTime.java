/*
 * Gson fills id and name. The constructor sets only the name, leaving id at 0 unless the object is
 * deserialized. Equality and hashing both use the name alone, which keeps them consistent in hash
 * collections.
 */
package com.gallaren.sekeh.model.insurance;

import com.gallaren.sekeh.model.generals.SimpleData;

import com.google.gson.annotations.SerializedName;

/**
 * A travel insurance duration, compared by name; the picker shows the name.
 */
public class TravelTime extends SimpleData<String> {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public TravelTime(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getData() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        // A null name throws here and in hashCode.
        return other instanceof TravelTime && name.equals(((TravelTime) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
