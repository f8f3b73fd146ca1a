/*
 * Names one kind of charity, with its default amounts and a selected flag. Identity depends only
 * on the name, through both equals and hashCode.
 */
package com.gallaren.sekeh.model.generals;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class CharityTypes implements Serializable {

    @SerializedName("name")
    public String name;


    @SerializedName("defaultAmounts")
    public ArrayList<DefaultAmounts> defaultAmounts = null;


    /**
     * Takes no part in equality, so two types that differ only in this flag are equal.
     */
    private boolean selected;

    public CharityTypes(String name) {
        this.name = name;
    }

    public CharityTypes(String name, ArrayList<DefaultAmounts> defaultAmounts) {
        this.name = name;
        this.defaultAmounts = defaultAmounts;
    }


    @Override
    public boolean equals(@Nullable Object obj) {

        if (this == obj)
            return true;

        if (!(obj instanceof CharityTypes))
            return false;

        CharityTypes c = (CharityTypes) obj;

        return this.getName().equals(c.getName());

    }

    public ArrayList<DefaultAmounts> getDefaultAmounts() {
        return defaultAmounts;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Hashes only the name, which matches equals, so contains and hash-based lookups find a
        // type by its name alone.
        return Objects.hash(this.getName());
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDefaultAmounts(ArrayList<DefaultAmounts> defaultAmounts) {
        this.defaultAmounts = defaultAmounts;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
