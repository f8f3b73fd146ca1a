/*
 * Card balance snapshot, with every value held as a String and named by its JSON key for Gson. The
 * builder collects the five values in any order and build passes them to the constructor; any
 * setter that is not called leaves that value null. Both classes are Serializable, so they can
 * travel through Serializable channels such as a Bundle.
 */
package com.gallaren.sekeh.activities.card.balance.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardBalance implements Serializable {

    @SerializedName("date")
    public String date;
    @SerializedName("maskedPan")
    public String maskedPan;
    @SerializedName("account")
    public String account;
    @SerializedName("balance")
    public String balance;
    @SerializedName("availableBalance")
    public String availableBalance;

    /**
     * Argument order is date, masked pan, account, balance, available balance; all are Strings, so
     * swapped arguments compile silently.
     */
    public CardBalance(String date, String maskedPan, String account, String balance, String availableBalance) {
        this.date = date;
        this.maskedPan = maskedPan;
        this.account = account;
        this.balance = balance;
        this.availableBalance = availableBalance;
    }

    public static class Builder implements Serializable{

        String date;
        String maskedPan;
        String account;
        String balance;
        String availableBalance;

        public Builder() {

        }

        public CardBalance build() {
            // Values are passed by position in the constructor's order.
            return new CardBalance(
                    date,
                    maskedPan,
                    account,
                    balance,
                    availableBalance
            );
        }

        /**
         * Each setter returns this so calls chain; for example, new
         * Builder().setBalance(b).setDate(d).build() leaves account, maskedPan and
         * availableBalance null.
         */
        public Builder setAccount(String account) {
            this.account = account;
            return this;
        }

        public Builder setAvailableBalance(String availableBalance) {
            this.availableBalance = availableBalance;
            return this;
        }

        public Builder setBalance(String balance) {
            this.balance = balance;
            return this;
        }

        public Builder setDate(String date) {
            this.date = date;
            return this;
        }

        public Builder setMaskedPan(String maskedPan) {
            this.maskedPan = maskedPan;
            return this;
        }
    }
}
