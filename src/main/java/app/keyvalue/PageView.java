package app.keyvalue;

import android.os.Bundle;

import com.gallaren.sekeh.activities.bill.history.ContextProvider;
import com.gallaren.sekeh.activities.bill.history.ItemListView;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

/**
 * A list screen that also provides a context and can show messages, text, a title and an icon, and
 * start activities.
 */
public interface PageView extends ItemListView, ContextProvider {

    /**
     * Shows a {@link String message} of the given {@link SnackMessageType}.
     *
     * @param msg     - message text
     * @param msgType - type of message
     * @see SnackMessageType
     */
    void showMsg(String msg, SnackMessageType msgType);

    /**
     * Shows a text to user.
     *
     * @param text - text to be shown
     */
    void showText(String text);

    /**
     * Sets a title.
     *
     * @param title - a title to be set for screen
     */
    void setTitle(String title);

    /**
     * Shows icon to user.
     *
     * @param id - resource id of icon to be shown
     */
    void setIcon(int id);

    /**
     * Starts new activity.
     *
     * @param activityClass - activity to be started
     * @param extras        - input parameter of activity
     */
    void startActivity(Class activityClass, Bundle extras);
}
