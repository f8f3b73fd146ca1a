package testing;

import android.content.Context;

import com.gallaren.sekeh.utils.AppPreferences;

import org.robolectric.RuntimeEnvironment;

/**
 * Test host: a signed-in user, as the start chain (LoginActivity, TokenActivity) leaves the app:
 * the stand-in knows the phone's session and the app holds the phone and its client key. A later
 * start is a new process, as on a device.
 */
public final class Session {
    private Session() {
    }

    public static String signIn(BankHost host, String phone) {
        Context context = RuntimeEnvironment.getApplication();
        // the first start's splash moved the stored preferences to version 1 before the login
        AppPreferences.PrefKey.PREFERENCES_VERSION.set(context, 1);
        // Firebase's init provider sets up the default app as a device's process starts
        if (com.google.firebase.FirebaseApp.getApps(context).isEmpty())
            com.google.firebase.FirebaseApp.initializeApp(context);
        String clientKey = host.server.bank().signIn(phone);
        AppPreferences.setPhoneNumber(context, phone.replaceAll("^(09|\\+989|00989)", "989")); // as LoginActivity keeps it
        AppPreferences.setClientKey(context, clientKey);
        return clientKey;
    }
}
