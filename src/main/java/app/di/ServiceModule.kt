package app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import app.billing.BillingManager
import app.subscriptions.SubscriptionManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import fv.z_2
import mw.b0_2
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
import nw.h_2
import ow.a_2
import zv.c_2

/**
 * Providers differ on nulls: some assert with !! and throw NullPointerException at once, others
 * hand nulls to the constructor.
 */
class ServiceModule {
    /**
     * A null context throws before DniService is built; the client and converter factory pass
     * through unchecked.
     */
    fun provideDniService(
        context: Context?,
        httpClient: z_2?,
        converterFactory: a_2?
    ): DniService {
        // Each remote service gets its own client instance built on the passed HTTP client and
        // converter factory.
        return b0_2.b_2()
            .a(h_2.d())
            .b(converterFactory)
            .d("https://content-api.example/")
            .g(httpClient)
            .e()
            .b(DniClient::class.java)
            .let { DniService(context!!, it) }
    }

    /**
     * Every Node parsed through this Gson goes through BodyDeserializer.
     */
    fun provideGson(): Gson = GsonBuilder().let {
        it.c(
            Node::class.java,
            BodyDeserializer()
        )
        it.e()
        it.create()
    }

    /**
     * The trailing '/' in these base URLs matters: under standard URL resolution a relative path
     * would otherwise replace the last segment.
     */
    fun provideInstagramService(
        context: Context?,
        httpClient: z_2?,
        converterFactory: a_2?
    ): InstagramRepository =
        b0_2.b_2()
            .a(h_2.d())
            .b(converterFactory)
            .d("https://graph.facebook.com/v10.0/instagram_oembed/")
            .g(httpClient)
            .e()
            .b(InstagramClient::class.java)
            .let { InstagramRepository(context, it) }

    fun providePrimedIoService(
        context: Context?,
        httpClient: z_2?,
        converterFactory: a_2?
    ): PrimedRecommendationService =
        b0_2.b_2()
            .a(h_2.d())
            .b(converterFactory)
            .d("https://content-api.example/v1/news/recommend/")
            .g(httpClient)
            .e()
            .b(PrimedIOClient::class.java)
            .let { PrimedRecommendationService(context!!, it) }

    fun provideSearchClient(
        context: Context?,
        httpClient: z_2?,
        converterFactory: a_2?
    ): SearchClient =
        b0_2.b_2()
            .a(h_2.d())
            .b(converterFactory)
            .d("https://content-api.example/v1/news/search/")
            .g(httpClient)
            .e()
            .b(SearchClient::class.java)

    fun provideTrafficService(
        context: Context?,
        httpClient: z_2?,
        converterFactory: a_2?
    ): TrafficRepository =
        b0_2.b_2()
            .a(h_2.d())
            .b(converterFactory)
            .d("https://data.buienradar.nl/")
            .g(httpClient)
            .e()
            .b(TrafficClient::class.java)
            .let { TrafficRepository(context, it) }

    fun provideWeatherService(
        context: Context?,
        httpClient: z_2?,
        converterFactory: a_2?
    ): WeatherRepository =
        b0_2.b_2()
            .a(h_2.d())
            .b(converterFactory)
            .d("https://api.buienradar.nl/")
            .g(httpClient)
            .e()
            .b(WeatherClient::class.java)
            .let { WeatherRepository(context, it) }

    /**
     * Both arguments must be non-null; the !! throws before BillingManager is constructed.
     */
    fun provideSettingsRepository(
        context: Context?,
        appConfig: AppConfig?
    ) = BillingManager(context!!, appConfig!!)

    fun provideInstallReferrerTracker(
        context: Context?,
        appConfig: AppConfig?
    ) = InstallReferrerTracker(context!!, appConfig!!)

    fun provideLocalContentStore(
        context: Context?,
        preferences: SharedPreferences?,
        gson: Gson?
    ) = AppConfig(context, preferences, gson)

    /**
     * All three dependencies are required; a null one throws NullPointerException here.
     */
    fun provideConsentService(
        context: Context?,
        trackerService: AnalyticsTracker?,
        eventBus: c_2?
    ): ConsentService {
        return ConsentService(
            context!!,
            trackerService!!,
            eventBus!!,
        )
    }

    /**
     * Pass the Gson from provideGson so clients built with this factory keep the Node
     * deserializer.
     */
    fun provideConverterFactory(gson: Gson?): a_2 =
        a_2.g(gson)

    fun provideFollowService(
        context: Context?,
        appConfig: AppConfig?
    ) =
        SubscriptionManager(context, appConfig)

    fun provideVoteRepository(context: Context?, retrofit: b0_2?): VoteRepository =
        VoteRepository(context, retrofit)

    fun providePremiumCountService(
        context: Context?,
        retrofit: b0_2?
    ): PremiumCountService {
        return PremiumCountService(
            context, retrofit
        )
    }

    fun provideAuthorService(
        retrofit: b0_2?
    ): AuthorService {
        return AuthorService(
            retrofit
        )
    }

    /**
     * Nullable arguments pass through unchecked; any null handling is up to AnalyticsTracker.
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
