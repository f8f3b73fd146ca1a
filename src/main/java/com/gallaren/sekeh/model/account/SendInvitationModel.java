/*
 * Envelope for the sendInvitation call. The constructor puts one mobile number into
 * request.commandParams.mobileNumber, and response is a plain ResponseModel with no extra fields.
 */
package com.gallaren.sekeh.model.account;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SendInvitationModel implements Serializable {


    public static final String Url = "/client-rest-api/v1/account/sendInvitation";
    @SerializedName("request")
    public SendInvitationRequest request;

    @SerializedName("response")
    public ResponseModel response;

    public SendInvitationModel(String mobileNumber) {
        request = new SendInvitationRequest(mobileNumber);
    }

    /**
     * Non-static inner class, so each request holds a reference to its enclosing
     * SendInvitationModel.
     */
    public class SendInvitationRequest extends RequestModel {

        @SerializedName("commandParams")
        public SendInvitationCommandParams commandParams;

        public SendInvitationRequest(String mobileNumber) {
            // Builds its params on the spot, passing the number through unchanged, null included.
            commandParams = new SendInvitationCommandParams(mobileNumber);

        }
    }

    class SendInvitationCommandParams extends CommandParamsModel {
        @SerializedName("mobileNumber")
        public String mobileNumber;

        public SendInvitationCommandParams(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }
    }
}
