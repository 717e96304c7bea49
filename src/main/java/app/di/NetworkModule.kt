package app.di

import android.content.Context
import android.util.Base64
import app.subscriptions.SubscriptionManager
import com.google.gson.Gson
import fv.z_2
import java.util.concurrent.TimeUnit
import ks.d_2
import mw.b0_2
import net.landevex.HeaderInterceptor
import net.landevex.RequestInterceptor
import nl.elletec.rng.data.api.client.ContentClient
import nl.elletec.rng.network.SocialMediaNetworkCallsClient
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.ContentService
import nl.elletec.rng.utils.UrlUtils
import nw.h_2
import ow.a_2
import socialmedia.EmbeddedTwitterRepository

/**
 * Each provide call builds fresh objects, so two calls give two separate clients.
 */
class NetworkModule {
    private val prefsName = "ContentPrefs"

    fun provideContentService(
        context: Context,
        retrofit: b0_2,
        gson: Gson,
        followService: SubscriptionManager,
    ): ContentService {
        // A fixed file name, so every ContentService built here shares the same private
        // preferences.
        val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val impl = retrofit.b(ContentClient::class.java)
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
    ): z_2 {
        // Credentials are read and encoded once per client; a later change needs a new client.
        val baseAuthString: String = UrlUtils.getUserName()
        val bytes: ByteArray = baseAuthString.toByteArray(d_2.b)
        // NO_WRAP keeps the encoding on one line; a trailing newline would corrupt the header
        // value.
        val encoded: String = Base64.encodeToString(bytes, Base64.NO_WRAP)

        val loggingInterceptor = tv.a_2().apply {
            d(tv.a_2.a_3.NONE)
        }

        return z_2.a_2()
            .a(loggingInterceptor)
            .a(headerInterceptor)
            .b(redirectsInterceptor)
            .c(object : fv.b_2 {
                // Copies the request behind the response and sets the Basic header on the copy.
                override fun authenticate(route: fv.f0_2?, response: fv.d0_2): fv.b0_2? {
                    return response.x().i()
                        .d("Authorization", "Basic $encoded").b()
                }
            })
            .N(30, TimeUnit.SECONDS)
            .P(30, TimeUnit.SECONDS)
            .g(30, TimeUnit.SECONDS)
            .d()
    }

    fun provideRetrofit(httpClient: z_2, converterFactory: a_2): b0_2 {
        return b0_2.b_2()
            .a(h_2.d())
            .b(converterFactory)
            .d(AppConfig.getBaseUrl())
            .g(httpClient)
            .e()
    }

    fun provideSocialMediaClient(httpClient: z_2, converterFactory: a_2): EmbeddedTwitterRepository {
        tv.a_2().apply {
            d(tv.a_2.a_3.NONE)
        }

        return b0_2.b_2()
            .a(h_2.d())
            .b(converterFactory)
            .d("https://localhost/")
            .g(httpClient)
            .e()
            .b(SocialMediaNetworkCallsClient::class.java)
            .let { EmbeddedTwitterRepository(it) }
    }

    fun provideHeaderInterceptor(): HeaderInterceptor = HeaderInterceptor()

    fun provideRedirectsInterceptor(): RequestInterceptor = RequestInterceptor()
}
