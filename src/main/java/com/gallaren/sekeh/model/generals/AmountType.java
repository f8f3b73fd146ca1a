/*
 * Holds an amount string with its desc, duration, simType and code as filled by Gson, and orders
 * instances by the integer value of amount. The copy constructor duplicates all five fields.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class AmountType implements Comparable<AmountType> {

    @SerializedName("amount")
    public String amount;
    @SerializedName("desc")
    public String desc;
    @SerializedName("duration")
    public String duration;
    @SerializedName("simType")
    public String simType;
    @SerializedName("code")
    public String code;

    public AmountType() {
    }

    public AmountType(AmountType other) {
        this.amount = other.amount;
        this.code = other.code;
        this.desc = other.desc;
        this.duration = other.duration;
        this.simType = other.simType;
    }

    @Override
    public int compareTo(AmountType o) {
        // Parses both strings on every comparison: "5000" against "10000" gives -5000, so the
        // first sorts earlier. A null, empty or non-integer amount throws NumberFormatException.
        return Integer.parseInt(this.amount) - Integer.parseInt(o.amount);
    }
}
