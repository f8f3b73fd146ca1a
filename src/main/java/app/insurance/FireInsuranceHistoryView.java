/*
 * Combines the title, message, error, navigation, loading and bill-action view contracts with two
 * setters. The fire-insurance presenter calls them to show the national code from the stored
 * profile and the chosen birth date.
 */
package app.insurance;

import com.gallaren.sekeh.activities.bill.history.BillActionListener;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface FireInsuranceHistoryView extends BillActionListener, TitleView, MessageView, ErrorView, Navigator, LoadingView {

    void showNationalCode(String nationalCode);

    void showBirthDate(String birthDate);

}
