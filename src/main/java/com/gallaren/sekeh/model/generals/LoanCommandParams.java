/*
 * Loan payment parameters that add an amount and contract info to the inherited card payment
 * fields.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class LoanCommandParams extends PaymentCommandParams {

    @SerializedName("amount")
    public Long amount;

    @SerializedName("contractInfo")
    public String contractInfo;

    /**
     * super() has already created an empty CardAuthenticateData; this line replaces it with
     * another empty one.
     */
    public LoanCommandParams() {
        cardAuthenticateData = new CardAuthenticateData();
    }

    public LoanCommandParams(Long amount, String contractInfo) {
        this.amount = amount;
        this.contractInfo = contractInfo;
    }

    /**
     * The dynamic key is stored as password. Card data built from the PAN block, expiry date and
     * CVV2 key replaces the empty object that super() created.
     */
    public LoanCommandParams(String dyDnamicKey, String pinBlock, Long amount, String pan, String cardAuthenticatePanBlock,
                             String expDate, String cvv2Key) {
        this.amount = amount;
        this.pan = pan;
        this.password = dyDnamicKey;
        this.cardAuthenticateData = new CardAuthenticateData(cardAuthenticatePanBlock, expDate, cvv2Key);
    }
}
