/*
 * Screen contract for the most-used list. On top of the message view it adds a title, a wait
 * indicator, errors with retry, resource messages, a details display, adapter setters, a menu
 * dialog and access to the host activity.
 */
package app.mostused;

import androidx.appcompat.app.AppCompatActivity;

import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.adapter.MostUsedAdapter;
import com.gallaren.sekeh.adapter.SimpleAdapter;
import com.gallaren.sekeh.dialogs.MenuBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;

public interface MostUsedView extends MessageView {
    void setTitle(int title);

    void setWaitVisible(boolean visible);

    /**
     * The Runnable is the retry action offered with the error.
     */
    void showError(ExceptionModel model, Runnable runnable);

    void showMessageRes(int message);

    AppCompatActivity getActivity();

    void showWait();

    void dismissWait();

    void showMostUsedDetails(MostUsedModel model);

    void setSimpleAdapter(SimpleAdapter adapter);

    void setMostUsedAdapter(MostUsedAdapter adapter);

    void showMenuDialog(MenuBottomSheetDialog menuBottomSheetDialog);
}
