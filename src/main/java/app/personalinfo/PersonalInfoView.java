/*
 * View contract driven by PersonalInfoPresenterImpl: besides its inherited roles it shows
 * individual form fields, and showPhoneOptions offers a choice that the presenter uses only when
 * more than one number exists.
 */
package app.personalinfo;

import com.gallaren.sekeh.activities.bill.history.BillActionListener;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.LoadingView;

public interface PersonalInfoView extends BillActionListener, TitleView, MessageView, ErrorView, Navigator, LoadingView {
    void showPhoneOptions(String... options);

    void showMobile(String mobile);

    void showName(String firstName);

    void showFamily(String lastName);

    void showNationalCode(String code);

    void showBirthDate(String currentDate);
}
