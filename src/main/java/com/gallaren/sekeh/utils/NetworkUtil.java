/*
 * Checks network state through ConnectivityManager. The static isVpnConnected reports whether a
 * VPN is in use. checkInternetConnection throws ValidationFailure unless there is an active,
 * connected network. Only checkInternetConnection uses the stored context.
 */
package com.gallaren.sekeh.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import app.validation.ValidationFailure;

import java.util.ArrayList;
import java.util.List;

public class NetworkUtil {
    private Context context;

    public NetworkUtil(Context context) {
        this.context = context;
    }

    public static boolean isVpnConnected(ConnectivityManager cm) {
        List<NetworkInfo> networkInfos = new ArrayList<NetworkInfo>();
        boolean isVPN = false;

        // Connected or connecting networks are gathered first, but only the pre-P branch reads
        // this list.
        for (Network network : cm.getAllNetworks()) {
            NetworkInfo networkInfo = cm.getNetworkInfo(network);
            if (networkInfo.isConnectedOrConnecting()) {
                networkInfos.add(networkInfo);
            }
        }

        // Before Android P, the legacy type of every gathered network is checked. From P on, only
        // the active network's transports count, so a VPN that is not the active network is not
        // reported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            for (NetworkInfo networkInfo : networkInfos) {
                isVPN |= networkInfo.getType() == ConnectivityManager.TYPE_VPN;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Network activeNetwork = cm.getActiveNetwork();
            NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);

            // No active network means no VPN either
            isVPN = caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
        }

        return isVPN;
    }

    /**
     * Returns normally only when the connectivity service exists and its active network is
     * connected; every other case throws ValidationFailure.
     */
    public void checkInternetConnection() throws ValidationFailure {

        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (manager != null) {
            NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                return;
            }
        }
        throw new ValidationFailure();
    }
}
