/*
 * Holds a transaction id and a key id. It implements Serializable, so Java serialization can carry
 * it, while Gson writes it under the names given in each @SerializedName.
 */
package app.zaltano;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TransactionKey implements Serializable {

    public TransactionKey(String transactionId, String keyId) {
        this.transactionId = transactionId;
        this.keyId = keyId;
    }

    @SerializedName("transactionId")
    private String transactionId;

    @SerializedName("keyId")
    private String keyId;

}
