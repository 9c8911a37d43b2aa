// Stand-in for OkHttp's internal okhttp3.internal.platform.Platform companion under an invented name: the members app/tls calls, handing on to OkHttp.
package app.platform

import okhttp3.Protocol
import okhttp3.internal.platform.Platform

object TlsPlatform {
    /** True when running on Android's Dalvik/ART runtime. */
    fun isAndroid(): Boolean = Platform.isAndroid

    /** The ALPN names of [protocols], leaving out HTTP/1.0, which has none. */
    fun protocolNames(protocols: List<Protocol>): List<String> = Platform.alpnProtocolNames(protocols)
}
