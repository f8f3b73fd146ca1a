/*
 * Extends the shared title, loading, error, message, navigation and bottom-sheet views with two
 * calls that show a picked saved card or fill in a scanned destination number.
 */
package app.card3;

import com.gallaren.sekeh.activities.bill.history.BottomSheetHost;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.model.generals.CardModel;

public interface DestinationCardView extends TitleView, LoadingView, ErrorView, MessageView, Navigator, BottomSheetHost {
    void showCard(CardModel cardModel);

    void setDestinationPan(String s);
}
