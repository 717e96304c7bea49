package nl.elletec.rng.video

import android.view.View
import android.widget.TextView
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.casting.BitmovinCastManager
import com.valraro.tfkplayer.bitmovin.TFKBitmovinPlayer
import nl.elletec.rng.find
import nl.elletec.rng.main.MainActivity
import nl.elletec.rng.settle
import nl.elletec.rng.startMainScreen
import nl.elletec.rng.utils.UrlUtils
import nl.elletec.rtlnieuws.R
import nl.elletec.rtlnieuws.StandInTestRunner
import nl.elletec.rtlnieuws.standInUrl
import nl.elletec.videoplayer.BitmovinVideoPlayer
import nl.elletec.videoplayer.ui.RtlVideoPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/**
 * The video jobs from the screen that starts them: an article's header with an opening video or livestream,
 * its play button, the main screen's player placement (PlayerHelper), the video screen (RTLVideoPlayerFragment),
 * its content loader on the stand-in video platform and the player, whose licence the stand-in licence server
 * refuses: the video screen shows the player's error. Casting, from the same screen, through the cast stand-in.
 */
@RunWith(StandInTestRunner::class)
class VideoJobsTest {

    /** Opens the article, presses its header's play button and waits for the video screen's error dialog. */
    private fun openAndPlay(article: String): MainActivity {
        val main = startMainScreen()
        UrlUtils.openLink(main, article)
        settle { main.findViewById<View>(R.id.playButton) != null }
        main.findViewById<View>(R.id.playButton).performClick()
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        return main
    }

    private fun player(main: MainActivity): TFKBitmovinPlayer {
        val fragment = main.supportFragmentManager.findFragmentById(R.id.playerFragmentContainer) as RTLVideoPlayerFragment
        return (fragment.requireView().find<RtlVideoPlayerView>()!!.player as BitmovinVideoPlayer).player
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
