package nl.elletec.videoplayer

import android.net.Uri
import androidx.activity.ComponentActivity
import com.sun.net.httpserver.HttpServer
import com.valraro.tfkplayer.common.PlayerState
import configuration.PlayerConfig
import media.Content2
import media.ContentWithFileUri
import media.PlayerEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import player.PlayerException
import player.Player2
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BitmovinVideoPlayerTest {

    private class Clip(override val id: String, override val url: String, private val subtitles: String?) :
        Content2, ContentWithFileUri {
        override val title = "Clip $id"
        override fun licenseUrl() = "https://licence.invalid/widevine"
        override fun licenseToken() = "token-$id"
        override fun fileUri(): Uri? = subtitles?.let(Uri::parse)
    }

    private lateinit var server: HttpServer

    /** The streams on loopback: a 95 s video, a live stream and one the server refuses (403). */
    @Before
    fun serveStreams() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        mapOf("/v1/manifest.mpd" to vod(95), "/live/nieuws/manifest.mpd" to LIVE).forEach { (path, mpd) ->
            server.createContext(path) { exchange ->
                val body = mpd.toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
        }
        server.createContext("/v3/manifest.mpd") { exchange ->
            exchange.sendResponseHeaders(403, -1)
            exchange.close()
        }
        server.start()
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    /** Runs the main looper until the player has read its manifest (read off the main thread). */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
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
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun aVideoPlayedToItsEndEndsTheSessionAndHandsBackForPostPlay() {
        val clip = Clip("v1", url("/v1/manifest.mpd"), null)
        val view = playerInActivity()
        val loaded = mutableListOf<Content2?>()
        view.setPlayerListener(object : Player2.PlayerListener {
            override fun onError(error: PlayerException) = Unit
            override fun onSourceLoaded(content: Content2?) { loaded += content }
            override fun onEvent(event: PlayerEvent) = Unit
        })
        view.prepare(clip, 0)
        waitFor { view.player.bitmovinPlayer!!.duration > 0 }

        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertEquals(PlayerState.PLAY, view.player.state)
        assertEquals(60_000L, view.progress?.position)

        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS)
        assertEquals(PlayerState.END, view.player.state)
        assertEquals(listOf<Content2?>(clip), loaded)
    }

    @Test
    fun aLivestreamPlaysAtTheLiveEdgeAndSeeksBackWithinItsWindow() {
        val live = Clip("live", url("/live/nieuws/manifest.mpd"), null)
        val view = playerInActivity()
        view.prepare(live, -1)
        val bitmovin = view.player.bitmovinPlayer!!
        waitFor { bitmovin.isLive }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)

        assertTrue(bitmovin.isLive)
        assertEquals(PlayerState.PLAY, view.player.state)
        // Live progress runs on the wall clock: position and duration are both "now" at the live edge.
        val atEdge = view.progress!!
        assertEquals(atEdge.duration, atEdge.position)

        // Two minutes back is a time shift, not a seek; more than the window stops at its start.
        view.seek(atEdge.position - 120_000)
        assertEquals(-120.0, bitmovin.timeShift, 1.0)
        view.seek(atEdge.position - 2 * 3_600_000)
        assertEquals(bitmovin.maxTimeShift, bitmovin.timeShift, 0.0)
    }

    @Test
    fun aStreamRefusedWithHttp403IsReportedAsAnExpiredLicence() {
        val clip = Clip("v3", url("/v3/manifest.mpd"), null)
        val view = playerInActivity()
        val errors = mutableListOf<PlayerException>()
        view.setPlayerListener(object : Player2.PlayerListener {
            override fun onError(error: PlayerException) { errors += error }
            override fun onSourceLoaded(content: Content2?) = Unit
            override fun onEvent(event: PlayerEvent) = Unit
        })

        view.prepare(clip, 0)
        waitFor { errors.isNotEmpty() }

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
        view.setPlayerListener(object : Player2.PlayerListener {
            override fun onError(error: PlayerException) { errors += error }
            override fun onSourceLoaded(content: Content2?) = Unit
            override fun onEvent(event: PlayerEvent) = Unit
        })
        view.prepare(Clip("v1", "https://cdn.invalid/v1/manifest.mpd", null), 0)

        view.player.play(null)

        assertEquals(PlayerState.PLAY, view.player.state)
        assertNotNull(view.player.warning)
        assertTrue(errors.isEmpty())
    }

    private companion object {
        fun vod(seconds: Int) = """<?xml version="1.0" encoding="UTF-8"?>
<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" mediaPresentationDuration="PT${seconds}S" minBufferTime="PT2S" profiles="urn:mpeg:dash:profile:isoff-on-demand:2011">
  <Period id="0" start="PT0S">
    <AdaptationSet id="1" contentType="video" mimeType="video/mp4">
      <SegmentTemplate timescale="1000" duration="2000" initialization="init.mp4" media="${'$'}Number${'$'}.m4s" startNumber="1"/>
      <Representation id="v1" bandwidth="1500000" width="1280" height="720" codecs="avc1.4d401f" frameRate="25"/>
    </AdaptationSet>
  </Period>
</MPD>"""

        const val LIVE = """<?xml version="1.0" encoding="UTF-8"?>
<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="dynamic" availabilityStartTime="2026-01-01T00:00:00Z" minimumUpdatePeriod="PT2S" timeShiftBufferDepth="PT1H" minBufferTime="PT2S" profiles="urn:mpeg:dash:profile:isoff-live:2011">
  <Period id="0" start="PT0S">
    <AdaptationSet id="1" contentType="video" mimeType="video/mp4">
      <SegmentTemplate timescale="1000" duration="2000" initialization="init.mp4" media="${'$'}Number${'$'}.m4s" startNumber="1"/>
      <Representation id="v1" bandwidth="1500000" width="1280" height="720" codecs="avc1.4d401f" frameRate="25"/>
    </AdaptationSet>
  </Period>
</MPD>"""
    }
}
