/*
 * Screen contract the card presenter drives, combining title, message, loading, navigation and
 * error capabilities with card-specific display calls. showCards receives the list after a full
 * load, showFilteredCards receives the result of filterCards, and getCardTitle supplies the
 * current filter text.
 */
package app.card.select2;

import android.view.View;

import com.gallaren.sekeh.activities.bill.history.ErrorView;
import com.gallaren.sekeh.activities.bill.history.LoadingView;
import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.TitleView;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;

import app.zaltano.PaymentAddressResponse;

import java.util.List;

import listener.ItemClickListener;

public interface CardSelectView extends TitleView, MessageView, LoadingView, NavigationView, ErrorView {

    void showCards(List<CardModel> cards);

    void showCard(CardModel card);

    void showPaymentAddress(PaymentAddressResponse response);

    void showCardDetails(CardModel cardDetails);

    String getCardTitle();

    /**
     * onVerify fires with the clicked View, onDelete with the chosen card.
     */
    void showCardOptions(CardModel card, View.OnClickListener onVerify, ItemClickListener<CardModel> onDelete);

    void showSnack(String title, String message, Runnable retryAction, SnackMessageType type);

    void showFilteredCards(List<CardModel> filtered);
}
