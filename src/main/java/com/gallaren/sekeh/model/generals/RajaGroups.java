/*
 * Recursive group of services with a title, an icon URL, subgroups and an order. The groups sort
 * ascending by order.
 */
package com.gallaren.sekeh.model.generals;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RajaGroups implements Comparable<RajaGroups> {


    @SerializedName("title")
    public String title = "";

    @SerializedName("iconUrl")
    public String iconUrl = "";

    @SerializedName("groups")
    public List<RajaGroups> groups = null;

    @SerializedName("services")
    public List<CharityServices> services = null;

    @SerializedName("order")
    public Integer order;

    @Override
    public String toString() {
        return "RajaGroups{" +
                "title='" + title + '\'' +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int compareTo(RajaGroups rajaGroups) {
        // Ascending by order: 3 against 5 gives -2, so the first sorts earlier. Both orders must
        // be non-null, or unboxing throws NullPointerException.
        return this.order - rajaGroups.order;
    }
}
