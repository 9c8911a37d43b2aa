/*
 * Socket adapter for Bouncy Castle JSSE sockets: it recognises BCSSLSocket instances, sets ALPN
 * protocol names through the socket's parameters and reads back the negotiated protocol. FACTORY
 * creates an adapter only when Bouncy Castle support is present and the socket is a BCSSLSocket.
 */
package app.tls

import app.platform.BouncyCastleSupport
import app.platform.TlsPlatform
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {

  override fun isSupported(socket: SSLSocket): Boolean {
    return socket is org.bouncycastle.jsse.BCSSLSocket
  }

  override fun selectedProtocol(socket: SSLSocket): String? {
    // Assumes a BCSSLSocket (see isSupported); a null or empty protocol yields null.
    return (socket as BCSSLSocket).applicationProtocol.takeIf { !it.isNullOrEmpty() }
  }

  override fun isAvailable(): Boolean = BouncyCastleSupport.isSupported

  override fun configure(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    if (isSupported(socket)) {
      val bcSocket = socket as BCSSLSocket
      // The parameters are edited and then assigned back to the socket so that the new ALPN list
      // takes effect.
      val parameters = bcSocket.parameters
      parameters.applicationProtocols = TlsPlatform.protocolNames(protocols).toTypedArray()
      bcSocket.parameters = parameters
    }
  }

  companion object {
    val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
      override fun isSupported(sslSocket: SSLSocket): Boolean =
        BouncyCastleSupport.isSupported && sslSocket is org.bouncycastle.jsse.BCSSLSocket

      override fun create(sslSocket: SSLSocket): SocketAdapter =
        BouncyCastleSocketAdapter()
    }
  }
}
