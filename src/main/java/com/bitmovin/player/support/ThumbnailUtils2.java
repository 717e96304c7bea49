/*
 * Writes thumbnails as WebVTT text and builds sprite URIs whose fragment selects a thumbnail's
 * region. Cue times arrive in seconds, are converted to milliseconds and are formatted by
 * PlayerUtils.formatVttTimestamp. withSpriteUri copies a Thumbnail, giving it the new sprite URI
 * and a fragment URI built from its own coordinates.
 */
package com.bitmovin.player.support;

import android.net.Uri;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.List;

public final class ThumbnailUtils2 {

    /**
     * Writes the given {@link List} of {@link Thumbnail} objects into the provided {@link OutputStream} using the WEBVTT
     * format.
     */
    public static void writeWebVtt(List<Thumbnail> thumbnails, OutputStream outputStream) throws IOException {
        // Uses the platform default charset. Closing the writer at the end also closes the
        // caller's stream.
        OutputStreamWriter writer = new OutputStreamWriter(outputStream);
        writer.write("WEBVTT\n");
        for (Thumbnail thumbnail : thumbnails) {
            // A blank line precedes each cue. For example, a thumbnail from 0 to 5.5 seconds
            // writes 00:00.0 --> 00:05.5 and then its text.
            writer.write("\n");
            writer.write(PlayerUtils.formatVttTimestamp(PlayerUtils.secondsToMillis(thumbnail.getStart()))
                    + " --> " + PlayerUtils.formatVttTimestamp(PlayerUtils.secondsToMillis(thumbnail.getEnd())));
            writer.write("\n");
            writer.write(thumbnail.getText());
            writer.write("\n");
        }

        writer.flush();
        writer.close();
    }

    public static Thumbnail withSpriteUri(Thumbnail thumbnail, Uri spriteUri) {
        return new Thumbnail(
                thumbnail.getStart(),
                thumbnail.getEnd(),
                thumbnail.getX(),
                thumbnail.getY(),
                thumbnail.getWidth(),
                thumbnail.getHeight(),
                spriteUri,
                buildSpriteUri(thumbnail.getX(), thumbnail.getY(), thumbnail.getWidth(), thumbnail.getHeight(), spriteUri));
    }

    public static String buildSpriteUri(int x, int y, int width, int height, Uri spriteUri) {
        StringBuilder spriteUriBuilder = new StringBuilder(spriteUri.toString());
        // The # is always added, so when all four values are -1 the result is the sprite URI
        // followed by a bare #.
        spriteUriBuilder.append("#");

        StringBuilder valuesBuilder = new StringBuilder();

        // A value of -1 is left out. Each present value adds its letter in x, y, w, h order, and
        // the values are joined with commas: x 10, y -1, w 20 and h 30 give #xwh=10,20,30.
        if (x != -1) {
            spriteUriBuilder.append("x");
            valuesBuilder.append(x);
        }

        if (y != -1) {
            spriteUriBuilder.append("y");
            if (valuesBuilder.length() > 0) {
                valuesBuilder.append(",");
            }

            valuesBuilder.append(y);
        }

        if (width != -1) {
            spriteUriBuilder.append("w");
            if (valuesBuilder.length() > 0) {
                valuesBuilder.append(",");
            }

            valuesBuilder.append(width);
        }

        if (height != -1) {
            spriteUriBuilder.append("h");
            if (valuesBuilder.length() > 0) {
                valuesBuilder.append(",");
            }

            valuesBuilder.append(height);
        }

        if (valuesBuilder.length() > 0) {
            spriteUriBuilder.append("=");
            spriteUriBuilder.append(valuesBuilder);
        }

        return spriteUriBuilder.toString();
    }
}
