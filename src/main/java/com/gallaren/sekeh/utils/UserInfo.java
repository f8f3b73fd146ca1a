package com.gallaren.sekeh.utils;

public class UserInfo {

    @sg.b_2("{full_name}")
    public String fullName;

    @sg.b_2("{mobile_number}")
    public String mobileNumber;

    @sg.b_2("{national_id}")
    public String nationalId;

    @sg.b_2("{user_id}")
    public String userId;

    /**
     * Argument order is mobile number, national id, full name, user id, unlike the field order;
     * all four are Strings, so a swap still compiles.
     */
    public UserInfo(String mobileNumber, String nationalId, String fullName, String userId) {
        this.mobileNumber = mobileNumber;
        this.nationalId = nationalId;
        this.fullName = fullName;
        this.userId = userId;

    }


    /**
     * Unset fields stay null, and there is no setter for userId, so build() always passes a null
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
