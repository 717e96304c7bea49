package com.bitmovin.player

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.valraro.tfkplayer.bitmovin.TFKBitmovinPlayer
import com.valraro.tfkplayer.bitmovin.TFKBitmovinSettings
import com.valraro.tfkplayer.common.PlayerState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import quality.VideoQualityInfo
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Locale

/** The video job: the app's player creates its player through the SDK API, plays, pauses, seeks and caps the quality. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PlayerApiTest {
    private lateinit var server: HttpServer
    private lateinit var view: TFKBitmovinPlayer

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
        view = TFKBitmovinPlayer(ApplicationProvider.getApplicationContext<Application>())
        view.settings = TFKBitmovinSettings(
            id = "1", url = "http://127.0.0.1:${server.address.port}/video.mpd", licenseToken = "", licenseUrl = "",
            adUrl = null, subtitleUrl = null, bifUrl = null, positionMs = 0, userLocale = Locale("nl"),
            startBitrate = null, imaDebugMode = false, customCastData = emptyMap(), cacheUri = null, drmToken = null,
            title = "video",
        )
    }

    @After
    fun tearDown() {
        view.reset()
        server.stop(0)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun playsPausesAndSeeks() {
        view.play()
        assertEquals(PlayerState.PLAY, view.state)
        waitFor { view.bitmovinPlayer!!.duration > 0 }
        advance(4)
        assertEquals(4.0, view.bitmovinPlayer!!.currentTime, 0.0)
        view.pause()
        assertEquals(PlayerState.PAUSE, view.state)
        view.seekTo(30_000)
        assertEquals(30.0, view.bitmovinPlayer!!.currentTime, 0.0)
        view.play()
        assertEquals(PlayerState.PLAY, view.state)
    }

    @Test
    fun switchesQualityUnderTheBitrateCap() {
        view.play()
        waitFor { view.quality != null }
        assertEquals(VideoQualityInfo(3000, 25), view.quality)
        view.setBitRate(2_000_000)
        advance(1)
        assertEquals(VideoQualityInfo(1500, 25), view.quality)
        view.setBitRate(100_000)
        advance(1)
        assertEquals(VideoQualityInfo(500, 25), view.quality)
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
