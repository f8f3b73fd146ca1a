package com.gallaren.sekeh.activities.ticket.bus.models;

import java.io.Serializable;

import sg.b_2;

/**
 * Contact details sent with a ticket order, built by Passenger2.toContactInfo.
 */
public class ContactInfo implements Serializable {

    @b_2("mobilePhone")
    public String mobilePhone;

    @b_2("email")
    public String email;

    public ContactInfo(String mobilePhone, String email) {
        this.mobilePhone = mobilePhone;
        this.email = email;
    }

}
