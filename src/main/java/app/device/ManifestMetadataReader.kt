/*
 * Reads typed values from the app's manifest metadata, which is fetched once when the reader is
 * constructed.
 */
package app.device

import java.util.Locale

class ManifestMetadataReader(applicationInfoHelper: ApplicationInfoHelper) {

    private val manifestMetadata = applicationInfoHelper.getMetaData()

    /**
     * Accepts a Boolean, an Int of 0 or 1, or case-insensitive "1", "true", "yes", "0", "false",
     * "no"; "YES" gives true while 2 throws. A missing key gives defaultValue.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        val value = manifestMetadata?.get(key)
        val error = RuntimeException("Invalid value for key '" + key + "' in manifest, should be either 'true' or 'false'")
        return when (value) {
            is Boolean -> value
            is String -> when (value.lowercase(Locale.getDefault())) {
                "1", "true", "yes" -> true
                "0", "false", "no" -> false
                else -> throw error
            }
            is Int -> when (value) {
                1 -> true
                0 -> false
                else -> throw error
            }
            null -> defaultValue
            else -> throw error
        }
    }

    /**
     * Blank values collapse to null, and a missing metadata bundle gives null rather than
     * defaultValue; getRawString keeps blanks.
     */
    fun getString(key: String, defaultValue: String? = null): String? {
        return manifestMetadata?.getString(key, defaultValue)?.takeIf { !it.isBlank() }
    }

    fun getRawString(key: String, defaultValue: String? = null): String? {
        return manifestMetadata?.getString(key, defaultValue)
    }
}
