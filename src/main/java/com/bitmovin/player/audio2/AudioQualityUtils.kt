/*
 * Builds AudioQuality values from ExoPlayer formats and emits a MediaFiltered source warning for
 * formats that were dropped. The module-visible functions only delegate to private
 * implementations.
 */
package com.bitmovin.player.audio2

import com.google.android.exoplayer2.Format
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.factory2.SourceErrorListener
import com.bitmovin.player.support.TrackLabelHelper
import java.util.UUID

internal fun SourceErrorListener.reportFilteredFormat(format: Format) =
    emitFilteredWarning(format)

internal fun buildAudioQuality(format: Format, config: SourceConfig) =
    createAudioQuality(format, config)

private fun createAudioQuality(format: Format, config: SourceConfig): AudioQuality {
    // Formats without an id get a random UUID, so repeated calls for the same format produce
    // different ids.
    val id = format.id ?: UUID.randomUUID().toString()
    // Integer division truncates, so a bitrate of 128500 gives "128kbps", and Format.NO_VALUE (-1)
    // gives "0kbps".
    val label = "${format.bitrate / 1000}kbps"
    val audioQuality = AudioQuality(id = id, label = label, bitrate = format.bitrate, codec = format.codecs)

    // The kbps label is only a default passed to TrackLabelHelper, and the returned copy carries
    // whatever label it picks.
    return audioQuality.copy(label = TrackLabelHelper.getLabel(config, audioQuality))
}

private fun SourceErrorListener.emitFilteredWarning(format: Format) {
    emitWarning(
        SourceEvent.Warning(
            SourceWarningCode.MediaFiltered,
            "The audio quality with ID ${format.id}, language ${format.language}, " +
                "codecs ${format.codecs} and bitrate ${format.bitrate} was filtered out of the source",
        ),
    )
}
