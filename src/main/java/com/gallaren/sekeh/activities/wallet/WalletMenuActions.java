/*
 * Callbacks for the wallet settings screen: a menu row tap with its active state, and deactivation
 * with a secret string.
 */
package com.gallaren.sekeh.activities.wallet;

import com.gallaren.sekeh.model.wallet.WalletMenuItems;

public interface WalletMenuActions {

    void onMenuItemClick(WalletMenuItems key, int position, boolean active);

    void deactivateWallet(String pin);
}
