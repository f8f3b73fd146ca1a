package app.device

/**
 * When the app's install began, in milliseconds since the epoch, as reported to the store's
 * referrer service.
 */
data class InstallBeginTime(val beginTime: Long)
