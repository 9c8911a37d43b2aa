/*
 * Socket adapter for Conscrypt sockets: it checks a socket with Conscrypt.isConscrypt and enables
 * session tickets and ALPN names on matching sockets. It returns the negotiated protocol, or null
 * for other sockets. FACTORY creates an adapter only when Conscrypt support is present and the
 * socket is a Conscrypt one.
 */
package app.tls

import app.platform.ConscryptSupport
import app.platform.TlsPlatform
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : SocketAdapter {

  override fun isSupported(socket: SSLSocket): Boolean {
    return Conscrypt.isConscrypt(socket)
  }

  override fun selectedProtocol(socket: SSLSocket): String? =
    if (isSupported(socket)) Conscrypt.getApplicationProtocol(socket) else null

  override fun isAvailable(): Boolean = ConscryptSupport.isSupported

  override fun configure(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // Non-Conscrypt sockets are left untouched.
    if (isSupported(socket)) {
      Conscrypt.setUseSessionTickets(socket, true)
      Conscrypt.setApplicationProtocols(socket, TlsPlatform.protocolNames(protocols).toTypedArray())
    }
  }

  companion object {
    val FACTORY: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
      override fun isSupported(sslSocket: SSLSocket): Boolean =
        ConscryptSupport.isSupported && Conscrypt.isConscrypt(sslSocket)

      override fun create(sslSocket: SSLSocket): SocketAdapter =
        ConscryptSocketAdapter()
    }
  }
}
