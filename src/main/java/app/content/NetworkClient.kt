/*
 * Performs authenticated HTTP GET requests and decodes their JSON bodies with Moshi, using a
 * bearer token held in memory and persisted through TokenStorage. ensureValidTokenExists replaces
 * an expired token by fetching an anonymous one, saving it and reloading the session from storage.
 * executeGet runs the blocking OkHttp call on the IO dispatcher, adds headers only when a token
 * value exists, and turns every failure into a logged null result. The moshi and httpClient fields
 * are PublishedApi because the inline reified executeGet reads them at its call sites.
 */
package app.content

import android.content.Context
import android.net.Uri
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.elletec.videoplayer.rallerio.model.internal.AnonymousToken
import okhttp3.logging.HttpLoggingInterceptor
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import logging.Logger2
import app.rallerio.content.MaterialAdapterFactory
import app.rallerio.content.MaterialResponseAdapterFactory
import app.rallerio.content.Token
import app.rallerio.content.TokenStorage

internal class NetworkClient(context: Context) {

    private val tokenStore: TokenStorage = TokenStorage(context)
    /**
     * Loaded once at construction; only ensureValidTokenExists replaces it afterwards.
     */
    private var session: Token = tokenStore.loadToken()
    @PublishedApi
    internal val moshi = Moshi.Builder()
        .add(MaterialResponseAdapterFactory())
        .add(MaterialAdapterFactory())
        .add(KotlinJsonAdapterFactory())
        .build()

    @PublishedApi
    internal val httpClient = OkHttpClient.Builder()
        .addInterceptor(HttpLoggingInterceptor(::logger)
            .apply {
                // BODY level passes headers and full bodies of every call to logger.
                level = HttpLoggingInterceptor.Level.BODY
            })
        .build()

    private fun logger(it: String) {
        Logger2.debug("Player#OkHttpClient: $it")
    }

    suspend fun ensureValidTokenExists(uri: Uri) {
        // A token that is not expired causes an early return with no network call.
        if (session.isExpired().not()) {
            return
        }

        // This request goes through executeGet, so the current expired token value, if any, is
        // still sent as the bearer header.
        val executeGetResponse = fetchAnonymousToken(uri)
        // On a null result from any failure, the expired session is kept and nothing is thrown.
        executeGetResponse?.also { anonymousToken ->
            tokenStore.saveToken(anonymousToken.accessToken, anonymousToken.expiresIn)
            // Reloading from storage keeps the in-memory session identical to what TokenStorage
            // persisted.
            session =  tokenStore.loadToken()
        }
    }

    private suspend fun fetchAnonymousToken(uri: Uri): AnonymousToken? {
        return executeGet(uri, "Anonymous token", false)
    }

    /**
     * Reified T selects the Moshi adapter; the result is null for a 204, a missing body or any
     * exception.
     */
    internal suspend inline fun <reified T> executeGet(uri: Uri, name: String, addRtlPlatformHeader: Boolean): T? {
        val url = uri.buildUpon().build()
        try {
            return withContext(Dispatchers.IO) {
                val request = Request.Builder().url(url.toString())

                // The rtl-platform header sits inside this block, so it is sent only when a token
                // exists, even if addRtlPlatformHeader is true.
                getToken()?.also { token ->
                    request.addHeader("Authorization", "Bearer $token")
                    if (addRtlPlatformHeader) {
                        request.addHeader("rtl-platform", RTL_PLATFORM)
                    }
                }

                val response = httpClient.newCall(request.build()).execute()

                // The adapter is looked up before the status check; a lookup failure is caught
                // below and yields null.
                val responseJsonAdapter = moshi.adapter(T::class.java)
                if (response.isSuccessful) {
                    val maybeBody = response.body
                    // A 204 or absent body returns null without parsing; the body is still closed
                    // if present.
                    if (response.code == 204 || maybeBody == null) {
                        // No content
                        maybeBody?.close()
                        null
                    } else {
                        // use closes the body after parsing, including when parsing throws.
                        maybeBody.use { safeBody ->
                            @Suppress("BlockingMethodInNonBlockingContext") // We're doing blocking IO inside IO Dispatcher, so we're good
                            try {
                                responseJsonAdapter.fromJson(safeBody.source())
                            } catch (jsonParseException: IOException) {
                                // IOExceptions from reading or malformed JSON become code 2500,
                                // while the message still shows the HTTP status, e.g. "200: OK".
                                throw HttpErrorException(ERROR_CODE_PARSING, response)
                            }
                        }
                    }
                } else {
                    // The response is closed before throwing; its code and message remain readable
                    // for the exception.
                    response.close()
                    throw HttpErrorException(response.code, response)
                }
            }
        } catch (e: Exception) {
            // Every exception, including the HttpErrorException thrown above, is logged with name
            // and turned into null.
            Logger2.error("Player#OkHttpClient Request error on $url. Message $name", e)
            return null
        }
    }

    /**
     * Returns the current session value, which may be expired or null.
     */
    fun getToken(): String? {
        return session.value
    }

    companion object {
        @PublishedApi
        internal const val RTL_PLATFORM = "app"
        @PublishedApi
        internal const val ERROR_CODE_PARSING = 2500
    }
}
