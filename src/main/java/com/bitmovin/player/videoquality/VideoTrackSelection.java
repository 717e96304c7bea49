/*
 * Builds VideoQuality objects from ExoPlayer formats, labels them through the configured
 * VideoAdaptation, and checks formats against the configured video MediaFilter. Quality changes
 * are reported as SourceEvent.VideoQualityChanged. The constructor registers groupIndexResolver
 * with the track selector and then applies the ResolutionProvider's resolution; dispose clears
 * that registration before the base disposes. The adaptation is read from config only in
 * onInitialize, and isEnabled is false until then.
 */
package com.bitmovin.player.videoquality;

import android.os.Handler;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.MediaFilter;
import com.bitmovin.player.api.media.video.quality.VideoAdaptation;
import com.bitmovin.player.api.media.video.quality.VideoAdaptationData;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.core.ConfigService;
import com.bitmovin.player.core.SourceBase2;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.engine.PlayerEngine;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.quality.AbstractQualitySelector;
import com.bitmovin.player.trackroles.TrackRolesKt;
import com.bitmovin.player.trackselection.AdaptiveTrackSelection;
import com.bitmovin.player.trackselection.CodecTrackSelector;
import com.bitmovin.player.util.ResolutionProvider;

/**
 * Video TrackSelection, for selecting different video quality.
 */
public class VideoTrackSelection extends AbstractQualitySelector<VideoQuality> implements PlaybackQualityData {
    /**
     * Stays null until onInitialize runs loadAdaptationConfig. isEnabled reports this, and
     * resolveLabel dereferences it, so labels can only be resolved after initialisation.
     */
    private VideoAdaptation adaptation;

    public VideoTrackSelection(PlayerEventListener events, ResolutionProvider resolutionProvider,
                        SourceRegistry eventEmitter, ConfigService playerConfig, PlayerEngine eventDispatcher,
                        CodecTrackSelector trackRenderer, t_2.b_2 factory, Handler handler) {
        super(2, AUTO_QUALITY, events, eventEmitter, playerConfig, eventDispatcher, trackRenderer,
                factory, handler);
        attach();
        setResolution(resolutionProvider.getResolution().b(), resolutionProvider.getResolution().a());
    }

    private void loadAdaptationConfig() {
        // Reads the VideoAdaptation from the player config's adaptation settings. A null result
        // leaves isEnabled false.
        adaptation = playerConfig.getPlayerConfig().getAdaptationConfig().getVideoAdaptation();
    }

    @Override
    public void dispose() {
        // Clears the selector registered in attach before the base disposes. The cast on null
        // picks the IndexSelector overload of setVideoSelector.
        trackSelector.setVideoSelector((AdaptiveTrackSelection.IndexSelector) null);
        super.dispose();
    }

    @Override
    protected VideoQuality createQualityFromFormat(Format format) {
        // Example: a 1280x720 format at 2500000 bps is labelled "1280x720, 2500kbps". Integer
        // division drops the remainder, and an unset bitrate (Format.NO_VALUE, -1) shows as 0kbps.
        String label = format.width + "x" + format.height + ", " + (format.bitrate / 1000) + "kbps";
        // Formats without an id get one from randomId instead, so that id is not derived from the
        // format.
        String id = format.id == null ? randomId() : format.id;

        return new VideoQuality(id, label, format.bitrate, format.codecs, format.frameRate, format.width, format.height);
    }

    @Override
    protected void attach() {
        trackSelector.setVideoSelector(groupIndexResolver);
        super.attach();
    }

    /**
     * @param width  API requested resolution width
     * @param height API requested resolution height
     */
    private void applyResolution(int width, int height) {
        // Width, height and true go into the builder chain started from trackSelector's current
        // parameters. The built result then replaces them through setParameters.
        b0_2.a_2 builder = trackSelector.getParameters().a().K(width, height, true);
        trackSelector.setParameters(builder.A());
    }

    @Override
    protected boolean isSupportedId(String trackId) {
        return trackId != null && trackId.contains("video");
    }

    @Override
    protected String resolveLabel(String videoTrackId) {
        // Wraps the track id in VideoAdaptationData and returns whatever label the configured
        // VideoAdaptation callback produces.
        return adaptation.onVideoAdaptation(new VideoAdaptationData(videoTrackId));
    }

    /**
     * Set the overridden resolution of the video.
     * @param width resolution width
     * @param height resolution height
     */
    public void setResolution(int width, int height) {
        applyResolution(width, height);
    }

    @Override
    protected VideoQuality createQualityWithLabel(VideoQuality videoQuality, String label) {
        return new VideoQuality(
                videoQuality.getId(),
                label,
                videoQuality.getBitrate(),
                videoQuality.getCodec(),
                videoQuality.getFrameRate(),
                videoQuality.getWidth(),
                videoQuality.getHeight());
    }

    @Override
    protected void onCurrentQualityChanged(VideoQuality fromQuality, VideoQuality toQuality) {
        eventEmitter.emit(new SourceEvent.VideoQualityChanged(fromQuality, toQuality));
    }

    @Override
    protected boolean shouldHandleFormat(TrackGroup trackGroup, int trackIndex, Format format) {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        // Until a mapping exists, only the special-role check decides and the video filter is not
        // consulted.
        if (mappedTrackInfo == null) {
            return TrackRolesKt.isSpecialRoleFlag(format);
        }

        final MediaFilter filter = playerConfig.getPlayerConfig().getPlaybackConfig().getVideoFilter();

        // The renderer index is looked up with the constant 2, the same value passed to super.
        // That index, the group's position and the track index produce the value matchesFilter
        // checks.
        int renderIndex = findRendererIndex(exoPlayer, 2);
        int rendererTrackGroupType = mappedTrackInfo.g(
                renderIndex,
                mappedTrackInfo.f(renderIndex).c(trackGroup),
                trackIndex);

        // Returns true for special-role formats and for formats the configured filter does not
        // match.
        return TrackRolesKt.isSpecialRoleFlag(format) || !TrackRolesKt.matchesFilter(filter, rendererTrackGroupType);
    }

    @Override
    protected void onFormatSelected(SourceBase2 source, Format format) {
        // Without a source there is nowhere to emit the warning, so nothing is reported.
        if (source == null) return;

        SourceEvent.Warning warning = new SourceEvent.Warning(
                SourceWarningCode.MediaFiltered,
                "The video quality with ID " + format.id + ", codecs " + format.codecs + ", width " + format.width + ", height "
                        + format.height + " and bitrate " + format.bitrate + " was filtered out of the playback session"
        );

        // The MediaFiltered warning is emitted through the source's config rather than the
        // player-level eventEmitter.
        source.getSourceConfig().emit(warning);
    }

    @Override
    public VideoQuality getPlaybackVideoData() {
        return lastQuality;
    }

    @Override
    protected Format getPlayingFormat() {
        return exoPlayer.getVideoFormat();
    }

    @Override
    protected boolean isEnabled() {
        return adaptation != null;
    }

    @Override
    protected void onQualityChanged(VideoQuality fromQuality, VideoQuality toQuality) {
        // no need for implementation
    }

    @Override
    protected void onInitialize() {
        loadAdaptationConfig();
    }
}
