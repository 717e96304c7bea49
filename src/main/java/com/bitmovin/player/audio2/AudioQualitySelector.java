/*
 * Specializes a generic quality selector for track type 1 with AudioQuality values, and reports
 * the last quality as a PlaybackAudioSource. Each overridden hook does one small job. Formats
 * become qualities with a kbps label. Formats the configured audio filter does not match are
 * singled out. A filtered-out warning goes to the source's config. Quality changes are re-emitted
 * as player events. Whenever the quality list is rebuilt for a track group, the selector then
 * tries to restore a pending selection by matching its bitrate, with auto as the fallback.
 */
package com.bitmovin.player.audio2;

import android.os.Handler;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.MediaFilter;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.core.ConfigService;
import com.bitmovin.player.core.SourceBase2;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.quality.AbstractQualitySelector;
import com.bitmovin.player.support.PlayerUtils;
import com.bitmovin.player.trackroles.TrackRolesKt;
import com.bitmovin.player.trackselection.CodecTrackSelector;

public class AudioQualitySelector extends AbstractQualitySelector<AudioQuality> implements PlaybackAudioSource {

    public AudioQualitySelector(PlayerEventListener eventEmitter, SourceRegistry sources, ConfigService playerConfig,
                                             PlayerEngine exoPlayer, CodecTrackSelector trackSelector,
                                             t_2.b_2 trackSelectionFactory, Handler eventHandler) {
        // track type 1 is audio
        super(1, PlaybackAudioSource.AUTO, eventEmitter, sources, playerConfig, exoPlayer, trackSelector, trackSelectionFactory, eventHandler);

        attach();
    }

    /**
     * Pending quality to restore by bitrate after the next list rebuild; null means nothing is
     * pending.
     */
    private AudioQuality selectedQuality;

    /**
     * Does nothing when no quality is pending, so rebuilding the list leaves the current selection
     * alone.
     */
    private void selectQualityForBitrate() {
        if (selectedQuality == null) {
            return;
        }

        int bitrate = selectedQuality.getBitrate();
        // Cleared before selecting, so the restore is tried only once per pending value.
        selectedQuality = null;

        // The first quality in list order with an equal bitrate wins, so with duplicates at 128000
        // the earlier one is chosen.
        for (AudioQuality audioQuality : qualities) {
            if (PlayerUtils.equalsSafe(audioQuality.getBitrate(), bitrate)) {
                selectQuality2(audioQuality.getId());
                return;
            }
        }

        // No quality has the same bitrate, so the selection falls back to automatic choice.
        selectQuality2("auto");
    }

    public void selectQuality2(String id) {
        selectQuality(id);
    }

    @Override
    protected boolean isSupportedId(String id) {
        // Null is rejected before contains is called; any id with "audio" anywhere in it passes.
        return id != null && id.contains("audio");
    }

    @Override
    protected AudioQuality createQualityFromFormat(Format format) {
        // Integer division truncates. A bitrate of 128500 gives "128kbps", and ExoPlayer's unset
        // value of -1 gives "0kbps".
        String label = (format.bitrate / 1000) + "kbps";
        // Formats without an id get a generated one, so every quality still has an id to select
        // by.
        String id = format.id != null ? format.id : randomId();

        return new AudioQuality(id, label, format.bitrate, format.codecs);
    }

    @Override
    protected void updateQualities(TrackGroup trackGroup) {
        super.updateQualities(trackGroup);
        selectQualityForBitrate();
    }

    @Override
    protected boolean shouldHandleFormat(TrackGroup trackGroup, int formatIndex, Format format) {
        MappingTrackSelector.MappedTrackInfo trackInfo = trackSelector.getCurrentMappedTrackInfo();

        // Without mapped track info from the track selector, no format can be checked, so none is
        // handled.
        if (trackInfo == null) {
            return false;
        }

        MediaFilter filter = playerConfig.getConfig().getPlaybackConfig().getAudioFilter();
        // Renderer lookup uses the same track type 1 the constructor passes to the base class.
        int index = findRendererIndex(exoPlayer, 1);

        // Negates matchesFilter against the playback config's audio filter, so this returns true
        // for formats the filter does not match.
        return !TrackRolesKt.matchesFilter(filter, trackInfo.g(index, trackInfo.f(index).c(trackGroup), formatIndex));
    }

    @Override
    protected void onFormatSelected(SourceBase2 source, Format format) {
        // Without a source there is no config to emit the warning on, so the call is ignored.
        if (source == null) {
            return;
        }

        SourceEvent.Warning warning = new SourceEvent.Warning(SourceWarningCode.MediaFiltered,
                "The audio quality with ID " + format.id + ", language " + format.language + ", codecs " + format.codecs + " and bitrate "+ format.bitrate + " was filtered out of the playback session");

        // The warning carries the MediaFiltered code and the format's id, language, codecs and
        // bitrate.
        source.getSourceConfig().emitWarning(warning);
    }

    @Override
    protected AudioQuality createQualityWithLabel(AudioQuality quality, String label) {
        // Builds a new quality with the same id, bitrate and codec and only the label swapped.
        return new AudioQuality(quality.getId(), label, quality.getBitrate(), quality.getCodec());
    }

    @Override
    protected String resolveLabel(String language) {
        return null;
    }

    @Override
    protected boolean isEnabled() {
        return false;
    }

    @Override
    protected void onCurrentQualityChanged(AudioQuality oldQuality, AudioQuality newQuality) {
    }

    @Override
    protected void onQualityChanged(AudioQuality oldQuality, AudioQuality newQuality) {
        // Old and new quality are forwarded unchanged as an AudioPlaybackQualityChanged player
        // event.
        eventEmitter.emit(new PlayerEvent.AudioPlaybackQualityChanged(oldQuality, newQuality));
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    public AudioQuality getPlaybackAudioData() {
        // Returns the inherited lastQuality field rather than querying the engine.
        return lastQuality;
    }

    @Override
    protected Format getPlayingFormat() {
        // The playing quality is derived from the engine's current audio format.
        return exoPlayer.getAudioFormat();
    }
}
