/*
 * Static setters that write an AppConfig, a SubscriptionManager and a Picasso into the appConfig,
 * endpointClient and dataClient fields of an RngFcmListenerService, so those fields must be
 * visible within this package.
 */
package nl.elletec.rng.service;

import com.squareup.picasso.Picasso;

import app.subscriptions.SubscriptionManager;

public final class FcmServiceInjection {

    public static void setPrimaryDependency(RngFcmListenerService instance, AppConfig dependency) {
        instance.appConfig = dependency;
    }

    public static void setSecondaryDependency(RngFcmListenerService instance, SubscriptionManager dependency) {
        instance.endpointClient = dependency;
    }

    public static void setTertiaryDependency(RngFcmListenerService instance, Picasso dependency) {
        instance.dataClient = dependency;
    }

}
