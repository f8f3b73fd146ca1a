/*
 * Callback receiving a Uri; implementations may throw IllegalStateException.
 */
package app.main;

import android.net.Uri;

public interface UriCallback {
    void onUriReceived(Uri uri) throws IllegalStateException;
}
