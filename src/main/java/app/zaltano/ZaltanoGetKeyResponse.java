/*
 * Response carrying key data for a transaction. Only keyData has a getter; the transaction id, key
 * spec and status are filled by Gson and read here only by toString.
 */
package app.zaltano;

import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class ZaltanoGetKeyResponse extends ResponseModel {
    public String getKeyData() {
        return keyData;
    }

    @SerializedName("transactionId")
    private String transactionId;

    @SerializedName("keySpec")
    private int keySpec;

    @SerializedName("keyData")
    private String keyData;

    @SerializedName("status")
    private int status;

    @Override
    public String toString() {
        return "ZaltanoGetKeyResponse{" +
                "transactionId='" + transactionId + '\'' +
                ", keySpec=" + keySpec +
                ", keyData='" + keyData + '\'' +
                ", status=" + status +
                '}';
    }
}
