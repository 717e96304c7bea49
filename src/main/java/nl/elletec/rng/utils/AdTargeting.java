/*
 * Turns an AdData item plus device facts into the key/value targeting map sent with an ad request,
 * and builds the matching ad unit path. Both use getPageType, so a location maps to the same page
 * name in the map's "pag" key and in the path's last segment. consentStatus is static state read
 * on every build, so it must be set beforehand for the map to carry a value.
 */
package nl.elletec.rng.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.Map;

import nl.elletec.rng.data.entity.AdData;
import nl.elletec.rng.data.entity.Advertising;
import nl.elletec.rtlnieuws.R;

public class AdTargeting {

    /**
     * Read without a guard by buildAdParams; while it is still null, the "consstat" key maps to
     * null, which HashMap accepts.
     */
    public static String consentStatus;

    public static Map<String, String> buildAdParams(@NonNull Context context, @NonNull AdData adData) {
        Map<String, String> params = new HashMap<>();
        boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);

        params.put("pos", adData.getPosition());
        // Slot position rules: ARTICLE and ARTICLE_BRANDED give "inarticle", SECTIONS_HALF_PAGE
        // gives "columnright", AD_BLOCK and ARTICLE_6TH take the item's own slot value, and any
        // other location keeps "wall".
        String slotPos = "wall";
        if (AdData.Location.ARTICLE.equals(adData.getLocation()) ||
                AdData.Location.ARTICLE_BRANDED.equals(adData.getLocation())) {
            slotPos = "inarticle";
        }

        if (AdData.Location.SECTIONS_HALF_PAGE == adData.getLocation()) {
            slotPos = "columnright";
        } else if (AdData.Location.AD_BLOCK == adData.getLocation() ||
                AdData.Location.ARTICLE_6TH == adData.getLocation()) {
            slotPos = adData.getSlotPos();
        }
        params.put("slotpos", slotPos);
        params.put("pag", getPageType(adData));
        params.put("device", (isTablet ? "tablet" : "phone"));
        params.put("creative", "html5");
        params.put("os", "android");
        params.put("appversion", "5.13.8");
        params.put("bundleid", "com.example.newsapp".replace(".debug", ""));
        String appURL = String.format("https://play.google.com/store/apps/details?id=%s&hl=nl", "com.example.newsapp".replace(".debug", ""));
        params.put("appstoreurl", appURL);
        params.put("appname", context.getString(R.string.app_name));
        params.put("ai", adData.getAdvertisingId());
        params.put("consapl", "1");
        params.put("consstat", consentStatus);
        params.put("zender", "tvchannel");

        // Title and weather keys are added only for an advertisable item. When its advertising
        // block is null, nav, uuid, temp, neerslag and wind are left out entirely, while each
        // single missing value is sent as "not_set".
        if (adData.getAdvertisable() != null) {
            String title = sanitizeTitle(adData.getAdvertisable().getTitle());
            params.put("titel", title);

            if (adData.getAdvertisable() != null && adData.getAdvertisable().getAdvertising() != null) {
                Advertising adv = adData.getAdvertisable().getAdvertising();
                params.put("nav", adv.getNav() == null ? "not_set" : adv.getNav());
                params.put("uuid", adv.getUuid() == null ? "not_set" : adv.getUuid());
                params.put("temp", adv.getTemperature() == null ? "not_set" : adv.getTemperature());
                params.put("neerslag", adv.getRaining() == null ? "not_set" : adv.getRaining());
                params.put("wind", adv.getWind() == null ? "not_set" : adv.getWind());
            }
        }

        // nav logs as null when the advertising block was absent.
        timber.log.Timber.d("buildAd: pos = %s, nav = %s", params.get("pos"), params.get("nav"));

        return params;
    }

    /**
     * Gives "/network/adunit/android/page". For example, a non-production ARTICLE item yields
     * "/TEST_NETWORK_CODE/" plus the ad unit string plus "/android/detail".
     */
    private static String buildAdUnitPath(Context context, AdData adData) {
        String pages= getPageType(adData);

        String platform = "android";
        String network;
        String sk1 = context.getString(R.string.pellatix_adunit_1);

        if (UrlUtils.isProduction()) {
            network = "PRODUCTION_NETWORK_CODE";
        } else {
            network = "TEST_NETWORK_CODE";
        }

        // The array is passed as the varargs, so its four values fill the four %s slots in order.
        String[] values = new String[]{network, sk1, platform, pages};

        return String.format("/%s/%s/%s/%s", values);

    }

    /**
     * HOME and SECTIONS_HALF_PAGE give "home", INDEX gives "navigation", ARTICLE_BRANDED gives
     * "branded", and every other location, plain ARTICLE included, gives "detail".
     */
    private static String getPageType(AdData adData) {
        boolean isFp = false;
        boolean isIndex = false;
        boolean isBrand = false;

        if (AdData.Location.HOME == adData.getLocation() ||
                AdData.Location.SECTIONS_HALF_PAGE == adData.getLocation()) {
            isFp = true;
        } else if (AdData.Location.INDEX.equals(adData.getLocation())) {
            isIndex = true;
        } else if (AdData.Location.ARTICLE_BRANDED.equals(adData.getLocation())) {
            isBrand = true;
        }

        return isFp ? "home" :
                isIndex ? "navigation" :
                        isBrand? "branded" :
                                "detail";
    }

    /**
     * Lowercases the title and turns spaces into %20. NFD then splits each accented letter so the
     * filter drops the accent mark but keeps the base letter; for example, "Café Noir!" becomes
     * "cafe%20noir". A null title yields an empty string.
     */
    public static String sanitizeTitle(String title) {
        if (title == null) {
            return "";
        }

        title = title.toLowerCase();
        title = title.replace(" ", "%20");

        return Normalizer.normalize(title, Normalizer.Form.NFD)
                .replaceAll("[^A-Za-z0-9%_-]", "");
    }

    public static String getAdUnitPath(Context context, AdData adData) {
        return buildAdUnitPath(context, adData);
    }
}
