// Stand-in for Adobe Experience Platform MobileCore (not served): sends nothing; start answers its callback at once
// and the settings it is given are kept.
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.Map;

public class MobileCore {
    private static Application application;
    private static LoggingMode logLevel;
    private static String appId;

    public static void setApplication(Application app) {
        application = app;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static void start(AdobeCallback<?> completionCallback) {
        if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    public static void configureWithAppID(String id) {
        appId = id;
    }

    public static void trackAction(String action, Map<String, String> contextData) {
    }

    public static void trackState(String state, Map<String, String> contextData) {
    }
}
