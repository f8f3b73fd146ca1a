/*
 * One terminal read by Gson, with account text, bank name, id, name, status, a TerminalType and a
 * list of AccountItem entries; isPos tells POS terminals apart from all other kinds.
 */
package com.gallaren.sekeh.model.merchant;

import com.gallaren.sekeh.activities.card.balance.models.AccountItem;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Terminal implements Serializable {
    @SerializedName("accounts")
    public String accounts;
    @SerializedName("bankName")
    public String bankName;
    @SerializedName("terminalId")
    public String terminalId;
    @SerializedName("terminalName")
    public String terminalName;
    @SerializedName("terminalStatus")
    public String terminalStatus;
    @SerializedName("terminalType")
    public TerminalType terminalType;
    @SerializedName("accountIbanModels")
    public List<AccountItem> accountIbanModels;


    public boolean isPos(){
        try {

            // A null terminalType makes the switch throw NullPointerException, which the catch
            // turns into false; every constant other than POS falls through to the final false.
            switch (terminalType) {
                case POS:
                    return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

}
