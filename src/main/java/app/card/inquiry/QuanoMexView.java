/*
 * Screen contract the IBAN presenter talks to. It combines the shared loading, title, error,
 * message, navigation, bottom-sheet and string-list views.
 */
package app.card.inquiry;

import android.view.View;

import com.gallaren.sekeh.activities.bill.history.BottomSheetHost;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.model.generals.CardModel;

public interface QuanoMexView extends LoadingView, TitleView, ErrorView, MessageView, Navigator,
        BottomSheetHost, ItemListView<String> {

    void showSelectedCard(CardModel selectedCard);

    /**
     * The presenter passes a listener here that starts the remove flow when the user confirms.
     */
    void showConfirmDialog(String title, String message, View.OnClickListener onClickListener);

}
