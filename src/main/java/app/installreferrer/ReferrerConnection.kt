package app.installreferrer

import android.os.Bundle
import app.device.InstallBeginTime

/**
 * A connection to the app store's install-referrer service.
 */
interface ReferrerConnection {
    /** The store's referrer data for this app, or null while not connected. */
    fun getReferrerBundle(): Bundle?

    fun reportInstallBeginTime(installBeginTime: InstallBeginTime)
}
