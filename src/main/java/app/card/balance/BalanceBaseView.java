/*
 * Declares the screen operations that the balance presenters call back into. These cover setting
 * the title, showing and dismissing a wait indicator, reporting errors and snack messages,
 * launching activities, and reaching the application context.
 */
package app.card.balance;

import android.content.Context;
import android.os.Bundle;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

public interface BalanceBaseView {
    void setTitle(String title);

    void setTitle(@androidx.annotation.StringRes int titleRes);

    void startActivityForResult2(Class cls, int requestCode, Bundle bundle);

    void showWait();

    void dismissWait();

    void showError(ExceptionModel model, Runnable dismissAction);

    void showMsg(String msg, SnackMessageType type);

    void startActivity(Class cls, Bundle bundle);

    void showMsg(@androidx.annotation.StringRes int messageRes, SnackMessageType type);

    Context getApplicationContext();
}
