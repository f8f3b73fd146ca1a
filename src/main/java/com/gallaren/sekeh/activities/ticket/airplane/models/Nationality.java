/*
 * Gson-mapped nationality with a code and a display name; getData shows the name.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import com.gallaren.sekeh.model.generals.SimpleData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Nationality extends SimpleData {

    @SerializedName("code")
    public String code;

    @SerializedName("name")
    public String name;

    /**
     * Scans the list in order and returns the code of the first entry whose name equals the
     * argument, or null when none does. A null list, or an entry with a null name reached before a
     * match, throws NullPointerException.
     */
    public static String getCodeByName(List<Nationality> nationalities, String name) {
        for (Nationality nationality : nationalities) {
            if (nationality.name.equals(name))
                return nationality.code;
        }
        return null;
    }

    @Override
    public String getData() {
        return getName();
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Nationality{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
