package nl.elletec.rng.dagger;

import org.greenrobot.eventbus.EventBus;

import app.billing.BillingManager;
import app.readstate.ReadStateRepository;
import app.subscriptions.SubscriptionManager;

import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rng.service.ConsentService;
import nl.elletec.rng.service.ContentService;
import nl.elletec.rng.service.InstagramRepository;
import nl.elletec.rng.service.VoteRepository;
import nl.elletec.rng.service.WeatherRepository;

import socialmedia.EmbeddedTwitterRepository;

/**
 * What the old graph (DaggerRngComponentFlavored) takes from the program's graph
 * (DaggerAppComponent), so that both hand out the same instances: one bus, one consent service,
 * one content service (with its menu and queue), one app config, one billing manager, one
 * subscription manager, one vote repository and one Instagram repository (and the read-state,
 * embedded-tweet and weather repositories of the delegates that the old graph serves), and the
 * program's tracker for the program's screens that the old graph also injects (its own tracker,
 * TrackerService, stays the old graph's). The program's singleton
 * component implements it; dagger.hilt.EntryPoints reaches it from the application.
 */
public interface ProgramSingletons {
    EventBus eventBus();

    AnalyticsTracker analyticsTracker();

    ConsentService consentService();

    ContentService contentService();

    AppConfig appConfig();

    BillingManager billingManager();

    SubscriptionManager subscriptionManager();

    VoteRepository voteRepository();

    InstagramRepository instagramRepository();

    ReadStateRepository readStateRepository();

    EmbeddedTwitterRepository embeddedTwitterRepository();

    WeatherRepository weatherRepository();
}
