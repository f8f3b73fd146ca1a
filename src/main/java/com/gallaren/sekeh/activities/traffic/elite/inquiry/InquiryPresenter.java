/*
 * Fills the inquiry screen from its extras at construction, then on Next passes those same extras
 * unchanged to ChargeActivity, so they must also hold the CITY and PLAQUE entries ChargePresenter
 * reads.
 */
package com.gallaren.sekeh.activities.traffic.elite.inquiry;

import android.os.Bundle;

import com.gallaren.sekeh.activities.traffic.elite.charge.ChargeActivity;

import app.charity.extras.RequestParams;

import plaqueinquiry.InquiryPresenterContract;
import plaqueinquiry.InquiryView;

class InquiryPresenter implements InquiryPresenterContract {
    private InquiryView view;
    Bundle              args;

    InquiryPresenter(InquiryView view, Bundle extras) {
        this.view = view;
        this.args = extras;
        view.setTitle("موجودی پلاک خودرو");
        // extras must be non-null; a missing BALANCE entry shows as 0, and 250000L becomes
        // "250000" before the view formats it.
        view.showBalance(String.valueOf(extras.getLong(RequestParams.ParamKey.BALANCE.name(), 0L)));
        view.showPlaque(extras.getString(RequestParams.ParamKey.PLAQUE.name()));
    }

    @Override
    public void onNextClicked() {
        view.startActivity(ChargeActivity.class, args);
    }

}
