/*
 * Contact details, a mobile phone and an email, carried in ticket orders and ticket responses.
 */
package com.gallaren.sekeh.activities.ticket.bus.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ContactInfo implements Serializable {

    @SerializedName("mobilePhone")
    public String mobilePhone;

    @SerializedName("email")
    public String email;

    public ContactInfo(String mobilePhone, String email) {
        this.mobilePhone = mobilePhone;
        this.email = email;
    }

}
