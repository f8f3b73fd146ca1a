/*
 * Holds one bill record as Gson fills it from the keys amount, billId, billDate, stopTime, street
 * and supplementaryData, and turns the raw amount and date strings into display values on each
 * call.
 */
package com.gallaren.sekeh.activities.car.ralnenix.model;

import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class RalneNixBill extends SimpleData<String> {

    @SerializedName("amount")
    private String amount;
    /**
     * Parses the text as a double, then truncates toward zero, so "1500.75" gives 1500; a null or
     * non-numeric amount throws instead of returning a value.
     */
    public long getAmountLong() {
        return (long) Double.parseDouble(amount);
    }
    @SerializedName("billId")
    private String billId;

    @SerializedName("billDate")
    private String billDate;

    public String getStopTime() {
        return stopTime;
    }

    public String getStreet() {
        return street;
    }

    @SerializedName("stopTime")
    private String stopTime;

    @SerializedName("street")
    private String street;

    @SerializedName("supplementaryData")
    private String supplementaryData;

    /**
     * First reads billDate as yyyy-MM-dd, rewrites it in that form, and converts it to a Jalali
     * date padded as year/month/day. Only a ParseException falls back to the Persian formatter,
     * which splits billDate at the 'T' separator.
     */
    public String getFormattedBillDate() {
        String date = "";
        try {
            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
            Date dateC = sdfDate.parse(billDate);
            date = new JalaliDate().setGregorianAndFormat(new SimpleDateFormat("yyyy-MM-dd").format(dateC), "%4d/%02d/%02d");

        } catch (ParseException ex) {
            date = SekehUtils.formatPersianDateWithSeparator(billDate, 'T');
        }
        return date;
    }

    public String getBillId() {
        return billId;
    }

    @Override
    public String getData() {
        return null;
    }
}
