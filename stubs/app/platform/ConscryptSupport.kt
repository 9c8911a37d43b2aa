// Stand-in for OkHttp's internal ConscryptPlatform companion under an invented name: the member app/tls reads, handing on to OkHttp.
package app.platform

import okhttp3.internal.platform.ConscryptPlatform

object ConscryptSupport {
    /** True when a usable Conscrypt (2.1.0 or later, native part loaded) is present. */
    val isSupported: Boolean
        get() = ConscryptPlatform.isSupported
}
