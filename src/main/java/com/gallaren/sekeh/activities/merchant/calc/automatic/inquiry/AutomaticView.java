/*
 * View contract for the automatic calculation screen; it combines the title, message, error,
 * navigation and loading views and adds one method that shows a picker of options for an input
 * field.
 */
package com.gallaren.sekeh.activities.merchant.calc.automatic.inquiry;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.model.generals.SimpleData;

import java.util.List;

public interface AutomaticView extends TitleView, MessageView, ErrorView, Navigator, LoadingView {
    void showPicker(AutomaticPresenterImpl.InputField field, List<? extends SimpleData> data);

}
