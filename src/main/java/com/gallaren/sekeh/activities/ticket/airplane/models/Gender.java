/*
 * Gender choice for passenger forms. It is a SimpleData whose getData shows the constant's title,
 * and fromTitle turns a shown title back into an instance.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import com.gallaren.sekeh.model.generals.SimpleData;
import com.google.gson.annotations.SerializedName;

public class Gender extends SimpleData {
    public enum GenderType {
        MAN (1,"مرد"),
        WOMAN (2,"زن");

        int id;
        String title;

        GenderType(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }


    @SerializedName("id")
    int id;

    @SerializedName("typeName")
    GenderType genderType;

    /**
     * Looks for an exact title match across both constants. Any other title, including null,
     * returns null, and Passenger2.Builder.setSex would then throw on it.
     */
    public static Gender fromTitle(String title){
        for (GenderType genderType: GenderType.values()){
            if (genderType.title.equals(title)){
                return new Gender(genderType);
            }
        }
        return null;
    }


    /**
     * id copies the constant's number, 1 or 2, so the serialized id and typeName always agree for
     * objects made here.
     */
    public Gender(GenderType genderType) {
        this.id = genderType.id;
        this.genderType = genderType;
    }

    public String getTypeName() {
        return genderType.name();
    }

    @Override
    public String getData() {
        return genderType.getTitle();
    }


}
