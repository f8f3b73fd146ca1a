/*
 * Holds the inputs for charging the wallet from a card. The mobile number and amount are declared
 * here, while the card number, masked number and card-authentication data sit in inherited fields.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class WalletChargeCommandParams extends PaymentCommandParams{

    @SerializedName("mobileNumber")
    public String mobileNumber;

    @SerializedName("amount")
    public long amount;

    public WalletChargeCommandParams() {
        super();
    }

    /**
     * The parameter named CardAuthenticateData is assigned as a reference to the inherited
     * cardAuthenticateData field.
     */
    public WalletChargeCommandParams(
            String mobileNumber,
            long amount,
            CardAuthenticateData CardAuthenticateData,
            String pan,
            String maskedPan
    ) {
        this.mobileNumber = mobileNumber;
        this.amount = amount;
        this.cardAuthenticateData = CardAuthenticateData;
        this.pan = pan;
        this.maskedPan = maskedPan;
    }
}
