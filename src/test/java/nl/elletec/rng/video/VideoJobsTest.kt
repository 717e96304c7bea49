package nl.elletec.rng.video

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.casting.BitmovinCastManager
import com.valraro.tfkplayer.bitmovin.TFKBitmovinPlayer
import nl.elletec.rng.main.MainActivity
import nl.elletec.rtlnieuws.ProgramDriver
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnieuws.standInUrl
import nl.elletec.rtlnieuws.viewsOf
import nl.elletec.videoplayer.BitmovinVideoPlayer
import nl.elletec.videoplayer.ui.RtlVideoPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowDialog

/**
 * The video jobs from the program's start: a link to an article whose header opens with a video or livestream,
 * its play button, the main screen's player placement (PlayerHelper), the video screen (RTLVideoPlayerFragment),
 * its content loader on the stand-in video platform and the player, whose licence the stand-in licence server
 * refuses: the video screen shows the player's error. Casting, from the same screen, through the cast stand-in.
 */
@RunWith(StandInTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class VideoJobsTest {
    private val driver = ProgramDriver()

    @After
    fun leave() = driver.leave()

    /**
     * After a first run (past the intro), starts the app with the article's link, taps its header's play button
     * and runs the program until the video screen's error dialog shows.
     */
    private fun openAndPlay(article: String): MainActivity {
        driver.apply { launch(); leave() }
        val main = driver.launch(article) as MainActivity
        driver.tap(main.findViewById<View>(R.id.playButton))
        driver.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        return main
    }

    private fun player(main: MainActivity): TFKBitmovinPlayer {
        val fragment = main.supportFragmentManager.findFragmentById(R.id.playerFragmentContainer) as RTLVideoPlayerFragment
        return (viewsOf(fragment.requireView(), RtlVideoPlayerView::class.java).first().player as BitmovinVideoPlayer).player
    }

    private fun assertLicenceRefusedAndShown(main: MainActivity) {
        val player = player(main)
        assertNotNull(player.bitmovinPlayer)
        assertEquals(PlayerErrorCode.LicenseAuthenticationFailed.value, player.error!!.code)
        assertFalse(player.bitmovinPlayer!!.isPlaying)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(main.getString(R.string.video_error_title), dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text)
        assertEquals(main.getString(R.string.video_error_message), dialog.findViewById<TextView>(android.R.id.message).text)
    }

    @Test
    fun aVideoFromAnArticlesVideoHeader() {
        val main = openAndPlay("/nieuws/artikel/1005")

        // The video platform's play answer gave the stream and its DRM licence server; the player was made.
        val settings = player(main).settings!!
        assertEquals("${standInUrl}media/6a1f0c2e-1b7d-4c53-9e1a-0d2b5f7c9a01/manifest.mpd", settings.url)
        assertEquals("${standInUrl}drm/widevine", settings.licenseUrl)
        assertLicenceRefusedAndShown(main)
    }

    @Test
    fun theInlinePlayerMovesWithTheArticlesList() {
        val main = openAndPlay("/nieuws/artikel/1005")
        val holder = main.findViewById<View>(R.id.playerFragmentContainer)
        val list = driver.views(main, RecyclerView::class.java).first { it.canScrollVertically(1) }

        // Two scrolls of the list: the player is moved up by their total since it was placed.
        list.scrollBy(0, 50)
        list.scrollBy(0, 30)
        assertEquals(-80f, holder.translationY)
    }

    @Test
    fun aLivestreamFromAnArticlesHeader() {
        val main = openAndPlay("/nieuws/artikel/1006")

        assertEquals("${standInUrl}media/live/nieuws/manifest.mpd", player(main).settings!!.url)
        assertLicenceRefusedAndShown(main)
    }

    @Test
    fun castingFromTheVideoScreenFindsNoCastDevice() {
        val main = openAndPlay("/nieuws/artikel/1005")

        // What the video screen gives a cast receiver with the source: the platform's user token, consent and ad id.
        val player = player(main)
        val castData = player.settings!!.customCastData
        assertTrue(castData["userToken"].toString().isNotEmpty())
        assertEquals(setOf("userId", "userToken", "consapl", "consstat", "consentCategories", "enableBingeWatching", "disableAvodTweaks", "ai"), castData.keys)
        // The cast stand-in reaches no cast device: nothing is cast and the player stays local.
        assertFalse(BitmovinCastManager.getInstance().isConnected)
        assertFalse(player.bitmovinPlayer!!.isCastAvailable)
        assertFalse(player.bitmovinPlayer!!.isCasting)
    }
}
