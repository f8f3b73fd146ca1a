package app.deeplink;

import android.os.Bundle;

import androidx.annotation.StringRes;

import com.gallaren.sekeh.model.enumerate.SnackMessageType;

/**
 * Specialized navigation interface for handling deep link-related navigation operations.
 * <p>
 * Opening a screen and showing a message, as the deep-link entry screen and the home screen do
 * them, plus opening a screen in front of the current task for deep links.
 * </p>
 */
public interface DeepLinkNavigator {
    void startActivity(Class activityClass, Bundle extras);

    void showMsg(@StringRes int message, SnackMessageType type);

    /**
     * Opens an activity specified by the given class with the given {@link Bundle} data.
     *
     * @param activityClass The class of the activity to be opened
     * @param extras        Bundle of data to be passed to the new activity
     */
    void openActivity(Class<?> activityClass, Bundle extras);
}
