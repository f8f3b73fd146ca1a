package mvp;

import android.os.Bundle;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

/**
 * Screen for typing or scanning a terminal id: it shows what the presenter decides and starts
 * the next screen.
 */
public interface TerminalInputView {
    void setTitle(String title);

    void setTerminalId(String terminalId);

    void openScanner();

    void showError(ExceptionModel exceptionModel, Runnable retryAction);

    void showMsg(int msg, SnackMessageType type);

    void showMsg(String msg, SnackMessageType type);

    void showWait();

    void dismissWait();

    void startActivity(Class activityClass, Bundle extra);
}
