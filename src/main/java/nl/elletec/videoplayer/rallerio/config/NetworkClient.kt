/*
 * Loads JSON over HTTP with OkHttp and turns it into typed objects with Moshi, attaching a bearer
 * token when one is held. Each load runs in three steps: makeRequest sends the call, the status is
 * checked, and the body is parsed. A failure at each step is wrapped as a ContentLoaderError for
 * that step: RequestError, ResponseError or ParsingError. executeGet throws these errors, while
 * executeGetSilent and fetchAnonymousToken log them and return a fallback instead. The
 * authentication field is shared state: it is read on every request and replaced by setToken or by
 * ensureValidTokenExists.
 */
package nl.elletec.videoplayer.rallerio.config

import android.content.Context
import android.net.Uri
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.elletec.videoplayer.RtlPlayerError
import nl.elletec.videoplayer.logger.RtlVideoPlayerLogger
import nl.elletec.videoplayer.rallerio.model.internal.AnonymousToken
import nl.elletec.videoplayer.rallerio.model.internal.Authentication
import nl.elletec.videoplayer.rallerio.model.internal.MaterialJsonAdapterFactory
import nl.elletec.videoplayer.rallerio.model.internal.MaterialResponseJsonAdapterFactory
import nl.elletec.videoplayer.rallerio.model.internal.TokenStorage
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/*
 * Multipurpose handler for network requests. Will parse and process JSON response into
 * objects that can be passed into content loader that uses this network client.
 */
class NetworkClient(context: Context) {

    private val storage = TokenStorage(context)
    /**
     * Starts from the anonymous token held in storage; only setToken and a successful
     * ensureValidTokenExists replace it.
     */
    private var authentication: Authentication = storage.anonymousToken

    /**
     * Marked PublishedApi because the public inline functions below are copied into callers and
     * must reach it there.
     */
    @PublishedApi
    internal val moshi: Moshi = Moshi.Builder()
        .add(MaterialResponseJsonAdapterFactory())
        .add(MaterialJsonAdapterFactory())
        .add(KotlinJsonAdapterFactory())
        .build()

    private val client: OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(
                HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                    override fun log(message: String) {
                        RtlVideoPlayerLogger.verbose(message, null)
                    }
                })
                    .apply {
                        // BODY logs full headers and bodies at verbose level, so the Authorization
                        // value is masked in those logs.
                        level(HttpLoggingInterceptor.Level.BODY)
                        redactHeader("Authorization")
                    }
            )
            .build()


    fun setToken(token: String) {
        authentication = Authentication.Authenticated(token = token)
    }

    /**
     * Null when there is no JWT; makeRequest then sends the request without an Authorization
     * header.
     */
    fun getToken(): String? = authentication.jwt

    /*
     * Fetch and store an anonymous token if the current authentication is invalid.
     */
    suspend fun ensureValidTokenExists(tokenUri: Uri) {
        // If the fetch fails, it returns null and nothing changes, so the old authentication stays
        // and no exception escapes.
        if (authentication.isInvalid()) {
            fetchAnonymousToken(tokenUri)?.let {
                storage.saveTokenInfo(it.accessToken, it.expiresIn)
                // Reads the token back from storage rather than building it from the response, so
                // the field matches what was just saved.
                authentication = storage.anonymousToken
            }
        }
    }

    /*
     * Perform request and parse response into T object.
     */
    suspend inline fun <reified T> executeGet(
        uri: Uri,
        errorCodes: RtlPlayerError.NetworkCodesGroup
    ): T {
        // OkHttp's execute blocks the thread, so the whole request and parse runs on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            // Perform network request
            val response = makeRequest(uri, errorCodes.request)

            // Check response status
            if (!response.isSuccessful) {
                // The body will not be read, so the response is closed here to free its connection
                // before throwing.
                response.close()
                throw ContentLoaderError.ResponseError(uri, errorCodes.response, response)
            }

            // Parse response
            parseResponse<T>(uri, response, errorCodes.parsing)
        }
    }

    /*
     * Perform request and parse response into T object. Will not throw exception on fail, but
     * return optional default value.
     */
    suspend inline fun <reified T> executeGetSilent(uri: Uri, errorLogMessage: String, defaultResult: T): T {
        return try {
            // The error codes come from a fixed group built with -1, since no error thrown here
            // reaches the caller.
            executeGet<T>(
                uri = uri,
                errorCodes = RtlPlayerError.NetworkCodesGroup(-1)
            )
        } catch (error: Exception) {
            // Cancellation is rethrown so that a cancelled coroutine stops, instead of going on
            // with defaultResult.
            if (error is CancellationException) throw error
            // Every other exception is logged with a message naming its stage, and defaultResult is
            // returned instead.
            when (error) {
                is ContentLoaderError.RequestError -> RtlVideoPlayerLogger.error(
                    message = "ContentLoaded making request error: $errorLogMessage",
                    throwable = error
                )
                is ContentLoaderError.ResponseError -> RtlVideoPlayerLogger.error(
                    message = "ContentLoaded response error: $errorLogMessage",
                    throwable = error
                )
                is ContentLoaderError.ParsingError -> RtlVideoPlayerLogger.error(
                    message = "ContentLoaded parsing error: $errorLogMessage",
                    throwable = error
                )
                else -> RtlVideoPlayerLogger.error(
                    message = "Unknown ContentLoaded error: $errorLogMessage",
                    throwable = error
                )
            }
            defaultResult
        }
    }

    /*
     * Parse response into T object. Will throw parsing error if it fails.
     */
    @PublishedApi
    internal inline fun <reified T> parseResponse(uri: Uri, response: Response, errorCode: Int): T {
        // Any failure in here, including a missing body that first raises ResponseError, reaches
        // the caller as a ParsingError.
        return try {
            val body =
                response.body ?: throw ContentLoaderError.ResponseError(uri, errorCode, response)

            // use closes the body once parsing ends. The !! turns a null from Moshi (for example a
            // JSON literal null) into an exception, which is then wrapped as a ParsingError.
            body.use { responseBody ->
                moshi.adapter(T::class.java)
                    .fromJson(responseBody.source())!!
            }
        } catch (error: Exception) {
            throw ContentLoaderError.ParsingError(uri, errorCode, error)
        }
    }

    /*
     * Perform request to get JSON response. Will throw request error on fail.
     */
    @Throws(ContentLoaderError.RequestError::class)
    @PublishedApi
    internal fun makeRequest(uri: Uri, errorCode: Int): Response {
        // Both a URL that OkHttp rejects and an I/O failure during the call are wrapped as
        // RequestError. On success, the caller owns the open Response and must close it.
        return try {
            val requestBuilder =
                Request.Builder()
                    .url(uri.toString())

            // The token is read anew for each request, so a call made after setToken sends the new
            // token.
            getToken()?.let {
                requestBuilder.addHeader("Authorization", "Bearer $it")
            }

            client.newCall(requestBuilder.build()).execute()
        } catch (error: Exception) {
            throw ContentLoaderError.RequestError(uri, errorCode, error)
        }
    }

    /*
     * Fetch anonymous token for this session.
     */
    internal suspend fun fetchAnonymousToken(tokenUri: Uri): AnonymousToken? {
        // Builds an equal Uri from tokenUri without changing it, so the same value appears in
        // every error below.
        val uri = tokenUri.buildUpon().build()
        val errorLogMessage = "Anonymous token"

        // Follows the same request, status and parse steps as executeGet, but with AnonymousToken
        // as a fixed type, so this non-inline method needs no reified parameter.
        return try {
            val errorCodes = RtlPlayerError.NetworkCodesGroup(-1)

            withContext(Dispatchers.IO) {
                // Perform network request
                val response = makeRequest(uri = uri, errorCode = errorCodes.request)

                // Check response status
                if (!response.isSuccessful) {
                    response.close()
                    throw ContentLoaderError.ResponseError(uri, errorCodes.response, response)
                }

                // Parse response
                try {
                    val body =
                        response.body
                            ?: throw ContentLoaderError.ResponseError(uri, errorCodes.parsing, response)

                    body.use { responseBody ->
                        moshi.adapter(AnonymousToken::class.java)
                            .fromJson(responseBody.source())!!
                    }
                } catch (error: Exception) {
                    throw ContentLoaderError.ParsingError(uri, errorCodes.parsing, error)
                }
            }
        } catch (error: Exception) {
            // Each error is logged with the name of its stage and "Anonymous token", and null is
            // returned so that ensureValidTokenExists can skip saving.
            when (error) {
                is ContentLoaderError.RequestError -> RtlVideoPlayerLogger.error(
                    message = "ContentLoaded making request error: $errorLogMessage",
                    throwable = error
                )
                is ContentLoaderError.ResponseError -> RtlVideoPlayerLogger.error(
                    message = "ContentLoaded response error: $errorLogMessage",
                    throwable = error
                )
                is ContentLoaderError.ParsingError -> RtlVideoPlayerLogger.error(
                    message = "ContentLoaded parsing error: $errorLogMessage",
                    throwable = error
                )
                else -> RtlVideoPlayerLogger.error(
                    message = "Unknown ContentLoaded error: $errorLogMessage",
                    throwable = error
                )
            }
            null
        }
    }
}
