/*
 * Describes the current device for a request body. Every field is filled by its initializer when
 * an instance is created, from build constants, app preferences and SekehUtils, so each new
 * instance takes the values current at that moment and needs AppContext to supply a context by
 * then.
 */
package com.gallaren.sekeh.model.generals;

import android.os.Build;

import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoModel implements Serializable {

    @SerializedName("deviceName")
    public String deviceName = SekehUtils.getDeviceName();

    @SerializedName("imei")
    public String imei = AppPreferences.getImei(AppContext.getContext());

    @SerializedName("manufacturer")
    public String manufacturer = Build.MANUFACTURER;

    @SerializedName("modelNumber")
    public String modelNumber = Build.MODEL;

    @SerializedName("notificationId")
    public String notificationId = SekehUtils.getToken(AppContext.getContext());

    @SerializedName("advId")
    public String advId = SekehUtils.advertisingId + "".concat("|")
            .concat("DIRECT");

    @SerializedName("osVersion")
    public String osVersion = String.valueOf(Build.VERSION.SDK_INT);
}
