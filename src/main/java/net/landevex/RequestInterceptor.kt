/*
 * Rebuilds each outgoing request through its builder with no changes and passes that copy on down
 * the chain.
 */
package net.landevex

import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val newRequest = oldRequest.newBuilder()
            .build()
        return chain.proceed(newRequest)
    }
}
