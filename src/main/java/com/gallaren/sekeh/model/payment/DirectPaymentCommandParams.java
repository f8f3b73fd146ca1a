/*
 * Holds the merchant id, amount and payer id of a direct payment, on top of the card and tracking
 * fields inherited from PaymentCommandParams; DirectPayment and MobileQrPayment serialize it as
 * commandParams.
 */
package com.gallaren.sekeh.model.payment;

import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import com.google.gson.annotations.SerializedName;

public class DirectPaymentCommandParams extends PaymentCommandParams {

	@SerializedName("merchantId")
    public String merchantId;
	
	@SerializedName("amount")
    public long amount;
	
	@SerializedName("payerId")
	public String payerId;

	public DirectPaymentCommandParams() {
		super();
	}

	/**
	 * Card data goes to the superclass constructor, and password is set here as an inherited
	 * field; note that payerId comes before pan.
	 */
	public DirectPaymentCommandParams(String password, String merchantId, long amount, String payerId, String pan, String maskedPan, CardAuthenticateData cardAuthenticateData) {
		super(pan, maskedPan, cardAuthenticateData);
		this.merchantId = merchantId;
		this.amount = amount;
		this.payerId = payerId;
		this.password = password;
	}

}
