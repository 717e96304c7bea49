/*
 * Stateless static helpers shared across the player: main-thread dispatch based on Looper checks,
 * text formatting for subtitles and HTML, mapping of player API cues and configs to
 * media-framework types, and unit conversions. formatVttTimestamp feeds the WebVTT output of
 * ThumbnailUtils2, and MetadataConverter uses stripChar and microsToSeconds for SCTE parsing.
 */
package com.bitmovin.player.support;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.google.android.exoplayer2.offline.h0_2;
import com.bitmovin.player.api.media.subtitle.Cue;
import com.bitmovin.player.api.offline.OfflineSourceConfig;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.download2.DownloadSourceFactory;
import com.bitmovin.player.download2.OfflineSourceConfigFiles;
import com.bitmovin.player.persistence.FileStore;
import com.bitmovin.player.persistence.TrackState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class PlayerUtils {
    public static void runOnMainThread(Handler mainHandler, Runnable runnable) {
        if (runnable == null) {
            return;
        }

        // On the main thread the runnable runs synchronously before this method returns. On any
        // other thread it is posted to mainHandler, and with a null handler it is silently
        // dropped.
        if (PlayerUtils.isMainThread()) {
            runnable.run();
        } else if (mainHandler != null) {
            mainHandler.post(runnable);
        }
    }

    // derives the subtitle mime type from the file extension of the uri
    public static String getSubtitleMimeType(String uri) {
        if (uri == null) return null;

        // Each pattern needs the extension at the very end or just before a query string, ignoring
        // case. For example, subs/EN.VTT?t=1 gives text/vtt, while a.vtt.bak gives null. The
        // patterns are tried in the order vtt, ssa, ttml/xml.
        final Pattern VTT_PATTERN = Pattern.compile("\\.vtt($|\\?.*$)", Pattern.CASE_INSENSITIVE);
        final Pattern SSA_PATTERN = Pattern.compile("\\.ssa($|\\?.*$)", Pattern.CASE_INSENSITIVE);
        final Pattern TTML_PATTERN = Pattern.compile("\\.(ttml|xml)($|\\?.*$)", Pattern.CASE_INSENSITIVE);

        if (VTT_PATTERN.matcher(uri).find()) {
            return "text/vtt";
        } else if (SSA_PATTERN.matcher(uri).find()) {
            return "text/x-ssa";
        } else if (TTML_PATTERN.matcher(uri).find()) {
            return "application/ttml+xml";
        }

        return null;
    }

    public static boolean isMainThread() {
        // A thread without a Looper gets null from myLooper, so it counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }

        StringBuilder escapedText = new StringBuilder();
        // Every second space in a run becomes &nbsp; so that rendering keeps the width, e.g. three
        // spaces give " &nbsp; ".
        boolean lastCharWasSpace = false;
        for (char c : text.toCharArray()) {
            if (c == ' ') {
                if (lastCharWasSpace) {
                    //reset
                    lastCharWasSpace = false;
                    escapedText.append("&nbsp;");
                    // Skips the switch so the second space is not also appended; a first space
                    // falls through to default and is kept as is.
                    continue;
                } else {
                    lastCharWasSpace = true;
                }
            } else {
                lastCharWasSpace = false;
            }

            switch (c) {
                case '<':
                    escapedText.append("&lt;");
                    break;
                case '>':
                    escapedText.append("&gt;");
                    break;
                case '\"':
                    escapedText.append("&quot;");
                    break;
                case '&':
                    escapedText.append("&amp;");
                    break;
                case '\t':
                    // A tab expands to three &nbsp; entities separated by plain spaces, and it
                    // ends any space run.
                    escapedText.append("&nbsp; &nbsp; &nbsp;");
                    break;
                case '\n':
                    escapedText.append("<br>");
                    break;
                default:
                    // Non-ASCII chars become numeric references of their char value, e.g. é
                    // becomes &#233;.
                    if (c < 0x80) {
                        escapedText.append(c);
                    } else {
                        escapedText.append("&#").append((int) c).append(";");
                    }
            }
        }
        return escapedText.toString();
    }

    public static String formatVttTimestamp(long millis) {
        StringBuilder sb = new StringBuilder();
        long millisLong = millis;
        // Example: 3723450 ms splits into 3723 s and 450 ms, then 62 min and 3 s, then 1 h and 2
        // min.
        long sec = millisLong / 1000;

        millisLong -= sec * 1000;

        long min = sec / 60;

        sec -= min * 60;

        long hour = min / 60;

        // Hours are printed only when non-zero and are not zero-padded, so 1 h 2 min 3 s 450 ms
        // prints as 1:02:03.450.
        if (hour > 0) {
            min -= hour * 60;
            sb.append(hour).append(":");
        }

        // Example: 5000 ms prints as 00:05.000, and the loop below strips it to 00:05. and then
        // appends 0, giving 00:05.0. 1:02:03.450 ends as 1:02:03.45 because a non-zero digit stops
        // the scan, so second digits are never touched.
        sb.append(String.format("%02d:%02d.%03d", min, sec, millisLong));

        // strip trailing zeros of the millis, but keep at least one digit after the dot
        for (int i = sb.length() - 1; i > 0; i--) {
            if (sb.charAt(i) == '0') {
                sb.deleteCharAt(i);
            } else if (sb.charAt(i) == '.') {
                sb.append(0);

                break;
            } else {
                break;
            }
        }

        return sb.toString();
    }


    public static boolean isAvailable(com.google.android.gms.cast.framework.CastSession castSession) {
        // True only when a session is given and its c() returns true.
        return castSession != null && castSession.c();
    }

    public static boolean equalsSafe(Object state, Object state1) {
        // Two nulls are equal and a null never equals a non-null; otherwise the first argument's
        // equals decides.
        if (state == null) {
            return state1 == null;
        }
        return state.equals(state1);
    }


    public static com.google.android.exoplayer2.text.Cue toExoPlayerCue(Cue playerCue) {
        // Copies the image and the text, then hands the other cue properties to the builder's
        // short-named setters; the position anchor, line type and line anchor go in through
        // getValue().
        return new com.google.android.exoplayer2.text.Cue.Builder()
                .setBitmap(playerCue.getImage())
                .setText(playerCue.getText())
                .p(playerCue.getTextAlignment())
                .k(playerCue.getFractionalPosition())
                .l(playerCue.getPositionAnchor().getValue())
                .h(playerCue.getLine(), playerCue.getLineType().getValue())
                .i(playerCue.getLineAnchor().getValue())
                .n(playerCue.getSize())
                .g(playerCue.getBitmapHeight())
                .s(playerCue.getWindowColor())
                .build();
    }

    public static <T, E> List<Pair<T, E>> toPairList(Map<T, E> map) {
        List<Pair<T, E>> list = new ArrayList<Pair<T, E>>();
        for (Map.Entry<T, E> e : map.entrySet()) {
            list.add(Pair.create(e.getKey(), e.getValue()));
        }
        return list;
    }

    /**
     * @return the offline streams, that this source is restricted to. Null if this source is not restricted to offline at all.
     */
    public static List<h0_2> getOfflineStreams(SourceConfig sourceConfig) throws IOException {
        List<h0_2> offlineStreams = new ArrayList<h0_2>();
        // Null means the source has no offline restriction. An empty list means a restricted
        // source whose track state file holds no h0_2 values.
        if (!(sourceConfig instanceof OfflineSourceConfig) || !((OfflineSourceConfig) sourceConfig).isRestrictToOffline()) {
            return null;
        }
        FileStore fileStore = new FileStore(OfflineSourceConfigFiles.trackStateFile((OfflineSourceConfig) sourceConfig));
        // Reads the track states stored for this offline config, keeps only values of type h0_2
        // and skips all others.
        for (TrackState trackState : fileStore.read(DownloadSourceFactory.SOURCE_CONFIG_TYPES)) {
            if (trackState.getValue() instanceof h0_2) {
                offlineStreams.add((h0_2) trackState.getValue());
            }
        }
        return offlineStreams;
    }

    public static String stripChar(String element, char start) {
        int startPosition = 0;
        // Removes at most one occurrence of the char from each end: "ab" in quotes gives ab, and
        // ab" gives ab. The element must not be empty, since charAt(0) is read first.
        if (element.charAt(0) == start) {
            startPosition = 1;
        }

        if (element.charAt(element.length() - 1) == start) {
            return element.substring(startPosition, element.length() - 1);
        }

        return element.substring(startPosition);
    }

    public static double millisToSeconds(long timeMs) {
        // Floating-point division, so 1500 gives 1.5.
        return timeMs / 1000.0;
    }

    public static double microsToSeconds(long timeUs) {
        return timeUs / 1000000.0;
    }

    public static long secondsToMillis(double time) {
        // The cast truncates toward zero, so 1.2345 seconds gives 1234.
        return (long) (time * 1000.0);
    }

    public static String encodeUrl(String url) {
        // Uri.encode leaves '.' unescaped, so the replace turns it into %2E as well; a.b/c becomes
        // a%2Eb%2Fc.
        return Uri.encode(url).replace(".", "%2E");
    }
}
