/*
 * View contract: MerchantView's methods plus showing a terminal's account list.
 */
package com.gallaren.sekeh.activities.merchant.account.change;

import app.merchant.terminal.MerchantView;

public interface ChangeAccountView extends MerchantView {
    void showAccounts(String accounts);
}
