/*
 * Gson fills id and name. Equality, hashing and ordering all use the name alone, so two entries
 * with different ids but the same name count as equal and collapse into one in a set. All three
 * need a non-null name.
 */
package com.gallaren.sekeh.model.insurance;

import com.gallaren.sekeh.model.generals.SimpleData;

import com.google.gson.annotations.SerializedName;

/**
 * A travel insurance destination. Countries sort and compare by name; the picker shows the name.
 */
public class Country extends SimpleData<String> implements Comparable<Country> {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public Country(int id, String name) {
        this.id = id;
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
    public int compareTo(Country other) {
        // String.compareTo orders by UTF-16 code units, not by locale collation, so names sort by
        // character code.
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Country && name.equals(((Country) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
