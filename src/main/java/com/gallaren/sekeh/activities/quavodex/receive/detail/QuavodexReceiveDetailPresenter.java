/*
 * Keeps the view it was built with and adds no behavior beyond implementing BillHistoryPresenter.
 */
package com.gallaren.sekeh.activities.quavodex.receive.detail;

import velvevik.BillHistoryFilterListener;
import billhistory.BillHistoryPresenter;

public class QuavodexReceiveDetailPresenter implements BillHistoryPresenter {

    private final BillHistoryFilterListener view;

    QuavodexReceiveDetailPresenter(BillHistoryFilterListener view) {
        this.view = view;
    }

}
