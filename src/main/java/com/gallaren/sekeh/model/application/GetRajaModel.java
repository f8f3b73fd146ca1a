/*
 * Holds the request and the parsed reply for the endpoint at Url. The reply is a list of
 * RajaGroups read from the "groups" key, null when that key is absent. Its toString renders that
 * list through each group's own toString.
 */
package com.gallaren.sekeh.model.application;

import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.RajaGroups;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetRajaModel implements Serializable {
    static public final String Url = "/client-rest-api/v1/raja/raja";

    @SerializedName("response")
    public RajaDataResponse response;

    @SerializedName("request")
    public GeneralRequestModel request;

    public class RajaDataResponse extends ResponseModel {

        @SerializedName("groups")
        public List<RajaGroups> groups = null;

        @Override
        public String toString() {
            return "RajaDataResponse{" + "groups=" + groups + '}';
        }
    }
}
