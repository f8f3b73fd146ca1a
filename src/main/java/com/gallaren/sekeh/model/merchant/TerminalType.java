/*
 * Terminal kinds, each with a fixed display label returned by getValue; FUEL and PAYSTATION share
 * the same label, so the label alone cannot tell them apart.
 */
package com.gallaren.sekeh.model.merchant;

public enum TerminalType {
    ATM("خودپرداز"),
    BRANCH_POS("پایانه شعب"),
    CACHE_DEPOSIT("خود دریافت"),
    FUEL("پایانه سوخت"),
    IVR("تلفن بانک"),
    KIOSK("کیوسک"),
    MOBILE("پایانه موبایلی"),
    PAYSTATION("پایانه سوخت"),
    POS("پایانه فروشگاهی"),
    VPOS("پایانه اینترنتی"),
    BEHSAZAN("درگاه بهسازان"),
    OTHER("سایر");

    TerminalType(String value) {
        this.value = value;
    }

    private String value;

    public String getValue() {
        return value;
    }

}
