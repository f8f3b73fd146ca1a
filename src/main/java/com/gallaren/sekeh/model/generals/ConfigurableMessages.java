/*
 * Holds message texts read by Gson: the invitation, card balance warning, score-to-wallet, receipt
 * and lottery default messages. Each field stays null when its key is absent.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class ConfigurableMessages {

    @SerializedName("invitationMessage")
    public String invitationMessage;

    @SerializedName("cardBalanceWarning")
    public String cardBalanceWarning;

    @SerializedName("scoreToWalletMessage")
    public String scoreToWalletMessage;

    @SerializedName("receiptMessage")
    public String receiptMessage;

    @SerializedName("lotteryDefaultMessage")
    public String lotteryDefaultMessage;
}
