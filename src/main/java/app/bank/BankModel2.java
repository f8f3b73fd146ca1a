/*
 * Holds one bank's details as Gson reads them from JSON, with each field bound to the key named in
 * its annotation; only address, image URL and name can be read back.
 */
package app.bank;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BankModel2 implements Serializable {

    @SerializedName("address")
    private String address;
    @SerializedName("code")
    private String code;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("phoneNumber")
    private String phoneNumber;

    /**
     * Gson can build instances through this no-argument constructor and then fill the fields by
     * reflection.
     */
    public BankModel2() {
    }

    public String getAddress() {
        return address;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }
}
