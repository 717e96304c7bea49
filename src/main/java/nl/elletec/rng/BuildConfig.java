package nl.elletec.rng;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "nl.elletec.rtlnieuws";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "rtlnieuwsProduction";
  public static final int VERSION_CODE = 199;
  public static final String VERSION_NAME = "5.9.1";
  public static final String AD_SERVER_ID = "<ad-server-id>";
  public static final String ENVIRONMENT = "PRODUCTION";
  public static final String OBFUSCATED_BASE_AUTH = "";
  public static final String HOST_APP = "rtlnieuws";
  public static final String HOST_ENV = "www";
  public static final boolean USE_PELLATIX_ADS = true;
  public static final String WEATHER_ICON_BASE_URL = "https://www.buienradar.nl";
  public static final String FLAVOR_api = "production";
  public static final String FLAVOR_product = "rtlnieuws";
  public static final String ADOBE_ENVIRONMENT = "production";
}
