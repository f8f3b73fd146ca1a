/*
 * Declares what the fire insurance info presenter may call on its screen: the inherited title,
 * message, error, navigation and loading methods, plus showPicker. showPicker takes a lookup field
 * and the options to offer for it.
 */
package com.gallaren.sekeh.activities.insurance.fire.insurance.info;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.model.generals.SimpleData;

import java.util.List;

public interface FireInsuranceInfoView extends TitleView, MessageView, ErrorView, Navigator, LoadingView {

    void showPicker(FireInsurancePresenter.LookupField lookupField, List<? extends SimpleData> options);
}
