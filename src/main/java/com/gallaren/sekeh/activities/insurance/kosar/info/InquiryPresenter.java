/*
 * Actions the inquiry screen forwards to its presenter: inquiry, branch picking, opening favorites
 * and applying a chosen favorite.
 */
package com.gallaren.sekeh.activities.insurance.kosar.info;

import com.gallaren.sekeh.model.most_usage.MostUsedModel;

public interface InquiryPresenter {
    void inquire(String loanId, String branchCode);

    void openCashdeskPicker();

    void openFavorites();

    void onFavoriteSelected(MostUsedModel model);
}
