package fxc.dev.core.data.source.remote.interceptor

import crypto.model.CipherCredentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Holds the API credentials from the native secrets holder. How the server expects them is not
 * known here, so requests go on unchanged.
 */
class CredentialInterceptor(private val credentials: CipherCredentials) : Interceptor {
    /**
     * The chain's response, or its exception, reaches the caller as it is.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
