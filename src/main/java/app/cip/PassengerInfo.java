/*
 * A passenger record filled once through its constructor, with three JSON-mapped fields of which
 * only the national code can be read back.
 */
package app.cip;

import com.google.gson.annotations.SerializedName;

public class PassengerInfo {
    @SerializedName("birthDate")
    private String birthDate;

    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("nationalCode")
    private String nationalCode;

    /**
     * The order is birth date, mobile, national code. All three are unchecked strings, so swapping
     * them still compiles.
     */
    public PassengerInfo(String birthDate, String mobileNumber, String nationalCode) {
        this.birthDate = birthDate;
        this.mobileNumber = mobileNumber;
        this.nationalCode = nationalCode;
    }

    public String getNationalCode() {
        return nationalCode;
    }
}
