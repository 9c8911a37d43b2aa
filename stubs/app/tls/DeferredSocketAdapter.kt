// Stand-in for OkHttp's internal okhttp3.internal.platform.android.DeferredSocketAdapter, of which app/tls names only the Factory: called members only.
package app.tls

import javax.net.ssl.SSLSocket

class DeferredSocketAdapter private constructor() {
    interface Factory {
        fun isSupported(sslSocket: SSLSocket): Boolean

        fun create(sslSocket: SSLSocket): SocketAdapter
    }
}
