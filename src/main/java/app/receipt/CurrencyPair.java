package app.receipt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import bills.CarFine;

/**
 * A saved car-fine inquiry, listed under its plaque: the owner's name, the phone and national
 * code it was made with, and its result (rate).
 */
public class CurrencyPair implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("phone")
    private String phone;
    @SerializedName("nationalCode")
    private String nationalCode;
    @SerializedName("inquiry")
    private CurrencyRate rate;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public CurrencyRate getRate() {
        return rate;
    }

    /** The fines of the saved result; none when it has no result. */
    public ArrayList<CarFine> getFines() {
        return rate != null ? rate.getFines() : null;
    }
}
