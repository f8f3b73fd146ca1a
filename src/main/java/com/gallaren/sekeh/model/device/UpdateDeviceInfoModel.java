/*
 * Builds a device-info update with no caller input. Constructing the model creates the request,
 * which in turn creates command params holding a fresh DeviceInfoModel and a tracking code. Device
 * info and the code are therefore gathered when the model is constructed, not when it is sent.
 */
package com.gallaren.sekeh.model.device;

import com.gallaren.sekeh.model.generals.DeviceInfoModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.utils.SekehUtils;

import java.io.Serializable;
import java.util.Calendar;

import com.google.gson.annotations.SerializedName;

public class UpdateDeviceInfoModel implements Serializable {

    public static final String Url = "/client-rest-api/v1/device/updateDeviceInfo";

    @SerializedName("response")
    public ResponseModel response;

    @SerializedName("request")
    public UpdateDeviceInfoRequest request;

    public UpdateDeviceInfoModel() {
        this.request = new UpdateDeviceInfoRequest();
    }

    public class UpdateDeviceInfoRequest extends RequestModel {
        @SerializedName("commandParams")
        public UpdateDeviceInfoCommandParams commandParams;

        public UpdateDeviceInfoRequest(){
            this.commandParams = new UpdateDeviceInfoCommandParams();
        }
    }

    /**
     * Implements Serializable directly instead of extending CommandParamsModel like the other
     * command parameter classes here.
     */
    public class UpdateDeviceInfoCommandParams implements Serializable {
        @SerializedName("deviceInfo")
        public DeviceInfoModel deviceInfo;
        @SerializedName("trackingCode")
        public String trackingCode;

        public UpdateDeviceInfoCommandParams(){
            this.deviceInfo = new DeviceInfoModel();
            // Passes the application context and the current time in milliseconds, as a decimal
            // string, to the UUID generator; the result's toString becomes the tracking code.
            this.trackingCode = (SekehUtils.generateDeviceUuid(SekehUtils.getAppContext(),String.valueOf(Calendar.getInstance().getTimeInMillis()))).toString();
        }
    }
}
