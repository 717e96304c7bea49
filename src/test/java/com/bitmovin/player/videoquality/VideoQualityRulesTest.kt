/*
 * Checks how a video Format becomes a video quality. The quality takes its id, frame rate and peak
 * bitrate from the format, and its label is "width x height, kbps". Formats without an id still
 * get distinct ids. A labeler in the source's labeling config overrides the label. A
 * quality-changed event with no old quality survives a JSON round trip through its serializer.
 */
package com.bitmovin.player.videoquality

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.LabelingConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.json.playerEventJson
import com.bitmovin.player.serializers.VideoQualityChangedSerializer
import com.google.android.exoplayer2.Format
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How a rendition of the stream becomes a selectable video quality. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VideoQualityRulesTest {
    /**
     * The labeler test sets labelingConfig on this source, but JUnit's fresh instance per test
     * keeps that from reaching the other tests.
     */
    private val source = SourceConfig("http://127.0.0.1/video.mpd", SourceType.Dash)

    /**
     * Every format here is 1280x720 at 25 fps with a peak bitrate of 1,499,999; only the id
     * varies.
     */
    private fun format(id: String?) = Format.Builder().setId(id).setWidth(1280).setHeight(720)
        .setPeakBitrate(1_499_999).setCodecs("avc1.4d401f").setFrameRate(25f).build()

    @Test
    fun aQualityTakesItsFormatsIdSizeAndBitrate() {
        val quality = format("v2").toVideoQuality(source)
        assertEquals("v2", quality.id)
        // 1,499,999 / 1000 gives 1499 by integer division, so the kbps in the label is truncated,
        // not rounded to 1500.
        assertEquals("1280x720, 1499kbps", quality.label)
        assertEquals(1_499_999, quality.bitrate)
        assertEquals(25f, quality.frameRate)
    }

    @Test
    fun formatsWithoutIdGetDistinctIds() {
        // Two null-id formats converted in turn must not share an id.
        assertNotEquals(format(null).toVideoQuality(source).id, format(null).toVideoQuality(source).id)
    }

    @Test
    fun theSourcesLabelerRenamesAQuality() {
        // The labeler's argument has height 720, so this labeler turns the quality's label into
        // "720p".
        source.labelingConfig = LabelingConfig(videoQualityLabeler = { "${it.height}p" })
        assertEquals("720p", format("v2").toVideoQuality(source).label)
    }

    @Test
    fun aSourcesFirstQualityChangeHasNoOldQualityAndSurvivesTheJsonRoundTrip() {
        // A source's first quality change has no previous quality, hence null as the old one.
        val first = SourceEvent.VideoQualityChanged(null, format("v2").toVideoQuality(source))
        val json = playerEventJson.encodeToString(VideoQualityChangedSerializer, first)
        val back = playerEventJson.decodeFromString(VideoQualityChangedSerializer, json)
        // The null old quality must come back as null, not as a default quality.
        assertNull(back.oldVideoQuality)
        assertEquals("v2", back.newVideoQuality.id)
    }
}
