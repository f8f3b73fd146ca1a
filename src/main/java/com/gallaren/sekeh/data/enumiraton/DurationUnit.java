/*
 * Pairs each one-letter duration unit with a display label, which getAction returns.
 */
package com.gallaren.sekeh.data.enumiraton;

public enum DurationUnit {
    h("ساعته"),
    d("روزه"),
    w("هفته"),
    m("ماه"),
    y("سال");

    private String day;

    DurationUnit(String day) {
        this.day = day;
    }

    public String getAction() {
        return day;
    }
}
