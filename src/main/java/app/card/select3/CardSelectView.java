/*
 * Screen contract that CardSelectPresenter drives. Besides shared title, loading, error, message,
 * navigation, bottom sheet and reload roles, it shows the last line of a scan and the card
 * returned from the picker.
 */
package app.card.select3;

import com.gallaren.sekeh.activities.bill.history.BottomSheetHost;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.Reloadable;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.model.generals.CardModel;

public interface CardSelectView extends TitleView, LoadingView, ErrorView, MessageView, Navigator, BottomSheetHost, Reloadable {
    void showScannedPan(String pan);

    void showSelectedCard(CardModel cardModel);
}
