/*
 * Card payment parameters: a password, card authentication data, and the full and masked PAN.
 * LoanCommandParams extends this class.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class PaymentCommandParams extends CommandParamsModel {
    @SerializedName("password")
    public String password;

    @SerializedName("cardAuthenticateData")
    public CardAuthenticateData cardAuthenticateData;

    @SerializedName("pan")
    public String pan;

    @SerializedName("maskedPan")
    public String maskedPan;

    /**
     * Only this constructor creates a CardAuthenticateData. After the two-argument constructor the
     * field is null, and after the three-argument one it holds whatever was passed.
     */
    public PaymentCommandParams() {
        cardAuthenticateData = new CardAuthenticateData();
    }

    public PaymentCommandParams(String pan, String maskedPan) {
        this.pan = pan;
        this.maskedPan = maskedPan;
    }

    public PaymentCommandParams(String pan, String maskedPan, CardAuthenticateData cardAuthenticateData) {
        this.pan = pan;
        this.maskedPan = maskedPan;
        this.cardAuthenticateData = cardAuthenticateData;
    }

    public void setCardAuthenticateData(CardAuthenticateData cardAuthenticateData) {
        this.cardAuthenticateData = cardAuthenticateData;
    }
}
