/*
 * Describes a vehicle class as a numeric id plus a display name. Gson fills it from the JSON keys
 * "classId" and "typeName", or fromId builds it from the fixed PlaqueCategory list. getData
 * supplies the name to SimpleData.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.plaque;

import com.gallaren.sekeh.model.generals.SimpleData;

public class PlaqueType extends SimpleData {

    @com.google.gson.annotations.SerializedName("classId")
    int classId;

    public int getId() {
        return classId;
    }

    @com.google.gson.annotations.SerializedName("typeName")
    String typeName;

    public PlaqueType(int classId, String typeName) {
        this.classId = classId;
        this.typeName = typeName;
    }

    @Override
    public String getData() {
        return typeName;
    }

    /**
     * Searches the six categories for the id and returns a new instance each time. For example,
     * fromId(3) gives id 3 with Type3's name, while fromId(7) or fromId(0) returns null.
     */
    public static PlaqueType fromId(int id) {
        for (PlaqueCategory category : PlaqueCategory.values()) {
            if (category.id == id) {
                return new PlaqueType(category.id, category.name);
            }
        }
        return null;
    }

    /**
     * Six fixed vehicle classes with ids 1 to 6 and their display names. These are the only ids
     * fromId resolves.
     */
    public enum PlaqueCategory {
        TYPE1(1, "\u0633\u0648\u0627\u0631\u06cc"),
        Type2(2, "\u0648\u0627\u0646\u062a \u0648 \u0645\u06cc\u0646\u06cc \u0628\u0648\u0633"),
        Type3(3, "\u06a9\u0627\u0645\u06cc\u0648\u0646\u062a"),
        Type4(4, "\u0627\u062a\u0648\u0628\u0648\u0633 \u0648 \u06a9\u0627\u0645\u06cc\u0648\u0646 \u062f\u0648 \u0645\u062d\u0648\u0631"),
        Type5(5, "\u06a9\u0627\u0645\u06cc\u0648\u0646 \u0633\u0647 \u0645\u062d\u0648\u0631"),
        Type6(6, "\u062a\u0631\u06cc\u0644\u06cc");


        int id;
        String name;

        PlaqueCategory(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
