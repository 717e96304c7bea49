package nl.elletec.videoplayer

import androidx.activity.ComponentActivity
import app.rallerio.content.VodContent
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import configuration.PlayerConfig
import media.Content2
import media.PlayerEvent
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnieuws.standInUrl
import nl.elletec.videoplayer.rallerio.model.internal.ContentMetadata
import nl.elletec.videoplayer.rallerio.model.internal.PlayResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import player.Player2
import player.PlayerException
import java.util.Locale

/**
 * The program's player view (BitmovinVideoPlayer, on TFKBitmovinPlayer and the player SDK's stand-in) with the
 * content the video platform's loader makes (VodContent), against the stand-in server: a stream it refuses, new
 * content, the quality cap. The video and the livestream, up to the refused player licence, run from the start
 * in VideoJobsTest.
 */
@RunWith(StandInTestRunner::class)
class BitmovinVideoPlayerTest {

    private val errors = mutableListOf<PlayerException>()

    private fun play(manifest: String?) = PlayResponse(
        canPlay = true, manifest = manifest, token = "licence-token", licenseUrl = "${standInUrl}drm/widevine",
        error = null, streamId = "stream-1"
    )

    private fun vod(id: String, manifest: String) =
        VodContent(id, ContentMetadata(id, "Storm over de kust", 95, "Video"), emptyMap(), play(manifest), null)

    private val storm = "${standInUrl}media/6a1f0c2e-1b7d-4c53-9e1a-0d2b5f7c9a01/manifest.mpd"

    /** Runs the main looper until [done] (the stand-in server answers on its own threads). */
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
        view.setPlayerListener(object : Player2.PlayerListener {
            override fun onError(error: PlayerException) { errors += error }
            override fun onSourceLoaded(content: Content2?) = Unit
            override fun onEvent(event: PlayerEvent) = Unit
        })
        return view
    }

    @Test
    fun aStreamRefusedWithHttp404IsReportedAndAsksNoLicence() {
        val view = playerInActivity()

        // The stand-in server has no such video.
        view.prepare(vod("v3", "${standInUrl}media/unknown/manifest.mpd"), 0)
        waitFor { errors.isNotEmpty() }

        // Not an access refusal (401/403): the source's own error, no expired DRM key to resume from.
        assertEquals(1, errors.size)
        assertTrue(errors.single().code != PlayerErrorCode.LicenseAuthenticationFailed.value + 10000)
        assertFalse(errors.single().isDrmKeyError())
    }

    @Test
    fun newContentReplacesThePlayerAndStartsWhereAsked() {
        val view = playerInActivity()
        view.prepare(vod("v1", storm), 0)
        val first = view.player.bitmovinPlayer

        view.prepare(vod("v2", storm), 5_000)

        assertTrue(first !== view.player.bitmovinPlayer)
        assertEquals(5.0, view.player.bitmovinPlayer!!.currentTime, 0.0)
    }

    @Test
    fun aChosenQualityCapsTheSelectableBitrate() {
        val view = playerInActivity()
        view.prepare(vod("v1", storm), 0)

        view.setBitRate(1_200_000)

        assertEquals(1_200_000, view.player.bitmovinPlayer!!.config.adaptationConfig.maxSelectableVideoBitrate)
        assertEquals(1_200_000, view.getCurrentBitrate())
    }
}
