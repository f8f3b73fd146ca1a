/*
 * Holds one flight's details as read by Gson from the JSON keys named in @SerializedName, and
 * turns them into display values. City getters prefer the Persian field whenever it is non-null.
 * departureTime is either parsed into a Date or split into a Jalali date and an HH:mm hour, and
 * flightDuration minutes become an hh:mm string. buildDetailRows puts these values into an ordered
 * list of label/value pairs and appends any caller-supplied pairs after the fixed rows.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import android.text.TextUtils;
import android.widget.ImageView;

import app.keyvalue.KeyValueListBuilder;
import app.keyvalue.KeyValuePair;

import com.gallaren.sekeh.utils.JalaliDate;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class FlightInfo2 implements Serializable {

    @SerializedName("operatorName")
    public String operatorName;

    @SerializedName("operatorLogoUrl")
    public String operatorLogoUrl;

    @SerializedName("flightNo")
    public String flightNo;

    @SerializedName("aircraftName")
    public String aircraftName;

    @SerializedName("aircraftCode")
    public String aircraftCode;

    @SerializedName("departureTime")
    public String departureTime;

    @SerializedName("arrivalTime")
    public String arrivalTime;

    @SerializedName("departureUTCTime")
    public String departureUTCTime;

    @SerializedName("arrivalUTCTime")
    public String arrivalUTCTime;

    @SerializedName("departureAirport")
    public String departureAirport;

    @SerializedName("arrivalAirport")
    public String arrivalAirport;

    @SerializedName("departureCityName")
    public String departureCityName;

    @SerializedName("departureCityNamePersian")
    public String departureCityNamePersian;

    @SerializedName("arrivalCityName")
    public String arrivalCityName;

    @SerializedName("arrivalCityNamePersian")
    public String arrivalCityNamePersian;

    @SerializedName("departureAirportName")
    public String departureAirportName;

    @SerializedName("arrivalAirportName")
    public String arrivalAirportName;

    /**
     * Total minutes; getDurationText divides it by 60 and takes the remainder, so it must be
     * non-null before that call.
     */
    @SerializedName("flightDuration")
    public Integer flightDuration;

    @SerializedName("layoverTimeHour")
    public Integer layoverTimeHour;

    @SerializedName("layoverTimeMinute")
    public Integer layoverTimeMinute;

    /**
     * Does nothing for a null or empty URL, so the ImageView keeps what it already shows;
     * otherwise Picasso fetches the image asynchronously and sets it on the view.
     */
    public static void loadImage(ImageView ivLogo, String url) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(ivLogo.getContext())
                    .load(url).into(ivLogo);
        }
    }

    /**
     * Falls back to arrivalCityName only when the Persian field is null; an empty Persian string
     * is still returned as is.
     */
    public String getArrivalCityDisplayName() {
        return this.arrivalCityNamePersian == null ? this.arrivalCityName : this.arrivalCityNamePersian;
    }

    public String getDepartureCityDisplayName() {
        return this.departureCityNamePersian == null ? this.departureCityName : this.departureCityNamePersian;
    }


    /**
     * Parses departureTime as "yyyy-MM-dd HH:mm" with Locale.ENGLISH digits, and any text after
     * the minutes is ignored. On a ParseException the trace is printed and null is returned, so
     * callers must handle null.
     */
    public Date getDepartureDate() {
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).parse(departureTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Example: 135 minutes gives 135/60 = 2 and 135%60 = 15, formatted as "02:15"; 6000 minutes or
     * more print three or more hour digits.
     */
    public String getDurationText() {
        return String.format("%02d:%02d", flightDuration / 60, flightDuration % 60
        );
    }

    @SafeVarargs
    public final List<KeyValuePair<String, String>> buildDetailRows(KeyValuePair<String, String>... keyValues) {
        KeyValueListBuilder<String, String> listBuilder = new KeyValueListBuilder<>();
        listBuilder
                .addEntry("مسیر", String.format("%s - %s", getDepartureCityDisplayName(), getArrivalCityDisplayName()))
                .addEntry("ایرلاین", operatorName)
                .addEntry("شماره پرواز", flightNo)
                .addEntry("هواپیما", aircraftName == null ? "-" : aircraftName)
                .addEntry("زمان پرواز", getDepartureDateTimeText())
                .addEntry("مدت پرواز", getDurationText());
        // A call with no extra arguments passes an empty array and adds nothing; only an explicit
        // null array reaches this check.
        if (keyValues != null) {
            for (KeyValuePair<String, String> value : keyValues) {
                listBuilder.addEntry(value.getKey(), value.getValue());
            }
        }

        return listBuilder.getEntryList();
    }


    /**
     * Expects departureTime to hold a date, a space and a time; the date part is handed to
     * JalaliDate and the time is cut to its first five characters.
     */
    public String getDepartureDateTimeText() {
        String[] dateTimes = this.departureTime.split(" ");
        // the Gregorian date part is shown as a Jalali date
        String date = new JalaliDate().setGregorianAndFormat(dateTimes[0], "%04d/%02d/%02d");
        // Keeps only HH:mm, so a time part "14:30:00" gives "14:30". A time part shorter than five
        // characters throws StringIndexOutOfBoundsException, and a string with no space throws
        // ArrayIndexOutOfBoundsException.
        String hour = dateTimes[1].substring(0, 5);
        return String.format("%s - %s", date, hour);
    }

}
