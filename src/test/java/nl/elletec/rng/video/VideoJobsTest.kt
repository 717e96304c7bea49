package nl.elletec.rng.video

import android.view.View
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.source.LoadingState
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The video jobs from the screen that starts them: an article's header with an opening video or livestream,
 * its play button, the main screen's player placement (PlayerHelper), the video screen (RTLVideoPlayerFragment),
 * its content loader on the stand-in video platform and the player.
 */
@RunWith(StandInTestRunner::class)
class VideoJobsTest {

    private fun openAndPlay(article: String): MainActivity {
        val main = startMainScreen()
        UrlUtils.openLink(main, article)
        settle { main.findViewById<View>(R.id.playButton) != null }
        main.findViewById<View>(R.id.playButton).performClick()
        settle { player(main)?.source?.loadingState == LoadingState.Loaded }
        return main
    }

    private fun playerView(main: MainActivity): RtlVideoPlayerView? =
        (main.supportFragmentManager.findFragmentById(R.id.playerFragmentContainer) as? RTLVideoPlayerFragment)
            ?.view?.find<RtlVideoPlayerView>()

    private fun player(main: MainActivity): Player? = (playerView(main)?.player as? BitmovinVideoPlayer)?.player?.bitmovinPlayer

    @Test
    fun aVideoFromAnArticlesVideoHeader() {
        val main = openAndPlay("/nieuws/artikel/1005")

        // The video platform's play answer gave the stream; the player read its manifest (95 s).
        val player = player(main)!!
        assertEquals("${standInUrl}media/6a1f0c2e-1b7d-4c53-9e1a-0d2b5f7c9a01/manifest.mpd", player.source!!.config.url)
        assertEquals(95.0, player.duration, 0.0)
    }

    @Test
    fun aLivestreamFromAnArticlesHeader() {
        val main = openAndPlay("/nieuws/artikel/1006")

        val player = player(main)!!
        assertEquals("${standInUrl}media/live/nieuws/manifest.mpd", player.source!!.config.url)
        assertTrue(player.isLive)
    }
}
