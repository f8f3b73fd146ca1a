/*
 * Reads facts about an installed package from the platform PackageManager, by default the calling
 * app's own package. Each public query does its own package lookup and turns a missing package
 * into null, or into a fixed fallback for the installer and first-install checks. Version and SDK
 * lookups branch on the device API level, because minSdkVersion, longVersionCode and
 * getInstallSourceInfo exist only on newer releases. getApplicationDetail gathers several of these
 * facts into one ApplicationDetail through buildApplicationDetail.
 */
package app.device

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

class ApplicationInfoHelper(private val context: Context) {

    /**
     * Returns null when no package with this name is installed; any other exception from the
     * lookup or the label read passes to the caller.
     */
    fun getApplicationDetail(packageName: String = context.packageName): ApplicationDetail? {
        val packageManager: PackageManager = context.packageManager

        return try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            buildApplicationDetail(packageInfo)
        } catch (p: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun getMinSdkVersion(packageName: String? = null): Int? {
        val packageManager: PackageManager = context.packageManager

        try {
            // ApplicationInfo.minSdkVersion exists only from API 24, so older devices get null
            // without a lookup.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager != null) {
                val packageInfo = packageManager.getPackageInfo(packageName ?: context.packageName, 0)
                packageInfo?.applicationInfo?.minSdkVersion
            } else null
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return null
    }

    /**
     * Yields null if the package manager is null or the package is not found; targetSdkVersion
     * needs no API level check.
     */
    fun getTargetSdkVersion(packageName: String? = null): Int? {
        return context.packageManager?.let { packageManager ->
            try {
                val packageInfo = packageManager.getPackageInfo(packageName ?: context.packageName, 0)
                packageInfo?.applicationInfo?.targetSdkVersion
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
    }

    fun getVersionName(packageName: String? = null): String? {
        return context.packageManager?.let { packageManager ->
            try {
                val packageInfo = packageManager.getPackageInfo(packageName ?: context.packageName, 0)
                packageInfo?.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
    }

    fun getVersionCode(packageName: String? = null): Long? {
        val packageManager = context.packageManager
        try {
            // On API 26 and 27 the long version code call can be absent, and the NoSuchMethodError
            // branch then retries with the deprecated int versionCode, widened to Long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    if (packageManager != null) {
                        val packageInfo = packageManager.getPackageInfo(packageName ?: context.packageName, 0)
                        return packageInfo?.longVersionCode
                    }
                } catch (e: NoSuchMethodError) {
                    if (packageManager != null) {
                        val packageInfo = packageManager.getPackageInfo(packageName ?: context.packageName, 0)
                            ?: return null
                        @Suppress("DEPRECATION")
                        return packageInfo.versionCode.toLong()
                    }
                }
            } else {
                // Below API 26 only the int versionCode exists, so a code of 42 comes back as 42L.
                if (packageManager != null) {
                    val packageInfo = packageManager.getPackageInfo(packageName ?: context.packageName, 0)
                    @Suppress("DEPRECATION")
                    return packageInfo?.versionCode?.toLong()
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }

        // Reached when the package is missing or the package manager is null.
        return null
    }

    /**
     * Returns the recorded installer package, or "direct" when none is recorded or the lookup
     * throws; API 30 and above read it from InstallSourceInfo.
     */
    fun getInstallerPackageName2(packageName: String): String {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val installerPackageName = context.packageManager.getInstallSourceInfo(packageName).installingPackageName
                if (installerPackageName != null) {
                    return installerPackageName
                }
            } else {
                @Suppress("DEPRECATION")
                val installerPackageName = context.packageManager.getInstallerPackageName(packageName)
                if (installerPackageName != null) {
                    return installerPackageName
                }
            }
        } catch (e: IllegalArgumentException) {
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return "direct"
    }

    /**
     * GET_META_DATA is needed for ApplicationInfo.metaData to be filled; returns null when the
     * package or its metadata is missing.
     */
    fun getMetaData(packageName: String? = null): Bundle? {
        return context.packageManager?.let { packageManager ->
            try {
                val applicationInfo = packageManager.getApplicationInfo(packageName ?: context.packageName, PackageManager.GET_META_DATA)
                applicationInfo?.metaData
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
    }

    /**
     * Compares the app's own first-install and last-update times: equal values, or a failed
     * lookup, count as a first install, while 1000 against 5000 returns false.
     */
    fun isFirstInstall(): Boolean {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            if (packageInfo.firstInstallTime != packageInfo.lastUpdateTime) {
                return false
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return true
    }

    /**
     * The installer field falls back to "direct" as in getInstallerPackageName2, and the label is
     * resolved by the package manager from the ApplicationInfo.
     */
    private fun buildApplicationDetail(info: PackageInfo): ApplicationDetail = ApplicationDetail(
            packageName = info.packageName,
            versionName = info.versionName,
            installer = getInstallerPackageName2(info.packageName),
            firstInstallTime = info.firstInstallTime,
            lastUpdateTime = info.lastUpdateTime,
            label = context.packageManager.getApplicationLabel(info.applicationInfo).toString()
    )

    companion object
}
