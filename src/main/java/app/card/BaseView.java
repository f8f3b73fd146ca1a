/*
 * Declares what a screen offers to the code driving it: title and subtitle, starting activities,
 * snack, error, info and plain messages, a wait indicator, the support fragment manager and
 * display of lottery events.
 */
package app.card;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.game.ResponseLotteryEventsModel;

import java.io.Serializable;
import java.util.Map;

public interface BaseView {
    void setTitle(int title);

    /**
     * The request code and the named Serializable values in params go along with the activity that
     * is started.
     */
    void startActivity(Class activity, int request_code, Map<String, Serializable> params);

    Context getContext();

    AppCompatActivity getActivity();

    FragmentManager getSupportFragmentManager();

    void showSnackMessage(String message, SnackMessageType duration);

    void showSnackMessageRes(@StringRes int message, SnackMessageType duration);

    String getScreenTitle();

    void showError(String message);

    void showMessage(String msg);

    void showInfo(String msg);

    void showLotteryEvents(ResponseLotteryEventsModel response);

    void showLotteryEventsList(ResponseLotteryEventsModel model);

    void showWait();

    void dismissWait();

    String getSubtitle();
}
