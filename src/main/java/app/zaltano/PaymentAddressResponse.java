/*
 * Response read by Gson that pairs a transaction id with an address URL. Either getter returns
 * null when its field is missing from the JSON.
 */
package app.zaltano;

import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class PaymentAddressResponse extends ResponseModel {
    public String getTransactionId() {
        return transactionId;
    }

    public String getAddressUrl() {
        return addressUrl;
    }

    @SerializedName("transactionId")
    private String transactionId;

    @SerializedName("addressUrl")
    private String addressUrl;

}
