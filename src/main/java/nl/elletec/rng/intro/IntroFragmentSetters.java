/*
 * Static field setters for BaseIntroFragment: setTrackingReporter stores the EventBus in bus, and
 * setSessionService stores the tracker in trackerService. None check for null.
 */
package nl.elletec.rng.intro;

import nl.elletec.rng.service.AnalyticsTracker;
import nl.elletec.rng.service.AppConfig;

public final class IntroFragmentSetters {

    public static void setTrackingReporter(BaseIntroFragment injectable, org.greenrobot.eventbus.EventBus receiver) {
        injectable.bus = receiver;
    }

    public static void setConfigService(BaseIntroFragment injectable, AppConfig receiver) {
        injectable.configService = receiver;
    }

    public static void setSessionService(BaseIntroFragment injectable, AnalyticsTracker receiver) {
        injectable.trackerService = receiver;
    }
}
