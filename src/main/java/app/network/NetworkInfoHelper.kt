/*
 * Works out what kind of connection the device is using and returns it as a NetworkType.
 * getCurrentNetwork reads the active network, through NetworkCapabilities transports from API 23
 * or the legacy NetworkInfo type before that. It hands Wi-Fi to getWifiBssid and cellular to
 * getMobileInfo, which combines the radio technology, the operator code split into MCC and MNC,
 * and the GSM cell id and LAC. The system services are fetched lazily and cached in the three
 * properties. Missing permissions and thrown exceptions give UNKNOWN or null fields instead of
 * propagating.
 */
package app.network

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.CellInfoGsm
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation
import android.util.Log

class NetworkInfoHelper(val context: Context) {
	/**
	 * Resolved through the application context on first access and then cached; null if the
	 * service is absent or is not a TelephonyManager.
	 */
	val telephony: TelephonyManager? by lazy {
		context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
	}

	val connectivity: ConnectivityManager? by lazy {
		context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
	}

	val wifi: WifiManager? by lazy {
		context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
	}

	@SuppressLint("MissingPermission")
	fun getCurrentNetwork(): NetworkType {
		return try {
			// Without ACCESS_NETWORK_STATE the state cannot be read, so the result is UNKNOWN
			// rather than DISCONNECTED.
			if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) return NetworkType.UnknownType.UNKNOWN
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// No active network, or no capabilities for it, counts as disconnected.
				val net = getConnectivityManager()?.getNetworkCapabilities(getConnectivityManager()?.activeNetwork) ?: return NetworkType.DisconnectedType.DISCONNECTED
				// Transports are tested in this order, so a network reporting both Wi-Fi and VPN
				// transports is classified as Wi-Fi.
				if (net.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
					var info: WifiInfo? = null
					// From API 29 the WifiInfo comes from the capabilities, but getWifiBssid only
					// uses it from API 31.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
						info = net.transportInfo as? WifiInfo
					}
					NetworkType.WifiType(getWifiBssid(info))
				} else if (net.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
					getMobileInfo()
				} else if (net.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
					NetworkType.VpnType.VPN
				} else if (net.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
					NetworkType.EthernetType.ETHERNET
				} else {
					NetworkType.UnknownType.UNKNOWN
				}
			} else {
				val info = getConnectivityManager()?.activeNetworkInfo ?: return NetworkType.DisconnectedType.DISCONNECTED
				if (!info.isConnected) {
					return NetworkType.DisconnectedType.DISCONNECTED
				}
				when (info.type) {
					ConnectivityManager.TYPE_WIFI -> return NetworkType.WifiType(getWifiBssid())
					ConnectivityManager.TYPE_MOBILE -> return getMobileInfo()
					ConnectivityManager.TYPE_ETHERNET -> return NetworkType.EthernetType.ETHERNET
					ConnectivityManager.TYPE_VPN -> return NetworkType.VpnType.VPN
				}
				NetworkType.UnknownType.UNKNOWN
			}
		} catch (e: Exception) {
			Log.e("Utils", "Failed to get network type in NetworkInfoHelper", e)
			NetworkType.UnknownType.UNKNOWN
		}
	}

	fun getTelephonyManager(): TelephonyManager? {
		return telephony
	}

	fun getConnectivityManager(): ConnectivityManager? {
		return connectivity
	}

	fun getMobileInfo(): NetworkType.MobileType {
		// Without READ_PHONE_STATE the subject is null and falls to the else branch, giving
		// "unknown" for both name and generation.
		val (dataNetwork, generation) = when (if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				getTelephonyManager()?.dataNetworkType
			} else {
				getTelephonyManager()?.networkType
			}
		} else {
			null
		}) {
			TelephonyManager.NETWORK_TYPE_GPRS -> "gprs" to "2g"
			TelephonyManager.NETWORK_TYPE_EDGE -> "edge" to "2g"
			TelephonyManager.NETWORK_TYPE_UMTS -> "umts" to "3g"
			TelephonyManager.NETWORK_TYPE_CDMA -> "cdma" to "2g"
			TelephonyManager.NETWORK_TYPE_EVDO_0 -> "evdo_0" to "3g"
			TelephonyManager.NETWORK_TYPE_EVDO_A -> "evdo_a" to "3g"
			TelephonyManager.NETWORK_TYPE_1xRTT -> "1xrtt" to "2g"
			TelephonyManager.NETWORK_TYPE_HSDPA -> "hsdpa" to "3g"
			TelephonyManager.NETWORK_TYPE_HSUPA -> "hsupa" to "3g"
			TelephonyManager.NETWORK_TYPE_HSPA -> "hspa" to "3g"
			TelephonyManager.NETWORK_TYPE_IDEN -> "iden" to "2g"
			TelephonyManager.NETWORK_TYPE_EVDO_B -> "evdo_b" to "3g"
			TelephonyManager.NETWORK_TYPE_LTE -> "lte" to "4g"
			TelephonyManager.NETWORK_TYPE_EHRPD -> "ehrpd" to "3g"
			TelephonyManager.NETWORK_TYPE_HSPAP -> "hspap" to "3g"
			TelephonyManager.NETWORK_TYPE_GSM -> "gsm" to "2g"
			TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "scdma" to "3g"
			TelephonyManager.NETWORK_TYPE_IWLAN -> "iwam" to "4g"
			// LTE carrier aggregation; the constant is hidden in the SDK
			19 -> "lte_ca" to "4g"
			TelephonyManager.NETWORK_TYPE_NR -> "nr" to "5g"
			else -> "unknown" to "unknown"
		}

		val operator = try {
			// The operator code is read only when a phone radio exists and a SIM is present; an
			// empty string becomes null.
			if (getTelephonyManager()?.phoneType != TelephonyManager.PHONE_TYPE_NONE && getTelephonyManager()?.simState != TelephonyManager.SIM_STATE_ABSENT) {
				getTelephonyManager()?.networkOperator?.takeIf { it.isNotEmpty() }
			} else {
				null
			}
		} catch (e: Throwable) {
			null
		}

		// Each part is parsed on its own, and a failure nulls only that part. The first three
		// digits are the country code, the rest the network code.
		val (mcc, mnc) = if (operator == null) {
			null to null
		} else {
			// Example: "310260" gives mcc 310 and mnc 260; a code shorter than three characters
			// makes substring throw, so both parts become null.
			val mcc = try {
				operator.substring(0, 3).toInt()
			} catch (e: Throwable) {
				null
			}
			val mnc = try {
				operator.substring(3).toInt()
			} catch (e: Throwable) {
				null
			}
			mcc to mnc
		}

		val (cellId, lac) = try {
			// Either coarse or fine location permission is enough to read cell data.
			if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				null to null
			} else {
				// Takes the first GSM cell; when none is listed, get(0) throws and the catch below
				// returns nulls.
				val cell = getTelephonyManager()?.allCellInfo?.filterIsInstance<CellInfoGsm>()?.get(0)?.cellIdentity
				val cid = cell?.cid
				val lac = cell?.lac
				if (cid == null && lac == null) {
					// Falls back to the older cellLocation API; a non-GSM location fails the cast
					// and also ends in the catch.
					getTelephonyManager()?.cellLocation?.let { it as GsmCellLocation }.let { it?.cid to it?.lac }
				} else {
					cid to lac
				}
			}
		} catch (e: Throwable) {
			null to null
		}

		return NetworkType.MobileType(dataNetwork, generation, mcc, mnc, cellId, lac)
	}

	@SuppressLint("MissingPermission")
	fun getWifiBssid(info: WifiInfo? = null): String? {
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			info?.bssid
		} else {
			val wifi = if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
				this.wifi
			} else {
				null
			} ?: return null
			return wifi.connectionInfo?.bssid
		}
	}
}
