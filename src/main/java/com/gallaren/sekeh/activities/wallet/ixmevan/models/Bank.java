package com.gallaren.sekeh.activities.wallet.ixmevan.models;

import java.io.Serializable;

import sg.b_2;

/**
 * Serializable because Contract and Transaction keep a Bank field, and serializing them fails if
 * this type is not serializable.
 */
public class Bank implements Serializable {
    @b_2("bankCode")
    private String bankCode;

    @b_2("logoUrl")
    private String logoUrl;

    @b_2("title")
    private String title;

    public String getBankCode() {
        return bankCode;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "Bank{" +
                "bankCode='" + bankCode + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
