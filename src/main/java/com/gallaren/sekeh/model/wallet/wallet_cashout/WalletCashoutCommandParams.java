/*
 * Holds the parameters of a wallet cashout command, which Gson serializes under the JSON keys
 * given in each @SerializedName. Callers fill a Builder through chained setters and call build,
 * which passes every collected value to the constructor. The getters then read the values back.
 * The password is kept in a field inherited from PaymentCommandParams and has no getter here.
 */
package com.gallaren.sekeh.model.wallet.wallet_cashout;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import com.google.gson.annotations.SerializedName;

public class WalletCashoutCommandParams extends PaymentCommandParams {

    @SerializedName("accountNumber")
    String accountNumber;
    @SerializedName("amount")
    public Long amount;
    @SerializedName("ownerName")
    String ownerName;
    /**
     * This is a primitive long, so a payer id never set through the Builder arrives here as 0
     * rather than null.
     */
    @SerializedName("payerId")
    long payerId;
    @SerializedName("nationalCode")
    String nationalCode;
    @SerializedName("postalCode")
    String postalCode;
    @SerializedName("shahabCode")
    String shahabCode;

    /**
     * Arguments are positional, so Builder.build must pass them in this same order; password goes
     * to the inherited field because this class declares none of its own.
     */
    public WalletCashoutCommandParams(String accountNumber, Long amount, String ownerName, String password, long payerId, String nationalCode, String postalCode, String shahabCode) {
        this.accountNumber = accountNumber;
        this.amount = amount;
        this.ownerName = ownerName;
        this.password = password;
        this.payerId = payerId;
        this.nationalCode = nationalCode;
        this.postalCode = postalCode;
        this.shahabCode = shahabCode;
    }


    public String getAccountNumber() {
        return accountNumber;
    }

    public Long getAmount() {
        return amount;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public long getPayerId() {
        return payerId;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getShahabCode() {
        return shahabCode;
    }

    /**
     * Each setter stores one value and returns the same Builder so calls can be chained. Any value
     * not set stays null, or 0 for payerId. build may be called more than once, and each call
     * makes a new params object from the current values.
     */
    public static class Builder {
        String accountNumber;
        Long amount;
        String ownerName;
        String password;
        long payerId;
        String nationalCode;
        String postalCode;
        String shahabCode;

        public WalletCashoutCommandParams build() {
            return new WalletCashoutCommandParams(accountNumber, amount, ownerName, password, payerId, nationalCode, postalCode, shahabCode);
        }

        public Builder setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
            return this;
        }

        public Builder setAmount(Long amount) {
            this.amount = amount;
            return this;
        }

        public Builder setNationalCode(String nationalCode) {
            this.nationalCode = nationalCode;
            return this;
        }

        public Builder setOwnerName(String ownerName) {
            this.ownerName = ownerName;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setPayerId(long payerId) {
            this.payerId = payerId;
            return this;
        }

        public Builder setPostalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        public Builder setShahabCode(String shahabCode) {
            this.shahabCode = shahabCode;
            return this;
        }
    }
}
