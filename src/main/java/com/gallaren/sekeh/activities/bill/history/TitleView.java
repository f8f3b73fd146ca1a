package com.gallaren.sekeh.activities.bill.history;

/**
 * Contract for a view whose main title can be set.
 */
public interface TitleView {
    void setTitle(String mainTitle);
}
