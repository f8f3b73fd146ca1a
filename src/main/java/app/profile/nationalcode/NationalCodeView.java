/*
 * Screen contract for the national code step, combining title, message, error, navigation and
 * loading capabilities with a call that fills in a known code.
 */
package app.profile.nationalcode;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface NationalCodeView extends TitleView, MessageView, ErrorView, Navigator, LoadingView {

    void showNationalCode(String nationalCode);

}
