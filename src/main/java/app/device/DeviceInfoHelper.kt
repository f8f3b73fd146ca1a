/*
 * Collects hardware and display facts about the current device for reporting. Build constants are
 * read directly, while ABI fields are read reflectively so that a missing field yields null
 * instead of failing. Display queries go through the context's resources, and the root check
 * combines build tags with a scan of known su binary paths.
 */
package app.device

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import ir.metrix.internal.ReflectionUtils
import java.io.File

internal class DeviceInfoHelper(private val context: Context) {

    /**
     * Reads the older single-ABI field reflectively; any Throwable, including a missing field,
     * gives null.
     */
    private fun getLegacyCpuAbi(): String? {
        return try {
            ReflectionUtils.getFieldValue("android.os.Build", "CPU_ABI") as String?
        } catch (th: Throwable) {
            null
        }
    }

    // Falls back to the legacy CPU_ABI field when no supported ABI is reported
    fun getCpuAbi(): String {
        val supportedAbis = try {
            @Suppress("UNCHECKED_CAST")
            ReflectionUtils.getFieldValue("android.os.Build", "SUPPORTED_ABIS") as Array<String?>
        } catch (th: Throwable) {
            null
        }
        // The first SUPPORTED_ABIS entry is the device's preferred ABI; a null or empty array
        // falls through to the legacy field.
        return (if (supportedAbis != null && supportedAbis.isNotEmpty()) supportedAbis[0] else getLegacyCpuAbi()).toNonNullString()
    }

    fun getBrand(): String {
        return Build.BRAND.toNonNullString()
    }

    fun getManufacturer(): String {
        return Build.MANUFACTURER.toNonNullString()
    }

    fun getModel(): String {
        return Build.MODEL.toNonNullString()
    }

    fun getOsVersion(): String {
        return Build.VERSION.RELEASE.toNonNullString()
    }

    fun getSdkVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    fun getScreenDensity(): Int? {
        try {
            return context.resources.displayMetrics.densityDpi
        } catch (e: Throwable) {
        }
        return null
    }

    /**
     * Values other than landscape and portrait, such as ORIENTATION_UNDEFINED, map to "unknown";
     * null comes back only when reading the configuration throws.
     */
    fun getOrientation(): String? {
        try {
            val orientation = context.resources.configuration.orientation
            return when (orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> "landscape"
                Configuration.ORIENTATION_PORTRAIT -> "portrait"
                else -> "unknown"
            }
        } catch (e: Throwable) {
        }
        return null
    }

    @Suppress("DEPRECATION")
    fun getScreenSize(): Point {
        val point = Point()
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // Width and height are the current display metrics in pixels, so the two swap when the
        // device rotates.
        point.set(displayMetrics.widthPixels, displayMetrics.heightPixels)

        return point
    }

    fun isRooted(): Boolean {
        val buildTags: String? = Build.TAGS
        // Builds signed with test keys count as rooted before any file is checked.
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true
        }

        val filePaths = arrayOf("/data/local/bin/su", "/data/local/su", "/data/local/xbin/su",
            "/sbin/su", "/su/bin", "/su/bin/su", "/system/app/SuperSU", "/system/app/SuperSU.apk",
            "/system/app/Superuser", "/system/app/Superuser.apk", "/system/bin/failsafe/su",
            "/system/bin/su", "/system/sd/xbin/su", "/system/xbin/daemonsu", "/system/xbin/su")

        // The first existing path returns true; a path whose check throws is skipped rather than
        // treated as present.
        for (path in filePaths) {
            try {
                if (File(path).exists()) {
                    return true
                }
            } catch (e: Exception) {
            }
        }

        return false
    }
}
