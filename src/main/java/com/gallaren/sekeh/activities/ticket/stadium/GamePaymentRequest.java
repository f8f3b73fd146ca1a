/*
 * Wraps a GamePaymentCommandParams under the JSON key commandParams on top of RequestModel's
 * fields.
 */
package com.gallaren.sekeh.activities.ticket.stadium;

import com.gallaren.sekeh.model.generals.RequestModel;

import com.google.gson.annotations.SerializedName;

public class GamePaymentRequest extends RequestModel {

    @SerializedName("commandParams")
    GamePaymentCommandParams commandParams = null;

    public GamePaymentRequest() {
        // Replaces the null initial value with empty params, so getCommandParams returns non-null
        // unless a caller sets null.
        commandParams = new GamePaymentCommandParams();
    }

    public GamePaymentCommandParams getCommandParams() {
        return commandParams;
    }

    public void setCommandParams(GamePaymentCommandParams commandParams) {
        this.commandParams = commandParams;
    }


    @Override
    public String toString() {
        // Prints under the labels NavoshPaymentRequest and navoshPaymentCommandParams as they
        // stand.
        return "NavoshPaymentRequest{" +
                "navoshPaymentCommandParams=" + commandParams +
                '}';
    }
}
