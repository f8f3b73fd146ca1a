/*
 * Adds a dateTime string, filled by Gson, to the general response that the city and province list
 * responses share.
 */
package app.province;

import com.gallaren.sekeh.model.generals.GenaralResponseModel;

import com.google.gson.annotations.SerializedName;

public class DateTimeResponse extends GenaralResponseModel {
    @SerializedName("dateTime")
    private String dateTime;
}
