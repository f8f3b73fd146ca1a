/*
 * Holds the request body for an account change, with Gson mapping each field to the JSON key named
 * in its SerializedName annotation. The constructor or the nested builder fills the three
 * caller-supplied fields.
 */
package com.gallaren.sekeh.activities.merchant.account.change._new;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class ChangeAccountParams extends CommandParamsModel {

  /**
   * Neither the constructor nor the builder sets this, so it keeps its "0" default.
   */
  @SerializedName("newAccountNo")
  String newAccountNo = "0";

  @SerializedName("currentAccount")
  String currentAccount;

  @SerializedName("newIban")
  String newIban;

  @SerializedName("terminalId")
  String terminalId;

  public ChangeAccountParams(String currentAccount, String newIban, String terminalId) {
    this.currentAccount = currentAccount;
    this.newIban = newIban;
    this.terminalId = terminalId;
  }

  /**
   * Unlike ChangeAccountBuilder, this builder also sets currentAccount; any field left unset
   * reaches the constructor as null.
   */
  public static class ChangeAccountParamsBuilder {
    String currentAccount;
    String newIban;
    String terminalId;

    public ChangeAccountParamsBuilder() {
    }

    public ChangeAccountParams build() {
      return new ChangeAccountParams(currentAccount, newIban, terminalId);
    }

    public ChangeAccountParamsBuilder withCurrentAccount(String currentAccount) {
      this.currentAccount = currentAccount;
      return this;
    }

    public ChangeAccountParamsBuilder withNewIban(String newIban) {
      this.newIban = newIban;
      return this;
    }

    public ChangeAccountParamsBuilder withTerminalId(String terminalId) {
      this.terminalId = terminalId;
      return this;
    }
  }
}
