/*
 * Mirrors the audio qualities of a cast receiver on top of a generic quality tracker by handling
 * two private cast events. An available-qualities event replaces the tracked list. A remote
 * quality change is matched by id against that list; when it names a known quality other than the
 * source one, it becomes the default and is re-emitted as a SourceEvent.AudioQualityChanged.
 * Listeners are registered in subscribe, which the constructor calls, and removed in dispose
 * before the base cleanup runs.
 */
package com.bitmovin.player.audio2;

import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.casting.PlayerState;
import com.bitmovin.player.cast.CastMessagingService;
import com.bitmovin.player.core.SourceRegistry;
import com.bitmovin.player.event.PrivateCastEvent;
import com.bitmovin.player.events.EventConsumer;
import com.bitmovin.player.events.PlayerEventListener;
import com.bitmovin.player.quality.BaseQualityTracker;

public class CastAudioQualityTracker extends BaseQualityTracker<AudioQuality> implements PlaybackAudioSource {

    public CastAudioQualityTracker(CastMessagingService cast, PlayerEventListener eventEmitter,
                                    SourceRegistry sources) {
        super("getAvailableAudioQualities", PlaybackAudioSource.AUTO, cast, eventEmitter, sources);

        subscribe();
    }

    /**
     * Kept as fields so dispose can unsubscribe the same instances subscribe registered. Field
     * initializers run after super returns and before the constructor body, so these exist when
     * the constructor calls subscribe.
     */
    private final EventConsumer<PrivateCastEvent.GetAvailableAudioQualities> qualitiesListener = ( event) -> {
        onAvailableQualities(event);
    };

    private final EventConsumer<PrivateCastEvent.RemoteAudioQualityChanged> changeListener = (event) -> {
        onRemoteQualityChanged(event);
    };

    @Override
    public void dispose() {
        // Both listeners are removed before super.dispose.
        player.unsubscribe(qualitiesListener);
        player.unsubscribe(changeListener);

        super.dispose();
    }

    @Override
    protected void subscribe() {
        super.subscribe();

        player.subscribeClass(PrivateCastEvent.GetAvailableAudioQualities.class, qualitiesListener);
        player.subscribeClass(PrivateCastEvent.RemoteAudioQualityChanged.class, changeListener);
    }

    @Override
    protected AudioQuality withLabel(AudioQuality quality, String label) {
        return new AudioQuality(quality.getId(), label, quality.getBitrate(), quality.getCodec());
    }

    private void onAvailableQualities(PrivateCastEvent.GetAvailableAudioQualities event) {
        updateQualities(event.getAudioQualities());
    }

    private void onRemoteQualityChanged(PrivateCastEvent.RemoteAudioQualityChanged event) {
        // A change without a target id cannot be matched, so it is ignored.
        if (event.getTargetQualityId() == null) {
            return;
        }

        // The quality being switched to is looked up by target id, the one being left by source
        // id; either lookup may return null if the id is not in the list.
        AudioQuality oldQuality = findQualityById(event.getTargetQualityId());
        AudioQuality sourceQuality = findQualityById(event.getSourceQualityId());

        // An unknown target is dropped, and so is a target that is the same object as the source
        // quality (reference comparison).
        if (oldQuality == null || oldQuality == sourceQuality) {
            return;
        }

        defaultQuality = oldQuality;

        // The source quality goes in as the old value and the target as the new one; the source
        // may be null.
        events.emit(new SourceEvent.AudioQualityChanged(sourceQuality, oldQuality));
    }

    @Override
    public AudioQuality getPlaybackAudioData() {
        // Read once into a local, so the null check and the call use the same reference. Returns
        // null while no cast state exists.
        PlayerState castState = this.castState;
        return castState != null ? castState.getPlaybackAudioData() : null;
    }
}
