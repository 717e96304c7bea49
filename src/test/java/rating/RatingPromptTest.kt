/*
 * Builds one playback session for a fixed video from a CompositeListenerFactory holding only the
 * rating factory, finds its rating prompt feature and collects that prompt's flow on the main
 * dispatcher. The test then feeds player and ad states to the session and advances the paused main
 * looper by set amounts, so the collected list shows whether and when a rating was emitted.
 */
package rating

import ads.AdInfo
import androidx.test.core.app.ApplicationProvider
import com.valraro.tfkplayer.common.PlayerState
import consumer.ExtendedVideoPlayerListener
import consumer.RatingPromptFeature
import content.ContentRating
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import listener.CompositeListenerFactory
import media.Content
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The age rating a video's session listeners ask the player to show, and when. */
@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {

    private val video = object : Content {
        override val id = "v1"
        override val url = "https://cdn.invalid/v1/manifest.mpd"
    }

    /**
     * Passes count before index to AdBreakInfo, so ad(2, 2) is the second and last ad of a two-ad
     * break.
     */
    private fun ad(index: Int, count: Int) =
        AdInfo(emptyList(), AdInfo.AdDetails("a$index", null, null, null, null, 15_000, AdInfo.AdBreakInfo(count, index, 30_000, 0, 0)))

    @Test
    fun theRatingShowsAtTheStartAfterTheLastAdOfABreakAndNotDuringAds() {
        val rating = ContentRating(ageRecommendation = "12", reasons = listOf("violence"))
        val session = CompositeListenerFactory(listOf(RatingSessionConsumer.RatingSessionFactory(rating)))
            .createListener(ApplicationProvider.getApplicationContext(), video)
        // The player finds the prompt through the session's features, as the player views do.
        val prompt = (session as ExtendedVideoPlayerListener).getFeature(RatingPromptFeature::class.java)!!
        val shown = mutableListOf<Rating>()
        // Main-dispatcher work runs on the main looper, so the collector receives values only when
        // the test idles that looper.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { prompt.getRatingFlow()!!.filterNotNull().collect { shown += it } }

        session.onState(PlayerState.START)
        // Nothing arrives within the first second after START, yet the rating has arrived by the
        // second: the delay lies between 1 and 2 seconds.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(emptyList<Rating>(), shown)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf<Rating>(rating), shown)

        // An ad break: nothing while the first ad ends, the rating half a second after the last.
        session.onAd(PlayerState.AD_START, ad(1, 2))
        session.onAd(PlayerState.AD_END, ad(1, 2))
        // A full second after the first of two ads ends, there is still only the rating from the
        // start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, shown.size)
        session.onAd(PlayerState.AD_END, ad(2, 2))
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(2, shown.size)

        // Ends the session, then cancels the collector so the coroutine does not outlive the test.
        session.onDestroy()
        scope.cancel()
    }
}
