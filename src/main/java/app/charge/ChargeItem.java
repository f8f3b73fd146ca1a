/*
 * Gson-mapped charge record holding an amount and a space-separated date-time string, which is
 * split on demand into a Jalali date and a time.
 */
package app.charge;

import com.gallaren.sekeh.utils.JalaliDate;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ChargeItem implements Serializable {
    @SerializedName("dateTime")
    private String dateTime;
    @SerializedName("amount")
    private long amount;

    public long getAmount() {
        return amount;
    }

    /**
     * Takes the text before the first space as the Gregorian date and converts it to an Iranian
     * ISO date, so dateTime must contain a space.
     */
    public String getDate() {
        JalaliDate jalaliDate = new JalaliDate();
        return jalaliDate.setGregorianAndGetIranianIso(dateTime.substring(0, dateTime.indexOf(" ")));
    }

    // time part of dateTime without the trailing offset
    public String getTime() {
        // Expects a space and then a '+' in the second part, e.g. "2020-01-05 10:30:00+03:30"
        // gives parts[1] "10:30:00+03:30" and returns "10:30:00".
        String parts[] = dateTime.split(" ");
        return parts[1].substring(0, parts[1].lastIndexOf("+"));
    }

}
