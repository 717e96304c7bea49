// Stand-in for Adobe Media Heartbeat (not served): a media session tracker that sends nothing; it keeps the
// calls it got (in order) so the session can be looked at.
package com.adobe.primetime.va.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MediaHeartbeat {
    public enum Event { AdBreakStart, AdBreakComplete, AdStart, AdComplete, AdSkip, SeekStart, SeekComplete, BufferStart, BufferComplete }

    public enum MediaType { Video, Audio }

    public interface MediaHeartbeatDelegate {
        MediaObject getQoSObject();

        Double getCurrentPlaybackTime();
    }

    private final MediaHeartbeatDelegate delegate;
    private final MediaHeartbeatConfig config;
    private final List<String> calls = new ArrayList<>();

    public MediaHeartbeat(MediaHeartbeatDelegate delegate, MediaHeartbeatConfig config) {
        this.delegate = delegate;
        this.config = config;
    }

    /**
     * Not part of the library's MediaHeartbeat: it is how tests read what this stub recorded.
     */
    public List<String> getCalls() {
        return calls;
    }

    /**
     * This stub records only the call's name, dropping the media object and context data that the
     * library sends with the session start.
     */
    public void trackSessionStart(MediaObject mediaInfo, Map<String, String> contextData) {
        calls.add("sessionStart");
    }

    public void trackPlay() {
        calls.add("play@" + delegate.getCurrentPlaybackTime());
    }

    public void trackPause() {
        calls.add("pause@" + delegate.getCurrentPlaybackTime());
    }

    public void trackComplete() {
        calls.add("complete");
    }

    public void trackSessionEnd() {
        calls.add("sessionEnd");
    }

    public void trackError(String errorId) {
        calls.add("error " + errorId);
    }

    public void trackEvent(Event event, MediaObject info, Map<String, String> contextData) {
        calls.add(event.name());
    }

    public static MediaObject createMediaObject(String name, String mediaId, Double length, String streamType, MediaType mediaType) {
        MediaObject object = new MediaObject();
        object.setValue("name", name);
        object.setValue("id", mediaId);
        object.setValue("length", length);
        object.setValue("streamType", streamType);
        object.setValue("mediaType", mediaType);
        return object;
    }

    public static MediaObject createAdBreakObject(String name, Long position, Double startTime) {
        MediaObject object = new MediaObject();
        object.setValue("name", name);
        object.setValue("position", position);
        object.setValue("startTime", startTime);
        return object;
    }

    public static MediaObject createAdObject(String name, String adId, Long position, Double length) {
        MediaObject object = new MediaObject();
        object.setValue("name", name);
        object.setValue("id", adId);
        object.setValue("position", position);
        object.setValue("length", length);
        return object;
    }

    public static MediaObject createQoSObject(Long bitrate, Double startupTime, Double fps, Long droppedFrames) {
        MediaObject object = new MediaObject();
        object.setValue("bitrate", bitrate);
        object.setValue("startupTime", startupTime);
        object.setValue("fps", fps);
        object.setValue("droppedFrames", droppedFrames);
        return object;
    }
}
