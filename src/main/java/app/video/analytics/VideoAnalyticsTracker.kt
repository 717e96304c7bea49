/*
 * Turns player and ad state callbacks into structured analytics events under the category "video",
 * each labelled with the video id and sent through the optional AdsTracker. A TrackerFactory
 * builds one tracker per played Content. Three flags carry state between callbacks, so that a PLAY
 * becomes "start" only after START and "resume" only after PAUSE, with a matching rule for ads.
 * Each event carries three payload slots, for video, page and user.
 */
package app.video.analytics

import android.content.Context
import app.analytics.AnalyticsPayload
import app.analytics.StructuredEventBuilder
import app.analytics.AdsTracker
import consumer.PlayerListenerFactory
import consumer.VideoPlayerListener
import com.valraro.tfkplayer.common.PlaybackProgress
import com.valraro.tfkplayer.common.PlayerState as PlaybackState
import com.valraro.tfkplayer.common.PlayerException
import ads.AdInfo
import media.Content

class VideoAnalyticsTracker(
    private val context: Context,
    private val adsTracker: AdsTracker?,
    private val publicationPoint: String?,
    private val videoId: String,
    private val rtlUserId: String?,
    private val vsid: String?,
    private val pageName: String,
    private val environment: String,
    private val videoAnalyticsId: String?,
    private val pageAnalyticsId: String?,
    private val userAnalyticsId: String?
) : VideoPlayerListener {

    companion object {
        private const val CATEGORY = "video"
    }

    /**
     * Holds the values shared by every video; only the video id comes from each Content. A missing
     * page name becomes "" and a missing environment becomes "acc".
     */
    class TrackerFactory(
        private val adsTracker: AdsTracker?,
        private val publicationPoint: String?,
        private val userId: String?,
        private val vsid: String?,
        private val pageName: String?,
        private val environment: String?,
        private val videoAnalyticsId: String?,
        private val pageAnalyticsId: String?,
        private val userAnalyticsId: String?
    ) : PlayerListenerFactory {

        override fun createListener(context: Context, videoContent: Content): VideoPlayerListener {
            return VideoAnalyticsTracker(
                context,
                adsTracker,
                publicationPoint,
                videoContent.id,
                userId,
                vsid,
                pageName ?: "",
                environment ?: "acc",
                videoAnalyticsId,
                pageAnalyticsId,
                userAnalyticsId
            )
        }
    }

    /**
     * Set by START and consumed by the next PLAY, so only the first PLAY after START sends
     * "start".
     */
    private var started: Boolean = false
    /**
     * Set by PAUSE and cleared by the "resume" it triggers; if started is also set, that PLAY
     * reports "start" and leaves this flag set.
     */
    private var wasPaused: Boolean = false
    /**
     * Same role for ad playback: set by AD_PAUSE and cleared by the next AD_PLAY, which then
     * reports "resume" instead of "start".
     */
    private var adWasPaused: Boolean = false

    override fun onState(state: PlaybackState) {
        when (state) {
            PlaybackState.LOAD -> {
                // LOAD sends "player_start" with an empty context type rather than "main" or "ad".
                sendEvent(action = "player_start", ctxtp = "", pageName, environment)
            }
            PlaybackState.START -> {
                if (!started) {
                    started = true
                }
            }
            PlaybackState.PLAY -> {
                // Sequence START, PLAY, PAUSE, PLAY yields "start", "pause", "resume"; a PLAY with
                // neither flag set sends nothing.
                if (started) {
                    sendEvent(action = "start", ctxtp = "main", pageName, environment)
                    started = false
                } else if (wasPaused) {
                    sendEvent(action = "resume", ctxtp = "main", pageName, environment)
                    wasPaused = false
                }
            }
            PlaybackState.PAUSE -> {
                wasPaused = true
                sendEvent(action = "pause", ctxtp = "main", pageName, environment)
            }
            else -> {}
        }
    }

    override fun onAd(state: PlaybackState, adInfo: AdInfo) {
        when (state) {
            // Every AD_PLAY sends an event: "resume" right after AD_PAUSE, otherwise "start", so
            // repeated AD_PLAY calls each send "start".
            PlaybackState.AD_PLAY -> {
                if (adWasPaused) {
                    sendEvent(action = "resume", ctxtp = "ad", pageName, environment)
                    adWasPaused = false
                } else {
                    sendEvent(action = "start", ctxtp = "ad", pageName, environment)
                }
            }
            PlaybackState.AD_PAUSE -> {
                adWasPaused = true
                sendEvent(action = "pause", ctxtp = "ad", pageName, environment)
            }
            PlaybackState.AD_END -> {
                sendEvent(action = "completed", ctxtp = "ad", pageName, environment)
            }
            else -> {}
        }
    }

    fun onPositionChanged(position: Long) = Unit

    override fun onError(error: PlayerException) {}

    override fun onEnd() {
        // Completion of the main content; ad completion is reported from AD_END in onAd.
        sendEvent(action = "completed", ctxtp = "main", pageName, environment)
    }

    override fun onProgress(progress: PlaybackProgress) {
    }

    override fun onResume() {}

    override fun onPause() {}

    override fun onDestroy() {}

    /**
     * Each payload slot gets null when its analytics id is null, so the three slots stay in a
     * fixed order: video, page, user. The event goes to the tracker the factory was given.
     */
    private fun sendEvent(action: String, ctxtp: String, pageName: String, environment: String) {
        // The value 5.0 and the video id label are the same for every event this tracker sends;
        // only the action and sub-action vary.
        val event = StructuredEventBuilder(CATEGORY, action)
            .label(videoId)
            .subAction(ctxtp)
            .value(5.0)

        // A null vsid stays in the map as a null value rather than being left out; the same holds
        // for publicationPoint and rtlUserId below.
        event.payloads.add(
            videoAnalyticsId?.let {
                AnalyticsPayload(
                    it,
                    mapOf(
                        "videoId" to videoId,
                        "vsid" to vsid
                    )
                )
            }
        )

        event.payloads.add(
            pageAnalyticsId?.let {
                AnalyticsPayload(
                    it,
                    mapOf(
                        "brandName" to "rtl",
                        "pageName" to pageName,
                        "publicationPoint" to publicationPoint,
                        "environment" to environment
                    )
                )
            }
        )

        event.payloads.add(
            userAnalyticsId?.let {
                AnalyticsPayload(
                    it,
                    mapOf(
                        "rtlUserId" to rtlUserId
                    )
                )
            }
        )
        // Without an AdsTracker the event is built and then dropped.
        adsTracker?.track(event)
    }
}
