/*
 * Gson model of one toll bill with its date, bill id and amount. The bill id serves as its data
 * value, and the date can be returned reformatted.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.models;

import android.text.TextUtils;

import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.utils.SekehUtils;

public class TollBill extends SimpleData<String> {

    @com.google.gson.annotations.SerializedName("date")
    String date;


    @com.google.gson.annotations.SerializedName("billId")
    String billId;


    @com.google.gson.annotations.SerializedName("amount")
    long amount;


    @Override
    public String getData() {
        return billId;
    }

    /**
     * Tries to reformat a non-empty date with SekehUtils, passing 'T' as the separator. If
     * formatting throws, or the date is null or empty, the raw value comes back unchanged, so the
     * result can be null.
     */
    public String getFormattedDate(){
        if(!TextUtils.isEmpty(date))
            try {
                return SekehUtils.formatPersianDateWithSeparator(date, 'T');
            }catch (Exception e){
                return date;
            }

        return date;
    }

    public long getAmount() {
        return amount;
    }

    public String getBillId() {
        return billId;
    }

}
