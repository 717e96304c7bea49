/*
 * Assembles one OkHttpClient with logging, header and redirect interceptors plus a Basic-auth
 * authenticator. On top of that client it builds a Retrofit for AppConfig's base URL, a second one
 * for embedded posts, and the ContentService from the first. The client must be built before
 * either Retrofit, and ContentService also needs a SubscriptionManager from the service graph.
 */
package app.di

import android.content.Context
import android.util.Base64
import app.subscriptions.SubscriptionManager
import com.google.gson.Gson
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import net.landevex.HeaderInterceptor
import net.landevex.RequestInterceptor
import nl.elletec.rng.data.api.client.ContentClient
import nl.elletec.rng.network.SocialMediaNetworkCallsClient
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.ContentService
import nl.elletec.rng.utils.UrlUtils
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import socialmedia.EmbeddedTwitterRepository

class NetworkModule {
    /**
     * Name of the private preferences file handed to ContentService; each call opens the same
     * file.
     */
    private val prefsName = "ContentPrefs"

    fun provideContentService(
        context: Context,
        retrofit: Retrofit,
        gson: Gson,
        followService: SubscriptionManager,
    ): ContentService {
        val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val impl = retrofit.create(ContentClient::class.java)
        return ContentService(
            context,
            prefs,
            impl,
            gson,
            followService
        )
    }

    fun provideOkHttpClient(
        headerInterceptor: HeaderInterceptor,
        redirectsInterceptor: RequestInterceptor
    ): OkHttpClient {
        // The credential is Base64-encoded once per client build; NO_WRAP keeps the result free of
        // line breaks so it fits in a single header value.
        val baseAuthString: String = UrlUtils.getUserName()
        val bytes: ByteArray = baseAuthString.toByteArray(Charsets.UTF_8)
        val encoded: String = Base64.encodeToString(bytes, Base64.NO_WRAP)

        val loggingInterceptor = okhttp3.logging.HttpLoggingInterceptor().apply {
            setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE)
        }

        // Application interceptors run once per call in the order added, while the network
        // interceptor runs for each network request, so redirectsInterceptor sees every redirect
        // hop.
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(headerInterceptor)
            .addNetworkInterceptor(redirectsInterceptor)
            .authenticator(object : okhttp3.Authenticator {
                // OkHttp calls this on a 401 or 407 response. If the rejected request already
                // carried this exact Basic header, returning null ends the attempt instead of
                // looping on the same credential; otherwise the request is resent with the header
                // set.
                override fun authenticate(route: okhttp3.Route?, response: okhttp3.Response): okhttp3.Request? {
                    if (response.request.header("Authorization") == "Basic $encoded") return null
                    return response.request.newBuilder()
                        .header("Authorization", "Basic $encoded").build()
                }
            })
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Interfaces created from this Retrofit can return RxJava 2 types; the base URL is read once
     * here, and Retrofit rejects one that does not end in a slash.
     */
    fun provideRetrofit(httpClient: OkHttpClient, converterFactory: GsonConverterFactory): Retrofit {
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(converterFactory)
            .baseUrl(AppConfig.getBaseUrl())
            .client(httpClient)
            .build()
    }

    fun provideSocialMediaClient(httpClient: OkHttpClient, converterFactory: GsonConverterFactory): EmbeddedTwitterRepository {
        okhttp3.logging.HttpLoggingInterceptor().apply {
            setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE)
        }

        // Shares the client and converter but targets its own host, so embedded-post calls never
        // resolve against AppConfig's base URL.
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(converterFactory)
            .baseUrl(AppConfig.environmentUrl("https://publish.twitter.com/"))
            .client(httpClient)
            .build()
            .create(SocialMediaNetworkCallsClient::class.java)
            .let { EmbeddedTwitterRepository(it) }
    }

    fun provideHeaderInterceptor(): HeaderInterceptor = HeaderInterceptor()

    fun provideRedirectsInterceptor(): RequestInterceptor = RequestInterceptor()
}
