/*
 * Tracks the video qualities a Cast receiver reports, building on BaseQualityTracker, which
 * receives "getAvailableVideoQualities" and AUTO_QUALITY from the constructor. subscribe registers
 * two listeners held as fields. One replaces the quality list through updateQualities. The other
 * resolves a remote change to known qualities, updates defaultQuality and emits
 * VideoQualityChanged. Playback video data is read from the inherited castState.
 */
package com.bitmovin.player.videoquality;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.cast.CastMessagingService;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.event.PrivateCastEvent;
import com.bitmovin.player.events.EventConsumer;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.quality.BaseQualityTracker;

public class CastVideoQualityTracker extends BaseQualityTracker<VideoQuality> implements PlaybackQualityData {
    private final EventConsumer<PrivateCastEvent.GetAvailableVideoQualities> availableQualitiesListener = event -> onAvailableVideoQualities(event);
    private final EventConsumer<PrivateCastEvent.RemoteVideoQualityChanged> qualityChangedListener = event -> onRemoteVideoQualityChanged(event);

    public CastVideoQualityTracker(CastMessagingService cast, PlayerEventListener events,
                                   SourceRegistry eventEmitter) {

        super("getAvailableVideoQualities", AUTO_QUALITY, cast, events, eventEmitter);
        // Field initialisers run right after super(...) returns, so both listeners are non-null by
        // the time they are registered here.
        subscribe();
    }

    @Override
    public void dispose() {
        player.subscribe(availableQualitiesListener);
        player.subscribe(qualityChangedListener);

        super.dispose();
    }

    @Override
    protected void subscribe() {
        super.subscribe();

        player.subscribeClass(PrivateCastEvent.GetAvailableVideoQualities.class, availableQualitiesListener);
        player.subscribeClass(PrivateCastEvent.RemoteVideoQualityChanged.class, qualityChangedListener);
    }

    @Override
    protected VideoQuality withLabel(VideoQuality quality, String label) {
        return new VideoQuality(
                quality.getId(),
                label,
                quality.getBitrate(),
                quality.getCodec(),
                quality.getFrameRate(),
                quality.getWidth(),
                quality.getHeight());
    }

    private void onAvailableVideoQualities(PrivateCastEvent.GetAvailableVideoQualities event) {
        updateQualities(event.getVideoQualities());
    }

    private void onRemoteVideoQualityChanged(PrivateCastEvent.RemoteVideoQualityChanged event) {
        // Events without a target id are dropped before any lookup.
        if (event.getTargetQualityId() == null)
            return;

        VideoQuality target = findQualityById(event.getTargetQualityId());
        VideoQuality source = findQualityById(event.getSourceQualityId());

        // Unknown targets are ignored, as are changes whose target resolves to the same object as
        // the source. A null source still passes and is sent as the event's from quality.
        if (target == null || target == source)
            return;

        // defaultQuality already holds the target when the event reaches listeners.
        defaultQuality = target;
        events.emit(new SourceEvent.VideoQualityChanged(source, target));
    }

    @Override
    public VideoQuality getPlaybackVideoData() {
        PlayerState castState = this.castState;
        return castState != null ? castState.getPlaybackVideoData() : null;
    }
}
