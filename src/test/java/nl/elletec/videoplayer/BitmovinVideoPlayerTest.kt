package nl.elletec.videoplayer

import android.net.Uri
import androidx.activity.ComponentActivity
import com.bitmovin.player.casting.BitmovinCastManager
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.valraro.tfkplayer.common.PlayerState
import configuration.PlayerConfig
import media.Content
import media.ContentWithFileUri
import media.PlayerEvent
import media.TitledContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.StandInMedia
import java.util.concurrent.TimeUnit
import player.PlayerException
import player.VideoPlayer
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BitmovinVideoPlayerTest {

    private class Clip(override val id: String, override val url: String, private val subtitles: String?) :
        TitledContent, ContentWithFileUri {
        override val title = "Clip $id"
        override fun licenseUrl() = "https://licence.invalid/widevine"
        override fun licenseToken() = "token-$id"
        override fun fileUri(): Uri? = subtitles?.let(Uri::parse)
    }

    private fun playerInActivity(): BitmovinVideoPlayer {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = BitmovinVideoPlayer(activity, null, 0)
        activity.setContentView(view)
        view.setLifecycleOwner(activity)
        view.config = PlayerConfig(locale = Locale("nl"))
        return view
    }

    @Test
    fun preparedVideoPlaysPausesTakesSubtitlesAndQuality() {
        val view = playerInActivity()

        view.prepare(Clip("v1", "https://cdn.invalid/v1/manifest.mpd", "https://cdn.invalid/v1/subs.vtt"), 0)

        // The Bitmovin player is created, loads the DASH source with its licence and starts (autoplay).
        val bitmovin = view.player.bitmovinPlayer!!
        assertEquals(PlayerState.PLAY, view.player.state)
        assertEquals(view.player, view.controller.player)

        view.pause()
        assertEquals(PlayerState.PAUSE, view.player.state)
        view.play()
        assertEquals(PlayerState.PLAY, view.player.state)

        // Subtitles on and off go through the Dutch track of the subtitle file.
        view.setMuted(true)
        assertEquals("Nederlands", bitmovin.subtitle?.id)
        view.setMuted(false)
        assertEquals(null, bitmovin.subtitle)

        // A quality choice caps the selectable bitrate and is kept for the next content.
        view.setBitRate(1_200_000)
        assertEquals(1_200_000, bitmovin.config.adaptationConfig.maxSelectableVideoBitrate)
        assertEquals(1_200_000, view.getCurrentBitrate())
    }

    @After
    fun disconnectCastDevice() {
        BitmovinCastManager.getInstance().disconnect()
        StandInMedia.clear()
    }

    @Test
    fun aVideoPlayedToItsEndEndsTheSessionAndHandsBackForPostPlay() {
        val clip = Clip("v1", "https://cdn.invalid/v1/manifest.mpd", null)
        StandInMedia.describe(clip.url, 95.0)
        val view = playerInActivity()
        val loaded = mutableListOf<Content?>()
        view.playerListener = object : VideoPlayer.PlayerListener {
            override fun onError(error: PlayerException) = Unit
            override fun onSourceLoaded(content: Content?) { loaded += content }
            override fun onEvent(event: PlayerEvent) = Unit
        }
        view.prepare(clip, 0)

        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertEquals(PlayerState.PLAY, view.player.state)
        assertEquals(60_000L, view.getProgress()?.position)

        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS)
        assertEquals(PlayerState.END, view.player.state)
        assertEquals(listOf<Content?>(clip), loaded)
    }

    @Test
    fun aLivestreamPlaysAtTheLiveEdgeAndSeeksBackWithinItsWindow() {
        val live = Clip("live", "https://cdn.invalid/live/nieuws/master.m3u8", null)
        StandInMedia.describe(live.url, 0.0, live = true)
        val view = playerInActivity()
        view.prepare(live, -1)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        val bitmovin = view.player.bitmovinPlayer!!
        assertTrue(bitmovin.isLive)
        assertEquals(PlayerState.PLAY, view.player.state)
        // Live progress runs on the wall clock: position and duration are both "now" at the live edge.
        val atEdge = view.getProgress()!!
        assertEquals(atEdge.duration, atEdge.position)

        // Two minutes back is a time shift, not a seek; more than the window stops at its start.
        view.seek(atEdge.position - 120_000)
        assertEquals(-120.0, bitmovin.timeShift, 1.0)
        view.seek(atEdge.position - 2 * 3_600_000)
        assertEquals(bitmovin.maxTimeShift, bitmovin.timeShift, 0.0)
    }

    @Test
    fun castingToADeviceHandsTheVideoAndItsLicenceToTheReceiver() {
        val view = playerInActivity()
        view.config = PlayerConfig(locale = Locale("nl"), customCastData = mapOf("vsid" to "s-1"))
        view.prepare(Clip("v1", "https://cdn.invalid/v1/manifest.mpd", null), 0)

        BitmovinCastManager.getInstance().connect("Living room")

        assertTrue(view.player.bitmovinPlayer!!.isCasting)
        val sent = BitmovinCastManager.getInstance().lastMetadata!!
        assertEquals("v1", sent["contentId"])
        assertEquals("https://licence.invalid/widevine", sent["licenseUrl"])
        assertEquals("token-v1", sent["licenseToken"])
        assertEquals("s-1", sent["vsid"])
    }

    @Test
    fun aStreamRefusedWithHttp403IsReportedAsAnExpiredLicence() {
        val clip = Clip("v3", "https://cdn.invalid/v3/manifest.mpd", null)
        StandInMedia.fail(
            clip.url,
            HttpDataSource.InvalidResponseCodeException(403, "Forbidden", null, emptyMap(), DataSpec(Uri.parse(clip.url)), ByteArray(0))
        )
        val view = playerInActivity()
        val errors = mutableListOf<PlayerException>()
        view.playerListener = object : VideoPlayer.PlayerListener {
            override fun onError(error: PlayerException) { errors += error }
            override fun onSourceLoaded(content: Content?) = Unit
            override fun onEvent(event: PlayerEvent) = Unit
        }

        view.prepare(clip, 0)

        assertEquals(1, errors.size)
        assertTrue(errors.single().isDrmKeyError())
        assertEquals(PlayerState.LOAD, view.player.state)
    }

    @Test
    fun onlyWebVttAndSsaSubtitleFilesAreOffered() {
        val view = playerInActivity()
        view.prepare(Clip("v4", "https://cdn.invalid/v4/manifest.mpd", "https://cdn.invalid/v4/subs.srt"), 0)

        assertTrue(view.player.bitmovinPlayer!!.availableSubtitles.isEmpty())
    }

    @Test
    fun newContentReplacesThePlayingOne() {
        val view = playerInActivity()
        view.prepare(Clip("v1", "https://cdn.invalid/v1/manifest.mpd", null), 0)
        val first = view.player.bitmovinPlayer

        view.prepare(Clip("v2", "https://cdn.invalid/v2/master.m3u8", null), 5_000)

        assertTrue(first !== view.player.bitmovinPlayer)
        assertEquals(PlayerState.PLAY, view.player.state)
        assertEquals(5.0, view.player.bitmovinPlayer!!.currentTime, 0.0)
    }

    @Test
    fun playWhilePlayingIsAWarningNotAnError() {
        val view = playerInActivity()
        val errors = mutableListOf<PlayerException>()
        view.playerListener = object : VideoPlayer.PlayerListener {
            override fun onError(error: PlayerException) { errors += error }
            override fun onSourceLoaded(content: Content?) = Unit
            override fun onEvent(event: PlayerEvent) = Unit
        }
        view.prepare(Clip("v1", "https://cdn.invalid/v1/manifest.mpd", null), 0)

        view.player.play(null)

        assertEquals(PlayerState.PLAY, view.player.state)
        assertNotNull(view.player.warning)
        assertTrue(errors.isEmpty())
    }
}
