// Stand-in for OkHttp's internal okhttp3.internal.tls.CertificateChainCleaner under an invented name: it is that class.
package app.cert

typealias CertificateCleaner = okhttp3.internal.tls.CertificateChainCleaner
