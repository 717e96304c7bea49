package com.bitmovin.player

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration

/** The video job as the media part drives it: create, load, play, pause, seek and cap the quality. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PlayerApiTest {
    private lateinit var server: HttpServer
    private lateinit var player: Player
    private val seen = mutableListOf<String>()

    @Before
    fun setUp() {
        // A 60 s DASH stream with three video qualities, served on loopback.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/video.mpd") { exchange ->
            val body = MPD.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val context = ApplicationProvider.getApplicationContext<Application>()
        player = Player.create(context, PlayerConfig(playbackConfig = PlaybackConfig(isAutoplayEnabled = false)))
        player.on(PlayerEvent.Play::class) { seen += "play" }
        player.on(PlayerEvent.Paused::class) { seen += "paused" }
        player.on(PlayerEvent.Seeked::class) { seen += "seeked" }
        player.on(PlayerEvent.PlaybackFinished::class) { seen += "finished" }
        player.on(SourceEvent.Error::class) { seen += "error" }
    }

    @After
    fun tearDown() {
        player.destroy()
        server.stop(0)
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    private fun loadAndWait(path: String, done: () -> Boolean) {
        player.load(SourceConfig(url(path), SourceType.Dash))
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun playsPausesAndSeeks() {
        loadAndWait("/video.mpd") { player.duration > 0 }
        assertEquals(60.0, player.duration, 0.0)
        player.play()
        advance(5)
        assertTrue(player.isPlaying)
        assertEquals(5.0, player.currentTime, 0.0)
        player.pause()
        assertFalse(player.isPlaying)
        player.seek(30.0)
        assertEquals(30.0, player.currentTime, 0.0)
        assertEquals(listOf("play", "paused", "seeked"), seen)
    }

    @Test
    fun switchesQualityUnderTheBitrateCap() {
        loadAndWait("/video.mpd") { player.duration > 0 }
        assertEquals(listOf(500_000, 1_500_000, 3_000_000), player.availableVideoQualities.map { it.bitrate }.sorted())
        assertEquals(3_000_000, player.videoQuality?.bitrate)
        // As the app's setBitRate does: a new adaptation config, picked up while playing.
        player.config.adaptationConfig = AdaptationConfig().apply { maxSelectableVideoBitrate = 2_000_000 }
        player.play()
        advance(1)
        assertEquals(1_500_000, player.videoQuality?.bitrate)
        // Below every quality, the lowest one plays.
        player.setMaxSelectableVideoBitrate(100_000)
        assertEquals(500_000, player.videoQuality?.bitrate)
    }

    @Test
    fun seekStaysInsideTheStreamAndPlaybackFinishesAtTheEnd() {
        loadAndWait("/video.mpd") { player.duration > 0 }
        player.seek(500.0)
        assertEquals(60.0, player.currentTime, 0.0)
        player.seek(58.0)
        player.play()
        advance(3)
        assertFalse(player.isPlaying)
        assertEquals("finished", seen.last())
    }

    @Test
    fun aMissingManifestIsASourceErrorAndPlayDoesNothing() {
        loadAndWait("/missing.mpd") { "error" in seen }
        assertEquals(listOf("error"), seen)
        player.play()
        assertFalse(player.isPlaying)
    }

    @Test
    fun aOneShotListenerHearsOnlyTheFirstEvent() {
        loadAndWait("/video.mpd") { player.duration > 0 }
        var count = 0
        player.next(PlayerEvent.Seeked::class) { count++ }
        player.seek(10.0)
        player.seek(20.0)
        assertEquals(1, count)
    }

    private companion object {
        const val MPD = """<?xml version="1.0" encoding="UTF-8"?>
<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" mediaPresentationDuration="PT60S" minBufferTime="PT2S" profiles="urn:mpeg:dash:profile:isoff-on-demand:2011">
  <Period id="0" start="PT0S">
    <AdaptationSet id="1" contentType="video" mimeType="video/mp4" segmentAlignment="true">
      <SegmentTemplate timescale="1000" duration="2000" initialization="${'$'}RepresentationID${'$'}/init.mp4" media="${'$'}RepresentationID${'$'}/${'$'}Number${'$'}.m4s" startNumber="1"/>
      <Representation id="v1" bandwidth="500000" width="640" height="360" codecs="avc1.4d401e" frameRate="25"/>
      <Representation id="v2" bandwidth="1500000" width="1280" height="720" codecs="avc1.4d401f" frameRate="25"/>
      <Representation id="v3" bandwidth="3000000" width="1920" height="1080" codecs="avc1.640028" frameRate="25"/>
    </AdaptationSet>
  </Period>
</MPD>"""
    }
}
