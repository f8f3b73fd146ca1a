/*
 * One car insurance company offer as read from JSON: id, logo, name and price, with getters for
 * all but id, which is read through the public field.
 */
package com.gallaren.sekeh.model.insurance;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CarCompanyService implements Serializable {

    @SerializedName("id")
    public Integer id;
    @SerializedName("logo")
    public String logo;
    @SerializedName("name")
    public String name;
    @SerializedName("price")
    public Integer price;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public Integer getPrice() {
        return price;
    }
}
