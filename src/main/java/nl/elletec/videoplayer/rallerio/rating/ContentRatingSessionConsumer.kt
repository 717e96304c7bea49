/*
 * Decides when to prompt the viewer with a content rating advisor, which it publishes through
 * promptRating. Player and ad callbacks mark triggerSent and call queueNextUpdate. That call
 * launches a delayed coroutine which clears the mark and emits the advisor. A prompt is triggered
 * by a START while none is pending, by the end of the last ad in a pod, or by a PLAY after a pause
 * longer than NICAM_PAUSE_DELAY. An AD_START cancels a pending prompt, and onDestroy cancels every
 * coroutine in this scope.
 */
package nl.elletec.videoplayer.rallerio.rating

import android.content.Context
import com.valraro.tfkplayer.common.TFKError
import com.valraro.tfkplayer.common.TFKProgress
import com.valraro.tfkplayer.common.TFKState
import com.valraro.tfkplayer.common.ad.TFKAdInfo
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import nl.elletec.videoplayer.DefaultDispatcherProvider
import nl.elletec.videoplayer.DispatcherProvider
import nl.elletec.videoplayer.content.ContentRatingViewerAdvisor
import nl.elletec.videoplayer.content.VideoContent
import nl.elletec.videoplayer.logger.RtlVideoPlayerLogger
import nl.elletec.videoplayer.session.PlayerRatingPrompt
import nl.elletec.videoplayer.session.SessionConsumer
import nl.elletec.videoplayer.session.SessionConsumerFactory

open class ContentRatingSessionConsumer(
  private val contentRating: ContentRatingViewerAdvisor,
  private val dispatchers: DispatcherProvider = DefaultDispatcherProvider()
) : SessionConsumer, PlayerRatingPrompt, CoroutineScope {

  /**
   * With a SupervisorJob, one failed prompt coroutine does not cancel the scope, and cancelling
   * the job in onDestroy stops all pending prompts.
   */
  private val job = SupervisorJob()
  override val coroutineContext: CoroutineContext
    get() = job + dispatchers.main()

  companion object {
    const val SCHEDULE_SHOW_RATING = 2000L
  }

  /**
   * Builds a fresh consumer for each session; the context and video content are not used.
   */
  class Factory(private val contentRating: ContentRatingViewerAdvisor) : SessionConsumerFactory {
    override fun create(context: Context, videoContent: VideoContent): SessionConsumer {
      return ContentRatingSessionConsumer(contentRating)
    }
  }

  /**
   * Null means no prompt is pending; it is set to true when a prompt is queued and back to null
   * when the prompt fires.
   */
  private val triggerSent = AtomicReference<Boolean?>(null)
  /**
   * With replay of 1, a collector that subscribes later still receives the most recent advisor.
   */
  override val promptRating = MutableSharedFlow<ContentRatingViewerAdvisor>(replay = 1)

  private var scheduleShowRating: Job? = null

  internal var timeWhenPauseStarted: Long = 0

  override fun onAdStateChanged(state: TFKState, adInfo: TFKAdInfo) {
    RtlVideoPlayerLogger.verbose("onAdStateChanged() called with: state = $state, adInfo = $adInfo")
    if (state == TFKState.AD_START) {
      scheduleShowRating?.cancel()
    }
    // Only the last ad of a pod counts, for example adPosition 3 of totalAds 3; a null ad or pod
    // fails the check.
    if (state == TFKState.AD_END && adInfo.ad?.pod?.run { adPosition == totalAds } == true) {
      triggerSent.set(true)
      queueNextUpdate(500L)
    }
  }

  override fun onStateChanged(state: TFKState) {
    RtlVideoPlayerLogger.verbose("onStateChanged() called with: state = $state")
    val pastStart = triggerSent.get() == null

    when (state) {
      TFKState.START -> if (pastStart) {
        triggerSent.set(true)
        queueNextUpdate()
      }
      TFKState.PAUSE -> {
        timeWhenPauseStarted = System.currentTimeMillis()
      }
      TFKState.PLAY -> {
        // For example, resuming 150000 ms after the pause exceeds 120000 ms and prompts at once,
        // while resuming after 60000 ms does not.
        val showNicamAfterPause =
          timeWhenPauseStarted > 0 && (System.currentTimeMillis() - timeWhenPauseStarted) > NICAM_PAUSE_DELAY
        // Resetting to 0 keeps a later PLAY without a new PAUSE from prompting.
        timeWhenPauseStarted = 0

        RtlVideoPlayerLogger.verbose("NICAM Show after pause $showNicamAfterPause")

        if (showNicamAfterPause) {
          triggerSent.set(true)
          queueNextUpdate(0)
        }
      }
      else -> {}
    }
  }

  override fun onProgress(progress: TFKProgress) {
  }

  override fun onError(error: TFKError) {
  }

  override fun onPause() {
  }

  override fun onResume() {
  }

  override fun onSeek(position: Long) {
  }

  open fun queueNextUpdate(delayMillis: Long = SCHEDULE_SHOW_RATING) {
    RtlVideoPlayerLogger.verbose("Show NICAM in $delayMillis miliseconds")
    scheduleShowRating = launch {
      delay(delayMillis)
      RtlVideoPlayerLogger.verbose("Show NICAM now")
      triggerSent.set(null)
      promptRating.emit(contentRating)
    }
  }

  override fun onDestroy() {
    job.cancel()
  }
}
