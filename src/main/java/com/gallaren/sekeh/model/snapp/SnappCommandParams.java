package com.gallaren.sekeh.model.snapp;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import sg.b_2;

public class SnappCommandParams extends PaymentCommandParams {
    @b_2("mobileNumber")
    public String mobileNumber;

    @b_2("amount")
    public String amount;

    /**
     * Prints only mobile number and amount; inherited pan and password are left out.
     */
    @Override
    public String toString() {
        return "SnappCommandParams{" +
                "mobileNumber='" + mobileNumber + '\'' +
                ", amount=" + amount +
                '}';
    }
}
