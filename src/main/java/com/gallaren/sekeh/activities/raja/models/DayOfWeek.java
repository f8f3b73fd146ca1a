/*
 * Lists week days, each carrying a fixed display title string set at construction and returned by
 * getTitle.
 */
package com.gallaren.sekeh.activities.raja.models;

public enum DayOfWeek {
    SUNDAY("دوشنبه"),
    THURSDAY("سه شنبه"),
    TUESDAY("چهارشنبه"),
    WEDNESDAY("پنج شنبه"),
    FRIDAY("جمعه"),
    MONDAY("شنبه"),
    SATURDAY("یکشنبه");

    private String title;

    DayOfWeek(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
