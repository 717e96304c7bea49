/*
 * Builds two fixed lookup tables once, in the static initializer, keyed by string names.
 * CAST_GET_HANDLERS maps four getter names to a CastGetRequest. Each CastGetRequest pairs a
 * private cast event class with the array type of its result. CAST_EVENT_HANDLERS maps seven
 * listener names to a CastEventHandler that holds a single event class. Both maps are wrapped as
 * unmodifiable after they are filled, so lookups are read-only and a name that is absent yields
 * null from get.
 */
package com.bitmovin.player.cast2;

import com.bitmovin.player.api.media.audio.AudioTrack;
import com.bitmovin.player.api.media.audio.quality.AudioQuality;
import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.event.PrivateCastEvent;
import com.bitmovin.player.events.CastSourceEvent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CastEventRegistry {

    /**
     * Keys are method-style names such as getAvailableAudio, and each value also records the array
     * type expected back.
     */
    public final static Map<String, CastGetRequest> CAST_GET_HANDLERS;
    public final static Map<String, CastEventHandler> CAST_EVENT_HANDLERS;

    static {
        Map<String, CastGetRequest> getHandlers = new HashMap<String, CastGetRequest>();
        getHandlers.put("getAvailableSubtitles", new CastGetRequest(
                PrivateCastEvent.GetAvailableSubtitles.class, SubtitleTrack[].class
        ));
        getHandlers.put("getAvailableAudio", new CastGetRequest(
                PrivateCastEvent.GetAvailableAudio.class, AudioTrack[].class
        ));
        getHandlers.put("getAvailableVideoQualities", new CastGetRequest(
                PrivateCastEvent.GetAvailableVideoQualities.class, VideoQuality[].class
        ));
        getHandlers.put("getAvailableAudioQualities", new CastGetRequest(
                PrivateCastEvent.GetAvailableAudioQualities.class, AudioQuality[].class
        ));

        // The map is wrapped only after every put, so the public field never exposes a writable
        // map; calling put on it throws UnsupportedOperationException.
        CAST_GET_HANDLERS = Collections.unmodifiableMap(getHandlers);

        Map<String, CastEventHandler> eventHandlers = new HashMap<String, CastEventHandler>();
        eventHandlers.put("onAudioAdded", new CastEventHandler(CastSourceEvent.AudioAdded.class));
        eventHandlers.put("onAudioRemoved", new CastEventHandler(CastSourceEvent.AudioRemoved.class));
        eventHandlers.put("onSubtitleAdded", new CastEventHandler(CastSourceEvent.SubtitleAdded.class));
        eventHandlers.put("onSubtitleRemoved", new CastEventHandler(CastSourceEvent.SubtitleRemoved.class));
        // The two quality-change entries use PrivateCastEvent classes, while the other five
        // entries use CastSourceEvent classes.
        eventHandlers.put("onVideoQualityChanged", new CastEventHandler(PrivateCastEvent.RemoteVideoQualityChanged.class));
        eventHandlers.put("onAudioQualityChanged", new CastEventHandler(PrivateCastEvent.RemoteAudioQualityChanged.class));
        eventHandlers.put("onSourceLoaded", new CastEventHandler(CastSourceEvent.SourceLoaded.class));

        CAST_EVENT_HANDLERS = Collections.unmodifiableMap(eventHandlers);
    }

}
