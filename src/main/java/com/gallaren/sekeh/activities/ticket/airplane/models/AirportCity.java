/*
 * Gson-mapped airport or city entry that gives display names, a place id with a fallback, and one
 * matching rule used both for identity and for text search.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AirportCity implements Serializable {

    @SerializedName("persianCountryName")
    public String persianCountryName;

    @SerializedName("code")
    public String code;

    @SerializedName("persianCityName")
    public String persianCityName;

    @SerializedName("englishCityName")
    public String englishCityName;

    @SerializedName("englishTitle")
    public String englishTitle;

    @SerializedName("englishCountryName")
    public String englishCountryName;

    @SerializedName("persianTitle")
    public String persianTitle;

    @SerializedName("placeID")
    public String placeId;

    public String getCode() {
        return code;
    }

    /**
     * Returns persianTitle whenever persianTitle is non-null.
     * Otherwise it uses persianCityName, then a fixed placeholder text.
     */
    public String getDisplayName() {
        if (persianTitle != null) {
            return persianTitle;
        } else if (persianCityName != null) {
            return persianCityName;
        } else {
            return "نامشخص";
        }

    }


    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AirportCity) {
            // Two cities are equal when their codes match; a null code on this object throws
            // NullPointerException.
            return code.equals(((AirportCity) obj).code);
        } else if (obj instanceof String) {
            String toCompare = (String) obj;
            // A String argument acts as a search query. All seven text fields are joined with
            // spaces and lowercased, then checked for the lowercased query as a substring, so "ab"
            // matches a city coded "AB". Null fields turn into the text null and take part in the
            // match.
            String AirportCityInStringForm = (code + " " + englishCityName + " " + englishCountryName + " " + englishTitle + " " + persianCityName + " " + persianCountryName + " " + persianTitle).toLowerCase();
            return AirportCityInStringForm.contains(toCompare.toLowerCase());
        } else {
            return super.equals(obj);
        }
    }

    public String getPlaceId() {
        // A missing place id becomes "0", the same value SearchRequest's place id fields start
        // with.
        return placeId == null ? "0" : placeId;
    }

    public String getTitleWithCode() {
        // Uses the English title when it is present and non-empty, else persianTitle, followed by
        // the code in parentheses; englishTitle "Alpha" with code "AL" gives "Alpha (AL)".
        return (englishTitle != null && !englishTitle.isEmpty() ? englishTitle : persianTitle) + " (" + code + ")";
    }
}
