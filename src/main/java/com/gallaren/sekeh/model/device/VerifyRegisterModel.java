/*
 * Builds the JSON body for a register-verification call: the outer object holds a request whose
 * commandParams carry the verification and invitation codes, an optional mobile number and device
 * info, with a response slot beside it. Gson maps each field to the key given in its
 * SerializedName.
 */
package com.gallaren.sekeh.model.device;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.DeviceInfoModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class VerifyRegisterModel implements Serializable {

    @SerializedName("request")
    public VerifyRegisterRequest request;
    /**
     * Neither constructor sets this, so it is null on a freshly built model.
     */
    @SerializedName("response")
    public ResponseModel response;

    public VerifyRegisterModel(String verificationCode, String invitationCode) {
        this.request = new VerifyRegisterRequest(verificationCode, invitationCode);

    }

    /**
     * Same as the two-argument form but also fills mobileNumber, which the two-argument form
     * leaves null.
     */
    public VerifyRegisterModel(String verificationCode, String invitationCode, String mobileNumber) {
        this.request = new VerifyRegisterRequest(verificationCode, invitationCode, mobileNumber);

    }

    /**
     * An inner, non-static class, so Java needs an enclosing VerifyRegisterModel to create it,
     * which the outer constructors supply.
     */
    public class VerifyRegisterRequest extends RequestModel {
        @SerializedName("commandParams")
        public VerifyRegisterCommandParams commandParams;

        public VerifyRegisterRequest(String verificationCode, String invitationCode) {
            this.commandParams = new VerifyRegisterCommandParams(verificationCode, invitationCode);
        }

        public VerifyRegisterRequest(String verificationCode, String invitationCode, String mobileNumber) {
            this.commandParams = new VerifyRegisterCommandParams(verificationCode, invitationCode, mobileNumber);
        }

    }

    public class VerifyRegisterCommandParams extends CommandParamsModel {
        @SerializedName("verificationCode")
        public String verificationCode;
        @SerializedName("invitationCode")
        public String invitationCode;
        @SerializedName("mobileNumber")
        public String mobileNumber;
        /**
         * Created anew for each command-params instance when it is constructed, whichever
         * constructor runs.
         */
        @SerializedName("deviceInfo")
        public DeviceInfoModel deviceInfo = new DeviceInfoModel();

        public VerifyRegisterCommandParams(String verificationCode, String invitationCode) {
            this.verificationCode = verificationCode;
            this.invitationCode = invitationCode;
        }

        public VerifyRegisterCommandParams(String verificationCode, String invitationCode, String mobileNumber) {
            this.verificationCode = verificationCode;
            this.invitationCode = invitationCode;
            this.mobileNumber = mobileNumber;
        }
    }
}
