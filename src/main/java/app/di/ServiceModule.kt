/*
 * Builds the remaining services. Most HTTP-backed ones get a private Retrofit whose base URL comes
 * from AppConfig.environmentUrl, share the injected OkHttpClient and GsonConverterFactory, and
 * wrap the generated client in a repository; the vote, premium-count and author services take the
 * shared Retrofit instead. Gson feeds the converter factory. AppConfig must exist before the
 * billing, referrer and subscription objects, which feed AnalyticsTracker, which ConsentService
 * needs.
 */
package app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.billing.BillingManager
import app.subscriptions.SubscriptionManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import nl.elletec.rng.data.api.client.DniClient
import nl.elletec.rng.data.api.client.InstagramClient
import nl.elletec.rng.data.api.client.PrimedIOClient
import nl.elletec.rng.data.api.client.SearchClient
import nl.elletec.rng.data.api.client.TrafficClient
import nl.elletec.rng.data.api.client.WeatherClient
import nl.elletec.rng.data.entity.BodyDeserializer
import nl.elletec.rng.data.entity.Node
import nl.elletec.rng.service.AnalyticsTracker
import nl.elletec.rng.service.AppConfig
import nl.elletec.rng.service.AuthorService
import nl.elletec.rng.service.ConsentService
import nl.elletec.rng.service.DniService
import nl.elletec.rng.service.InstagramRepository
import nl.elletec.rng.service.InstallReferrerTracker
import nl.elletec.rng.service.PremiumCountService
import nl.elletec.rng.service.PrimedRecommendationService
import nl.elletec.rng.service.TrafficRepository
import nl.elletec.rng.service.VoteRepository
import nl.elletec.rng.service.WeatherRepository
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import org.greenrobot.eventbus.EventBus

class ServiceModule {
    /**
     * context must be non-null: the !! applied after the client is created throws
     * NullPointerException otherwise.
     */
    fun provideDniService(
        context: Context?,
        httpClient: OkHttpClient?,
        converterFactory: GsonConverterFactory?
    ): DniService {
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(converterFactory)
            .baseUrl(AppConfig.environmentUrl("https://content-api.example/"))
            .client(httpClient)
            .build()
            .create(DniClient::class.java)
            .let { DniService(context!!, it) }
    }

    /**
     * Any field declared as Node is parsed by BodyDeserializer; registerTypeAdapter matches that
     * exact type only, not its subclasses. Lenient mode lets the reader accept some non-standard
     * JSON, such as unquoted names, instead of failing.
     */
    fun provideGson(): Gson = GsonBuilder().let {
        it.registerTypeAdapter(
            Node::class.java,
            BodyDeserializer()
        )
        it.setLenient()
        it.create()
    }

    fun provideInstagramService(
        context: Context?,
        httpClient: OkHttpClient?,
        converterFactory: GsonConverterFactory?
    ): InstagramRepository =
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(converterFactory)
            .baseUrl(AppConfig.environmentUrl("https://graph.facebook.com/v10.0/instagram_oembed/"))
            .client(httpClient)
            .build()
            .create(InstagramClient::class.java)
            .let { InstagramRepository(context, it) }

    fun providePrimedIoService(
        context: Context?,
        httpClient: OkHttpClient?,
        converterFactory: GsonConverterFactory?
    ): PrimedRecommendationService =
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(converterFactory)
            .baseUrl(AppConfig.environmentUrl("https://content-api.example/v1/news/recommend/"))
            .client(httpClient)
            .build()
            .create(PrimedIOClient::class.java)
            .let { PrimedRecommendationService(context!!, it) }

    /**
     * Returns the generated Retrofit interface itself, with no repository around it.
     */
    fun provideSearchClient(
        context: Context?,
        httpClient: OkHttpClient?,
        converterFactory: GsonConverterFactory?
    ): SearchClient =
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(converterFactory)
            .baseUrl(AppConfig.environmentUrl("https://content-api.example/v1/news/search/"))
            .client(httpClient)
            .build()
            .create(SearchClient::class.java)

    fun provideTrafficService(
        context: Context?,
        httpClient: OkHttpClient?,
        converterFactory: GsonConverterFactory?
    ): TrafficRepository =
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(converterFactory)
            .baseUrl(AppConfig.environmentUrl("https://data.buienradar.nl/"))
            .client(httpClient)
            .build()
            .create(TrafficClient::class.java)
            .let { TrafficRepository(context, it) }

    /**
     * Traffic and weather use different hosts, so each needs its own Retrofit.
     */
    fun provideWeatherService(
        context: Context?,
        httpClient: OkHttpClient?,
        converterFactory: GsonConverterFactory?
    ): WeatherRepository =
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(converterFactory)
            .baseUrl(AppConfig.environmentUrl("https://api.buienradar.nl/"))
            .client(httpClient)
            .build()
            .create(WeatherClient::class.java)
            .let { WeatherRepository(context, it) }

    /**
     * Returns a BillingManager, which provideAppRepository takes as its billing argument; both
     * arguments must be non-null or !! throws NullPointerException.
     */
    fun provideSettingsRepository(
        context: Context?,
        appConfig: AppConfig?
    ) = BillingManager(context!!, appConfig!!)

    fun provideInstallReferrerTracker(
        context: Context?,
        appConfig: AppConfig?
    ) = InstallReferrerTracker(context!!, appConfig!!)

    /**
     * Builds AppConfig from the preferences and Gson; the billing, referrer tracker and
     * subscription providers all take this instance, so it has to be created first.
     */
    fun provideLocalContentStore(
        context: Context?,
        preferences: SharedPreferences?,
        gson: Gson?
    ) = AppConfig(context, preferences, gson)

    /**
     * All three arguments must be non-null; the AnalyticsTracker comes from provideAppRepository,
     * so consent is built last in the chain.
     */
    fun provideConsentService(
        context: Context?,
        trackerService: AnalyticsTracker?,
        eventBus: EventBus?
    ): ConsentService {
        return ConsentService(
            context!!,
            trackerService!!,
            eventBus!!,
        )
    }

    /**
     * Retrofit's create throws NullPointerException for a null Gson, so a missing instance fails
     * here rather than at the first request.
     */
    fun provideConverterFactory(gson: Gson?): GsonConverterFactory =
        GsonConverterFactory.create(gson)

    fun provideFollowService(
        context: Context?,
        appConfig: AppConfig?
    ) =
        SubscriptionManager(context, appConfig)

    /**
     * This and the premium-count and author services receive the shared Retrofit, so their calls
     * resolve against AppConfig.getBaseUrl rather than a per-service host.
     */
    fun provideVoteRepository(context: Context?, retrofit: Retrofit?): VoteRepository =
        VoteRepository(context, retrofit)

    fun providePremiumCountService(
        context: Context?,
        retrofit: Retrofit?
    ): PremiumCountService {
        return PremiumCountService(
            context, retrofit
        )
    }

    fun provideAuthorService(
        retrofit: Retrofit?
    ): AuthorService {
        return AuthorService(
            retrofit
        )
    }

    /**
     * Builds the AnalyticsTracker from the subscription, config, install-referrer and billing
     * objects; every argument is passed through without a null check.
     */
    fun provideAppRepository(
        application: Application?,
        subscriptionManager: SubscriptionManager?,
        appConfig: AppConfig?,
        referrerTracker: InstallReferrerTracker?,
        billingService: BillingManager?
    ) = AnalyticsTracker(
        application,
        subscriptionManager,
        appConfig,
        referrerTracker,
        billingService
    )
}
