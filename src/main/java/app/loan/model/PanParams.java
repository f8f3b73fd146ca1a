/*
 * Command parameters carrying one card number under the key "pan", set by the constructor.
 */
package app.loan.model;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class PanParams extends CommandParamsModel {
    @SerializedName("pan")
    public String pan;

    public PanParams(String pan) {
        this.pan = pan;
    }
}
