/*
 * A display item with an order, title, icon and description, sortable by order. The icon is held
 * as a Drawable rather than text, and title starts as an empty string.
 */
package com.gallaren.sekeh.model.generals;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

public class InsuranceModel implements Comparable<InsuranceModel> {

    @SerializedName("order")
    public Integer order;

    @SerializedName("title")
    public String title = "";

    @SerializedName(value = "iconUrl")
    public Drawable iconUrl = null;

    @SerializedName("description")
    public String description;

    @Override
    public int compareTo(InsuranceModel o) {
        // Sorts ascending by order: orders 2 and 5 give -3, so 2 sorts first. A null order on
        // either side throws when it is unboxed.
        return this.order - o.order;
    }

    public Drawable getIconUrl() {
        return iconUrl;
    }

    public Integer getOrder() {
        return order;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIconUrl(Drawable iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // The output includes only the title and the icon, not the order or the description.
        return "CharityGroups{" +
                "title='" + title + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                '}';
    }
}
