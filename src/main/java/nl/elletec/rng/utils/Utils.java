/*
 * Static helpers shared across the app's screens: link routing, URL building and inspection,
 * Dutch-locale date and duration text, and small view and styling utilities. handleLink is the
 * main path for links. It checks connectivity, undoes the premium scheme, then picks a mail app, a
 * detail or web screen, a PDF viewer, a known app from hostToPackageMap, or a plain VIEW intent,
 * using isExternalUrl-style prefix checks through canOpenLinkInThisApp. The constant flags isProd,
 * isNieuws and isBlvd steer several helpers, including addBaseAuthIfNeeded,
 * determineArticlesInOpening and hasTransparentToolbar. Shared static state is the date
 * formatters, the host table filled in the static initializer, and the hasSoftwareKeys value
 * written by hasSoftKeys.
 */
package nl.elletec.rng.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.elletec.rng.HandleLinkAs;
import nl.elletec.rng.R;
import nl.elletec.rng.activity.BaseActivity;
import nl.elletec.rng.activity.BaseMainActivity;
import nl.elletec.rng.activity.DetailActivity;
import nl.elletec.rng.activity.WebActivity;
import nl.elletec.rng.data.entity.Block;
import nl.elletec.rng.data.entity.Date;
import nl.elletec.rng.data.entity.EntityMetadata;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.data.entity.Section;
import nl.elletec.rng.service.ConfigService;
import nl.elletec.rng.widget.span.PaddingBackgroundColorSpan;

import timber.log.Timber;

public class Utils {


    /**
     * Shared Dutch-locale formatters used by the date helpers below; the MMMM patterns give the
     * full Dutch month name, so "dd MMMM yyyy" renders as day, month word, year.
     */
    public static final SimpleDateFormat _timeOfDayFormat = new SimpleDateFormat("HH:mm", new Locale("nl"));
    public static final SimpleDateFormat _dateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("nl"));
    public static final SimpleDateFormat _dateFormatVI = new SimpleDateFormat("dd MMMM yyyy", new Locale("nl"));
    public static final SimpleDateFormat _dateBroadcastFormat = new SimpleDateFormat("dd/MM", new Locale("nl"));
    public static final SimpleDateFormat _dateTimeFormat = new SimpleDateFormat("dd MMMM yyyy - HH:mm", new Locale("nl"));
    public static final SimpleDateFormat _dateTimeFormatDni = new SimpleDateFormat("dd MMMM yyyy HH:mm", new Locale("nl"));
    private static final String TAG = Utils.class.getName();
    /**
     * Maps a URL host to the package of an installed app; filled once in the static initializer
     * and read only by handleLink when a link is neither in-app nor relative.
     */
    private static final Map<String, String> hostToPackageMap = new HashMap<>();
    /**
     * Starts as true and is overwritten by each hasSoftKeys call, so readers see the result of the
     * latest measurement.
     */
    public static boolean hasSoftwareKeys = true;
    /**
     * Tied to isNieuws, so it is true whenever that flag is; determineArticlesInOpening returns
     * early on it.
     */
    public static boolean hasColorModes() {
        return isNieuws();
    }

    public static boolean isPlannedForDecommissionApp() {
        return isBlvd();
    }

    /**
     * Restarts the app: makeRestartActivityTask builds an intent that clears the task and opens
     * the launcher activity. The activity must be started before Runtime.exit(0), because exit
     * ends the process and resets all static state, including the fields of this class.
     */
    public static void triggerRebirth(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        final ComponentName componentName = intent.getComponent();
        final Intent mainIntent = Intent.makeRestartActivityTask(componentName);
        context.startActivity(mainIntent);
        Runtime.getRuntime().exit(0);
    }

    /**
     * Constant build flag; when false, addBaseAuthIfNeeded and handleLink insert
     * getBaseAuthStringForStaging() as user-info after the scheme.
     */
    public static boolean isProd() {
        return true;
    }

    public static String getBaseAuthStringForStaging() {
        return Obfuscator.deObfuscate("");
    }


    static {
        // Known hosts mapped to the package of their app
        hostToPackageMap.put("editor.news.example", "nl.elletec.rtlnieuws");
        hostToPackageMap.put("www.news.example","nl.elletec.rtlnieuws");
        hostToPackageMap.put("news.example", "nl.elletec.rtlnieuws");
        hostToPackageMap.put("acc-beta.news.example", "nl.elletec.rtlnieuws.debug");
        hostToPackageMap.put("acc.news.example", "nl.elletec.rtlnieuws.debug");
        hostToPackageMap.put("editor.showbiz.example", "nl.elletec.rtlboulevard");
        hostToPackageMap.put("www.showbiz.example","nl.elletec.rtlboulevard");
        hostToPackageMap.put("showbiz.example", "nl.elletec.rtlboulevard");
        hostToPackageMap.put("acc-beta.showbiz.example", "nl.elletec.rtlboulevard.debug");
        hostToPackageMap.put("acc.showbiz.example", "nl.elletec.rtlboulevard.debug");
    }

    /**
     * Constant variant flags; hasColorModes follows isNieuws and isPlannedForDecommissionApp
     * follows isBlvd, so changing one changes those as well.
     */
    public static boolean isNieuws() {
        return true;
    }

    public static boolean isBlvd() {
        return false;
    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, so the null check must
     * come first; the method is called a second time instead of caching the result.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Hides a TextView or sets a string depending on string parameter emptiness
     * @param view the TextView to update
     * @param stringValue the string to display
     */
    public static void setTextOrHide(TextView view, String stringValue) {
        // A null view is a silent no-op.
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(stringValue)) {
            view.setVisibility(View.GONE);
        } else {
            // Visibility is set back to VISIBLE so that a view hidden by an earlier call with
            // empty text shows again.
            view.setVisibility(View.VISIBLE);
            view.setText(stringValue);
        }
    }

    // Retrieve the first valid YouTube ID from a string.
    private static final Pattern YOUTUBE_PATTERN = Pattern.compile("(?<=watch\\?v=|/videos/|youtu\\.be/|y2u\\.be/|embed\\/)[^#\\&\\?]*");
    public static String getYoutubeIdFromUrl(String url) {
        if (url == null) return null;

        Matcher matcher = YOUTUBE_PATTERN.matcher(url);
        if (matcher.find()) return matcher.group();
        else return null;
    }

    /**
     * getPackageInfo throws when the package is missing, and any exception sends the user to the
     * web profile. Only the app intent gets FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startTwitter(Activity activity, String accountName) {
        Intent intent;
        try {
            // Get the Twitter app if possible
            activity.getPackageManager().getPackageInfo("com.twitter.android", 0);
            intent = new Intent("android.intent.action.VIEW", Uri.parse("twitter://user?screen_name=" + accountName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            // No Twitter app, revert to browser
            intent = new Intent("android.intent.action.VIEW", Uri.parse("https://twitter.com/" + accountName));
        }
        // startActivity is outside the try, so an ActivityNotFoundException from either intent
        // reaches the caller.
        activity.startActivity(intent);
    }

    /**
     * The Facebook page is opened through the app only if the package exists and is enabled; a
     * missing package (NameNotFoundException) or a disabled app keeps the plain pageURL.
     */
    public static void startFacebook(Activity activity, String pageURL) {
        Uri uri = Uri.parse(pageURL);
        try {
            ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            if(applicationInfo.enabled){
                // pageURL is appended as given, without encoding, as the href parameter.
                uri = Uri.parse("fb://facewebmodal/f?href=" + pageURL);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        // Any exception from startActivity reaches the caller.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }

    /**
     * Both intents are built up front. The vnd.youtube scheme reaches the app when one handles it,
     * and otherwise the watch URL is sent to whatever handles http.
     */
    public static void startYoutubeVideo(Context context, String id) {
        Intent intent   = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + id));
        Intent intent2  = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + id));
        try {
            // There is a YouTube app which can play its contents
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback is not guarded, so a missing handler here throws to the caller.
            context.startActivity(intent2);
        }
    }

    /**
     * setPackage limits the first intent to the Instagram app. When that app is absent, the same
     * URL goes out without a package so any viewer or browser can take it.
     */
    public static void startInstagram(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        likeIng.setPackage("com.instagram.android");
        try {
            context.startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * No fallback: an ActivityNotFoundException or a parse problem reaches the caller.
     */
    public static void openUri(Activity activity, String uri) {
        Uri parsed = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, parsed);
        activity.startActivity(intent);
    }

    /**
     * Installation is detected by whether getPackageInfo throws NameNotFoundException; flags 0
     * request no extra info.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The market scheme opens the store app. If it is missing, ActivityNotFoundException switches
     * to the https store page. Both URLs get the same optional referrer.
     */
    public static void openAppInGooglePlay(Context context, String appID, String referrer) {
        try {
            String url = "market://details?hl=nl&id=" + appID;
            url = addReferrer(referrer, url);
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (android.content.ActivityNotFoundException anfe) {
            // No Google Play store app, so open in a browser
            String url = "https://play.google.com/store/apps/details?hl=nl&id=" + appID;
            url = addReferrer(referrer, url);
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * A null referrer leaves the URL unchanged. Otherwise it is form-encoded with the
     * single-argument URLEncoder.encode, so "a b" becomes "&referrer=a+b".
     */
    private static String addReferrer(String referrer, String url) {
        if(referrer != null){
            url += "&referrer=" + URLEncoder.encode(referrer);
        }
        return url;
    }

    /**
     * A null URL counts as external. Relative paths, the configured base URLs (plain and with auth
     * added) and the two fixed news hosts count as internal.
     */
    public static boolean isExternalUrl(String url) {
        if(url == null){
            return true;
        }
        return !(
                url.startsWith("/")
                || url.startsWith(ConfigService.getBaseUrlHttps())
                || url.startsWith(ConfigService.getBaseUrlHttp())
                || url.startsWith("https://news.example/")
                || url.startsWith("https://www.news.example/")
                || url.startsWith(addBaseAuthIfNeeded(ConfigService.getBaseUrlHttps()))
        );
    }

    /**
     * Determines how a link should be handled based on the EntityBundle type of its metadata.
     * @param metadata The metadata of the entity behind the link
     * @return How to handle the link, or UNKNOWN if the bundle type gives no hint
     */
    public static HandleLinkAs getLinkForceFromMetadata(EntityMetadata metadata) {
        // Bundles not listed in either group leave the result at UNKNOWN, as does missing metadata
        // or a missing bundle.
        HandleLinkAs forced = HandleLinkAs.UNKNOWN;
        if (metadata != null && metadata.getEntityBundle() != null) {
            switch (metadata.getEntityBundle()) {
                case SECTIONS, TV_HUB, WHAT, WHERE, PERSONS, ORGANISATIONS, TAGS -> {
                    forced = HandleLinkAs.SECTION;
                    break;
                }
                case ARTICLE, BUNDLE, COLUMN, SLIDESHOW, PAGE, POLL, PROGRAM, PROMO, VIDEO -> {
                    forced = HandleLinkAs.NODE;
                    break;
                }
                case XHTML -> {
                    forced = HandleLinkAs.HTML_BODY;
                    break;
                }
            }
        }
        return forced;
    }

    public static void handleLink(Context context, String url) {
        handleLink(context, url, null);
    }

    /**
     * Convenience overloads: no block IDs and HandleLinkAs.UNKNOWN are passed down to the full
     * handleLink.
     */
    public static void handleLink(Context context, String url, ArrayList<String> blockIds) {
        handleLink(context, url, blockIds, HandleLinkAs.UNKNOWN);
    }

    /**
     * This function handles the opening of links in the app
     * @param context The current context
     * @param url The URL to open
     * @param blockIds A set of block IDs that will be openened in front of the given URL
     * @param forceAs An enumeration to force the URL to be handles as a certain type
     */
    public static void handleLink(Context context, String url, ArrayList<String> blockIds, HandleLinkAs forceAs) {
        // Precondition: context must be a BaseActivity, because it is cast for the connectivity
        // check and error dialog; later branches also cast it to Activity. A null context or url
        // returns without doing anything.
        if (context == null || url == null) {
            return;
        }
        // Check connection
        if(!((BaseActivity)context).isNetworkAvailable()){
            ((BaseActivity)context).showErrorDialog(
                    context.getString(R.string.no_connection),
                    (dialog, id) -> {});
            return;
        }
        // We need to check for premium app intents before we do anything else
        String premiumIntentStart = context.getResources().getString(R.string.premium_registration_scheme) + "://";
        if (url.startsWith(premiumIntentStart)) {
            url = url.replace(premiumIntentStart, "https://");
        }
        // Open mail links in a mail app
        if (url.startsWith("mailto:")) {
            // ACTION_SENDTO with the mailto data hands off to a mail app; a missing app is only
            // logged.
            final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse(url));
            try {
                context.startActivity(emailIntent);
            } catch (ActivityNotFoundException e) {
                Timber.e("Email activity not found");
            }
        } else { // Other URLs are handled via Internet
            // Open data visualisations in the app
            if (url.contains("zoek-het-op/datavisualisatie/")) {
                // Path segments 5, 6 and 7 hold the topic, identifier and place
                String[] split = url.split("/");
                if (split.length < 8) {
                    return;
                }
                String baseUrl = "https://api.data.example/";
                String apiUrl = "dni";
                // The topic gets the "rtlnieuws_story_" prefix and all three values go into the
                // query unencoded.
                String topicName = "rtlnieuws_story_" + split[5];
                String identifierName = split[6];
                String placeName = split[7];
                String di_url = String.format("%s%s?identifier=%s&topic=%s&place=%s", baseUrl, apiUrl, identifierName, topicName, placeName);

                DetailActivity.start(
                        (Activity) context,
                        di_url,
                        null,
                        HandleLinkAs.DNI
                );
            }
            // Web-actions
            else if (url.endsWith("/uploaden")) {
                // The branches are tested in this order. A relative URL ending in "/uploaden" or
                // ".pdf" takes those branches and not the in-app relative branch further down.
                // substring(1) drops the leading slash because the base URL is joined directly in
                // front of the path.
                if (url.startsWith("/")) {
                    url = ConfigService.getBaseUrlHttps() + url.substring(1);
                }
                WebActivity.start2(context, url);
            }
            // PDF should open in default pdf viewer app
            else if (url.endsWith(".pdf")) {
                // PDFs go to an external viewer through a bare VIEW intent; a missing handler is
                // not caught here.
                if (url.startsWith("/")) {
                    url = ConfigService.getBaseUrlHttps() + url.substring(1);
                }
                Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(web);
            }
            // Relative urls are opened in app with the base url
            else if (url.startsWith("/")) {
                // This branch passes no forceAs, unlike the absolute in-app branch below, which
                // forwards the caller's forceAs.
                DetailActivity.start((Activity) context, ConfigService.getBaseUrlHttps() + url.substring(1), blockIds);
            }
            else if (canOpenLinkInThisApp(url)) {
                // URLs that canOpenLinkInThisApp accepts stay in the app with both the block IDs
                // and the forced type.
                DetailActivity.start((Activity) context, url, blockIds, forceAs);
            }
            else {
                // java.net.URI is used for strict parsing; a syntax error is logged and nothing
                // opens.
                URI uri = null;
                try {
                    uri = new URI(url);
                } catch (URISyntaxException e) {
                    Log.e(TAG, "URL is malformed: " + url);
                    return;
                }
                // getHost is null for URLs without a scheme and authority; HashMap.get(null) then
                // returns null, so such links fall through to the browser branch.
                String host = uri.getHost();
                Intent intent = null;

                // Check for apps for known sites
                String packageName = hostToPackageMap.get(host);
                // If the mapped app is installed but has no launch intent, intent stays null and
                // the link is only logged.
                if (packageName != null && isPackageInstalled(packageName, context.getPackageManager())) {
                    intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                    if (intent != null) {
                        // Set URL to intent
                        intent.setData(Uri.parse(url));
                    }
                }
                // Open other links in a browser or another specific app
                else {
                    // Links to this media host may arrive without a scheme; prefixing http lets
                    // them pass the http check below.
                    if (url.startsWith("static.media.example")) { // Add the missing scheme
                        url = "http://" + url;
                    }
                    if (url.startsWith("http")) {
                        if (!Utils.isProd()) {
                            url = url.replace("http://", "http://" + Utils.getBaseAuthStringForStaging() + "@");
                            url = url.replace("https://", "https://" + Utils.getBaseAuthStringForStaging() + "@");
                        }
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    }
                }

                // Any exception from startActivity is swallowed and logged, so the caller never
                // sees a failure to open.
                if (intent != null) {
                    try {
                        context.startActivity(intent);
                    } catch (Exception ex) {
                        Timber.e("Cannot open link: " + url);
                    }
                } else {
                    Timber.e("Cannot open link: " + url);
                }
            }

        }
    }

    /*
    Check if the url would open in-app or externally.
     */
    public static boolean canOpenLinkInThisApp(String url) {
        // Precondition: url is not null. This list differs from isExternalUrl's: it also accepts
        // the editor and beta hosts.
        return (url.startsWith(ConfigService.getBaseUrlHttps())
                || url.startsWith("https://editor.news.example/")
                || url.startsWith(ConfigService.getBaseUrlHttp())
                || url.startsWith("https://beta.news.example/")
                || url.startsWith("https://news.example/")
                || url.startsWith(addBaseAuthIfNeeded(ConfigService.getBaseUrlHttps()))
                || url.startsWith("https://www.news.example/"));
    }

    public static String addBaseAuthIfNeeded(String url) {
        // A null url is returned as null. Only URLs containing the https base URL or the beta host
        // can get the auth prefix, and only when isProd() is false.
        boolean isRtlUrl = url != null && (url.contains(ConfigService.getBaseUrlHttps()) || url.contains("https://beta.news.example/"));
        if (isRtlUrl && !isProd()) {
            url = url.replace("http://", "http://" + getBaseAuthStringForStaging() + "@");
            url = url.replace("https://", "https://" + getBaseAuthStringForStaging() + "@");
        }
        return url;
    }

    public static String addFormatAndVersionIfNeeded(String url, String format) {
        // Business logic for adding formatting and checking format version
        if (!url.contains("_format")) {
            url += url.contains("?") ? "&" : "?";
            url += "_format=" + format;// Set the formatter correctly if it wasn't set already
        }
        if (!url.contains("&v=") && !url.contains("?v=") && !url.contains("_version=") && !"html_body".equals(format)) {
            // Add version query-parameter if it wasn't set already
            url += !url.contains("?") ? "?" : "&";
            url += "v=" + "2";
        }
        return url;
    }

    public static String getDateTimeString(Date date) {
        // A zero timestamp is treated as unset and gives an empty string.
        if (date == null || date.getTimestamp() == 0) return "";
        // Timestamps are in seconds and are multiplied by 1000L into a long so the millisecond
        // value does not overflow int.
        String formatted = _dateTimeFormat.format(new java.util.Date(date.getTimestamp() * 1000L));
        return formatted != null ? formatted : date.getFormatted();
    }

    public static String getRelativeTimeString(Context context, Date date) {
        if (date == null) return "";
        // A positive timeAgo means the date is in the past. For example, 90 minutes ago gives
        // 5,400,000 ms, which getTimePassed renders with 1 hour and 30 minutes.
        long timeAgo = System.currentTimeMillis() - (date.getTimestamp() * 1000L);
        String timePassed = getTimePassed(context, timeAgo);

        // Relative text is used only for past, non-zero timestamps less than four hours old
        // (getTimePassed returns null beyond that). Otherwise the server's formatted text is
        // preferred, then a locally formatted timestamp, and null when neither exists.
        if (timePassed != null && date.getTimestamp() > 0 && timeAgo > 0) {
            return timePassed;
        } else if (date.getFormatted() != null) {
            return date.getFormatted();
        } else if (date.getTimestamp() > 0){
            return _dateTimeFormatDni.format(new java.util.Date(date.getTimestamp() * 1000L));
        } else return null;
    }

    public static String getInlineDateFormat(Date date) {
        if (date == null) return "";
        // The cutoff is 24 hours of elapsed time, not the calendar day. Something 23 hours ago
        // shows only its time even if it was yesterday, and future dates (negative timeAgo) also
        // show the time.
        long timeInMillis = date.getTimestamp() * 1000L;

        long day = 1000L * 60L * 60L * 24L;
        long timeAgo = System.currentTimeMillis() - (timeInMillis);

        java.util.Date dateObject = new java.util.Date(timeInMillis);

        if (timeAgo < day) {
            return _timeOfDayFormat.format(dateObject);
        } else {
            return _dateFormat.format(dateObject);
        }

    }

    public static String getBroadcastDateFormat(Date date) {
        if (date == null) return "";
        // Same 24-hour rule as getInlineDateFormat, but older dates drop the year and show only
        // "dd/MM".
        long timeInMillis = date.getTimestamp() * 1000L;

        long day = 1000L * 60L * 60L * 24L;
        long timeAgo = System.currentTimeMillis() - (timeInMillis);

        java.util.Date dateObject = new java.util.Date(timeInMillis);

        if (timeAgo < day) {
            return _timeOfDayFormat.format(dateObject);
        } else {
            return _dateBroadcastFormat.format(dateObject);
        }

    }

    public static String getTimePassed(Context context, long timePassed) {
        // Ranges: below one minute uses seconds, below one hour uses minutes, below four hours
        // uses hours plus the remaining minutes, and from four hours on returns null, which
        // callers use to switch to absolute dates.
        if (timePassed < TimeUnit.MINUTES.toMillis(1)) {
            return String.format(context.getString(R.string.d_seconds_ago),
                    TimeUnit.MILLISECONDS.toSeconds(timePassed));
        } else if (timePassed < TimeUnit.HOURS.toMillis(1)) {
            return String.format(context.getString(R.string.d_minutes_ago),
                    TimeUnit.MILLISECONDS.toMinutes(timePassed));
        } else if (timePassed < TimeUnit.HOURS.toMillis(4)) {
            long hours =
                    TimeUnit.MILLISECONDS.toHours(timePassed);
            // The remaining minutes are taken after subtracting whole hours. For example, 2h 30m
            // (9,000,000 ms) gives hours 2 and minutes 30.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(timePassed - TimeUnit.HOURS.toMillis(hours));
            return String.format(context.getString(R.string.d_hours_ago), hours, minutes);
        } else {
            return null;
        }
    }

    /**
     * For example, 605,000 ms becomes "00:10:05" and then "10:05"; 3,725,000 ms stays "01:02:05".
     */
    public static String formatDuration(long milliseconds) {
        return removeTrailingZerosFromDuration(msToHoursMinutesSeconds(milliseconds));
    }

    /**
     * Each unit is subtracted before the next is computed, so the fields are remainders. Hours are
     * not capped at 24, so 90,000,000 ms gives "25:00:00".
     */
    public static String msToHoursMinutesSeconds(long milliseconds) {
        long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);
        milliseconds -= TimeUnit.HOURS.toMillis(hours);

        long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds);
        milliseconds -= TimeUnit.MINUTES.toMillis(minutes);

        long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds);

        return String.format("%1$02d:%2$02d:%3$02d", hours, minutes, seconds);
    }

    public static boolean isSameDay(java.util.Date date1, java.util.Date date2) {
        // Both calendars use the device's default time zone and locale, so the comparison is by
        // local calendar day and year.
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();

        calendar1.setTime(date1);
        calendar2.setTime(date2);

        return calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR) &&
                calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }

    /**
     * "00:00:45" becomes "00:45" through the first branch. "00:02:05" becomes "02:05" because
     * the leading "00:" is removed.
     */
    public static String removeTrailingZerosFromDuration(String durationTxt) {
        // Null input is passed back as null.
        if (durationTxt == null) return null;
        if (durationTxt.startsWith("00:00:")) return durationTxt.replace("00:00:", "00:");
        if (durationTxt.startsWith("00:")) return durationTxt.substring(3);
        return durationTxt;
    }

    /**
     * Only the text after the first '?' is read. Repeated keys collect in order and a key without
     * '=' gets an empty value. For example, "?a=1&a=2&b" gives a=[1,2] and b=[""].
     */
    public static Map<String, List<String>> getQueryParams(String url) {
        try {
            Map<String, List<String>> params = new HashMap<String, List<String>>();
            String[] urlParts = url.split("\\?");
            if (urlParts.length > 1) {
                String query = urlParts[1];
                for (String param : query.split("&")) {
                    String[] pair = param.split("=");
                    String key = URLDecoder.decode(pair[0], "UTF-8");
                    String value = "";
                    if (pair.length > 1) {
                        value = URLDecoder.decode(pair[1], "UTF-8");
                    }

                    List<String> values = params.get(key);
                    if (values == null) {
                        values = new ArrayList<String>();
                        params.put(key, values);
                    }
                    values.add(value);
                }
            }

            return params;
        } catch (UnsupportedEncodingException ex) {
            // UTF-8 is always supported on the platform, so this exception is treated as
            // impossible and rethrown as an AssertionError.
            throw new AssertionError(ex);
        }
    }

    public static boolean isTaxonomyPage(String link) {
        // A plain substring test, so "tags/" anywhere in the URL counts, including in a query.
        return link != null && link.contains("tags/");
    }

    /**
     * True for links whose text contains either listing path.
     */
    public static boolean shouldShowDate(String link) {
        return link != null && (link.contains("/net-binnen") || link.contains("/live-nieuws"));
    }

    public static boolean isCustomUrlPage(String link) {
        if (isTaxonomyPage(link)) return true;

        final Uri uri;
        try {
            uri = Uri.parse(link);
        } catch (Exception e) {
            Timber.e(e, "Can't parse URL");
            return false;
        }
        final List<String> pathSegments = uri.getPathSegments();

        return (pathSegments.size() == 0 || pathSegments.size() == 1);
    }

    public static boolean isHomePage(String link) {
        return link != null && link.endsWith("/");
    }

    public static boolean isWeatherPage(String link) {
        return link != null && link.endsWith("/weer");
    }

    public static boolean isBroadcastPage(String link) {
        // Matches only the https base URL followed by the broadcasts path.
        return link != null && link.startsWith(ConfigService.getBaseUrlHttps() + "uitzendingen/");
    }

    public static boolean isDniPage(String link) {
        return link != null && link.startsWith("https://api.data.example/");
    }

    public static boolean isScoreboardOverviewPage(String link) {
        return link != null && link.contains("/scorebord");
    }

    public static boolean isScoreboardDetailPage(String link) {
        return link != null && link.contains("/scorebord/wedstrijd");
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.size() == 0;
    }

    public static boolean isEmpty(Object[] arr) {
        return arr == null || arr.length == 0;
    }

    public static int dpToPx(Context context, int dp) {
        // The result is truncated, not rounded: 10 dp at density 2.75 gives 27 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static int findHighestAdSize(AdSize[] sizes) {
        // The maximum starts at 0, so an empty array returns 0 and non-positive heights never win.
        int max = 0;

        for (AdSize size : sizes) {
            if (size.getHeight() > max) {
                max = size.getHeight();
            }
        }

        return max;
    }

    public static int findWidestAdSize(AdSize[] sizes) {
        // Same as findHighestAdSize, applied to widths.
        int max = 0;

        for (AdSize size : sizes) {
            if (size.getWidth() > max) {
                max = size.getWidth();
            }
        }

        return max;
    }

    public static String sha512(String base) {
        String hash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            // getBytes() uses the platform default charset, so the hash depends on how that
            // charset encodes non-ASCII input.
            digest.update(base.getBytes());
            byte[] hashBytes = digest.digest();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < hashBytes.length; i++) {
                // Adding 0x100 makes every byte three hex digits and substring(1) keeps the last
                // two, which gives zero padding. For example, byte 0x0a gives 266, then "10a",
                // then "0a". The result is 128 hex characters.
                sb.append(Integer.toString((hashBytes[i] & 0xff) + 0x100, 16).substring(1));
            }
            hash = sb.toString();
        }  catch (NoSuchAlgorithmException e) {
            Timber.e(e);
        }

        // Returns null if the JVM lacks SHA-512.
        return hash;
    }

    public static boolean hasSoftKeys(Activity context) {
        // getRealMetrics measures the full screen and getMetrics measures the area the app can
        // use. A positive difference on either axis is taken to mean system navigation keys occupy
        // space.
        Display d = context.getWindowManager().getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        d.getRealMetrics(realDisplayMetrics);

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        boolean hasSoftKeys = (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
        // Writes the shared static flag as a side effect, so callers can read the last result
        // without a new measurement.
        hasSoftwareKeys = hasSoftKeys;
        return hasSoftKeys;
    }

    public static SpannableString insertBlueBulletIntoDate(String date) {
        //case: "maandag 07 oktober 2019 - 23:02"
        String[] splittedDate = date.split(" ");
        // Four space-separated words have a bullet put between the third and fourth. For example,
        // "07 oktober 2019 23:02" becomes "07 oktober 2019 • 23:02". Five words replace every '-'
        // with a bullet instead. Any other count leaves the text unchanged.
        if(splittedDate.length == 4) {
            date = splittedDate[0] + " " + splittedDate[1] + " " + splittedDate[2] + " \u2022 " + splittedDate[3];
        }

        //case: "vrijdag 21 juli 2017 2016-11-16"
        // the bullet needs to be in between the date and time but date and time come from  different keys
        else if(splittedDate.length == 5) {
            date = date.replace("-", "\u2022");
        }

        SpannableString dateWithColoredBullet = new SpannableString(date);
        int blueColor = Color.parseColor("#19B6CF");
        // Only the first bullet is coloured; if there is none, no span is added.
        int indexOfBullet = date.indexOf("\u2022");

        if(indexOfBullet != -1) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(blueColor);
            // Flags 0 set the span without explicit inclusive or exclusive behaviour.
            dateWithColoredBullet.setSpan(foregroundColorSpan, indexOfBullet, indexOfBullet + 1, 0);
        }
        return dateWithColoredBullet;
    }

    public static SpannableString insertBlueBulletIntoDateAndCaption(String date, String fullCaptionString) {
        //case: "maandag 07 oktober 2019 - 23:02"
        String[] splittedDate = date.split(" ");
        if(splittedDate.length == 4) {
            date = splittedDate[0] + " " + splittedDate[1] + " " + splittedDate[2] + " \u2022 " + splittedDate[3];
        }

        //case: "vrijdag 21 juli 2017 2016-11-16"
        // the bullet needs to be in between the date and time but date and time come from  different keys
        else if(splittedDate.length == 5) {
            date = date.replace("-", "\u2022");
        }

        // A non-empty caption is appended after its own bullet, so the text can hold two bullets.
        if(!TextUtils.isEmpty(fullCaptionString)) {
            date = date + " " + "\u2022" + " " + fullCaptionString;
        }
        SpannableString dateWithColoredBullet = new SpannableString(date);

        int blueColor = Color.parseColor("#19B6CF");
        int indexOfBullet = date.indexOf("\u2022");

        if(indexOfBullet != -1) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(blueColor);
            dateWithColoredBullet.setSpan(foregroundColorSpan, indexOfBullet, indexOfBullet + 1, 0);
            // The second bullet is searched from just past the first, and only these two are
            // coloured. Further bullets from the five-word dash replacement stay uncoloured.
            int indexOfSecondBullet = date.indexOf( "\u2022", indexOfBullet + 1);
            if(indexOfSecondBullet != -1) {
                dateWithColoredBullet.setSpan(new ForegroundColorSpan(blueColor), indexOfSecondBullet, indexOfSecondBullet + 1, 0);
            }
        }
        return dateWithColoredBullet;
    }


    public static int getActionBarHeight(Activity activity) {
        // Reads a fixed dimension resource instead of measuring a live action bar.
        return activity.getResources().getDimensionPixelSize(R.dimen.action_bar_size_default);
    }

    public static String buildPremiumUrl(String link, Context context) {
        // Replace http(s) by premium registration intent
        String premiumRegistrationScheme = context.getResources().getString(R.string.premium_registration_scheme)
                + "://";
        return link.replace("http://", premiumRegistrationScheme).replace("https://",premiumRegistrationScheme);
    }

    public static int determineArticlesInOpening(Block block, Context context) {

        // While hasColorModes() is true this returns 0 before reading the block or the
        // configuration.
        if (hasColorModes()) { // No articles in opening for the news app
            return 0;
        }

        int articlesInOpening;

        int orientation = context.getResources().getConfiguration().orientation;
        final boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean tablet =  context.getResources().getBoolean(R.bool.isTablet);

        // Check if tablet opening article
        final boolean tabletOpening = landscape && tablet;
        // First block always 1 article: only text (opening)
        if ((block.isAutoscaleOpeningTemplate() && !tabletOpening)
                || block.getArticles().size() == 1) {
            // Returns 1 when the block uses the autoscale opening template on anything other than
            // a landscape tablet, or when it holds exactly one article; otherwise 0.
            articlesInOpening = 1;
        } else {
            articlesInOpening = 0;
        }
        return articlesInOpening;
    }

    public static void applyViTitleStyling(TextView label, String title) {
        if (!TextUtils.isEmpty(title)) {
            // The label is switched to a software layer before any styling, whichever branch
            // follows; empty titles leave the label untouched.
            label.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            int viTitlePadding = label.getResources().getDimensionPixelSize(R.dimen.article_vertical_margin);
            // From API 26 the padding is applied through a custom span
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and up the uppercased title gets a black padded background span over
                // its full length, and the text colour is set to white.
                SpannableString spannable = new SpannableString(title.toUpperCase());
                PaddingBackgroundColorSpan backgroundColorSpan = new PaddingBackgroundColorSpan(Color.BLACK, viTitlePadding);
                spannable.setSpan(backgroundColorSpan, 0, title.length(), 0);
                label.setText(spannable);
                label.setTextColor(Color.WHITE);
            } else {
                // Below API 26, padding and a black background go on the whole view, and the
                // label's text is not changed.
                label.setPadding(viTitlePadding, viTitlePadding, viTitlePadding, viTitlePadding);
                label.setBackgroundColor(Color.BLACK);
            }
        }

    }

    // Splits a query string into decoded key/value pairs, stopping at the first decoding error
    public static Map<String, String> splitParams(String query) {
        // LinkedHashMap keeps the query order, and a repeated key keeps its last value. For
        // example, "a=1&b=x%20y" gives a=1 and b="x y".
        Map<String, String> params = new LinkedHashMap<>();
        String[] queryListing = query.split("&");
        for (String param : queryListing) {
            // The key is the text before the first '=', and the value is everything after it, so
            // "a=b=c" gives key a and value "b=c".
            int p = param.indexOf("=");
            String key = null;
            try {
                key = URLDecoder.decode(param.substring(0, p), "UTF-8");
                String value = URLDecoder.decode(param.substring(p + 1), "UTF-8");
                params.put(key, value);
            } catch (UnsupportedEncodingException e) {
                Timber.e(e);
                break;
            }
        }
        return params;
    }

    /**
     * Checks if we have the more-page for openings which is a data less page for reusing some standard blvd/nieuws template funtionality
     * @param section. The profiled section which metadata is handles to figure out what kind of openings articles should be
     * @return True if we need to open this page as more-page on initial run
     */
    public static boolean isReadMorePage(Section section) {
        // True only for metadata of type taxonomy term with bundle sections; a section without
        // metadata gives false.
        return section.getMetadata() != null
                && section.getMetadata() != null
                && section.getMetadata().getEntityType() != null
                && section.getMetadata().getEntityType() == EntityMetadata.Type.TAXONOMY_TERM
                && section.getMetadata().getEntityBundle() != null
                && section.getMetadata().getEntityBundle() == EntityMetadata.Bundle.SECTIONS;
    }

    public static boolean hasTransparentToolbar(Activity activity, Node node) {
        // Transparent when the variant is the showbiz app, when shown in a main activity, for an
        // article not linked to a bundle, or for a bundle in the news variant; node is only read
        // when the first two checks fail.
        return isBlvd() || activity instanceof BaseMainActivity ||
                (node.getType() == Node.NodeType.ARTICLE && node.getLinkToBundle() == null) ||
                (node.getType() == Node.NodeType.BUNDLE && isNieuws());
    }
}
