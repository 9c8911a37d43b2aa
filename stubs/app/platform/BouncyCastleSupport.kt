// Stand-in for OkHttp's internal BouncyCastlePlatform companion under an invented name: the member app/tls reads, handing on to OkHttp.
package app.platform

import okhttp3.internal.platform.BouncyCastlePlatform

object BouncyCastleSupport {
    /** True when the BouncyCastle JSSE provider is on the class path. */
    val isSupported: Boolean
        get() = BouncyCastlePlatform.isSupported
}
