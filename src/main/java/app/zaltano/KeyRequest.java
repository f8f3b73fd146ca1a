/*
 * Holds a transaction id inside a nested commandParams object, so the JSON places transactionId
 * under commandParams rather than at the top level of the request.
 */
package app.zaltano;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;

import com.google.gson.annotations.SerializedName;

public class KeyRequest extends RequestModel {

    public KeyRequest(String transactionId){
        commandParams = new KeyRequestParams(transactionId);
    }

    @SerializedName("commandParams")
    public KeyRequestParams commandParams;

    class KeyRequestParams extends CommandParamsModel {
        @SerializedName("transactionId")
        private String transactionId;

        KeyRequestParams(String transactionId) {
            this.transactionId = transactionId;
        }
    }

}
