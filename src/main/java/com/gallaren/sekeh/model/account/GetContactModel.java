/*
 * Request and response shapes for the checkContacts call. The constructor wraps the phone numbers
 * as commandParams.contacts inside request, and response holds the numbers returned under
 * sekehContacts.
 */
package com.gallaren.sekeh.model.account;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class GetContactModel implements Serializable {


    public static final String Url = "/client-rest-api/v1/account/checkContacts";

    @SerializedName("request")
    public GetContactRequest request;

    /**
     * This is the nested GetProfileResponse declared below, which shadows the package's top-level
     * class of the same name inside this file.
     */
    @SerializedName("response")
    public GetProfileResponse response;

    public GetContactModel(ArrayList<String> mobiles) {
        request = new GetContactRequest(mobiles);
    }

    public class GetContactRequest extends RequestModel {

        @SerializedName("commandParams")
        public SendContactCommandParams commandParams;

        public GetContactRequest(ArrayList<String> mobiles) {
            commandParams = new SendContactCommandParams(mobiles);

        }
    }

    class SendContactCommandParams extends CommandParamsModel {
        @SerializedName("contacts")
        public ArrayList<String> mobileNumber;

        public SendContactCommandParams(ArrayList<String> mobiles) {
            // Stores the caller's list itself, so later changes to that list show up in the
            // request.
            mobileNumber = mobiles;
        }
    }

    public class GetProfileResponse extends ResponseModel {
        @SerializedName("sekehContacts")
        public ArrayList<String> contacts;
    }
}
