/*
 * Holds a titled group of MostUsedType values, mapped by Gson from "title" and "type". The title
 * doubles as its display data, and comparing a group with a MostUsedType checks only the group's
 * first type.
 */
package com.gallaren.sekeh.model.favorite;

import com.gallaren.sekeh.model.generals.SimpleData;

import com.google.gson.annotations.SerializedName;

public class MostUsedGroupModel extends SimpleData {
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private MostUsedType[] type;


    /**
     * selected comes from SimpleData. The varargs array is stored as passed, so it needs at least
     * one element for equals against a MostUsedType, which reads type[0].
     */
    public MostUsedGroupModel(String title, boolean selected, MostUsedType... type) {
        this.title = title;
        this.type = type;
        this.selected = selected;
    }

    // A group equals a MostUsedType when that type is the group's first type
    @Override
    public boolean equals(Object o) {
        if (o instanceof MostUsedType) {
            MostUsedType other = (MostUsedType) o;
            return type[0] == other;
        }
        // Anything that is not a MostUsedType falls back to SimpleData's equality.
        return super.equals(o);
    }

    @Override
    public String getData() {
        return this.title;
    }

    public String getTitle() {
        return this.title;
    }

    public MostUsedType[] getType() {
        return this.type;
    }
}
