/*
 * Converts media-framework metadata into the player API's Metadata objects. For HLS SCTE data,
 * splitScteAttributes splits the string in field a into pieces, parseScteMessage turns each piece
 * into an id and an optional value, and the time is converted from microseconds to seconds. ID3
 * frames are converted one at a time by type, recursing into chapter frames. Emsg messages are
 * copied field by field. The ID3 and emsg converters take the time in seconds from the caller and
 * pass it through unchanged.
 */
package com.bitmovin.player.support;

import com.bitmovin.player.api.metadata.Metadata;
import com.bitmovin.player.api.metadata.emsg.EventMessage;
import com.bitmovin.player.api.metadata.id3.ApicFrame;
import com.bitmovin.player.api.metadata.id3.BinaryFrame;
import com.bitmovin.player.api.metadata.id3.ChapterFrame;
import com.bitmovin.player.api.metadata.id3.ChapterTocFrame;
import com.bitmovin.player.api.metadata.id3.CommentFrame;
import com.bitmovin.player.api.metadata.id3.GeobFrame;
import com.bitmovin.player.api.metadata.id3.Id3Frame;
import com.bitmovin.player.api.metadata.id3.PrivFrame;
import com.bitmovin.player.api.metadata.id3.TextInformationFrame;
import com.bitmovin.player.api.metadata.id3.UrlLinkFrame;
import com.bitmovin.player.api.metadata.scte.ScteMessage;

import com.google.android.exoplayer2.source.hls.playlist.m_2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// utility class to convert from the metadata implementations of the mediaframework
public class MetadataConverter {
    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(MetadataConverter.class);
    /**
     * Each match is one attribute ending in a comma. Group 1 takes key="quoted value", so commas
     * inside the quotes survive, and group 2 takes any other text up to the next comma. Example:
     * in A=1,B="x,y",C the pattern matches A=1 through group 2 and B="x,y" through group 1; C has
     * no trailing comma and is left for the tail step.
     */
    private static final Pattern SCTE_ATTRIBUTE_PATTERN = Pattern.compile("([^,]*=\"[^\"]*\"),|([^,]*),");

    // convert hls scte metadata to bitmovin ScteMessage metadata
    public static Metadata convertHlsScteMetadata(m_2 hlsScteData) {

        List metadata = new ArrayList<>();
        // Each split piece becomes one ScteMessage, in input order.
        for (String scteData : splitScteAttributes(hlsScteData.a)) {
            ScteMessage scteMessage = parseScteMessage(scteData);
            if (scteMessage != null) {
                metadata.add(scteMessage);
            }
        }

        // Field b is divided by one million, so 2500000 gives 2.5 seconds.
        return new Metadata(metadata, PlayerUtils.microsToSeconds(hlsScteData.b));
    }


    public static Metadata convertId3Metadata(final com.google.android.exoplayer2.metadata.Metadata id3Metadata, double
            timeSeconds) {
        List metadata = new ArrayList<>();
        // Every entry below d() is cast to the framework Id3Frame, so an entry of another type
        // throws ClassCastException.
        for (int i = 0; i < id3Metadata.d(); i++) {
            // A frame of an unknown type converts to null, and that null is still added to the
            // list.
            metadata.add(convertId3Frame((com.google.android.exoplayer2.metadata.id3.Id3Frame) id3Metadata.c(i)));
        }
        return new Metadata(metadata, timeSeconds);
    }

    private static List<String> splitScteAttributes(String metadata) {
        Matcher matcher = SCTE_ATTRIBUTE_PATTERN.matcher(metadata);
        List<String> values = new ArrayList<>();
        // Stays 0 when nothing matches. Non-empty input with no comma is then one attribute.
        int previousMatchEnd = 0;

        // find all standard scte data
        while (matcher.find()) {
            previousMatchEnd = matcher.end();
            // Exactly one group is set per match, and group 1 wins whenever the quoted form fits
            // because the alternation tries it first.
            String attribute = matcher.group(1) != null ? matcher.group(1) : matcher.group(2);

            values.add(attribute);
        }

        // find the data after the last comma
        if (!metadata.isEmpty()) {
            // This tail is added for any non-empty input, so input that ends in a comma, such as
            // A=1, gets an empty string after A=1.
            String lastAttribute = metadata.substring(previousMatchEnd);
            values.add(lastAttribute);
        }

        return values;
    }

    // convert emsg metadata to bitmovin EventMessage metadata
    public static Metadata convertEmsgMetadata(
            final com.google.android.exoplayer2.metadata.Metadata emsgMetadata,
            double timeSeconds
    ) {
        List metadata = new ArrayList<>();
        // Entries below d() are cast to the framework EventMessage, so every entry must be of that
        // type.
        for (int i = 0; i < emsgMetadata.d(); i++) {
            com.google.android.exoplayer2.metadata.emsg.EventMessage exoPlayerEventMessage = (com.google.android.exoplayer2.metadata.emsg.EventMessage) emsgMetadata.c(i);
            // Fields f, g, i and j are copied as they are. Only h is mapped: the sentinel becomes
            // null and any other value is boxed.
            EventMessage eventMessage = new EventMessage(
                    exoPlayerEventMessage.f,
                    exoPlayerEventMessage.g,
                    // duration not set
                    exoPlayerEventMessage.h == -9223372036854775807L ? null : exoPlayerEventMessage.h,
                    exoPlayerEventMessage.i,
                    exoPlayerEventMessage.j);
            metadata.add(eventMessage);
        }

        return new Metadata(metadata, timeSeconds);
    }

    private static Id3Frame convertId3Frame(com.google.android.exoplayer2.metadata.id3.Id3Frame exoPlayerFrame) {
        // Stays null, and null is returned, when the frame is none of the nine handled types.
        Id3Frame bitmovinFrame = null;
        // Types are tested in a fixed order and only the first matching branch runs. Each branch
        // copies the framework frame's fields by position into the matching API frame.
        if (exoPlayerFrame instanceof com.google.android.exoplayer2.metadata.id3.ApicFrame) {
            com.google.android.exoplayer2.metadata.id3.ApicFrame id3Frame = (com.google.android.exoplayer2.metadata.id3.ApicFrame) exoPlayerFrame;
            bitmovinFrame = new ApicFrame(
                    id3Frame.g,
                    id3Frame.h,
                    id3Frame.i,
                    id3Frame.j);
        } else if (exoPlayerFrame instanceof com.google.android.exoplayer2.metadata.id3.BinaryFrame) {
            com.google.android.exoplayer2.metadata.id3.BinaryFrame id3Frame = (com.google.android.exoplayer2.metadata.id3.BinaryFrame) exoPlayerFrame;
            bitmovinFrame = new BinaryFrame(
                    id3Frame.f,
                    id3Frame.g);
        } else if (exoPlayerFrame instanceof com.google.android.exoplayer2.metadata.id3.ChapterFrame) {
            com.google.android.exoplayer2.metadata.id3.ChapterFrame id3Frame = (com.google.android.exoplayer2.metadata.id3.ChapterFrame) exoPlayerFrame;
            // Sub-frames are counted by b(), fetched by a(i) and each converted recursively.
            // Nested chapters therefore convert depth-first, and an unknown sub-frame leaves a
            // null slot in the array.
            Id3Frame[] subFrames = new Id3Frame[id3Frame.b()];
            for (int i = 0; i < id3Frame.b(); i++) {
                subFrames[i] = convertId3Frame(id3Frame.a(i));
            }
            bitmovinFrame = new ChapterFrame(
                    id3Frame.g,
                    id3Frame.h,
                    id3Frame.i,
                    id3Frame.j,
                    id3Frame.k,
                    subFrames);
        } else if (exoPlayerFrame instanceof com.google.android.exoplayer2.metadata.id3.ChapterTocFrame) {
            com.google.android.exoplayer2.metadata.id3.ChapterTocFrame id3Frame = (com.google.android.exoplayer2.metadata.id3.ChapterTocFrame) exoPlayerFrame;
            // Same recursive sub-frame conversion as for chapter frames.
            Id3Frame[] subFrames = new Id3Frame[id3Frame.b()];
            for (int i = 0; i < id3Frame.b(); i++) {
                subFrames[i] = convertId3Frame(id3Frame.a(i));
            }
            bitmovinFrame = new ChapterTocFrame(
                    id3Frame.g,
                    id3Frame.h,
                    id3Frame.i,
                    id3Frame.j,
                    subFrames);
        } else if (exoPlayerFrame instanceof com.google.android.exoplayer2.metadata.id3.CommentFrame) {
            com.google.android.exoplayer2.metadata.id3.CommentFrame id3Frame = (com.google.android.exoplayer2.metadata.id3.CommentFrame) exoPlayerFrame;
            bitmovinFrame = new CommentFrame(
                    id3Frame.g,
                    id3Frame.h,
                    id3Frame.i);
        } else if (exoPlayerFrame instanceof com.google.android.exoplayer2.metadata.id3.GeobFrame) {
            com.google.android.exoplayer2.metadata.id3.GeobFrame id3Frame = (com.google.android.exoplayer2.metadata.id3.GeobFrame) exoPlayerFrame;
            bitmovinFrame = new GeobFrame(
                    id3Frame.g,
                    id3Frame.h,
                    id3Frame.i,
                    id3Frame.j);
        } else if (exoPlayerFrame instanceof com.google.android.exoplayer2.metadata.id3.PrivFrame) {
            com.google.android.exoplayer2.metadata.id3.PrivFrame id3Frame = (com.google.android.exoplayer2.metadata.id3.PrivFrame) exoPlayerFrame;
            bitmovinFrame = new PrivFrame(
                    id3Frame.g,
                    id3Frame.h);
        } else if (exoPlayerFrame instanceof com.google.android.exoplayer2.metadata.id3.TextInformationFrame) {
            com.google.android.exoplayer2.metadata.id3.TextInformationFrame id3Frame = (com.google.android.exoplayer2.metadata.id3.TextInformationFrame) exoPlayerFrame;
            bitmovinFrame = new TextInformationFrame(
                    id3Frame.f,
                    id3Frame.g,
                    id3Frame.h);
        } else if (exoPlayerFrame instanceof com.google.android.exoplayer2.metadata.id3.UrlLinkFrame) {
            com.google.android.exoplayer2.metadata.id3.UrlLinkFrame id3Frame = (com.google.android.exoplayer2.metadata.id3.UrlLinkFrame) exoPlayerFrame;
            bitmovinFrame = new UrlLinkFrame(
                    id3Frame.f,
                    id3Frame.g,
                    id3Frame.h);
        } else {
            LOG.debug("exoPlayerFrame could not be converted to a bitmovinFrame");
        }
        return bitmovinFrame;
    }

    private static ScteMessage parseScteMessage(String scteMessage) {
        // Null input is the only case that yields null; every non-null string produces a message.
        if (scteMessage == null) {
            return null;
        }

        // Example: K="v" gives id K and value v. Without '=', as in K, the value is null. All text
        // after the first '=' is used as the value.
        String[] scteComponents = scteMessage.split("=", 2);
        String id = scteComponents[0];
        // Empty text after '=' gives null, but quoted empty text keeps an empty value. K= gives
        // null, while K="" leaves "" for stripChar, which turns it into an empty string.
        String value = scteComponents.length > 1 && !scteComponents[1].isEmpty() ? PlayerUtils.stripChar(scteComponents[1], '"') : null;
        return new ScteMessage(id, value);
    }
}
