/*
 * Pairs a request that carries a national code and birth date with a response that carries a name
 * and family name, with JSON keys set by Gson's SerializedName. The constructor fills only the
 * request. The response stays null until a reply is deserialized into this object.
 */
package com.gallaren.sekeh.model.raja;

import com.gallaren.sekeh.model.generals.CivilInfoCommandParams;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class CivilService {

    @SerializedName("request")
    public RequestCivilServiceModel request;

    @SerializedName("response")
    public CivilServiceResponse response;


    public CivilService(String nationalCode, String birthDate) {
        request = new RequestCivilServiceModel(nationalCode, birthDate);
    }


    /**
     * Adds only name and family to the shared ResponseModel fields. Gson leaves either one null if
     * its key is missing from the reply.
     */
    public class CivilServiceResponse extends ResponseModel {
        @SerializedName("name")
        public String name;
        @SerializedName("family")
        public String family;
    }

    public class RequestCivilServiceModel extends RequestModel {
        @SerializedName("commandParams")
        public CivilInfoCommandParams commandParams;

        public RequestCivilServiceModel(String nationalCode, String birthDate) {
            // Passes the two constructor arguments on in the same order, national code first and
            // birth date second.
            this.commandParams = new CivilInfoCommandParams(nationalCode, birthDate);
        }

    }
}
