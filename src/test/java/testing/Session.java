package testing;

import android.content.Context;

import com.gallaren.sekeh.utils.AppPreferences;

import org.robolectric.RuntimeEnvironment;

/**
 * Test host: a signed-in user, as the start chain (LoginActivity, TokenActivity) leaves the app:
 * the stand-in knows the phone's session and the app holds the phone and its client key.
 */
public final class Session {
    private Session() {
    }

    public static String signIn(BankHost host, String phone) {
        Context context = RuntimeEnvironment.getApplication();
        String clientKey = host.server.bank().signIn(phone);
        AppPreferences.setPhoneNumber(context, phone);
        AppPreferences.setClientKey(context, clientKey);
        return clientKey;
    }
}
