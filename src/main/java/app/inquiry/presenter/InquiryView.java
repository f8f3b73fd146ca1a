/*
 * View contract the inquiry presenters drive: it gathers loading, title, navigation, message,
 * error and bottom-sheet roles and adds setters for the card number and masked PAN, plus the
 * lifecycle owner used to observe LiveData.
 */
package app.inquiry.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.gallaren.sekeh.activities.bill.history.BottomSheetHost;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;

public interface InquiryView extends LoadingView, TitleView, Navigator, MessageView, ErrorView, BottomSheetHost {

    void setCardNumber(String cardNumber);

    void setMaskedPan(String mask);

    LifecycleOwner getLifecycleOwner();
}
