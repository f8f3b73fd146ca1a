/*
 * Loan request whose commandParams is not null after either constructor. The default constructor
 * builds empty loan parameters, and the other passes every card and amount value straight to
 * LoanCommandParams.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class LoanRequestModel extends RequestModel {

    @SerializedName("commandParams")
    public LoanCommandParams commandParams;

    public LoanRequestModel() {
        this.commandParams = new LoanCommandParams();
    }

    public LoanRequestModel(String dyDnamicKey, String pinBlock, Long amount, String pan, String cardAuthenticatePanBlock,
                            String expDate, String cvv2Key) {
        this.commandParams = new LoanCommandParams(dyDnamicKey, pinBlock, amount, pan, cardAuthenticatePanBlock, expDate, cvv2Key);
    }
}
