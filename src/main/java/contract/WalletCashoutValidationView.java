/*
 * Lets the presenter show the confirmation the server returned, open a bottom sheet, switch the
 * wait state, post errors with a retry action and messages, set the title and start other screens.
 * saveResponse accepts a response of any type.
 */
package contract;

import android.os.Bundle;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.wallet.wallet_cashout_confirmation.WalletCashoutConfirmation;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The wallet cash-out confirmation screen, as its presenter drives it.
 */
public interface WalletCashoutValidationView {
    void dismissWait();

    void showBottomSheet(BottomSheetDialogFragment fragment);

    void showConfirmation(WalletCashoutConfirmation.WalletCashoutConfirmationResponseModel confirmation);

    void setTitle(String title);

    void showError(ExceptionModel exception, Runnable onRetry);

    void showMsg(String msg, SnackMessageType type);

    void showWait();

    void startActivity(Class target, Bundle extra);

    void saveResponse(Object response);
}
