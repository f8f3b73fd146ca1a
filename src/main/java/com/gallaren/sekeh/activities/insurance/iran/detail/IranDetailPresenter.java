/*
 * Presenter for the detail screen that stores the BillHistoryListener passed in by the activity as
 * its view.
 */
package com.gallaren.sekeh.activities.insurance.iran.detail;

import irandetail.BillHistoryListener;
import irandetail.BillHistoryPresenter;

class IranDetailPresenter implements BillHistoryPresenter {

    BillHistoryListener view;

    IranDetailPresenter(BillHistoryListener view) {
        this.view = view;
    }


    @Override
    public void onNext() {
    }
}
