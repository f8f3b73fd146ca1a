/*
 * Car model entry whose data value and equality come from name alone, so models with the same name
 * but different ids are equal.
 */
package com.gallaren.sekeh.model.insurance;

import com.gallaren.sekeh.model.generals.SimpleData;

import com.google.gson.annotations.SerializedName;

public class CarModel extends SimpleData {
    @SerializedName("id")
    public Integer id;
    @SerializedName("name")
    public String name;

    public CarModel() {
    }

    public CarModel(String model) {
        name = model;
    }

    @Override
    public boolean equals(Object model) {
        return name.equals(((CarModel) model).name);
    }

    @Override
    public String getData() {
        return name;
    }
}
