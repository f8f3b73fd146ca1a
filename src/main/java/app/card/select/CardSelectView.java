/*
 * View the card-selection presenter drives: title, loading, error, message, navigation and
 * bottom-sheet roles, plus setCardNumber for a scanned number and onCardSelected for a card picked
 * from the saved list.
 */
package app.card.select;

import com.gallaren.sekeh.activities.bill.history.BottomSheetHost;
import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.model.generals.CardModel;

public interface CardSelectView extends
        TitleView,
        LoadingView,
        ErrorView,
        MessageView,
        Navigator,
        BottomSheetHost {
    void setCardNumber(String pan);

    void onCardSelected(CardModel model);
}
