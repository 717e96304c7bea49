/*
 * Where thumbnails come from: one WebVTT file by URL, or image media playlists with their base
 * URI; toString gives short labels.
 */
package com.bitmovin.player.thumbnail3

import com.bitmovin.player.factory.ImageStreamInfo

internal sealed class ThumbnailSource2 {
    data class WebVttThumbnailSource(val url: String) : ThumbnailSource2() {
        override fun toString() = "WebVtt(url=$url)"
    }

    data class ImageMediaPlaylistSource(
        val baseUri: String,
        val playlists: List<ImageStreamInfo>,
    ) : ThumbnailSource2() {
        override fun toString() = "ImageMediaPlaylist(baseUri=$baseUri, playlists=$playlists)"
    }
}
