/*
 * Builds the analytics and ad configuration for a video player according to its concrete player
 * type. configure picks the Exo or Bitmovin path, and each path replaces the player's config with
 * an RtlVideoPlayerConfig. That config's session consumer factory combines a video analytics
 * consumer, a Conviva consumer and a content-rating consumer. The Bitmovin path also passes user,
 * token and consent values as SSAI parameters, and chooses between two Conviva integrations.
 * Metadata is read from the content's material each time a consumer asks for it, not when
 * configure runs.
 */
@file:JvmName("PlayerConfigurationUtil")

package nl.elletec.videoplayer.rallerio.config

import com.bitmovin.analytics.conviva.MetadataOverrides
import com.bitmovin.player.BitmovinPlayer
import com.conviva.api.ContentMetadata
import com.valraro.tfkplayer.exo.TFKExoSettings
import nl.elletec.videoplayer.BitmovinVideoPlayer
import nl.elletec.videoplayer.RtlVideoPlayer
import nl.elletec.videoplayer.VideoPlayer
import nl.elletec.videoplayer.analytics.MetadataProvider
import nl.elletec.videoplayer.analytics.VideoAnalyticsSessionConsumer
import nl.elletec.videoplayer.config.RtlVideoPlayerConfig
import nl.elletec.videoplayer.content.VODContent
import nl.elletec.videoplayer.content.VideoContent
import nl.elletec.videoplayer.conviva.bitmovin.ConvivaSessionConsumer
import nl.elletec.videoplayer.rallerio.content.getMaterial
import nl.elletec.videoplayer.rallerio.model.internal.RalleRioLiveContent
import nl.elletec.videoplayer.rallerio.model.internal.RalleRioVodContent
import nl.elletec.videoplayer.rallerio.rating.ContentRating
import nl.elletec.videoplayer.rallerio.rating.ContentRatingSessionConsumer
import nl.elletec.videoplayer.session.MultiSessionConsumerFactory
import nl.elletec.videoplayer.session.SessionConsumerFactory
import java.util.Locale

/**
 * JvmOverloads gives Java callers overloads that leave out the trailing user id and token.
 */
@JvmOverloads
fun VideoPlayer.configure(
    config: Config,
    contentRating: ContentRating,
    rtlUserId: String? = null,
    token: String? = null
) {
    // The when has no else branch, so a player of any other type is returned without being
    // configured.
    when (this) {
        is RtlVideoPlayer -> {
            // The Exo path never uses the token.
            configureExoplayer(config, contentRating, rtlUserId)
        }
        is BitmovinVideoPlayer -> {
            // A null token becomes an empty string here; configureBitmovin would also turn null
            // into an empty string.
            configureBitmovin(config, contentRating, rtlUserId, token ?: "")
        }
    }
}

private fun RtlVideoPlayer.configureExoplayer(
    config: Config, contentRating: ContentRating, rtlUserId: String? = null
) {
    // Replaces the whole config, so calling configure again discards earlier settings; this path
    // sets the legacy IMA SDK type and no SSAI config.
    this.config = RtlVideoPlayerConfig(
        sessionConsumerFactory = createSessionConsumerFactory(this, config, contentRating, rtlUserId),
        // additionally configurable settings
        locale = Locale("nl"),
        imaSdkType = TFKExoSettings.ImaSdkType.LEGACY,
        adDebugMode = config.adDebug,
    )
}

private fun createSessionConsumerFactory(
    player: RtlVideoPlayer,
    config: Config,
    contentRating: ContentRating,
    rtlUserId: String?
): SessionConsumerFactory {
    // Consumers are listed in the order analytics, Conviva, content rating.
    return MultiSessionConsumerFactory(
        listOfNotNull(
            VideoAnalyticsSessionConsumer.Factory(createAdobeMetadataProvider()),
            createConvivaSessionConsumerFactory(player, config, rtlUserId),
            ContentRatingSessionConsumer.Factory(contentRating)
        )
    )
}

private fun BitmovinVideoPlayer.configureBitmovin(
    config: Config,
    contentRating: ContentRating,
    userId: String? = null,
    token: String? = null
) {
    // The SSAI map mixes value types: "consapl" is "1" only when GDPR applies and "0" otherwise,
    // "consentCategories" is the toString of the group id collection, and "enableBingeWatching"
    // stays a Boolean false.
    this.config = RtlVideoPlayerConfig(
        sessionConsumerFactory = createSessionConsumerFactory(this, config, contentRating, userId),
        ssaiConfig = mapOf(
            "userId" to (userId ?: ""),
            "userToken" to (token ?: ""),
            "consapl" to if (config.userConsent.gdprApplies) "1" else "0",
            "consstat" to config.userConsent.adsVendors,
            "consentCategories" to config.userConsent.consentGroupIds.toString(),
            "enableBingeWatching" to false
        ),
        // additionally configurable settings
        locale = Locale("nl"),
        ssaiEnabled = true,
        adDebugMode = config.adDebug
    )
}

private fun createSessionConsumerFactory(
    player: BitmovinVideoPlayer,
    config: Config,
    contentRating: ContentRating,
    rtlUserId: String?
): SessionConsumerFactory {
    // With useGenericSDK set, Conviva works on the player wrapper through the generic factory;
    // otherwise it attaches directly to the wrapped bitmovinPlayer.
    return MultiSessionConsumerFactory(listOfNotNull(
        nl.elletec.videoplayer.analytics.bitmovin.VideoAnalyticsSessionConsumer.Factory(player.player.bitmovinPlayer, createAdobeMetadataProvider()),
        if (config.convivaConfig.useGenericSDK) createConvivaSessionConsumerFactory(player, config, rtlUserId) else createConvivaSessionConsumerFactory(player.player.bitmovinPlayer, config, rtlUserId),
        ContentRatingSessionConsumer.Factory(contentRating)
    ))
}

private fun createConvivaSessionConsumerFactory(
    player: BitmovinPlayer,
    config: Config,
    rtlUserId: String?
): ConvivaSessionConsumer.Factory {
    return ConvivaSessionConsumer.Factory(
        player = player,
        contentInfoProvider = object : ConvivaSessionConsumer.MetadataProvider {
            // Runs once for each content item that Conviva reports, and builds a fresh overrides
            // object every time.
            override fun getMetadata(content: VideoContent): MetadataOverrides {
                val xlMaterial = content.getMaterial()
                return MetadataOverrides().apply {
                    // For id "abc", abstractName "Show" and title "Ep 1" this gives "[abc] Show -
                    // Ep 1"; a null field is interpolated as the text "null".
                    assetName = "[${content.id}] ${xlMaterial.abstractName} - ${xlMaterial.title}"
                    streamUrl = content.url
                    // Every content type other than RalleRioLiveContent is reported as VOD.
                    streamType = if (content is RalleRioLiveContent) ContentMetadata.StreamType.LIVE else ContentMetadata.StreamType.VOD
                    applicationName = config.appName
                    // Without a user id the viewer id is reported as an empty string.
                    viewerId = rtlUserId ?: ""
                    // The DRM type is always reported as Widevine, whatever the content.
                    custom = mutableMapOf<String, String>().apply {
                        set("app_version", config.appVersion)
                        set("rtl_pp", config.publicationPoint)
                        set("uuid", content.id)
                        set("abstractName", xlMaterial.abstractName)
                        set("abstractKey", xlMaterial.abstractKey)
                        set("episodeKey", xlMaterial.episode_key)
                        set("seasonKey", xlMaterial.season_key)
                        set("title", xlMaterial.title)
                        set("classLabel", xlMaterial.classLabel)
                        set("drmType", "Widevine")
                    }
                    // Only VOD content gets a duration, and only when durationMs is set; otherwise
                    // duration is left untouched.
                    if (content is VODContent) {
                        content.durationMs?.let {
                            // Integer division truncates, so 90500 ms becomes 90 seconds.
                            duration = (it/1000).toInt()
                        }
                    }
                }
            }
        },
        apiKey = config.convivaConfig.apiKey,
        gatewayUrl = config.convivaConfig.gatewayUrl,
        debug = config.convivaConfig.verbose
    )
}

/**
 * The factory arguments are passed by position; the player name is built as "<appName> - Android"
 * and the V4 SDK flag comes from the config.
 */
private fun createConvivaSessionConsumerFactory(player: VideoPlayer, config: Config, rtlUserId: String?): nl.elletec.videoplayer.conviva.ConvivaSessionConsumer.Factory {
    return nl.elletec.videoplayer.conviva.ConvivaSessionConsumer.Factory(
        player, ContentInfoProvider(config, rtlUserId),
        config.convivaConfig.apiKey, config.convivaConfig.gatewayUrl, config.convivaConfig.verbose,
        config.convivaConfig.useV4SDK, "${config.appName} - Android", config.appVersion, config.playerInfo.convivaName
    )
}

/**
 * Both the Exo and the Bitmovin paths use this provider, so any change here affects both players.
 */
private fun createAdobeMetadataProvider(): MetadataProvider {
    return object: MetadataProvider {
        override fun getMediaName(videoContent: VideoContent): String {
            // A null title is reported as an empty media name.
            return videoContent.getMaterial().title ?: ""
        }

        override fun getMediaMetadata(videoContent: VideoContent): Map<String, String> {
            // Only RalleRio VOD and live content carry analytics labels; any other content type
            // throws instead of reporting empty metadata.
            return when (videoContent) {
                is RalleRioVodContent -> videoContent.analyticsLabels
                is RalleRioLiveContent -> videoContent.analyticsLabels
                else -> throw IllegalArgumentException("Content is not RalleRioLiveContent or RalleRioVodContent")
            }
        }
    }
}
