/*
 * Connects player session callbacks to Conviva analytics. The Factory builds a ConvivaAnalytics
 * from the given Bitmovin player, customer key, context and configuration, sets content metadata
 * from the MetadataProvider, and wraps the result in a consumer. The consumer ignores state, ad,
 * progress, error and seek events. It only ends the Conviva session on pause and destroy, and
 * initializes it on resume.
 */
package nl.elletec.videoplayer.conviva.bitmovin

import android.content.Context
import com.bitmovin.analytics.conviva.ConvivaAnalytics
import com.bitmovin.analytics.conviva.ConvivaConfiguration
import com.bitmovin.analytics.conviva.MetadataOverrides
import com.bitmovin.player.BitmovinPlayer
import com.valraro.tfkplayer.common.TFKError
import com.valraro.tfkplayer.common.TFKProgress
import com.valraro.tfkplayer.common.TFKState
import com.valraro.tfkplayer.common.ad.TFKAdInfo
import nl.elletec.videoplayer.content.VideoContent
import nl.elletec.videoplayer.session.SessionConsumer
import nl.elletec.videoplayer.session.SessionConsumerFactory

class ConvivaSessionConsumer private constructor(
    private val conviva: ConvivaAnalytics,
) : SessionConsumer {

    override fun onStateChanged(state: TFKState) = Unit

    override fun onAdStateChanged(state: TFKState, adInfo: TFKAdInfo) = Unit

    override fun onProgress(progress: TFKProgress) = Unit

    override fun onError(error: TFKError) = Unit

    override fun onSeek(position: Long) = Unit

    /**
     * Pause ends the Conviva session and onResume initializes it again, so paused time falls
     * outside a session.
     */
    override fun onPause() {
        conviva.endSession()
    }

    override fun onResume() {
        conviva.initializeSession()
    }

    override fun onDestroy() {
        conviva.endSession()
    }

    interface MetadataProvider {
        fun getMetadata(content: VideoContent): MetadataOverrides
    }

    class Factory(
        private val bitmovinPlayer: BitmovinPlayer?,
        private val metadataProvider: MetadataProvider,
        private val customerKey: String,
        private val gatewayUrl: String? = null,
        private val debug: Boolean = false,
    ) : SessionConsumerFactory {

        override fun create(
            context: Context,
            videoContent: VideoContent,
        ): SessionConsumer {
            // gatewayUrl is passed through even when it is null, which is its default.
            val config = ConvivaConfiguration().also {
                it.setGatewayUrl(gatewayUrl)
                it.isDebugLoggingEnabled = debug
            }
            val conviva = ConvivaAnalytics(
                bitmovinPlayer,
                customerKey,
                context,
                config,
            )
            // Metadata is applied here, before the consumer exists, so it is already in place
            // before any onResume calls initializeSession.
            conviva.updateContentMetadata(
                metadataProvider.getMetadata(
                    videoContent,
                ),
            )
            return ConvivaSessionConsumer(
                conviva,
            )
        }
    }
}
