package net.landevex

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's own headers to every request of the shared HTTP client.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", "newsapp-android").build())
}
