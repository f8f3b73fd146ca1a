/*
 * Closed set of connection kinds, each tagged with a typeName string; Wi-Fi and mobile results
 * carry connection details, while the four detail-free kinds are each exposed as one shared
 * companion instance.
 */
package app.network

sealed class NetworkType(val typeName: String) {
	class WifiType(val bssid: String?) : NetworkType("wifi")
	class MobileType(val dataNetwork: String, val generation: String, val mcc: Int?, val mnc: Int?, val cellId: Int?, val lac: Int?) : NetworkType("mobile")
	class UnknownType : NetworkType("unknown") {
		companion object {
			val UNKNOWN = UnknownType()
		}
	}

	class DisconnectedType : NetworkType("notConnected") {
		companion object {
			val DISCONNECTED = DisconnectedType()
		}
	}

	class VpnType : NetworkType("VPN") {
		companion object {
			val VPN = VpnType()
		}
	}

	class EthernetType : NetworkType("ethernet") {
		companion object {
			val ETHERNET = EthernetType()
		}
	}
}
