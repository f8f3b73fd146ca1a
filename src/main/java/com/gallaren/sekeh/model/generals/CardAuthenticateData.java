/*
 * Holds card cvv2, expiry and pin strings for Gson and Java serialization, with helpers that
 * check, split or reformat the four-character expiry. getYear takes the first two characters and
 * getMonth the rest, so "0512" yields year "05" and month "12".
 */
package com.gallaren.sekeh.model.generals;

import android.text.TextUtils;

import com.gallaren.sekeh.utils.FormatUtils;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class CardAuthenticateData implements Serializable {

    @SerializedName("cvv2")
    public String cvv2;
    @SerializedName("expDate")
    public String expDate;
    @SerializedName("pin")
    public String pin;

    /**
     * Starts every field as an empty string rather than null, so getExpDate, getMonth and getYear
     * return "" instead of reaching their null handling.
     */
    public CardAuthenticateData() {
        this.cvv2 = "";
        this.expDate = "";
        this.pin = "";
    }

    public CardAuthenticateData(String cvv2, String expDate, String pin) {
        this.cvv2 = cvv2;
        this.expDate = expDate;
        this.pin = pin;
    }

    /**
     * Returns expDate only when it has exactly 4 characters, so a slashed form like "05/12" gives
     * "". A null expDate throws NullPointerException, since nothing here catches it.
     */
    public String getExpDate() {
        if (expDate.length() != 4) {
            return "";
        }
        return expDate;
    }

    /**
     * Removes slashes before checking length, so "05/12" and "0512" both give "12". Everything
     * from index 2 on is returned, so a longer input keeps its whole tail. A null expDate lands in
     * the catch and gives "".
     */
    public String getMonth() {
        String month = "";
        try {
            String removedSlashExpDate = expDate.replace("/", "");
            if (removedSlashExpDate.length() >= 2 && !TextUtils.isEmpty(removedSlashExpDate))
                month = removedSlashExpDate.substring(2);
        } catch (NullPointerException e) {
        }
        return month;
    }

    /**
     * Only a 4-character value, or an empty or null one, reaches FormatUtils.formatDateWithSlash;
     * any other length gives "".
     */
    public String getSeparatedExprDate() {
        if (!TextUtils.isEmpty(expDate) && expDate.length() != 4) {
            return "";
        }
        return FormatUtils.formatDateWithSlash(expDate);
    }

    /**
     * Unlike getMonth, does not remove slashes, so it takes the first two characters as they
     * stand. A null expDate gives "" through the catch.
     */
    public String getYear() {
        String year = "";
        try {
            if (expDate.length() >= 2 && !TextUtils.isEmpty(expDate))
                year = expDate.substring(0, 2);
        } catch (NullPointerException e) {
        }
        return year;
    }

    /**
     * Compares cvv2, expDate and pin, so the same data in two instances (say after deserialization)
     * counts as equal, as CardModel.equals expects.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CardAuthenticateData)) return false;
        CardAuthenticateData d = (CardAuthenticateData) obj;
        return Objects.equals(cvv2, d.cvv2) && Objects.equals(expDate, d.expDate) && Objects.equals(pin, d.pin);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances hash alike in sets
        // and maps.
        return Objects.hash(cvv2, expDate, pin);
    }
}
