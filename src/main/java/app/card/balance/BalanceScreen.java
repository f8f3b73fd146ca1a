/*
 * Adds to the card balance view a switch for card-number input and a way to show bottom-sheet
 * dialogs, such as the credit account list.
 */
package app.card.balance;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public interface BalanceScreen extends CardBalanceView {
    void setCardInputEnabled(boolean status);

    void showDialog(BottomSheetDialogFragment dialog);

    @Override
    void setCardNumber(String cardNumber);
}
