// Stand-in for the Krux (Salesforce DMP) SDK's KruxEventAggregator (not served): sends nothing; it keeps
// the page views and events given to it, answers a consent request as set, and delivers no segments.
package com.krux.androidsdk.aggregator;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class KruxEventAggregator {
    private static String configId;
    private static KruxConsentCallback consentCallback;
    private static final List<String> pageViews = new ArrayList<>();
    private static final List<Bundle> events = new ArrayList<>();

    private KruxEventAggregator() {}

    public static synchronized void initialize(Context context, String configId, KruxSegments segments,
                                               boolean debug, KruxConsentCallback consentCallback) {
        KruxEventAggregator.configId = configId;
        KruxEventAggregator.consentCallback = consentCallback;
    }

    /**
     * Only the page name is kept; the page and user attribute bundles are dropped, though the SDK
     * sends them with the view.
     */
    public static synchronized void trackPageView(String pageName, Bundle pageAttributes, Bundle userAttributes) {
        pageViews.add(pageName);
    }

    public static synchronized void fireEvent(String eventUid, Bundle attributes) {
        Bundle event = new Bundle(attributes);
        event.putString("event_uid", eventUid);
        events.add(event);
    }

    /**
     * The consent bundle is ignored.
     */
    public static synchronized void consentSetRequest(Bundle consent) {
        if (consentCallback == null) return;
        consentCallback.handleConsentSetResponse("{\"config\":\"" + configId + "\",\"consent\":\"set\"}");
    }

    public static synchronized List<String> getPageViews() {
        return new ArrayList<>(pageViews);
    }

    public static synchronized List<Bundle> getEvents() {
        return new ArrayList<>(events);
    }
}
