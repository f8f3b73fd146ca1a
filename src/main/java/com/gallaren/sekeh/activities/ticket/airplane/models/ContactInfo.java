/*
 * Holds the email and mobile number sent inside BookModel as contactInfo. Both are stored as
 * given, with no format checks.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactInfo implements Serializable {

    @SerializedName("email")
    public String email;

    @SerializedName("mobileNumber")
    public String mobileNumber;

    public ContactInfo(String email, String mobileNumber) {
        this.email = email;
        this.mobileNumber = mobileNumber;
    }

}
