/*
 * Gson model for the voice assistant's answer. Its scalar fields describe the reply, and one
 * nested object per action type holds that action's data, for example chargeDataResponse for a SIM
 * charge or billPaymentResponse for a bill. Any of these objects may be null when its key is
 * absent. getMessage and getClientCommand pass through checkNullEmpty, so they return an empty
 * string instead of null. The other getters return stored values unchanged.
 * VoiceAssistantModelGenerator reads amount and chargeDataResponse from this object to build a
 * top-up request.
 */
package com.gallaren.sekeh.model.roham;

import android.text.TextUtils;

import com.gallaren.sekeh.model.generals.ResponseModel;

import java.math.BigDecimal;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ResponseVoiceAssistant extends ResponseModel {

    /**
     * Kept as BigDecimal, but VoiceAssistantModelGenerator reads it with intValue, which drops any
     * fraction, so 1500.75 becomes 1500.
     */
    @SerializedName("amount")
    private BigDecimal amount;

    @SerializedName("clientCommand")
    private String clientCommand;

    @SerializedName("voiceMessageUrl")
    private String voiceMessageUrl;

    @SerializedName("welcomeMessage")
    private String welcomeMessage;

    @SerializedName("originalMessage")
    private String originalMessage;

    @SerializedName("selectedMostUsed")
    private List<Integer> selectedMostUsed;

    @SerializedName("selectedSourceCards")
    private List<Integer> selectedSourceCards;

    /**
     * Several JSON keys here carry a roham prefix while the field names do not; the annotation
     * strings must match the server keys exactly.
     */
    @SerializedName("rohamMenuRedirectResponse")
    private MenuRedirectResponse menuRedirectResponse;

    @SerializedName("rohamCardBalanceResponse")
    private CardBalanceResponse cardBalanceResponse;

    @SerializedName("rohamDirectPaymentResponse")
    private DirectPaymentResponse directPaymentResponse;

    @SerializedName("cardTransferResponse")
    private CardTransferResponse cardTransferResponse;

    @SerializedName("billPaymentResponse")
    private BillPaymentResponse billPaymentResponse;

    @SerializedName("chargeDataResponse")
    private ChargeDataResponse chargeDataResponse;

    /**
     * Sets only the message inherited from ResponseModel; every other field stays null until
     * deserialization or a setter fills it.
     */
    public ResponseVoiceAssistant(String message) {
        this.message = message;
    }

    /**
     * TextUtils.isEmpty is true for both null and a zero-length string, so null returns "" and any
     * other value, including one with only spaces, comes back unchanged.
     */
    public String checkNullEmpty(String value) {
        if ("".equals(value) || TextUtils.isEmpty(value)) {
            return "";
        } else
            return value;
    }


    /**
     * May return null when the JSON has no amount; VoiceAssistantModelGenerator dereferences it
     * without a check.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public BillPaymentResponse getBillPaymentResponse() {
        return billPaymentResponse;
    }

    public CardBalanceResponse getCardBalanceResponse() {
        return cardBalanceResponse;
    }

    public CardTransferResponse getCardTransferResponse() {
        return cardTransferResponse;
    }

    /**
     * May be null; VoiceAssistantModelGenerator calls its getters directly, so a top-up request
     * needs this object present.
     */
    public ChargeDataResponse getChargeDataResponse() {
        return chargeDataResponse;
    }

    /**
     * Never returns null: a missing clientCommand becomes "", so callers can compare it without a
     * null check.
     */
    public String getClientCommand() {
        return checkNullEmpty(clientCommand);
    }

    public DirectPaymentResponse getDirectPaymentResponse() {
        return directPaymentResponse;
    }

    public MenuRedirectResponse getMenuRedirectResponse() {
        return menuRedirectResponse;
    }

    /**
     * Routes the inherited message through checkNullEmpty, so a null message returns "".
     */
    public String getMessage() {
        return checkNullEmpty(message);
    }

    /**
     * Unlike getMessage, these plain getters may return null.
     */
    public String getOriginalMessage() {
        return originalMessage;
    }

    public List<Integer> getSelectedMostUsed() {
        return selectedMostUsed;
    }

    public List<Integer> getSelectedSourceCards() {
        return selectedSourceCards;
    }

    public String getVoiceMessageUrl() {
        return voiceMessageUrl;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public void setBillPaymentResponse(BillPaymentResponse billPaymentResponse) {
        this.billPaymentResponse = billPaymentResponse;
    }

    public void setCardBalanceResponse(CardBalanceResponse cardBalanceResponse) {
        this.cardBalanceResponse = cardBalanceResponse;
    }

    public void setCardTransferResponse(CardTransferResponse cardTransferResponse) {
        this.cardTransferResponse = cardTransferResponse;
    }

    public void setChargeDataResponse(ChargeDataResponse chargeDataResponse) {
        this.chargeDataResponse = chargeDataResponse;
    }

    public void setDirectPaymentResponse(DirectPaymentResponse directPaymentResponse) {
        this.directPaymentResponse = directPaymentResponse;
    }

    public void setMenuRedirectResponse(MenuRedirectResponse menuRedirectResponse) {
        this.menuRedirectResponse = menuRedirectResponse;
    }
}
