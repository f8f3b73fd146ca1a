/*
 * Implements MetrixComponent without storing anything: each property is fetched again from shared
 * holders on every read. Config, device info and session info come from their provider singletons,
 * and context and internalComponent come from MetrixInternalHolder.
 */
package metrix

import android.content.Context
import ir.metrix.internal.g_2
import wk.DeviceInfo
import wk.DeviceInfoProvider
import wk.MetrixConfig
import wk.MetrixConfigProvider
import zk.SessionInfo
import zk.SessionInfoProvider

internal class MetrixComponentImpl private constructor() : MetrixComponent {
    override val config: MetrixConfig
        get() = MetrixConfigProvider.instance.get()

    override val context: Context
        get() = MetrixInternalHolder.metrixInternalComponent.context

    override val internalComponent: g_2
        get() = MetrixInternalHolder.metrixInternalComponent.internalComponent

    override val deviceInfo: DeviceInfo
        get() = DeviceInfoProvider.instance.get()

    override val sessionInfo: SessionInfo
        get() = SessionInfoProvider.instance.get()

    companion object
}
