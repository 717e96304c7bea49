package nl.elletec.rng.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.subscriptions.SubscriptionManager
import net.landevex.HeaderInterceptor
import net.landevex.RequestInterceptor
import nl.elletec.rng.data.api.client.ContentClient
import nl.elletec.rng.data.entity.BodyDeserializer
import nl.elletec.rng.data.entity.Node
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.ContentService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's network objects joined as app/di joins them (Gson with the Node deserializer, the shared
 * client with its interceptors, Retrofit on AppConfig's base URL), for tests run by StandInTestRunner.
 */
class TestBackend(val context: Context) {
    val config: AppConfig = testAppConfig(context)
    val gson: Gson = GsonBuilder().registerTypeAdapter(Node::class.java, BodyDeserializer()).setLenient().create()
    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(HeaderInterceptor()).addNetworkInterceptor(RequestInterceptor()).build()

    fun retrofit(baseUrl: String = AppConfig.getBaseUrl()): Retrofit = Retrofit.Builder()
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .baseUrl(baseUrl)
        .client(client)
        .build()

    /** ContentService as NetworkModule.provideContentService builds it. */
    fun contentService() = ContentService(
        context, context.getSharedPreferences("ContentPrefs", Context.MODE_PRIVATE),
        retrofit().create(ContentClient::class.java), gson, SubscriptionManager(context, config),
    )
}
