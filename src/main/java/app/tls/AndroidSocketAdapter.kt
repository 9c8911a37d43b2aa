/*
 * Socket adapter for Android's built-in SSLSockets API, usable only on Android at API level 29 or
 * higher. isAvailable gates the adapter and isSupported checks a given socket. configure turns on
 * session tickets and sets the ALPN names, and selectedProtocol reads back the negotiated
 * protocol.
 */
package app.tls

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import app.platform.TlsPlatform
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {

    object SdkGate {

        /**
         * True when [TlsPlatform.isAndroid] holds and the API level is 29 or higher.
         */
        @JvmStatic
        fun isSdkSupported(): Boolean = TlsPlatform.isAndroid() && Build.VERSION.SDK_INT >= 29
    }

    override fun isSupported(socket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(socket)

    /**
     * A null or empty negotiated protocol is reported as null.
     */
    @SuppressLint("NewApi")
    override fun selectedProtocol(socket: SSLSocket): String? =
        socket.applicationProtocol.takeUnless { it.isNullOrEmpty() }

    override fun isAvailable(): Boolean = SdkGate.isSdkSupported()

    /**
     * Enables session tickets and sets the ALPN protocol names on `socket`.
     */
    @SuppressLint("NewApi")
    override fun configure(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        try {
            SSLSockets.setUseSessionTickets(socket, true)
            val sslParameters = socket.sslParameters

            sslParameters.applicationProtocols =
                TlsPlatform.protocolNames(protocols).toTypedArray()
            // The parameters are read, edited and written back, and it is the write that applies
            // the ALPN list to the socket.
            socket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            throw IOException("Android internal error", e)
        }
    }
}
