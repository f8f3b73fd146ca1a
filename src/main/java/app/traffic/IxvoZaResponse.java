/*
 * Holds the inquiry result for traffic plans, whose data items are IxvoZaDate entries. It exposes
 * the enquiry ID, the day count as text, and the last day formatted as a Persian date when
 * possible.
 */
package app.traffic;

import android.text.TextUtils;

import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.annotations.SerializedName;

public class IxvoZaResponse extends GenericResponseModel<IxvoZaDate> {
    @SerializedName("enquiryId")
    private String enquiryId;
    @SerializedName("lastDays")
    private String lastDays;
    @SerializedName("countDays")
    private int countDays;
    @SerializedName("supplementaryData")
    private String supplementaryData;


    /**
     * Turns the day count into text, for example 3 becomes "3".
     */
    public String getCountDays() {return String.valueOf(this.countDays);    }

    public String getEnquiryId() {
        return this.enquiryId;
    }


    public String getLastDays() {
        // A null or empty value is returned unchanged. If formatting with 'T' as the separator
        // throws, the raw string is returned instead.
        if (!TextUtils.isEmpty(lastDays))
            try {
                return SekehUtils.formatPersianDateWithSeparator(lastDays, 'T');
            } catch (Exception e) {
                return lastDays;
            }

        return lastDays;
    }


}
