// Stand-in for OkHttp's internal okhttp3.internal.platform.android.SocketAdapter under the names app/tls uses: called members only.
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

interface SocketAdapter {
    fun isAvailable(): Boolean

    fun isSupported(socket: SSLSocket): Boolean

    fun selectedProtocol(socket: SSLSocket): String?

    fun configure(socket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
