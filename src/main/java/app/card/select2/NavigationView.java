/*
 * Lets a presenter return a result bundle or open another screen with a request code.
 */
package app.card.select2;

import android.os.Bundle;

public interface NavigationView {
    void returnWithBundle(Bundle bundle);

    void navigateTo(Class target, int requestCode, Bundle bundle);
}
