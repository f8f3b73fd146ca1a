/*
 * Carries a device advertising ID and limit-ad-tracking flag; either may be null.
 */
package app.device

data class AdvertisingInfo(
    val advertisingId: String? = null,
    val isLimitAdTrackingEnabled: Boolean? = null
)
