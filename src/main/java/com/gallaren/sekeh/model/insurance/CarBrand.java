/*
 * Car brand entry whose data value and equality both come from name alone; brands with the same
 * name but different ids or logos are equal.
 */
package com.gallaren.sekeh.model.insurance;

import com.gallaren.sekeh.model.generals.SimpleData;

import com.google.gson.annotations.SerializedName;

public class CarBrand extends SimpleData {

    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;

    @SerializedName("logo")
    public String logo;

    public CarBrand() {
    }

    public CarBrand(String brand) {
        name = brand;
    }

    @Override
    public boolean equals(Object brand) {
        return name.equals(((CarBrand) brand).name);
    }

    @Override
    public String getData() {
        return name;
    }
}
