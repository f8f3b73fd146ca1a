/*
 * Declares what a presenter may ask of the cash-out screen: the host activity, the bill id, a wait
 * indicator, errors with a retry action, messages, navigation with or without a request code, and
 * a dialog that adds a most-used entry and reports through a callback.
 */
package contract;

import android.app.Activity;
import android.os.Bundle;

import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;

/**
 * The wallet cash-out screen, as its presenter drives it.
 */
public interface CashoutRequest {
    Activity getActivity();

    void setBillId(String billId);

    void showWait();

    void dismissWait();

    void showError(ExceptionModel exception, Runnable onRetry);

    void showMsg(String msg, SnackMessageType type);

    void startActivity(Class target, Bundle extra);

    void startActivityWithResult(Class target, int requestCode, Bundle extra);

    void showAddMostUsedDialog(MostUsedType type, TollCallback<MostUsedModel> callback);
}
