/*
 * Maps each terminal kind to a drawable resource, using the same twelve constant names as
 * TerminalType, so TerminalTypeImage.valueOf(TerminalType.FUEL.name()) gives FUEL, whose value is
 * skh_merchant_terminal_06.
 */
package com.gallaren.sekeh.model.merchant;

import com.gallaren.eskeef.R;

public enum TerminalTypeImage {
    /**
     * Several kinds share a drawable: ATM, CACHE_DEPOSIT, IVR, POS, BEHSAZAN and OTHER all use
     * terminal_01, and KIOSK and PAYSTATION both use terminal_05.
     */
    ATM(R.drawable.skh_merchant_terminal_01),
    BRANCH_POS(R.drawable.skh_merchant_terminal_04),
    CACHE_DEPOSIT(R.drawable.skh_merchant_terminal_01),
    FUEL(R.drawable.skh_merchant_terminal_06),
    IVR(R.drawable.skh_merchant_terminal_01),
    KIOSK(R.drawable.skh_merchant_terminal_05),
    MOBILE(R.drawable.skh_merchant_terminal_02),
    PAYSTATION(R.drawable.skh_merchant_terminal_05),
    POS(R.drawable.skh_merchant_terminal_01),
    VPOS(R.drawable.skh_merchant_terminal_03),
    BEHSAZAN(R.drawable.skh_merchant_terminal_01),
    OTHER(R.drawable.skh_merchant_terminal_01);

    private int value;

    TerminalTypeImage(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
