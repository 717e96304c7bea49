/*
 * Bridges player events to Conviva analytics through a TFKPlayer Conviva wrapper. The Factory
 * builds a single IConviva for its player at construction: the V4 TFKConviva, or OldTFKConviva
 * when useV4SDK is false, and the old wrapper is built only for a TFKExoPlayer. Each create call
 * builds settings for the given content from the ContentInfoProvider, stores them on that shared
 * wrapper and returns a consumer around it, so a later create replaces the settings an earlier
 * consumer relies on. The consumer forwards errors, seeks, and player and ad state changes to the
 * wrapper, and stops its session on destroy.
 */
package nl.elletec.videoplayer.conviva

import android.content.Context

import com.conviva.api.ContentMetadata
import com.valraro.tfkplayer.common.TFKError
import com.valraro.tfkplayer.common.TFKProgress
import com.valraro.tfkplayer.common.TFKState
import com.valraro.tfkplayer.common.ad.TFKAdInfo
import com.valraro.tfkplayer.conviva.IConviva
import com.valraro.tfkplayer.conviva.OldTFKConviva
import com.valraro.tfkplayer.conviva.TFKConviva
import com.valraro.tfkplayer.conviva.TFKConvivaGlobalSettings
import com.valraro.tfkplayer.conviva.TFKConvivaSettings
import com.valraro.tfkplayer.exo.TFKExoPlayer

import nl.elletec.videoplayer.VideoPlayer
import nl.elletec.videoplayer.content.VODContent
import nl.elletec.videoplayer.content.VideoContent
import nl.elletec.videoplayer.logger.RtlVideoPlayerLogger
import nl.elletec.videoplayer.session.SessionConsumer
import nl.elletec.videoplayer.session.SessionConsumerFactory

/**
 * Conviva Session Consumer of TFKPlayer and our video player.
 **/
class ConvivaSessionConsumer private constructor(private val tfkConviva: IConviva) :
    SessionConsumer {
    /**
     * Error code 100 ends the Conviva session instead of being reported; every other code is
     * passed to the wrapper's onError.
     */
    override fun onError(error: TFKError) =
        if (error.code == 100) {
            tfkConviva.stopSession()
        } else {
            tfkConviva.onError(error)
        }

    override fun onProgress(progress: TFKProgress) {
    }

    /**
     * Only the start of a seek is reported, with the given position; nothing in this class reports
     * when the seek ends.
     */
    override fun onSeek(position: Long) {
        tfkConviva.sendSeekStart(position)
    }

    override fun onAdStateChanged(state: TFKState, adInfo: TFKAdInfo) {
        tfkConviva.onAdStateChanged(state, adInfo)
    }

    override fun onStateChanged(state: TFKState) {
        tfkConviva.onStateChanged(state)
    }

    /**
     * Pause and resume are not forwarded; in this class playback state reaches the wrapper only
     * through onStateChanged.
     */
    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onDestroy() {
        tfkConviva.stopSession()
    }

    /**
     * Built once per player, so the wrapper created in init is shared by every consumer this
     * factory creates.
     */
    class Factory(
        player: VideoPlayer,
        private val metadataProvider: ContentInfoProvider,
        private val apiKey: String,
        private val gatewayUrl: String? = null,
        private val verbose: Boolean = false,
        useV4SDK: Boolean = true,
        private val frameworkName: String,
        private val frameworkVersion: String?,
        private val playerName: String = "android_rtl"
    ) : SessionConsumerFactory {
        private val useV4SDK: Boolean
        /**
         * Null when the player has no genericPlayer, or when the old SDK is chosen and the player
         * is not a TFKExoPlayer; create then always returns null.
         */
        private val tfkConviva: IConviva?

        init {
            this.useV4SDK = useV4SDK
            tfkConviva = player.genericPlayer.let {
                if (it == null) return@let null
                if (useV4SDK) {
                    TFKConviva(it).apply {
                        // With verbose on, Conviva errors are logged at error level and warnings
                        // only at verbose level.
                        if (verbose) {
                            errorListeners.add { error ->
                                RtlVideoPlayerLogger.error("Conviva error", error)
                            }
                            warningListeners.add { warning ->
                                RtlVideoPlayerLogger.verbose("Conviva warning", warning)
                            }
                        }
                    }
                } else {
                    // The old SDK wrapper takes a TFKExoPlayer, so any other player type yields no
                    // wrapper.
                    when (it) {
                        is TFKExoPlayer -> {
                            OldTFKConviva(it).apply {
                                if (verbose) {
                                    errorListeners.add { error ->
                                        RtlVideoPlayerLogger.error("Conviva error", error)
                                    }
                                    warningListeners.add { warning ->
                                        RtlVideoPlayerLogger.verbose("Conviva warning", warning)
                                    }
                                }
                            }
                        }
                        else -> null
                    }
                }
            }
        }

        override fun create(
            context: Context,
            videoContent: VideoContent
        ): SessionConsumer? {
            // The V4 path combines an empty ContentMetadata, the content metadata map and the ad
            // metadata, then pushes the same global settings together with them on every create.
            val convivaSettings = if (useV4SDK) {
                val convivaSettings = TFKConvivaSettings(
                    ContentMetadata(),
                    metadataProvider.getMetadata(videoContent),
                    metadataProvider.getAdMetadata()
                )
                TFKConviva.updateWithContentInfo(
                    context,
                    TFKConvivaGlobalSettings(
                        customerKey = apiKey,
                        gatewayUrl = gatewayUrl,
                        frameworkName = frameworkName,
                        playerName = playerName,
                        frameworkVersion = frameworkVersion
                    ), convivaSettings
                )
                convivaSettings
            } else {
                // Can be null when the old SDK fails to initialize, and the wrapper's settings are
                // then set to null.
                initializeBackwardsCompatibleConviva(context, videoContent)
            }
            // Settings are built, and global settings updated, even when no wrapper exists; in
            // that case no consumer is returned.
            return tfkConviva?.let { conviva ->
                conviva.settings = convivaSettings
                ConvivaSessionConsumer(conviva)
            }
        }

        /**
         * Initializes the old SDK once per process, guarded by isInitialized, then builds V2
         * settings for this content.
         */
        private fun initializeBackwardsCompatibleConviva(
            context: Context, videoContent: VideoContent
        ): TFKConvivaSettings? {
            // initialize returns an error object on failure, which is logged and turns into null
            // settings; later calls retry because isInitialized stays false.
            if (!OldTFKConviva.isInitialized()) {
                OldTFKConviva.initialize(
                    context.applicationContext,
                    TFKConvivaGlobalSettings(
                        customerKey = apiKey,
                        gatewayUrl = gatewayUrl
                    )
                )?.let { error ->
                    RtlVideoPlayerLogger.error("Unable to initialize Conviva: ${error.message}")
                    return null
                }
            }
            return TFKConvivaSettings(metadataProvider.getMetadataV2(videoContent)).apply {
                if (videoContent is VODContent) videoContent.durationMs?.let {
                    // Converts milliseconds to whole seconds by integer division, e.g. 90500 ms
                    // becomes 90; a null duration leaves the metadata duration untouched.
                    contentMetadataV2.duration = (it / 1000).toInt()
                }
            }
        }

    }

    /**
     * Supplies metadata for both SDK paths: getMetadata and getAdMetadata feed the V4 settings,
     * getMetadataV2 feeds the old SDK settings.
     */
    interface ContentInfoProvider {
        fun getContentRequestMetadata(uuid: String): Map<String, Any?>
        fun getMetadata(content: VideoContent): Map<String, Any>
        fun getMetadataV2(content: VideoContent): ContentMetadata
        fun getAdMetadata(): Map<String, Any>
    }


    /**
     * String keys for Conviva metadata maps, grouped as content, app and title fields plus the DRM
     * type.
     */
    companion object ConvivaKeys {
        const val CONVIVA_C3_CM_SHOW_TITLE: String = "c3.cm.showTitle"
        const val CONVIVA_C3_CM_ID: String = "c3.cm.id"
        const val CONVIVA_UUID: String = "uuid"
        const val CONVIVA_CLASS_LABLE: String = "material.classLabel"
        const val CONVIVA_CONTENT_TYPE: String = "c3.cm.contentType"
        const val CONVIVA_SEASON_KEY: String = "seasonKey"
        const val CONVIVA_EPISODE_KEY: String = "episodeKey"
        const val CONVIVA_RTL_PP: String = "rtl_pp"

        const val CONVIVA_APP_NAME: String = "app_name"
        const val CONVIVA_APP_VERSION: String = "app_version"
        const val CONVIVA_C3_APP_VERSION: String = "c3.app.version"

        const val CONVIVA_TITLE: String = "title"
        const val CONVIVA_ABSTRACT_KEY: String = "abstractKey"
        const val CONVIVA_ABSTRACT_NAME: String = "abstractName"

        const val CONVIVA_DRM_TYPE: String = "drmType"


    }
}
