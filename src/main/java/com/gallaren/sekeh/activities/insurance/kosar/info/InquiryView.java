/*
 * Everything the inquiry presenter may ask of its screen. It combines the shared title, loading,
 * message, error, navigation and bottom-sheet abilities, and adds setters for the branch code and
 * loan number fields.
 */
package com.gallaren.sekeh.activities.insurance.kosar.info;

import com.gallaren.sekeh.activities.bill.history.BottomSheetHost;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface InquiryView extends TitleView, LoadingView, MessageView, ErrorView, Navigator, BottomSheetHost {
    void setBranchCode(String code);

    void setLoanId(String loanId);
}
