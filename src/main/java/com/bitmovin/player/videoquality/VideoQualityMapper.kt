/*
 * Maps ExoPlayer Formats to VideoQuality objects. It also reports formats removed from playback as
 * MediaFiltered source warnings.
 */
package com.bitmovin.player.videoquality

import com.google.android.exoplayer2.Format
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.factory2.SourceErrorListener
import com.bitmovin.player.support.TrackLabelHelper
import java.util.UUID

internal fun SourceErrorListener.reportFilteredVideoQuality(format: Format) {
    emitFilteredWarning(format)
}

private fun SourceErrorListener.emitFilteredWarning(format: Format) {
    // Nullable fields such as id or codecs appear in the message as the text null.
    emitWarning(
        SourceEvent.Warning(
            SourceWarningCode.MediaFiltered,
            "The video quality with ID ${format.id}, codecs ${format.codecs}, " +
                "width ${format.width}, height ${format.height} and bitrate ${format.bitrate} " +
                "was filtered out of the playback session",
        ),
    )
}

/**
 * Builds a provisional quality with a default label, then replaces that label with
 * TrackLabelHelper's result. The helper receives the provisional quality, including the default
 * label.
 */
internal fun Format.toVideoQuality(sourceConfig: SourceConfig): VideoQuality {
    return VideoQuality(
        id = this.id ?: UUID.randomUUID().toString(),
        label = "${this.width}x${this.height}, ${this.bitrate / 1_000}kbps",
        bitrate = this.bitrate,
        codec = this.codecs,
        frameRate = this.frameRate,
        width = this.width,
        height = this.height,
    ).let {
        it.copy(
            label = TrackLabelHelper.getLabel(
                sourceConfig,
                it,
            ),
        )
    }
}
