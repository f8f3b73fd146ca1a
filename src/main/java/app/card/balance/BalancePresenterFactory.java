/*
 * Chooses the presenter for a balance screen from the transaction type and, for card balance, from
 * the supplied menu.
 */
package app.card.balance;

import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.generals.UserProfileModel;

import app.transaction.TransactionType2;

public abstract class BalancePresenterFactory {
    public static BalancePresenter create(BalanceScreen view,
                                          TransactionType2 type,
                                          UserProfileModel profile,
                                          GetMenusModel.Menu carBalanceOpMenu) {

        switch (type) {
            case CARD_BALANCE:
                // Selection mode is on only when a menu is given and its target is exactly
                // CARD_BALANCE_V2. A null menu gives the plain manual-entry flow.
                boolean supportSelectList = carBalanceOpMenu != null && carBalanceOpMenu.target.equals("CARD_BALANCE_V2");
                return new CardBalancePresenter(view, profile, supportSelectList);
            case CREDIT_BALANCE:
                return new CreditBalancePresenter(view);
        }
        // Any transaction type other than the two balance types has no presenter and fails here.
        throw new IllegalStateException();
    }
}
