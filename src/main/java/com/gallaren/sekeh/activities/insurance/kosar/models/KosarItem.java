/*
 * A Gson-mapped, Serializable invoice row, with helpers that turn its raw fields into display
 * values.
 */
package com.gallaren.sekeh.activities.insurance.kosar.models;

import android.widget.ImageView;

import com.gallaren.eskeef.R;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class KosarItem implements Serializable {

    @SerializedName("id")
    double id;

    @SerializedName("date")
    String date;

    @SerializedName("price")
    public double price;

    @SerializedName("description")
    public String description;

    @SerializedName("remain")
    double remain;

    /**
     * Static so a layout binding can call it; any exception from setImageResource is printed and
     * swallowed.
     */
    public static void setLogo(ImageView imgView, int logo) {
        try {
            imgView.setImageResource(logo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getDatePart() {
        // Returns the text before the first space, or the whole value if there is none; a null
        // date throws NullPointerException.
        String[] dates = date.split(" ");
        return dates[0];
    }

    public String getIdString() {
        // The cast truncates toward zero, so 12345.0 becomes "12345" rather than "12345.0".
        return String.valueOf((long) id);
    }

    public int getLogoResource() {
        return R.drawable.kosar_logo;
    }

    public long getPriceAsLong() {
        return (long) price;
    }
}
