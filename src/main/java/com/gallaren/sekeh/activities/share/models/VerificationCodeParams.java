/*
 * Request parameters carrying a national code plus a verification code, serialized by Gson under
 * those two names.
 */
package com.gallaren.sekeh.activities.share.models;

import com.google.gson.annotations.SerializedName;

public class VerificationCodeParams extends NationalCodeParams {
    @SerializedName("verificationCode")
    public String verificationCode;

    public VerificationCodeParams(String nationalCode, String verificationCode) {
        super(nationalCode);
        this.verificationCode = verificationCode;
    }
}
