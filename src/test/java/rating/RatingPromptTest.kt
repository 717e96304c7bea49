package rating

import ads.AdInfo
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.valraro.tfkplayer.common.PlayerState
import consumer.ExtendedVideoPlayerListener
import consumer.PlayerListenerFactory
import consumer.RatingPromptFeature
import consumer.VideoPlayerListener
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import listener.CompositeListenerFactory
import media.Content
import media.PlayerEvent
import nl.elletec.videoplayer.DispatcherProvider
import nl.elletec.videoplayer.rallerio.model.internal.ContentRating
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The age-rating prompt as the player gets it: through the composite of a playback's listeners. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val rating = ContentRating(ageRecommendation = "12", reasons = listOf("Geweld"))
    private val clip = object : Content {
        override val id = "abc"
        override val url = "http://127.0.0.1/abc.mpd"
    }

    private class Recorder : VideoPlayerListener {
        val states = mutableListOf<PlayerState>()
        var ended = false
        override fun onState(state: PlayerState) { states += state }
        override fun onEnd() { ended = true }
    }

    /** Opens a session of the rating listener and [recorder]; collects what the prompt shows into [shown]. */
    private fun TestScope.session(recorder: Recorder, shown: MutableList<PlayerEvent?>): VideoPlayerListener {
        val main = StandardTestDispatcher(testScheduler)
        val factory = CompositeListenerFactory(listOf(
            PlayerListenerFactory { _, _ -> RatingSessionConsumer(rating, object : DispatcherProvider { override fun main() = main }) },
            PlayerListenerFactory { _, _ -> recorder },
        ))
        val session = factory.createListener(context, clip)
        val prompt = (session as ExtendedVideoPlayerListener).getFeature(RatingPromptFeature::class.java)!!
        backgroundScope.launch(UnconfinedTestDispatcher(testScheduler)) { prompt.ratingFlow()!!.collect { shown += it } }
        return session
    }

    private fun adEnd(position: Int, total: Int) =
        AdInfo(emptyList(), AdInfo.AdDetails("ad", null, null, null, null, 15_000L, AdInfo.AdBreakInfo(total, position, 30_000L, 0, 0L)))

    @Test
    fun theRatingShowsTwoSecondsAfterTheStartAndEveryListenerHearsThePlayer() = runTest {
        val recorder = Recorder()
        val shown = mutableListOf<PlayerEvent?>()
        val session = session(recorder, shown)

        session.onState(PlayerState.START)
        advanceTimeBy(1_999)
        runCurrent()
        assertEquals(emptyList<PlayerEvent?>(), shown)
        advanceTimeBy(2)
        runCurrent()
        assertEquals(listOf<PlayerEvent?>(rating), shown)

        session.onEnd()
        assertEquals(listOf(PlayerState.START), recorder.states)
        assertTrue(recorder.ended)
        session.onDestroy()
    }

    @Test
    fun onlyTheLastAdOfABreakBringsTheRatingBack() = runTest {
        val shown = mutableListOf<PlayerEvent?>()
        val session = session(Recorder(), shown)

        session.onAd(PlayerState.AD_END, adEnd(position = 1, total = 2))
        advanceTimeBy(1_000)
        runCurrent()
        assertEquals(emptyList<PlayerEvent?>(), shown)

        session.onAd(PlayerState.AD_END, adEnd(position = 2, total = 2))
        advanceTimeBy(499)
        runCurrent()
        assertEquals(emptyList<PlayerEvent?>(), shown)
        advanceTimeBy(2)
        runCurrent()
        assertEquals(listOf<PlayerEvent?>(rating), shown)
        session.onDestroy()
    }
}
