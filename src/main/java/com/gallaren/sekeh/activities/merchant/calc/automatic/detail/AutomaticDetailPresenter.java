package com.gallaren.sekeh.activities.merchant.calc.automatic.detail;

/**
 * The automatic settlement detail presenter: it fills the screen when it is created, and the
 * screen calls nothing on it afterwards.
 */
public interface AutomaticDetailPresenter {
}
