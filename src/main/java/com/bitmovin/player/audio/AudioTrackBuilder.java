/*
 * Turns an ExoPlayer TrackGroup into the player's AudioTrack and emits a warning when an audio
 * track is filtered out of a source. buildAudioTrack gathers the group's formats in order and
 * takes the language and label from the first format that passes each null check. Missing values
 * fall back to "unknown" and to "". Any configured AudioLabeler is then applied, and the track is
 * returned as a copy carrying the final label. The public methods only delegate to private
 * helpers.
 */
package com.bitmovin.player.audio;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.MediaTrackRole;
import com.bitmovin.player.api.media.audio.AudioLabeler;
import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.factory2.SourceErrorListener;
import com.bitmovin.player.source.TrackFormatsKt;
import com.bitmovin.player.trackroles.TrackRolesKt;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AudioTrackBuilder {
    public static final void reportFilteredTrack(SourceErrorListener sourceErrorListener, AudioTrack sideLoadedAudioTrack) {
        emitFilteredWarning(sourceErrorListener, sideLoadedAudioTrack);
    }

    private static final AudioTrack createAudioTrack(TrackGroup trackGroup, SourceConfig sourceConfig, String id, boolean isDefault) {
        List<Format> formatList = TrackFormatsKt.toFormatList(trackGroup);
        // Keeps the first format whose h is non-null; for example, with formats [h null, h set
        // with language "en"] the language becomes "en".
        Format languageFormat = null;
        Iterator<Format> it = formatList.iterator();
        while (it.hasNext()) {
            Format next = it.next();
            if (next.h != null) {
                languageFormat = next;
                break;
            }
        }
        String language = languageFormat != null ? languageFormat.language : null;
        // This fallback also applies when a qualifying format exists but its language is null.
        if (language == null) {
            language = "unknown";
        }
        // HLS tracks take their label from the formats, all other types use the language
        String label;
        switch (sourceConfig.getType()) {
            case Hls: {
                Format hlsLabelFormat = null;
                Iterator<Format> it2 = formatList.iterator();
                while (it2.hasNext()) {
                    Format next = it2.next();
                    if (next.f != null) {
                        hlsLabelFormat = next;
                        break;
                    }
                }
                label = hlsLabelFormat != null ? hlsLabelFormat.label : null;
                // An HLS group with no usable label gets an empty string, not the language.
                if (label == null) {
                    label = "";
                }
                break;
            }
            default:
                label = language;
                break;
        }
        // This uses the same selection rule as the HLS label, but it runs for every source type,
        // so non-HLS tracks also take their roles from this format.
        Format labelFormat = null;
        Iterator<Format> it3 = formatList.iterator();
        while (it3.hasNext()) {
            Format next = it3.next();
            if (next.f != null) {
                labelFormat = next;
                break;
            }
        }
        List<MediaTrackRole> roles = labelFormat != null ? TrackRolesKt.toMediaTrackRoles(labelFormat) : null;
        // When no format qualifies, r_2.n() supplies the roles.
        if (roles == null) {
            roles = r_2.n();
        }
        // This track has an empty url and exists so the labeler can inspect the derived fields.
        AudioTrack sourceTrack = new AudioTrack("", label, id, isDefault, language, roles);
        AudioLabeler audioLabeler = sourceConfig.getLabelingConfig().getAudioLabeler();
        // A null labeler or a null result keeps the label derived above, so a labeler can only
        // replace the label, not clear it.
        String audioLabel = audioLabeler != null ? audioLabeler.getAudioLabel(sourceTrack) : null;
        if (audioLabel == null) {
            audioLabel = sourceTrack.getLabel();
        }
        // The returned track copies every field of sourceTrack except the label, which becomes
        // audioLabel.
        return copyAudioTrack(sourceTrack, sourceTrack.getUrl(), audioLabel, sourceTrack.getId(), sourceTrack.isDefault(), sourceTrack.getRoles(), sourceTrack.getLanguage());
    }

    public static final AudioTrack buildAudioTrack(TrackGroup trackGroup, SourceConfig sourceConfig, String str, boolean z) {
        return createAudioTrack(trackGroup, sourceConfig, str, z);
    }

    private static final AudioTrack copyAudioTrack(AudioTrack audioTrack, String url, String label, String id, boolean isDefault, List<MediaTrackRole> roles, String language) {
        return new AudioTrack(url, label, id, isDefault, language, roles);
    }

    private static final void emitFilteredWarning(SourceErrorListener sourceErrorListener, AudioTrack audioTrack) {
        // A null language is printed as "null" by string concatenation.
        sourceErrorListener.emitWarning(new SourceEvent.Warning(SourceWarningCode.MediaFiltered, "An audio track for language " + audioTrack.getLanguage() + " was filtered out of the source"));
    }
}
