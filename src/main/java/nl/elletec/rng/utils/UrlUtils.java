/*
 * URL rules, link routing, time and date formatting and some small view and ad-size helpers, all
 * as static methods with no instance state. handleLink is the core: it takes a link from the UI,
 * rewrites relative and custom-scheme forms, and hands each to a matching target in a fixed order.
 * The targets are the mail app, the data lookup, a web screen, a viewer intent, MainActivity's own
 * loader, an installed sister app found through hostPackages, or a plain view intent. The openX
 * helpers try a dedicated app first and fall back to the browser, and the date formatters share
 * the static SimpleDateFormat fields below.
 */
package nl.elletec.rng.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.android.gms.ads.AdSize;
import logging.Logger2;
import nl.elletec.rng.ContentKind;
import nl.elletec.rng.activity.WebActivity;
import nl.elletec.rng.data.entity.Date;
import nl.elletec.rng.data.entity.EntityMetadata;
import nl.elletec.rng.data.entity.Node;
import nl.elletec.rng.main.MainActivity;
import nl.elletec.rng.service.AppConfig;
import nl.elletec.rtlnieuws.R;

public class UrlUtils {

	private static final String TAG = UrlUtils.class.getName();

	public static boolean enabled = true;

	public static boolean isDsApiUrl(String url) {
		// The prefix passes through AppConfig.environmentUrl, so which host counts as the API
		// depends on the current environment.
		return url != null && url.startsWith(AppConfig.environmentUrl("https://dsapi.cloud.example/"));
	}

	public static boolean isLiveUrl(String url) {
		// Matches anywhere in the string, so a query or fragment containing either piece also
		// counts as live.
		return url != null && (url.contains("/net-binnen") || url.contains("/live-nieuws"));
	}

	public static boolean isBroadcastUrl(String url) {
		return url != null && url.startsWith(AppConfig.getBaseUrl() + "uitzendingen/");
	}

	public static boolean isTrailingSlashUrl(String url) {
		return (url != null && url.endsWith("/"));
	}

	public static boolean isTagsUrl(String url) {
		return (url != null && url.contains("tags/"));
	}

	public static boolean isWeatherUrl(String url) {
		return (url != null && url.endsWith("/weer"));
	}

	/**
	 * True for a url without a path (null, empty, a bare host or "/"): the home page.
	 */
	public static boolean isEmptyUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return true;
		}
		try {
			return Uri.parse(url).getPathSegments().isEmpty();
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * The data lookup's pages live on its own host.
	 */
	public static boolean isDniUrl(String url) {
		return url != null && url.startsWith("https://api.data.example/");
	}

	/**
	 * A section is a top-level page: a tags page, or one with at most one path segment.
	 */
	public static boolean isSectionUrl(String url) {
		// Without the null guard, isTopLevelUrl would hand null to Uri.parse inside its try and
		// return false only by way of the catch.
		return url != null && isTopLevelUrl(url);
	}

	/**
	 * Splits millis into whole hours, minutes and seconds, subtracting each part before taking the
	 * next. For example, 3,725,000 ms gives 1 h, leaving 125,000 ms, which is 2 min and 5 s, so
	 * the result is "01:02:05". Hours are not capped at 24, and leftover milliseconds are dropped.
	 */
	public static String formatDuration(long millis) {
		long hours = TimeUnit.MILLISECONDS.toHours(millis);
		millis -= TimeUnit.HOURS.toMillis(hours);
		long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
		millis -= TimeUnit.MINUTES.toMillis(minutes);
		long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
		return String.format("%1$02d:%2$02d:%3$02d", hours, minutes, seconds);
	}

	public static int dpToPx(Context ctx, int dp) {
		DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
		// The cast truncates rather than rounds: 10 dp at density 2.625 is 26.25, which becomes 26
		// px.
		return (int) (dp * metrics.density);
	}

	public static void openPlayStore(Context ctx, String package_name, String referrer) {
		try {
			// Tries the store app's market scheme first; if no activity handles it, startActivity
			// throws and the catch opens the same details page over https instead.
			String link = appendReferrer(referrer, "market://details?hl=nl&id=" + package_name);
			ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
		} catch (ActivityNotFoundException e) {
			String link = appendReferrer(referrer, "https://play.google.com/store/apps/details?hl=nl&id=" + package_name);
			ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
		}
	}

	private static String appendReferrer(String referrer, String base) {
		if (referrer != null) {
			// The referrer is URL-encoded so that its own '&' or '=' cannot break the query it is
			// appended to.
			return base + "&referrer=" + URLEncoder.encode(referrer);
		}
		return base;
	}

	public static void openLink(Context context, String link) {
		openLinkWithList(context, link, null);
	}

	public static void openLinkWithList(Context context, String link, ArrayList<String> linkBundle) {
		handleLink(context, link, linkBundle, ContentKind.UNKNOWN);
	}

	public static void openUrl(Context context, String link) {
		openLink(context, link);
	}

	public static void openUrl(Context context, String link, ArrayList<String> linkBundle, ContentKind contentKind) {
		handleLink(context, link, linkBundle, contentKind);
	}

	public static void openInBrowser(Activity activity, String url) {
		Uri uri = Uri.parse(url);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	public static int getActionBarSize(Activity activity) {
		return activity.getResources().getDimensionPixelSize(R.dimen.action_bar_size_default);
	}

	/**
	 * A page that draws under the see-through toolbar, by the rule of Utils.hasTransparentToolbar;
	 * a missing node is not.
	 */
	public static boolean isImmersive(Activity activity, Node node) {
		return node != null && Utils.hasTransparentToolbar(activity, node);
	}

	/** The space a page that is not immersive leaves above its content: the toolbar's height. */
	public static int getTopOffset(Activity activity) {
		return getActionBarSize(activity);
	}

	/**
	 * Maps a link's host to the package of an app that can open it; handleLink launches that
	 * package only when it is installed.
	 */
	private static final Map<String, String> hostPackages = new HashMap<>();

	static {
		hostPackages.put("redactie.rtlnieuws.nl", "nl.elletec.rtlnieuws");
		hostPackages.put("www.rtlnieuws.nl", "nl.elletec.rtlnieuws");
		hostPackages.put("rtlnieuws.nl", "nl.elletec.rtlnieuws");
		hostPackages.put("acc-beta.rtlnieuws.nl", "nl.elletec.rtlnieuws.debug");
		hostPackages.put("acc.rtlnieuws.nl", "nl.elletec.rtlnieuws.debug");
		hostPackages.put("redactie.rtlboulevard.nl", "nl.elletec.rtlboulevard");
		hostPackages.put("www.rtlboulevard.nl", "nl.elletec.rtlboulevard");
		hostPackages.put("rtlboulevard.nl", "nl.elletec.rtlboulevard");
		hostPackages.put("acc-beta.rtlboulevard.nl", "nl.elletec.rtlboulevard.debug");
		hostPackages.put("acc.rtlboulevard.nl", "nl.elletec.rtlboulevard.debug");
	}

	public static void handleLink(Context context, String link, ArrayList<String> linkBundle, ContentKind contentKind) {
		// Only MainActivity can route links, so a call from any other context, or with a null
		// link, does nothing.
		if (context == null || link == null || !(context instanceof MainActivity)) {
			return;
		}
		MainActivity mainActivity = (MainActivity) context;
		// With no network the link is dropped and an error dialog appears instead; nothing is
		// queued for later.
		if (!mainActivity.isNetworkAvailable()) {
			mainActivity.showErrorDialog(
					mainActivity.getString(R.string.no_connection),
					(dialog, which) -> ignoreDialogClick(dialog, which));
			return;
		}

		String scheme = context.getResources().getString(R.string.premium_registration_scheme) + "://";
		// Links using the app's own registration scheme are turned back into https so that the
		// branches below treat them like web links.
		if (link.startsWith(scheme)) link = link.replace(scheme, "https://");

		if (link.startsWith("mailto:")) {
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse(link));
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException ex) {
				Logger2.logError("Email activity not found");
			}
			return;
		}

		if (link.contains("zoek-het-op/datavisualisatie/")) {
			String[] split = link.split("/");
			if (split.length < 8) {
				return;
			}
			String identifier = split[6];
			String topic = "rtlnieuws_story_" + split[5];
			String place = split[7];

			String url = String.format("%sv1/rtlnieuws/dni?identifier=%s&topic=%s&place=%s", AppConfig.environmentUrl("https://dsapi.cloud.example/"), identifier, topic, place);
			mainActivity.openLink(url, ContentKind.DNI);
			return;
		}

		// The checks run in order: upload pages and PDFs are matched before the relative-path
		// branch, so a relative "/x/uploaden" still goes to the web screen rather than the in-app
		// loader.
		if (link.endsWith("/uploaden")) {
			String url = link.startsWith("/") ? AppConfig.getBaseUrl() + link.substring(1) : link;
			WebActivity.start2(context, url);
			return;
		}

		if (link.endsWith(".pdf")) {
			String url = link.startsWith("/") ? AppConfig.getBaseUrl() + link.substring(1) : link;
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			return;
		}

		// A relative link is made absolute by dropping its leading slash and prefixing the base
		// URL, which is expected to end in "/".
		if (link.startsWith("/")) {
			mainActivity.openLink(AppConfig.getBaseUrl() + link.substring(1), contentKind);
			return;
		}

		// Links on the app's own site open inside MainActivity with the caller's content kind;
		// only the remaining links are parsed as URIs.
		if (isRtlNieuwsUrl(link)) {
			mainActivity.openLink(link, contentKind);
			return;
		}

		URI uri;
		try {
			uri = new URI(link);
		} catch (URISyntaxException e) {
			CrashLogger.logError(TAG, "URL is malformed: " + link);
			return;
		}

		// getHost returns null for a URI without an authority, and the lookup then finds no
		// package, so such links take the else branch.
		String host = uri.getHost();
		Intent intent = null;
		String name = hostPackages.get(host);
		PackageManager pmgr = context.getPackageManager();
		// The sister app is opened through its launch intent with the link as data. If the package
		// is not installed, the link falls through to the generic view-intent path instead.
		if (name != null && isPackageInstalled(name, pmgr)) {
			intent = pmgr.getLaunchIntentForPackage(name);
			if (intent != null) {
				intent.setData(Uri.parse(link));
			}

		} else {
			if (link.startsWith("static.media.example")) {
				link = "http://" + link;
			}

			if (link.startsWith("http")) {

				if (!isProduction()) {
					String userInfo = UrlUtils.getUserName() + "@";
					link = link.replace("http://", "http://" + userInfo)
							.replace("https://", "https://" + userInfo);
				}
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
			}
		}
		// A non-http link with no sister app leaves intent null and is only logged, as is any
		// failure to start the activity.
		if (intent != null) {
			try {
				context.startActivity(intent);
			} catch (Exception e) {
				Logger2.logError("Cannot open link: " + link);
			}
		} else {
			Logger2.logError("Cannot open link: " + link);
		}
	}

	public static boolean isRtlNieuwsUrl(String url) {
		// Compares by prefix against the environment's base URLs and several fixed hosts. It
		// dereferences url, so callers must pass a non-null value.
		return url.startsWith(AppConfig.getBaseUrl()) ||
				url.startsWith("https://editorial.news.example/") ||
				url.startsWith(AppConfig.getHttpBaseUrl()) ||
				url.startsWith("https://beta.news.example/") ||
				url.startsWith("https://news.example/") ||
				url.startsWith(UrlUtils.addUserInfo(AppConfig.getBaseUrl())) ||
				url.startsWith("https://www.news.example/");
	}

	/**
	 * Trims the leading "00:" groups from a formatDuration result: "00:00:07" becomes "00:07",
	 * "00:02:05" becomes "02:05", and "01:02:05" is unchanged. The seconds always keep their
	 * minutes field.
	 */
	public static String trimZeroHours(String duration) {
		if (duration == null) return null;
		String prefixShort = "00:";
		if (duration.startsWith("00:00:")) {
			return duration.replace(prefixShort + "00:", prefixShort);
		}
		return duration.startsWith(prefixShort) ? duration.substring(prefixShort.length()) : duration;
	}

	public static String formatDurationTrimmed(long millis) {
		return trimZeroHours(formatDuration(millis));
	}

	public static void setTextOrHide(TextView textView, String text) {
		if (textView == null) {
			return;
		}
		if (TextUtils.isEmpty(text)) {
			textView.setVisibility(View.GONE);
		} else {
			textView.setVisibility(View.VISIBLE);
			textView.setText(text);
		}
	}

	/**
	 * Returns the greatest height among the sizes, or 0 for an empty array.
	 */
	public static int maxFirstValue(AdSize[] sizes) {
		int max = 0;
		for (AdSize size : sizes) {
			if (size.getHeight() > max) {
				max = size.getHeight();
			}
		}
		return max;
	}

	/**
	 * Same scan as maxFirstValue, but over the widths.
	 */
	public static int maxSecondValue(AdSize[] sizes) {
		int max = 0;
		for (AdSize size : sizes) {
			if (size.getWidth() > max) {
				max = size.getWidth();
			}
		}
		return max;
	}

	public static Map<String, String> parseQuery(String query) {
		// LinkedHashMap keeps the parameters in query order; a key that repeats keeps its last
		// value.
		Map<String, String> map = new LinkedHashMap<>();
		try {
			for (String component : query.split("&")) {
				int idx = component.indexOf("=");
				map.put(URLDecoder.decode(component.substring(0, idx), "UTF-8"), URLDecoder.decode(component.substring(idx + 1), "UTF-8"));
			}
		} catch (UnsupportedEncodingException ex) {
			Logger2.logException(ex);
		}
		return map;
	}

	public static String getUserName() {
		return StringDecoder.decode("");
	}

	public static String addUserInfo(String url) {
		boolean hasBaseUrl = url != null && (url.contains(AppConfig.getBaseUrl()) || url.contains("https://beta.news.example/"));
		if (hasBaseUrl && !isProduction()) {
			String userInfo = UrlUtils.getUserName() + "@";
			url = url.replace("http://", "http://" + userInfo)
					.replace("https://", "https://" + userInfo);
		}
		return url;
	}

	public static String appendApiParams(String url, String format) {
		if (!url.contains("_format")) {
			url += (url.contains("?") ? "&" : "?") + "_format=" + format;
		}
		if (!url.contains("&v=") && !url.contains("?v=") && !url.contains("_version=") && !"html_body".equals(format)) {
			url += (!url.contains("?") ? "?" : "&") + "v=" + "2";
		}
		return url;
	}

	public static String replaceScheme(String url, Context context) {
		String scheme = context.getResources().getString(R.string.premium_registration_scheme) + "://";
		// The inverse of the rewrite in handleLink: both http and https are replaced by the app's
		// registration scheme.
		return url.replace("http://", scheme).replace("https://", scheme);
	}

	public static void openFacebook(Activity activity, String pageUrl) {
		Uri uri = Uri.parse(pageUrl);
		try {
			// getApplicationInfo throws when the app is absent, which keeps the plain page URI. An
			// installed but disabled app also keeps it.
			ApplicationInfo ai = activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
			if (ai.enabled) {
				uri = Uri.parse("fb://facewebmodal/f?href=" + pageUrl);
			}
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	public static void openInstagram(Context context, String pageUrl) {
		Uri uri = Uri.parse(pageUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.setPackage("com.instagram.android");

		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl)));
		}
	}

	public static void openTwitter(Activity activity, String userName) {
		Intent intent;
		try {
			// get the Twitter app if possible
			activity.getPackageManager().getPackageInfo("com.twitter.android", 0);
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=" + userName));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		} catch (Exception e) {
			// no Twitter app, revert to browser
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/" + userName));
		}
		activity.startActivity(intent);
	}

	public static void openYoutube(Context context, String id) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
		Intent intentBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id));
		try {
			// If no app handles the vnd.youtube scheme, ActivityNotFoundException switches to the
			// watch page in a browser.
			context.startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			context.startActivity(intentBrowser);
		}
	}

	public static boolean isProduction() {
		return true;
	}

	/**
	 * Shared formatters with a Dutch locale, used by the date methods below, so month names come
	 * out in Dutch.
	 */
	public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", new Locale("nl"));
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("nl"));
	public static final SimpleDateFormat longDateFormat = new SimpleDateFormat("dd MMMM yyyy", new Locale("nl"));
	public static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd/MM", new Locale("nl"));
	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd MMMM yyyy - HH:mm", new Locale("nl"));
	public static final SimpleDateFormat dateTimeAltFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm", new Locale("nl"));

	public static String formatShortTimestamp(Date rtlDate) {
		if (rtlDate == null) {
			return "";
		}
		// Timestamps are in seconds and are multiplied by 1000 for java.util.Date. Anything less
		// than a day old, including a future timestamp whose elapsed time is negative, shows as a
		// time of day; older items show day and month.
		long millis = rtlDate.getTimestamp() * 1000L;
		long elapsed = System.currentTimeMillis() - millis;
		java.util.Date articleDate = new java.util.Date(millis);
		if (elapsed < TimeUnit.DAYS.toMillis(1)) {
			return timeFormat.format(articleDate);
		} else {
			return shortDateFormat.format(articleDate);
		}
	}

	public static String formatDateTime(Date rtlDate) {
		// A zero timestamp is treated as no date and gives an empty string.
		if (rtlDate == null || rtlDate.getTimestamp() == 0) return "";
		java.util.Date articleDate = new java.util.Date(rtlDate.getTimestamp() * 1000L);
		String date = dateTimeFormat.format(articleDate);
		return date != null ? date : rtlDate.getFormatted();
	}

	public static String formatDateOrTime(Date rtlDate) {
		if (rtlDate == null) {
			return "";
		}
		long millis = rtlDate.getTimestamp() * 1000L;
		long elapsed = System.currentTimeMillis() - millis;
		java.util.Date articleDate = new java.util.Date(millis);
		if (elapsed < TimeUnit.DAYS.toMillis(1)) {
			return timeFormat.format(articleDate);
		}
		return dateFormat.format(articleDate);
	}

	/**
	 * Collapses an entity bundle into three content kinds: content items become NODE, listing and
	 * taxonomy bundles become SECTION, and XHTML becomes HTML_BODY. A missing bundle or any other
	 * value gives UNKNOWN.
	 */
	public static ContentKind toContentType(EntityMetadata entityMetadata) {
		if (entityMetadata == null || entityMetadata.getEntityBundle() == null) {
			return ContentKind.UNKNOWN;
		}

		switch (entityMetadata.getEntityBundle()) {

			case BUNDLE:
			case COLUMN:
			case ARTICLE:
			case PAGE:
			case POLL:
			case PROGRAM:
			case PROMO:
			case SLIDESHOW:
			case VIDEO:
				return ContentKind.NODE;

			case SECTIONS:
			case WHERE:
			case WHAT:
			case PERSONS:
			case ORGANISATIONS:
			case TV_HUB:
			case TAGS:
				return ContentKind.SECTION;

			case XHTML:
				return ContentKind.HTML_BODY;

			default:
				return ContentKind.UNKNOWN;
		}
	}

	public static String formatRelativeDate(Context context, Date rtlDate) {
		if (rtlDate == null) {
			return "";
		}

		long elapsed = System.currentTimeMillis() - rtlDate.getTimestamp() * 1000L;
		String relative = formatTimeAgo(context, elapsed);
		// The relative text is used only for a positive timestamp in the past. Future or unset
		// dates fall back to the preformatted string, then to an absolute date, and finally to
		// null.
		if (relative != null && rtlDate.getTimestamp() > 0 && elapsed > 0) {
			return relative;
		}
		if (rtlDate.getFormatted() != null) {
			return rtlDate.getFormatted();
		}
		if (rtlDate.getTimestamp() > 0) {
			return dateTimeAltFormat.format(new java.util.Date(rtlDate.getTimestamp() * 1000L));
		}
		return null;
	}

	public static String formatTimeAgo(Context context, long elapsed) {
		// Ages under a minute are shown in seconds, under an hour in minutes, and under four hours
		// as hours plus minutes. For example, 2 h 15 min gives hours 2 and minutes 15. Four hours
		// or more returns null, and callers fall back to a date.
		if (elapsed < TimeUnit.MINUTES.toMillis(1)) {
			return String.format(context.getString(R.string.d_seconds_ago), TimeUnit.MILLISECONDS.toSeconds(elapsed));
		} else if (elapsed < TimeUnit.HOURS.toMillis(1)) {
			return String.format(context.getString(R.string.d_minutes_ago), TimeUnit.MILLISECONDS.toMinutes(elapsed));
		} else if (elapsed < TimeUnit.HOURS.toMillis(4)) {
			long hours = TimeUnit.MILLISECONDS.toHours(elapsed);
			long minutes = TimeUnit.MILLISECONDS.toMinutes(elapsed - TimeUnit.HOURS.toMillis(1) * hours);
			return String.format(context.getString(R.string.d_hours_ago), hours, minutes);
		}
		return null;
	}

	public static boolean canOpenNode(Activity caller, Node node) {
		// MainActivity may open any node. Elsewhere, a null node, a bundle, or an article that
		// neither links to a bundle nor has an opening video with thumbnail and id can open; every
		// other node cannot.
		if (caller instanceof MainActivity) {
			return true;
		} else {
			if (node == null) {
				return true;
			} else if ((node.getType() == Node.NodeType.ARTICLE && node.getLinkToBundle() == null && (node.getOpeningVideo() == null || !node.getOpeningVideo().hasThumbnailAndUuid())) || node.getType() == Node.NodeType.BUNDLE) {
				return true;
			} else return false;
		}
	}

	private static final Pattern videoIdPattern = Pattern.compile("(?<=watch\\?v=|/videos/|youtu\\.be/|y2u\\.be/|embed\\/)[^#\\&\\?]*");

	public static String extractVideoId(String url) {
		if (url == null) return null;
		Matcher compiledPattern = videoIdPattern.matcher(url);
		if (compiledPattern.find()) {
			return compiledPattern.group();
		}
		return null;
	}

	public static SpannableString styleSeparator(String text) {
		// With four space-separated words a bullet goes before the last one ("a b c d" becomes "a
		// b c • d"); with five words every hyphen becomes a bullet. Only the first bullet is
		// colored.
		String[] words = text.split(" ");
		if(words.length == 4)
			text = words[0] + " " + words[1] + " " + words[2] +  " \u2022 " + words[3];
		else if (words.length == 5)
			text = text.replace("-", "\u2022");

		SpannableString spannableText = new SpannableString(text);
		int separatorColor = Color.parseColor("#19B6CF");

		int separatorIndex = text.indexOf("\u2022");
		if (separatorIndex != -1) {
			ForegroundColorSpan separatorSpan = new ForegroundColorSpan(separatorColor);
			spannableText.setSpan(separatorSpan, separatorIndex, separatorIndex + 1, 0);
		}

		return spannableText;
	}

	public static boolean isTopLevelUrl(String url) {
		if (isTagsUrl(url)) {
			return true;
		}

		Uri uri;
		try {
			uri = Uri.parse(url);
		} catch (Exception e) {
			Logger2.logExceptionWithMessage(e, "Can't parse URL");
			return false;
		}
		List<String> pathSegments = uri.getPathSegments();
		if (pathSegments.size() == 0 || pathSegments.size() == 1) {
			return true;
		}
		return false;
	}

	public static boolean isEmptyList(List<?> list) {
		return list == null || list.size() == 0;
	}

	public static boolean isEmptyArray(Object[] data) {
		return data == null || data.length == 0;
	}

	/**
	 * Presence is tested by whether getPackageInfo throws NameNotFoundException; other exceptions
	 * propagate.
	 */
	public static boolean isPackageInstalled(String packagename, PackageManager pm) {
		try {
			pm.getPackageInfo(packagename, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Passed as the error dialog's click listener in handleLink; it does nothing.
	 */
	private static void ignoreDialogClick(DialogInterface dialog, int which) {
	}
}
