package contract;

import android.content.Context;

/**
 * Checks the installed version against the server's and tells the user when an update is due.
 */
public interface VersionCheckListener {
    void checkVersion(Context context);
}
