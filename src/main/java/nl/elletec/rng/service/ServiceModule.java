/*
 * Tells Dagger how to build the service layer. Every method is @Provides @Singleton, so the
 * component creates each service, the lenient Gson and its converter factory once and hands that
 * instance to every consumer. Services on the main API share the injected Retrofit. Clients with
 * another host get their own Retrofit, built from the injected OkHttpClient and the Gson
 * converter; the stock market client is the exception and uses a new OkHttpClient and an XML
 * converter. ConfigService feeds FollowService, CampaignService and AdFreeManager, all four feed
 * TrackerService, and TrackerService feeds ConsentService.
 */
package nl.elletec.rng.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import javax.inject.Singleton;

import app.subscriptions.SubscriptionManager;

import preferences.AppPreferences;

import nl.elletec.rng.data.api.client.ContentClient;
import nl.elletec.rng.data.api.client.DniClient;
import nl.elletec.rng.data.api.client.InstagramClient;
import nl.elletec.rng.data.api.client.PrimedIOClient;
import nl.elletec.rng.data.api.client.SearchClient;
import nl.elletec.rng.data.api.client.StockMarketClient;
import nl.elletec.rng.data.api.client.TrafficClient;
import nl.elletec.rng.data.api.client.WeatherClient;
import nl.elletec.rng.follow.data.models.FollowService;
import nl.elletec.rng.service.adfree.AdFreeManager;
import nl.elletec.rng.service.subscription.SubscriptionService;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Dagger allows one binding per type in a component, so providing Gson, GsonConverterFactory or
 * any of these services a second time, here or in another module, fails at build time.
 */
@dagger.Module
public class ServiceModule {

    @Provides @Singleton
    ContentService provideContentService(Context context, Retrofit retrofit, Gson gson, FollowService followService) {
        // The program's ContentService, on the same preferences files as the app graph's (app/di
        // NetworkModule and ServiceModule), so both graphs read the same stored menu, queue and follows.
        AppConfig appConfig = new AppConfig(context, new AppPreferences(context), gson);
        return new ContentService(context, context.getSharedPreferences("ContentPrefs", Context.MODE_PRIVATE),
                retrofit.create(ContentClient.class), gson, new SubscriptionManager(context, appConfig));
    }

    @Provides @Singleton
    PollService providePollService(Context context, Retrofit retrofit) {
        return new PollService(context, retrofit);
    }

    /**
     * Clients with their own base URL get a separate Retrofit. They still share the injected
     * OkHttpClient and the lenient Gson converter. The Instagram, recommendation and search clients
     * have the program's form (app/di ServiceModule), so they get its base URLs; every base URL goes
     * through the environment switch (AppConfig.environmentUrl).
     */
    @Provides @Singleton
    InstagramService provideInstagramService(Context context, OkHttpClient client, GsonConverterFactory converterFactory) {
        // Retrofit rejects a base URL whose path lacks a trailing slash, so whatever
        // environmentUrl returns must keep the slash each literal ends with. Relative paths in the
        // client interfaces resolve against that base.
        InstagramClient instagramClient = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(converterFactory)
                .baseUrl(AppConfig.environmentUrl("https://graph.facebook.com/v10.0/instagram_oembed/"))
                .client(client)
                .build()
                .create(InstagramClient.class);

        return new InstagramService(context, instagramClient);
    }

    @Provides @Singleton
    PrimedIOService providePrimedIOService(Context context, OkHttpClient client, GsonConverterFactory converterFactory) {
        // Same host as the search client but on the recommend/ path, so the two cannot share one
        // base URL.
        PrimedIOClient primedIOClient = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(converterFactory)
                .baseUrl(AppConfig.environmentUrl("https://content-api.example/v1/news/recommend/"))
                .client(client)
                .build()
                .create(PrimedIOClient.class);

        return new PrimedIOService(context, primedIOClient);
    }

    @Provides @Singleton
    WeatherService provideWeatherService(Context context, OkHttpClient client, GsonConverterFactory converterFactory) {
        WeatherClient weatherClient = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(converterFactory)
                .baseUrl(AppConfig.environmentUrl("https://api.buienradar.nl/"))
                .client(client)
                .build()
                .create(WeatherClient.class);

        return new WeatherService(context, weatherClient);
    }

    @Provides @Singleton
    TrafficService provideTrafficService(Context context, OkHttpClient client, GsonConverterFactory converterFactory) {
        TrafficClient trafficClient = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(converterFactory)
                .baseUrl(AppConfig.environmentUrl("https://api-traffic.h-cdn.nl/"))
                .client(client)
                .build()
                .create(TrafficClient.class);

        return new TrafficService(context, trafficClient);
    }

    @Provides @Singleton
    SearchService provideSearchService(Context context, OkHttpClient client, GsonConverterFactory converterFactory) {
        // Base path search/; SearchService adds the domain it reads from resources to every
        // request.
        SearchClient searchClient = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(converterFactory)
                .baseUrl(AppConfig.environmentUrl("https://content-api.example/v1/news/search/"))
                .client(client)
                .build()
                .create(SearchClient.class);

        return new SearchService(context, searchClient);
    }


    @Provides @Singleton
    DniService provideDniService(Context context, OkHttpClient client, GsonConverterFactory converterFactory) {
        DniClient dniClient = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(converterFactory)
                .baseUrl(AppConfig.environmentUrl("https://api.news-data.example/"))
                .client(client)
                .build()
                .create(DniClient.class);

        return new DniService(context, dniClient);
    }

    @Provides @Singleton
    GsonConverterFactory provideConverterFactory(Gson gson) {
        // Wraps the lenient Gson, so JSON from every separately built client is parsed with the
        // same settings as the Gson injected elsewhere.
        return GsonConverterFactory.create(gson);
    }

    @Provides @Singleton
    Gson provideGson() {
        GsonBuilder builder = new GsonBuilder();
        // Lenient mode lets Gson read malformed JSON, such as unquoted names or single-quoted
        // strings, instead of throwing.
        builder.setLenient();
        return builder.create();
    }

    @Provides @Singleton
    ConfigService provideConfigService(Context context, SharedPreferences sharedPreferences, Gson gson) {
        return new ConfigService(context, sharedPreferences, gson);
    }

    @Provides @Singleton
    ConsentService provideConsentService(Context context, TrackerService trackerService, EventBus eventBus) {
        // Asking for ConsentService builds TrackerService first, and with it that whole chain, if
        // none exists yet.
        return new ConsentService(context, trackerService, eventBus);
    }

    @Provides @Singleton
    PremiumService providePremiumService(Context context, Retrofit retrofit) {
        // PremiumService's constructor is package-private, so this binding is how code outside the
        // package gets one.
        return new PremiumService(context, retrofit);
    }

    @Provides @Singleton
    FollowService provideFollowService(Context context, ConfigService configService) {
        return new FollowService(context, configService);
    }

    @Provides @Singleton
    TaxonomyService provideTaxonomyService(Retrofit retrofit) {
        return new TaxonomyService(retrofit);
    }

    @Provides @Singleton
    CampaignService provideCampaignService(Context context, ConfigService configService) {
        return new CampaignService(context, configService);
    }

    @Provides @Singleton
    TrackerService provideTrackerService(Context context, FollowService followService, ConfigService configService, CampaignService campaignService, AdFreeManager adFreeManager) {
        // The four arguments are the singletons above, so TrackerService gets the same
        // FollowService, ConfigService, CampaignService and AdFreeManager instances as every other
        // consumer.
        return new TrackerService(context, followService, configService, campaignService, adFreeManager);
    }

    @Provides @Singleton
    StockMarketService provideStockMarketService(Context context) {
        // Unlike the other clients, this uses a new default OkHttpClient, so settings on the
        // injected client do not apply. It parses with a non-strict SimpleXML persister that skips
        // XML elements the model does not map, and AnnotationStrategy lets model classes use
        // @Convert converters.
        StockMarketClient stockMarketClient = new Retrofit.Builder().baseUrl(AppConfig.environmentUrl("https://solutions.vwdservices.com/"))
                .client(new OkHttpClient())
                .addConverterFactory(SimpleXmlConverterFactory.createNonStrict(new Persister(new AnnotationStrategy())))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(StockMarketClient.class);
        return new StockMarketService(context, stockMarketClient);
    }

    @Provides @Singleton
    SubscriptionService provideSubscriptionService(Context context) {
        return new SubscriptionService(context);
    }

    @Provides @Singleton
    AdFreeManager provideAdFreeManager(Context context, ConfigService configService) {
        // Reads the same ConfigService singleton that TrackerService receives.
        return new AdFreeManager(context, configService);
    }
}
