/*
 * Base class for request parameters. Every instance carries a tracking code and an optional
 * transaction history payload, both sent under Gson keys. The no-argument constructor and
 * refreshTrackingCode build the code with SekehUtils.generateDeviceUuid, passing the app context
 * and the current time in milliseconds. The other constructor and setTrackingCode take the code as
 * given.
 */
package com.gallaren.sekeh.model.generals;

import com.gallaren.sekeh.utils.SekehUtils;

import java.io.Serializable;
import java.util.Calendar;

import com.google.gson.annotations.SerializedName;
import app.transaction.history.TransactionHistoryItem;

public class CommandParamsModel  implements Serializable {

    @SerializedName("payloadData")
    public TransactionHistoryItem payloadData = null;

    public CommandParamsModel(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    public CommandParamsModel()
    {
        this.trackingCode = SekehUtils.generateDeviceUuid(SekehUtils.getAppContext(),
                String.valueOf(Calendar.getInstance().getTimeInMillis())).toString();
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void refreshTrackingCode() {
        // Builds the code the same way as the no-argument constructor, using the time of this
        // call.
        this.trackingCode = SekehUtils.generateDeviceUuid(SekehUtils.getAppContext(),
                String.valueOf(Calendar.getInstance().getTimeInMillis())).toString();
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    /**
     * The field has no initializer, so the value set in a constructor is kept even though the
     * field is declared after the constructors.
     */
    @SerializedName("trackingCode")
    public String trackingCode;


}
