/*
 * Holds a user's full name, mobile number, national id and user id as public fields. Each field
 * has a Gson serialized name, and a Builder assembles instances.
 */
package com.gallaren.sekeh.utils;

public class UserInfo {

    /**
     * The braces are part of the JSON keys, so Gson reads and writes "{full_name}" literally.
     */
    @com.google.gson.annotations.SerializedName("{full_name}")
    public String fullName;

    @com.google.gson.annotations.SerializedName("{mobile_number}")
    public String mobileNumber;

    @com.google.gson.annotations.SerializedName("{national_id}")
    public String nationalId;

    @com.google.gson.annotations.SerializedName("{user_id}")
    public String userId;

    /**
     * The parameter order (mobile, national id, name, user id) differs from the field order, so
     * positional calls must follow it.
     */
    public UserInfo(String mobileNumber, String nationalId, String fullName, String userId) {
        this.mobileNumber = mobileNumber;
        this.nationalId = nationalId;
        this.fullName = fullName;
        this.userId = userId;

    }


    /**
     * Unset builder fields stay null. There is no setter for userId, so build always passes a null
     * userId.
     */
    public static class Builder {

        String mobileNumber;
        String nationalId;
        String fullName;
        String userId;

        public UserInfo build() {
            return new UserInfo(mobileNumber, nationalId, fullName, userId);
        }


        public Builder setFullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        public Builder setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
            return this;
        }

        public Builder setNationalId(String nationalId) {
            this.nationalId = nationalId;
            return this;
        }
    }

}
