/*
 * Lets a presenter ask its view to open another screen with Bundle extras.
 */
package app.fine.inquiry;

import android.os.Bundle;

public interface FavoriteNavigator {
    void navigateTo(Class<?> destination, Bundle extras);
}
