/*
 * Calls a card screen implements: showing a card, its transaction limits and remaining count,
 * notices, an image paired with a card number, and a code. It also opens or closes the screen for
 * a given Activity.
 */
package app.bank.card;

import android.app.Activity;

import com.gallaren.sekeh.model.generals.CardModel;

/**
 * 展示卡片信息并处理相关操作的视图。
 */
public interface CardActionsView {

    void showCard(CardModel cardModel);

    void showTransaction(String remainCount, String limitMessage, long limitAmount, String card);

    void showNotice(String notice);

    void showCount(int remainTransactionCount);

    void showPair(String imageSecond, String cardNumber);

    void openCardScreen(Activity activity);

    void showCode(String code);

    void closeCardScreen(Activity activity);
}
