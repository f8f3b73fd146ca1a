package app.mostused;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A saved vehicle, stored as JSON in a most-used entry's value: its plate code, the barcode of its
 * card, its VIN, and the phone and national code a fine inquiry was made with. Parts not known are
 * empty.
 */
public class PlaqueInfo implements Serializable {

    @SerializedName("plaque")
    private String plaque;

    @SerializedName("barcode")
    private String barcode;

    @SerializedName("vin")
    private String vin;

    @SerializedName("phone")
    private String phone;

    @SerializedName("nationalCode")
    private String nationalCode;

    public PlaqueInfo(String plaque, String barcode, String vin) {
        this.plaque = plaque;
        this.barcode = barcode;
        this.vin = vin;
    }

    public PlaqueInfo(String plaque, String barcode, String vin, String phone, String nationalCode) {
        this(plaque, barcode, vin);
        this.phone = phone;
        this.nationalCode = nationalCode;
    }

    public String getPlaque() {
        return plaque;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPhone() {
        return phone;
    }

    public String getNationalCode() {
        return nationalCode;
    }
}
