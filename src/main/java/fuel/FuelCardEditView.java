package fuel;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

/**
 * The fuel card edit screen, as its presenter drives it.
 */
public interface FuelCardEditView {
    void init();

    void showError(ExceptionModel exception, Runnable retry);

    void showMsg(int msgId, SnackMessageType type);

    void showWait();

    void setNationalCode(String nationalCode);

    void dismissWait();

    void showSuccess(String result);
}
