/*
 * Lets the presenter fill the national code and the amount and period lists, post messages by
 * string resource id or errors as plain text, and open screens for a result.
 */
package contracts;

import android.os.Bundle;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.SimpleData;
import java.util.ArrayList;

/**
 * The direct-debit contract form, as its presenter drives it.
 */
public interface IContractAddView {
    void setNationalCode(String nationalCode);

    void showAmounts(ArrayList<SimpleData> list);

    void showPeriods(ArrayList<SimpleData> list);

    void showMsg(int messageResourceId, SnackMessageType type);

    void openActivity(Class cls, int requestCode, Bundle data);

    void showError(String message);
}
