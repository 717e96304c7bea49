/*
 * Connects one video session to an Adobe media analytics tracker. The nested Factory builds a
 * consumer per video content, using the metadata provider for the title and context map. The
 * constructor copies that map into a SessionData override and passes it, with the player, to the
 * tracker. onDestroy tears the tracker down. SessionData answers the tracker's requests for name,
 * id, ad break id and context data, while the playback callbacks here do nothing.
 */
package nl.elletec.videoplayer.analytics.bitmovin

import android.content.Context

import com.bitmovin.player.BitmovinPlayer
import com.bitmovin.player.api.event.data.AdBreakStartedEvent
import com.bitmovin.player.config.media.SourceItem
import com.bitmovin.player.integration.adobeanalytics.AdobeMediaAnalyticsDataOverride
import com.bitmovin.player.integration.adobeanalytics.AdobeMediaAnalyticsTracker
import com.valraro.tfkplayer.common.TFKError
import com.valraro.tfkplayer.common.TFKProgress
import com.valraro.tfkplayer.common.TFKState
import com.valraro.tfkplayer.common.ad.TFKAdInfo

import nl.elletec.videoplayer.analytics.MetadataProvider
import nl.elletec.videoplayer.content.VideoContent
import nl.elletec.videoplayer.session.SessionConsumer
import nl.elletec.videoplayer.session.SessionConsumerFactory

class VideoAnalyticsSessionConsumer(
    content: VideoContent,
    contentTitle: String,
    contextData: Map<String, String>,
    bitmovinPlayer: BitmovinPlayer?
) : SessionConsumer {

    /**
     * Each consumer owns its own tracker, so destroying one session never touches another's.
     */
    private val tracker = AdobeMediaAnalyticsTracker()

    /**
     * toMutableMap makes a copy, so the keys written in getMediaContextData never change the
     * caller's map.
     */
    private val sessionData: SessionData =
        SessionData(
            contentTitle,
            content,
            contextData.toMutableMap()
        )

    /**
     * This init block must stay below the tracker and sessionData declarations, because Kotlin
     * runs initializers in source order; moved above them, both fields would still be null here.
     */
    init {
        tracker.createTracker(
            bitmovinPlayer,
            sessionData
        )
    }

    override fun onDestroy() {
        tracker.destroyTracker()
    }

    class Factory(
        private val bitmovinPlayer: BitmovinPlayer?,
        private val metadataProvider: MetadataProvider
    ) : SessionConsumerFactory {
        /**
         * The context argument is not used; the consumer depends only on the content, the shared
         * player and the metadata provider.
         */
        override fun create(context: Context, videoContent: VideoContent): SessionConsumer {
            return VideoAnalyticsSessionConsumer(
                videoContent,
                metadataProvider.getMediaName(videoContent),
                metadataProvider.getMediaMetadata(videoContent),
                bitmovinPlayer
            )
        }
    }

    private class SessionData(
        private val contentTitle: String,
        private val content: VideoContent,
        private val contextData: MutableMap<String, String>
    ) : AdobeMediaAnalyticsDataOverride() {

        override fun getMediaContextData(player: BitmovinPlayer): HashMap<String, String> {
            // These writes overwrite the same keys on every call. For example, a source of "home"
            // gives "home.player.article", and a missing source gives "player.article".
            contextData["cd.pagename"] =
                contextData["cd.source"]?.plus(".player.article") ?: "player.article"
            contextData["cd.navigation_breadcrumb"] = "playerpagina"
            contextData["cd.page_type"] = "article"

            contextData["cd.player_content_url"] = content.url
            contextData["l:asset:length"] = (player.duration / 1000).toString()
            contextData["s:asset:name"] = contentTitle

            // Returns a fresh HashMap, so later changes by the tracker do not reach the stored
            // map.
            return HashMap(contextData)
        }

        override fun getMediaName(player: BitmovinPlayer?, activeSourceItem: SourceItem?): String {
            return contentTitle
        }

        override fun getMediaUid(player: BitmovinPlayer?, activeSourceItem: SourceItem?): String {
            return content.id
        }

        override fun getAdBreakId(player: BitmovinPlayer?, event: AdBreakStartedEvent): String {
            // Falls back to "unknown" when the event carries no ad break.
            return event.adBreak?.id ?: "unknown"
        }
    }

    /**
     * These callbacks are deliberately empty.
     */
    override fun onError(error: TFKError) = Unit
    override fun onPause() = Unit
    override fun onResume() = Unit
    override fun onSeek(position: Long) = Unit
    override fun onStateChanged(state: TFKState) = Unit
    override fun onAdStateChanged(state: TFKState, adInfo: TFKAdInfo) = Unit
    override fun onProgress(progress: TFKProgress) = Unit
}
