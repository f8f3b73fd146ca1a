/*
 * Extends the payment command parameters with the fields for a phone top-up: mobile number,
 * operator, charge code and type, amount, VAT and original amount. Gson sends them under the keys
 * shown.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class TopUpCommandParams extends PaymentCommandParams {

    @SerializedName("mobileNumber")
    public String mobileNumber;

    @SerializedName("operatorCode")
    public String operatorCode;

    @SerializedName("amount")
    public Integer amount;

    @SerializedName("chargeCode")
    public String chargeCode;

    @SerializedName("chargeType")
    public String chargeType;

    @SerializedName("vat")
    public int vat;

    @SerializedName("originalAmount")
    public Integer originalAmount;

    public TopUpCommandParams() {
        super();
        // Gives a non-null card-authentication holder, so callers can fill its parts in place
        // without a null check.
        cardAuthenticateData = new CardAuthenticateData();
    }

    public TopUpCommandParams(
            String pin2,
            String mobileNumber,
            String operatorCode,
            Integer amount,
            String pan,
            String expMonth,
            String expYear,
            String cvv2,
            String chargeCode,
            String chargeType,
            int vat) {

        // pan, cardAuthenticateData and password are inherited fields. The expiry and CVV2 values
        // are packed into a fresh CardAuthenticateData, and pin2 is stored as password.
        // originalAmount is never set here and stays null.
        this.mobileNumber = mobileNumber;
        this.operatorCode = operatorCode;
        this.amount = amount;
        this.pan = pan;
        this.cardAuthenticateData = new CardAuthenticateData(expMonth, expYear, cvv2);
        this.chargeCode = chargeCode;
        this.chargeType = chargeType;
        this.vat = vat;
        this.password = pin2;
    }

}
