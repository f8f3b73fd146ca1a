/*
 * Gson-serialized command parameters for a plaque credit payment: the amount as a long, the city
 * and the plaque number under the JSON keys shown; PaymentCommandParams supplies the rest.
 */
package plaque.credit;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import com.google.gson.annotations.SerializedName;

public class PlaqueCreditParams extends PaymentCommandParams {
    @SerializedName("amount")
    public long amount;
    @SerializedName("city")
    public String city;
    @SerializedName("plaqueNumber")
    public String plaqueNumber;

    public PlaqueCreditParams(long amount, String city, String plaqueNumber) {
        this.amount = amount;
        this.city = city;
        this.plaqueNumber = plaqueNumber;
    }
}
