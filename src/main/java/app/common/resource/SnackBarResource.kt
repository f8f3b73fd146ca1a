/*
 * Describes a snackbar message as literal text or a MessageResource, together with a severity. The
 * companion factories each fix the severity, so callers choose the kind by which method they call.
 */
package app.common.resource

import com.gallaren.sekeh.model.enumerate.SnackMessageType

/**
 * Both text fields are nullable and independent. No factory requires either one, so a message can
 * be built with no text at all.
 */
data class SnackBarResource constructor(
    val message: String?,
    val messageInt: MessageResource?,
    val snackMessageType: SnackMessageType
) {
    companion object {
        fun success(message: String? = null, messageInt: MessageResource? = null): SnackBarResource {
            return SnackBarResource(message, messageInt, SnackMessageType.SUCCESS)
        }
        fun warn(message: String? = null, messageInt: MessageResource? = null): SnackBarResource {
            return SnackBarResource(message, messageInt, SnackMessageType.WARN)
        }
        /**
         * A plain message, such as a rejected input's validation text, shown as a warning.
         */
        fun fromMessage(message: String? = null, messageInt: MessageResource? = null): SnackBarResource {
            // Builds exactly what warn builds; the two differ only in name.
            return SnackBarResource(message, messageInt, SnackMessageType.WARN)
        }
        fun error(message: String? = null, messageInt: MessageResource? = null): SnackBarResource {
            return SnackBarResource(message, messageInt, SnackMessageType.ERROR)
        }
    }
}
