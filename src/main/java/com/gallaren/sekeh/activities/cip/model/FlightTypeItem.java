/*
 * Wraps a FlightType so it can be offered where SimpleData items are listed: getData supplies the
 * display title and getId the enum's id string, and Gson names them id and typeName.
 */
package com.gallaren.sekeh.activities.cip.model;

import com.gallaren.sekeh.model.generals.SimpleData;

import com.google.gson.annotations.SerializedName;

public class FlightTypeItem extends SimpleData {

    @SerializedName("id")
    String id;
    @SerializedName("typeName")
    FlightType type;

    public FlightTypeItem(FlightType ft) {
        // Copies the enum's id, so ARRIVAL yields "ARRIVAL_FLIGHT" from getId.
        id = ft.id;
        type = ft;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getData() {
        return type.getTitle();
    }

    public enum FlightType {
        ARRIVAL("ARRIVAL_FLIGHT", "ورودی"),
        DEPARTURE("DEPARTURE_FLIGHT", "خروجی");

        String id;
        String title;

        FlightType(String id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
