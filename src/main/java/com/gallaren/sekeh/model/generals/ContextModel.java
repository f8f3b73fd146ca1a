/*
 * Describes the client context sent with requests: the locale, the platform name and the app
 * version, each under a Gson key. The field initializers fill locale and platform before the
 * constructor body runs, and the constructor then sets the version.
 */
package com.gallaren.sekeh.model.generals;

import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ContextModel implements Serializable {



    public ContextModel() {

        // getClientKey must return non-null, because isEmpty is called on its result.
        String clientKey = AppPreferences.getClientKey(AppContext.getContext());
        // Results are discarded; the calls are made only while no client key is stored
        if (clientKey.isEmpty())
            AppPreferences.getDeviceId(AppContext.getContext());
        if (clientKey.isEmpty())
            AppPreferences.getInstallId(AppContext.getContext());
        // Reads the version name through SekehUtils' app context rather than AppContext.
        this.version = SekehUtils.getVersionName(SekehUtils.getAppContext());
    }


    @SerializedName("locale")
    public String locale = SekehUtils.getLanguageCode();

    @SerializedName("platform")
    public String platform = SekehUtils.getPlatformName();

    @SerializedName("version")
    public String version;




}
