package app.deeplink;

import android.os.Bundle;

import com.gallaren.sekeh.activities.bill.history.MessageView;
import com.gallaren.sekeh.activities.bill.history.Navigator;

/**
 * Specialized navigation interface for handling deep link-related navigation operations.
 * <p>
 * This interface extends the base {@link Navigator} and {@link MessageView} interfaces,
 * providing specific navigation capabilities tailored for deep link scenarios.
 * </p>
 */
public interface DeepLinkNavigator extends Navigator, MessageView {
    /**
     * Opens an activity specified by the given class with the given {@link Bundle} data.
     *
     * @param activityClass The class of the activity to be opened
     * @param extras        Bundle of data to be passed to the new activity
     */
    void openActivity(Class<?> activityClass, Bundle extras);
}
