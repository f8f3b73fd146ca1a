package app.common.resource

import androidx.annotation.StringRes

/**
 * A snack bar text given as a string resource id rather than as text (SnackBarResource.messageInt).
 */
class MessageResource(@StringRes val resId: Int)
