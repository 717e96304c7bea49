/*
 * Shares a title and text either to one app found by name or through the system chooser. share
 * maps each ShareTarget to a lowercase name fragment. shareToApp asks for every activity that
 * accepts plain-text ACTION_SEND, keeps those whose package or class name contains that fragment,
 * and opens a chooser limited to them. With no match it falls back to Twitter's web intent or to
 * the generic chooser.
 */
package nl.elletec.rng;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;

import androidx.core.app.ShareCompat;

import java.util.ArrayList;
import java.util.List;

import nl.elletec.rtlnieuws.R;

public class ShareHelper {
    public enum ShareTarget {
        TWITTER, FACEBOOK, EMAIL, WHATSAPP, LINKED_IN, GENERIC
    }

    private static void shareToApp(Activity activity, String appName, String title, String text) {
        // Failures in the query or in starting an activity, such as nothing able to open the
        // Twitter URL, end silently here; the generic path called from share has no such guard.
        try {
            List<Intent> shareIntents = new ArrayList<>();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            List<ResolveInfo> ris = activity.getPackageManager().queryIntentActivities(sendIntent, 0);

            // If no app accepts plain-text sends at all, nothing is shown and the method just
            // returns.
            if (!ris.isEmpty()) {
                for (ResolveInfo ri : ris) {
                    Intent si = new Intent(Intent.ACTION_SEND);
                    // A plain substring test on lowercased names, so appName must be lowercase;
                    // "twitter", for example, matches any package or activity whose name contains
                    // it.
                    if (ri.activityInfo.packageName.toLowerCase().contains(appName) ||
                            ri.activityInfo.name.toLowerCase().contains(appName)) {
                        si.setType("text/plain");
                        // Title and text are joined by a single newline; the web fallback below
                        // puts a space before the newline instead.
                        si.putExtra(Intent.EXTRA_TEXT, title + "\n" + text);
                        si.setPackage(ri.activityInfo.packageName);
                        shareIntents.add(si);
                    }
                }

                if (shareIntents.size() == 0) {
                    // Only the Twitter target has a web fallback; every other target that matches
                    // no installed app falls back to the generic chooser.
                    if ("twitter".equals(appName)) {
                        // Uri.encode escapes the joined text so it stays within the single text
                        // query parameter.
                        String url = "https://twitter.com/intent/tweet?text=" + Uri.encode(title + " \n" + text);
                        Uri webpage = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                        activity.startActivity(intent);
                    } else {
                        shareViaBuilder(activity, title, text);
                    }
                } else {
                    // The first match becomes the chooser's main intent and the rest are passed as
                    // initial intents; with three matches, one goes in as the main intent and two
                    // as extras.
                    Intent chooserIntent = Intent.createChooser(shareIntents.remove(0), "Select app to share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, shareIntents.toArray(new Parcelable[]{}));
                    activity.startActivity(chooserIntent);
                }
            }
        } catch (Exception e) {
            /*silent*/
        }
    }

    /**
     * The subject and body come from formatted string resources that take the title (and, for the
     * body, the text), and the system chooser lets the user pick any app.
     */
    private static void shareViaBuilder(Activity activity, String title, String text) {
        ShareCompat.IntentBuilder.from(activity)
                .setChooserTitle(R.string.article_share)
                .setType("text/plain")
                .setSubject(activity.getString(R.string.article_share_subject, title))
                .setText(activity.getString(R.string.article_share_text, title, text))
                .startChooser();
    }

    public static void share(Activity activity, String title, String text, ShareTarget target) {
        switch (target) {
            case FACEBOOK:
                shareToApp(activity, "facebook", title, text);
                break;
            case TWITTER:
                shareToApp(activity, "twitter", title, text);
                break;
            case EMAIL:
                shareToApp(activity, "gmail", title, text);
                break;
            case WHATSAPP:
                shareToApp(activity, "whatsapp", title, text);
                break;
            case LINKED_IN:
                shareToApp(activity, "linkedin", title, text);
                break;
            // default sits beside GENERIC, so any value without its own case goes to the generic
            // chooser; a null target throws before any case is reached.
            default:
            case GENERIC:
                shareViaBuilder(activity, title, text);
                break;
        }
    }
}
