/*
 * Command parameters holding a national code and a password, serialized by Gson under those keys
 * and set only through the constructor.
 */
package app.charge;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class NationalCodePasswordParams extends CommandParamsModel {

    @SerializedName("nationalCode")
    private String nationalCode;
    @SerializedName("password")
    private String password;

    public NationalCodePasswordParams(String nationalCode, String password) {
        this.nationalCode = nationalCode;
        this.password = password;
    }
}
