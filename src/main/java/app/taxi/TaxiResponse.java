/*
 * Payment response extended with taxi data mapped by Gson: car info, plate number, driver name
 * read from the name key, image URL and amount.
 */
package app.taxi;

import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class TaxiResponse extends ResponseModel {

    @SerializedName("carInfo")
    public CarInfo carInfo;
    @SerializedName("pelakNo")
    public String pelakNo;
    @SerializedName("name")
    public String driverName;
    @SerializedName("imageUrl")
    public String imageUrl;
    @SerializedName("amount")
    public long amount;


}
