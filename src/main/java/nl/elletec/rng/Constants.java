/*
 * Gathers app-wide constant values: keys for extras, remote-config keys, notification ids, request
 * codes, stylesheet snippets and service base URLs, grouped by use into nested classes and
 * interfaces. Every field except DENSITY is a compile-time constant, so code that uses one gets
 * the value inlined when it is compiled and must be recompiled to see a change.
 */
package nl.elletec.rng;

/**
 * Silences inspections for unused fields, public access that could be narrower, and fields that
 * could be final, such as DENSITY.
 */
@SuppressWarnings({"unused", "WeakerAccess", "CanBeFinal"})
public class Constants {

    // This field is not final, so it can be reassigned at runtime. 2.0f is only its starting
    // value, and code that reads it before any reassignment gets 2.0f.
    public static float DENSITY = 2.0f;

    public static final String FLAVOR_API_STAGING     = "staging";

    // This takes BuildConfig.DEBUG, which is itself a constant. While it is false, the compiler
    // can drop any if (DEBUG) block.
    public static final boolean DEBUG                 = BuildConfig.DEBUG;

    public static final String JSON_FORMAT            = "json";
    public static final String HTML_BODY_FORMAT       = "html_body";

    // These base URLs end in a slash, so a relative path can be appended straight after them.
    public static final String BASE_URL_HTTPS_NO_SUB_DOMAIN = "https://newsapp.example/";
    public static final String BASE_URL_HTTPS_BETA        = "https://beta.newsapp.example/";
    public static final String EDITORS_URL_HTTPS          = "https://editors.newsapp.example/";
    public static final String OBFUSCATED_STAGING_BASE_AUTH = "";

    public static final String USER_AGENT               = "rtl-android";

    public static final String KRUX_PUBLISHER_CONFIG_ID = "<krux-publisher-config-id>";
    public static final String STYLESHEET_LINK          = "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />";
    // The %s is filled by String.format. For example, the argument X gives href="styleX.css",
    // while STYLESHEET_LINK always points at style.css.
    public static final String THEMED_STYLESHEET_LINK   = "<link rel=\"stylesheet\" type=\"text/css\" href=\"style%s.css\" />";
    public static final int MAX_FREEMIUM_VIEWS_DEFAULT  = 3;
    public static final String API_VERSION              = "2";

    // The %d takes an integer through String.format. For example, 42 gives an image path ending in
    // /42.jpg.
    public static final String PERSON_IMAGES_URL        = "http://rtlnieuws.api.images.infostradasports.com/images/lib/basic/person/pp_clubteam/medium/%d.jpg";

    // PRODUCTION equals the ENVIRONMENT value that BuildConfig holds for this build. This class
    // and its siblings are non-static inner classes, so before Java 16 they may hold only constant
    // static fields, and a computed static value cannot be added to them.
    public class ENVIRONMENT {
        public static final String ACC_BETA       = "ACC_BETA";
        public static final String PRODUCTION     = "PRODUCTION";
    }

    // Key strings for values passed between components. A value put under one key must be read
    // back under the same string, so changing a string here means values stored under the old
    // string are no longer found.
    public class KEYS {
        public static final String URL                                      = "url";
        public static final String TITLE                                    = "title";
        public static final String SUMMARY                                  = "summary";
        public static final String TEXT                                     = "text";
        public static final String PAGE                                     = "page";
        public static final String URL_ALIAS                                = "urlAlias";
        public static final String VIDEO_UUID                               = "videoUuid";
        public static final String IS_BREAKING                              = "isBreaking";
        public static final String HANDLE_LINK_AS                           = "handleLinkAs";
        public static final String INTRO_SHOWN                              = "introShown";
        public static final String DARK_MODE_ON                             = "darkModeOn";
        public static final String LAST_AD_FREE_VALUE                       = "lastAdFreeValue";
        public static final String ADVERTISING_ID                           = "advertisingId";
        public static final String CHANNEL_NAME                             = "channelName";
        public static final String PAID_APP_WEATHER_REPLACEMENT_DISMISSED   = "paidAppWeatherReplacementDismissed";
        public static final String NODE_URLS_LIST                           = "nodeUrlsList";
        public static final String SUBSCRIPTIONS_LIST                       = "subscriptionsList";
        public static final String OPT_DATA                                 = "optionalData";
        /**
         * PuzzleActivity reads its PuzzleType extra under this key.
         */
        public static final String PUZZLE_TYPE                              = "puzzleType";
        public static final String GSON_FIX_JAN_2020                        = "gson_fix_jan_2020";
        public static final String SHOW_IN_APP_NOTIFICATION_ACTION          = "showInAppNotificationAction";
    }

    public class PREFERENCES {
        public static final String INTRO            = "introPreferences";
    }

    public class SHARE_TARGET {
        public static final String FACEBOOK = "facebook";
        public static final String TWITTER  = "twitter";
        public static final String GMAIL    = "gmail";
        public static final String LINKED_IN = "linkedin";
        public static final String WHATSAPP = "whatsapp";
    }

    public class REMOTE_CONFIGS {
        public static final String PUT_6_TH_POSITION_AD                     = "put_6th_position_ad";
        public static final String MIGRATION                                = "migration";
        public static final String ENABLE_PERMIUM_MODE                      = "enable_premium_mode";
        public static final String MIGRATION_SCREEN_TITLE                   = "title";
        public static final String MIGRATION_SCREEN_DESCRIPTION             = "description";
        public static final String MIGRATION_SCREEN_IMAGE_URL               = "image_url";
        public static final String MIGRATION_SCREEN_BUTTON_TEXT             = "button_text";
        public static final String MIGRATION_SCREEN_BUTTON_LINK             = "link_android";
        public static final String SHOW_MOVE_TO_NIEUWS_INSTRUCTIONS         = "show_move_to_nieuws_instructions";
        public static final String ADFREE_VIDEO_BANNER_TEXT                 = "adfree_videobanner_text";
    }

    public class URL_PARAMS {
        public static final String SUBSCRIPTIONS_LIST     = "subscriptions_list";
    }

    // Interface fields are implicitly public static final. Android replaces a posted notification
    // when a new one reuses its id, so these values must stay distinct.
    public interface NOTIFICATION_ID {
        int AUDIO_SERVICE             = 101;
        int PUSH_BUNDLE               = 200;
    }

    public interface REQUEST_CODES {
        int ONE_TRUST = 1000;
    }

    public class URLS {
        /**
         * The target document's URL is appended directly after url=.
         */
        public static final String OPEN_PDF_PREFIX          = "http://docs.google.com/viewer?embedded=true&url=";
        public static final String TRAFFIC_BASE_URL         = "https://api-traffic.h-cdn.nl/";
        public static final String BUIENRADAR_BASE_URL      = "https://api.buienradar.nl/";
        public static final String BUIENRADAR_FULL_FORECAST = "https://www.buienradar.nl/nederland/weerbericht/weerbericht";
        /**
         * The %d is filled with an integer through String.format.
         */
        public static final String BUIENRADAR_14_DAYS_FORECAST = "https://www.buienradar.nl/weer/plaatsnaam/NL/%d/14daagse";
        public static final String FORECAST_URL             = "https://forecast.buienradar.nl/2.0/forecast/";
        public static final String INSTAGRAM_BASE_URL       = "https://api.instagram.com/oembed/";
        public static final String STOCK_MARKET_PAGE_URL    = "https://www.business-news.example/koersen";
        public static final String STOCK_MARKET_BASE_URL    = "https://solutions.vwdservices.com/";
        /**
         * This is built by concatenating constants, so it is itself a compile-time constant and
         * follows any change to BUIENRADAR_BASE_URL.
         */
        public static final String RADAR_MAP                = BUIENRADAR_BASE_URL + "image/1.0/radarmapnl";
        public static final String DNI_BASE_URL             = "https://api.data.example/";
        public static final String MSGS_SERVICE_URL_PROD    = "https://msgs.newsapp.example/v1/";
        public static final String MSGS_SERVICE_URL_STAGING = "http://msgs.staging.agency.example";
        public static final String PRIMED_IO_BASE_SEARCH_URL= "https://api.data.example/news-search/";
        /**
         * This holds a bare host name with no scheme or path, unlike the other entries.
         */
        public static final String ONE_TRUST_SCRIPT_URL     = "cdn.cookielaw.org";
        public static final String PRIMED_IO_BASE_URL       = " https://api.data.example/";
    }
}
