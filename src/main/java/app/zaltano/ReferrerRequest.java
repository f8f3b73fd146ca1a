/*
 * Request that nests a single referer string inside commandParams, in the same shape as
 * KeyRequest. The JSON key keeps the spelling referer.
 */
package app.zaltano;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;

import com.google.gson.annotations.SerializedName;

public class ReferrerRequest extends RequestModel {

    public ReferrerRequest(String referer){
        commandParams = new ReferrerParams(referer);
    }

    @SerializedName("commandParams")
    public ReferrerParams commandParams;

    class ReferrerParams extends CommandParamsModel {
        @SerializedName("referer")
        private String referer;

        ReferrerParams(String referer) {
            this.referer = referer;
        }
    }

}
