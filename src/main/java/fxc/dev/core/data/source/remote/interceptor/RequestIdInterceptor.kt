package fxc.dev.core.data.source.remote.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

/** Gives every request its own id, so a request can be told from a retry of another. */
class RequestIdInterceptor : Interceptor {
    /**
     * header() replaces any X-Request-Id already present, so each pass through here carries a
     * fresh UUID.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header(HEADER, UUID.randomUUID().toString()).build())

    companion object {
        const val HEADER = "X-Request-Id"
    }
}
