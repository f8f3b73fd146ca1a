/*
 * Carries a loan number and a cash desk id under fixed JSON names. Instances are made only through
 * the nested Builder, because the constructor is private.
 */
package com.gallaren.sekeh.activities.insurance.kosar.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class KosarLoanParams extends CommandParamsModel {

    @SerializedName("loanNumber")
    String loanNumber;
    @SerializedName("cashDeskId")
    Integer cashDeskId;

    /**
     * Takes an int, so Builder.build throws NullPointerException if cashDeskId was never set,
     * while a null loanNumber passes through.
     */
    private KosarLoanParams(int cashDeskId, String loanNumber) {
        this.cashDeskId = cashDeskId;
        this.loanNumber = loanNumber;
    }

    public String getCashDeskIdString() {
        // Gives the decimal digits, or the text "null" if the field holds null.
        return String.valueOf(cashDeskId);
    }

    public String getLoanNumber() {
        return loanNumber;
    }


    public static class Builder {

        private String loanNumber;
        private Integer cashDeskId;

        public Builder setLoanNumber(String loanNumber) {
            this.loanNumber = loanNumber;
            return this;
        }

        public Builder setCashDeskId(Integer cashDeskId) {
            this.cashDeskId = cashDeskId;
            return this;
        }

        public KosarLoanParams build() {
            return new KosarLoanParams(cashDeskId, loanNumber);
        }
    }
}
