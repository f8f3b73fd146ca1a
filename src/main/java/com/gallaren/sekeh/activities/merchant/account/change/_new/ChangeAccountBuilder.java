/*
 * Gathers the new IBAN and terminal id through chained setters, each returning this, and turns
 * them together with currentAccount into a ChangeAccountParams.
 */
package com.gallaren.sekeh.activities.merchant.account.change._new;

public class ChangeAccountBuilder {

  String currentAccount;
  String newIban;
  String terminalId;


  public ChangeAccountParams build() {
    return new ChangeAccountParams(currentAccount, newIban, terminalId);
  }

  public ChangeAccountBuilder withTerminalId(String terminalId) {
    this.terminalId = terminalId;
    return this;
  }

  public ChangeAccountBuilder withNewIban(String newIban) {
    this.newIban = newIban;
    return this;
  }

}
