/*
 * Listens to player and ad events and, after a delay, emits the content's rating into a replaying
 * shared flow so a rating prompt can be shown. Playback start, the end of the last ad in a break,
 * and resuming after a pause longer than two minutes each schedule an emission through
 * queueNextUpdate; an ad start cancels the pending one. nicamShown is set while an emission is
 * pending and cleared when it fires. The coroutines run on the main dispatcher under a supervisor
 * job that onDestroy cancels.
 */
package rating

import android.content.Context
import consumer.PlayerListenerFactory
import consumer.RatingPromptFeature
import consumer.VideoPlayerListener
import com.valraro.tfkplayer.common.PlaybackProgress
import com.valraro.tfkplayer.common.PlayerException
import com.valraro.tfkplayer.common.PlayerState
import ads.AdInfo
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import nl.elletec.videoplayer.DefaultDispatcherProvider
import nl.elletec.videoplayer.DispatcherProvider
import content.Rating
import media.Content
import util.UnknownStateHandler
import logging.Logger2

open class RatingSessionConsumer(
    private val contentRating: Rating,
    private val dispatchers: DispatcherProvider = DefaultDispatcherProvider()
) : VideoPlayerListener, RatingPromptFeature, CoroutineScope {

    class RatingSessionFactory(private val contentRating: Rating) : PlayerListenerFactory {
        override fun createListener(context: Context, videoContent: Content): VideoPlayerListener {
            return RatingSessionConsumer(contentRating)
        }
    }

    /**
     * replay = 1 lets a collector that subscribes after an emission still receive the latest
     * rating.
     */
    private val ratingFlow = MutableSharedFlow<Rating>(replay = 1)
    private val scope = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = scope + dispatchers.main()

    private var nicamJob: Job? = null

    private var pauseTimeMillis: Long = 0L
    /**
     * Null means no emission is pending; the START case only schedules one when it is null.
     */
    private val nicamShown: AtomicReference<Boolean?> = AtomicReference(null)

    companion object {}


    override fun onAd(state: PlayerState, adInfo: AdInfo) {
        Logger2.log("Rating#onAdStateChanged() called with: state = $state, adInfo = $adInfo")

        when (state) {
            PlayerState.AD_START -> {
                nicamJob?.cancel()
            }
            PlayerState.AD_END -> {
                val adBreak = adInfo.adBreak ?: return
                val ad = adBreak.ad ?: return
                // The rating is queued, 500 ms later, only when index equals count, e.g. ad 3 of
                // 3.
                if (ad.index == ad.count) {
                    nicamShown.set(true)
                    queueNextUpdate(500L)
                }
            }
            else -> UnknownStateHandler.handle()
        }
    }

    override fun onError(error: PlayerException) {
    }

    override fun onProgress(progress: PlaybackProgress) {
        // don't care about progress
    }

    override fun onEnd() {
        // don't care about complete
    }


    override fun onState(state: PlayerState) {
        Logger2.log("Rating#onStateChanged() called with: state = $state")

        val shouldShow = nicamShown.get() == null

        when (state) {
            PlayerState.START -> {
                if (shouldShow) {
                    nicamShown.set(true)
                    queueNextUpdate()
                }
            }
            PlayerState.PAUSE -> {
                pauseTimeMillis = System.currentTimeMillis()
            }
            PlayerState.PLAY -> {
                // Measures the time since the last PAUSE; with no recorded pause the duration is 0
                // and nothing is shown. Example: a 150,000 ms pause exceeds 120,000 ms, so the
                // rating is emitted at once.
                val pauseDuration = if (pauseTimeMillis > 0) {
                    System.currentTimeMillis() - pauseTimeMillis
                } else {
                    0L
                }
                pauseTimeMillis = 0L
                val shouldShowAfterPause = pauseDuration > 1000L * 120

                Logger2.log("Rating#NICAM Show after pause $shouldShowAfterPause")

                if (shouldShowAfterPause) {
                    nicamShown.set(true)
                    queueNextUpdate(0)
                }
            }
            else -> UnknownStateHandler.handle()
        }
    }

    override fun seekTo(position: Long) {
        // ignore
    }

    open fun queueNextUpdate(delayTime: Long = 2000) {
        Logger2.log("Rating#Show NICAM in $delayTime miliseconds")
        // Each call replaces nicamJob, so AD_START cancels only the most recently launched job.
        nicamJob = launch {
            delay(delayTime)
            Logger2.log("Rating#Show NICAM now")
            nicamShown.set(null)
            getRatingFlow().emit(contentRating)
        }
    }

    override fun getRatingFlow(): MutableSharedFlow<Rating> {
        return ratingFlow
    }

    override fun onPause() {}

    override fun onResume() {}

    /**
     * Cancelling the supervisor job stops pending emissions launched in this scope.
     */
    override fun onDestroy() {
        scope.cancel()
    }
}
