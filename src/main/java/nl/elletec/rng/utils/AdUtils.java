/*
 * Builds the ad unit path and the targeting key-value map for an ad slot described by an AdData,
 * and parses size lists into AdSize arrays. buildAdUnitId and buildAdParams both take the page
 * name from buildLocationName, so the unit path and the "pag" parameter agree for the same AdData.
 * CONSENT_STRING is shared static state read on each buildAdParams call; until something assigns
 * it, the consent entry holds null.
 */
package nl.elletec.rng.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdSize;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.elletec.rng.R;
import nl.elletec.rng.data.entity.AdData;
import nl.elletec.rng.data.entity.Advertising;

import timber.log.Timber;

@SuppressWarnings("WeakerAccess")
public class AdUtils {

    /**
     * Mutable and global: every later buildAdParams call copies whatever is stored here into the
     * "consstat" entry, null included.
     */
    public static String CONSENT_STRING = null;

    /**
     * Always delegates to the Pellatix layout; buildAdUnitIdDefault is not reached from here.
     */
    public static String buildAdUnitId(Context context, AdData adData) {
        return buildAdUnitIdPellatix(context, adData);
    }

    /**
     * /<networkCode>/<adUnit>/<fullpad>/<aanbodcode>
     */
    private static String buildAdUnitIdDefault(Context context, AdData adData) {
        // Home and the sections half-page slot both count as home; INDEX is the aggregated
        // listing; any other location is treated as an article.
        boolean isHome = AdData.Location.HOME == adData.getLocation() || AdData.Location.SECTIONS_HALF_PAGE == adData.getLocation();
        boolean isAggregated = AdData.Location.INDEX.equals(adData.getLocation());
        String item = isHome ? "home" : isAggregated ? "index" : "article";

        String appName = context.getString(R.string.dfp_app_name);
        // These defaults apply when the AdData carries no Advertising, or when the Advertising
        // leaves the matching field unset.
        String network = "8932";
        String aanbodcode = context.getString(R.string.dfp_publication_point);

        if (adData.getAdvertisable() != null && adData.getAdvertisable().getAdvertising() != null) {
            Advertising ad = adData.getAdvertisable().getAdvertising();

            // An adserver id of 0 is treated as unset, so the default network is kept.
            if (ad.getAdserverId() != 0) {
                network = String.valueOf(ad.getAdserverId());
            }

            if (!TextUtils.isEmpty(ad.getPublicationPoint())) {
                // The publication point may contain the {cd.publicationpoint} placeholder, which
                // is filled with the app's own publication point resource.
                aanbodcode = ad.getPublicationPoint().replace("{cd.publicationpoint}", context.getString(R.string.dfp_publication_point));
            }
        }

        // Example: network 8932, app name X, home location and publication point P give
        // "/8932/X.home/P".
        return String.format("/%s/%s.%s/%s", network, appName, item, aanbodcode);
    }

    /**
     * /<networkCode>/<adUnit>/<device>/<page name>
     */
    private static String buildAdUnitIdPellatix(Context context, AdData adData) {
        String pagename = buildLocationName(adData);
        // live: 21730500021, dev: 7191
        String adServerId = Utils.isProd() ? "21730500021" : "7191";
        // The device segment is fixed to android; tablet versus phone is only distinguished in
        // buildAdParams.
        return String.format("/%s/%s/%s/%s", adServerId, context.getString(R.string.pellatix_adunit_1), "android", pagename);
    }

    /**
     * HOME and SECTIONS_HALF_PAGE give home, INDEX gives navigation, ARTICLE_BRANDED gives
     * branded, and every other location gives detail.
     */
    private static String buildLocationName(AdData adData) {
        boolean isHome = AdData.Location.HOME == adData.getLocation() || AdData.Location.SECTIONS_HALF_PAGE == adData.getLocation();
        boolean isAggregated = AdData.Location.INDEX.equals(adData.getLocation());
        boolean isSponcon = AdData.Location.ARTICLE_BRANDED.equals(adData.getLocation());
        return isHome ? "home" : isAggregated ? "navigation" : isSponcon ? "branded" : "detail";
    }

    /**
     * Collects targeting values into a fresh HashMap; entries whose value is null, such as
     * consstat before consent is set or a missing position or advertising id, are kept because
     * HashMap accepts null values.
     */
    public static Map<String, String> buildAdParams(Context context, AdData adData) {
        Map<String, String> params = new HashMap<>();

        boolean isTablet = context.getResources().getBoolean(R.bool.isTablet);
        boolean isArticle = AdData.Location.ARTICLE.equals(adData.getLocation()) || AdData.Location.ARTICLE_BRANDED.equals(adData.getLocation());

        params.put("pos", adData.getPosition());

        // slotpos is decided in order: default wall, article locations switch to inarticle, then
        // SECTIONS_HALF_PAGE forces columnright while AD_BLOCK or ARTICLE_6TH take the slot
        // position carried by AdData, replacing any earlier choice.
        String slotpos = "wall"; // fallback in case something is wrong

        if (isArticle) {
            slotpos = "inarticle";
        }

        if (AdData.Location.SECTIONS_HALF_PAGE == adData.getLocation()) {
            slotpos = "columnright";
        } else if (AdData.Location.AD_BLOCK == adData.getLocation() || AdData.Location.ARTICLE_6TH == adData.getLocation()) {
            slotpos = adData.getSlotPos();
        }
        params.put("slotpos", slotpos);

        // page name
        params.put("pag", buildLocationName(adData));

        // device type
        params.put("device", isTablet ? "tablet" : "phone");

        // ad format
        params.put("creative", "html5");

        params.put("os", "android");

        // application info
        params.put("appversion", "5.9.1");

        String bundleId = "nl.elletec.rtlnieuws".replace(".debug", "");
        params.put("bundleid", bundleId);
        params.put("appstoreurl", String.format("https://play.google.com/store/apps/details?id=%s&hl=nl", bundleId));
        params.put("appname", context.getString(R.string.app_name));

        params.put("ai", adData.getAdvertisingId());
        params.put("consapl", "1");

        params.put("consstat", CONSENT_STRING);

        // zender
        params.put("zender", "rtl4");

        // Title and Advertising-derived keys are only added when the slot has an advertisable
        // item; missing Advertising fields are sent as not_set rather than left out.
        if (adData.getAdvertisable() != null) {
            params.put("titel", normalizeStringForDFP(adData.getAdvertisable().getTitle()));

            if (adData.getAdvertisable() != null && adData.getAdvertisable().getAdvertising() != null) {
                Advertising ad = adData.getAdvertisable().getAdvertising();

                params.put("nav", ad.getNav() == null ? "not_set" : ad.getNav());
                params.put("uuid", ad.getUuid() == null ? "not_set" : ad.getUuid());
                params.put("temp", ad.getTemperature() == null ? "not_set" : ad.getTemperature());
                params.put("neerslag", ad.getRaining() == null ? "not_set" : ad.getRaining());
                params.put("wind", ad.getWind() == null ? "not_set" : ad.getWind());
            }
        }

        Timber.d("buildAd: pos = %s, nav = %s", params.get("pos"), params.get("nav"));

        return params;
    }


    /**
     * Lowercases, encodes spaces as %20, then NFD-decomposes so an accented letter splits into a
     * base letter plus a combining mark that the final filter drops. Example: "Café Noir" becomes
     * "café%20noir", the é then splits into e plus an accent, and the filter leaves "cafe%20noir".
     * Null yields an empty string.
     */
    public static String normalizeStringForDFP(String value) {
        if (value == null)
            return "";

        String temp = value.toLowerCase().replace(" ", "%20");
        temp = Normalizer.normalize(temp, Normalizer.Form.NFD);
        String text = temp.replaceAll("[^A-Za-z0-9%_-]", "");
        return text;
    }


    /**
     * Gets the sizes as {@link AdSize[]} from a string.
     */
    public static AdSize[] parseSizes(String sizesString) {
        // Null or empty input returns null rather than an empty array, so callers see two
        // different results for no sizes.
        if (TextUtils.isEmpty(sizesString)) {
            return null;
        }

        List<AdSize> sizesAux = new ArrayList<>();
        // Expected input is a list of bracketed pairs such as [[300,250],[320,50]]; splitting on
        // "]," yields one chunk per pair.
        String[] temp = sizesString.split("],");

        for (String item : temp) {
            // Splitting on runs of non-digits leaves a leading empty string before the first
            // number, so a valid pair gives exactly three parts: "[[300,250" becomes "", "300",
            // "250", and String.split drops the trailing empties from "]]".
            String[] s = item.split("\\D+");

            // Chunks with any other part count, such as a lone number or a third dimension, are
            // skipped without logging.
            if (s.length == 3) {
                try {
                    int width = Integer.parseInt(s[1]);
                    int height = Integer.parseInt(s[2]);
                    sizesAux.add(new AdSize(width, height));
                } catch (NumberFormatException e) {
                    Timber.e(e);
                }
            }
        }

        AdSize[] sizes = sizesAux.toArray(new AdSize[sizesAux.size()]);
        return sizes;
    }

}
