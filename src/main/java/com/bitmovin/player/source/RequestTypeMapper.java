/*
 * Maps stream type codes to HTTP request types: 1 to audio, 2 to video, 3 to subtitles, and any
 * other value to Unknown.
 */
package com.bitmovin.player.source;

import com.bitmovin.player.api.network.HttpRequestType;

public final class RequestTypeMapper {
    public static final HttpRequestType toRequestType(int streamType) {
        switch (streamType) {
            case 1:
                return HttpRequestType.MediaAudio;
            case 2:
                return HttpRequestType.MediaVideo;
            case 3:
                return HttpRequestType.MediaSubtitles;
            default:
                return HttpRequestType.Unknown;
        }
    }
}
