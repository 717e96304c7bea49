/*
 * Rewrites outgoing requests. When the URL can be opened in this app and Utils.isBlvd() holds, the
 * URL goes through Utils.addFormatAndVersionIfNeeded with "json". Any other request proceeds with
 * the same URL.
 */
package nl.elletec.rng.data.api.interceptor

import java.io.IOException

import nl.elletec.rng.utils.Utils

import okhttp3.Interceptor
import okhttp3.Response

class RedirectsInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.newBuilder()
        var host = chain.request().url.toString()

        if (Utils.canOpenLinkInThisApp(host) && Utils.isBlvd()) {
            host = Utils.addFormatAndVersionIfNeeded(host, "json")
            builder.url(host)
        }
        request = builder.build()
        return chain.proceed(request)
    }
}
