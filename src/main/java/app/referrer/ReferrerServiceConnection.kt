/*
 * Connects to an app store's referrer-provider service through an explicit intent. It binds only
 * when the resolved service belongs to the expected package. When the connection comes up, it
 * resolves the service interface on a background executor and then runs onConnected. Callers
 * should bind, wait for onConnected, make their queries and finally unbind. Before connecting or
 * after a disconnect, the queries return null or do nothing.
 */
package app.referrer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ResolveInfo
import android.os.IBinder
import app.device.InstallBeginTime
import app.installreferrer.ReferrerConnection
import ir.metrix.internal.MetrixExecutors

internal class ReferrerServiceConnection(
    private val context: Context,
    private val onConnected: () -> Unit
) : ReferrerConnection, ServiceConnection {

    private var service: ReferrerService? = null

    /**
     * Flags are 0. The method returns the first matching service, or null when the list is empty.
     */
    private fun findService(intent: Intent): ResolveInfo? =
        context.packageManager
            .queryIntentServices(intent, 0)
            .takeIf { it.isNotEmpty() }
            ?.first()

    private fun isValidService(packageName: String?, servicesName: String?): Boolean {
        // Both conditions are needed: a service with the right package but a null name is
        // rejected.
        return ("com.farsitel.bazaar" == packageName && servicesName != null)
    }

    fun bindReferrerService(): Boolean {
        val intent = Intent("com.cafebazaar.referrer.BIND").apply {
            setComponent(
                ComponentName(
                    "com.farsitel.bazaar",
                    "com.farsitel.bazaar.referrerprovider.ReferrerProviderServiceImpl"
                )
            )
        }

        // Bind only when the resolved service really belongs to the Bazaar package
        return findService(intent)?.serviceInfo
            ?.takeIf { info ->
                isValidService(info.packageName, info.name)
            }?.let {
                // The result is whatever bindService returns; the whole method gives false when no
                // valid service was resolved.
                context.bindService(intent, this@ReferrerServiceConnection, Context.BIND_AUTO_CREATE)
            } ?: false
    }

    fun unbindReferrerService() {
        // unbindService throws IllegalArgumentException if this connection is not bound, so call
        // it only after a successful bind.
        context.unbindService(this)
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        MetrixExecutors.runInBackground {
            // queryLocalInterface returns the object directly when the service runs in the same
            // process. Otherwise Stub.asInterface wraps the binder in an IPC proxy.
            service = binder?.let {
                it.queryLocalInterface("com.farsitel.bazaar.referrerprovider.ReferrerProviderService") as? ReferrerService
                    ?: ReferrerService.Stub.asInterface(it)
            }
            // This runs after service is assigned, so the callback can query it right away.
            onConnected()
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        MetrixExecutors.runInBackground {
            service = null
        }
    }

    /**
     * Returns null until connected or after a disconnect.
     */
    override fun getReferrerBundle() = service?.getReferrer(context.packageName)

    override fun reportInstallBeginTime(installBeginTime: InstallBeginTime) {
        // Dropped silently when no service is connected.
        service?.reportInstallBeginTime(context.packageName, installBeginTime.beginTime)
    }

}
