/*
 * Publishes the application and its application context through static getters once onCreate runs,
 * and holds process-wide references to the current NFC activity and a session message listener.
 * Both statics stay null until onCreate, so code that runs earlier gets null from getInstance and
 * getContext.
 */
package com.gallaren.sekeh.data.global;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.chat.MessageListener;
import app.dao.AppDatabaseHolder;

import com.gallaren.sekeh.activities.NewNfcActivity;

public class AppContext extends MultiDexApplication {
    public static AppContext instance;
    public static String apiKey = "YOUR_API_KEY";
    private static Context appContext;
    private NewNfcActivity nfcActivity = null;


    public MessageListener sessionData = null;

    public static Context getContext() {
        return appContext;
    }

    public static synchronized AppContext getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes outside the main dex can be loaded by the time onCreate
        // uses them.
        MultiDex.install(this);
    }

    public NewNfcActivity getNfcActivity() {
        return nfcActivity;
    }

    public void setNfcActivity(NewNfcActivity nfcActivity) {
        this.nfcActivity = nfcActivity;
    }

    public void setSessionData(MessageListener sessionData) {
        this.sessionData = sessionData;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Forces light mode for the whole app before any activity is created.
        AppCompatDelegate.setDefaultNightMode(
                AppCompatDelegate.MODE_NIGHT_NO
        );
        instance = this;
        appContext = getApplicationContext();
        AppDatabaseHolder.getDatabase(this.getApplicationContext());
    }
}
