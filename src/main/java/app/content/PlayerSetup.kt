/*
 * Builds a PlayerConfig suited to the player's concrete type and assigns it to the player.
 * configurePlayer dispatches to a Bitmovin or an Rtl path; each wraps a list of listener factories
 * in a CompositeListenerFactory that includes a PlayerTracker fed by a MetadataProvider and a
 * RatingSessionConsumer for the content's rating. The Bitmovin path also sends consent and user
 * identifiers as custom cast data and adds trackers only when consent is not disabled. Both paths
 * use the Dutch locale.
 */
package app.content

import java.util.Locale
import nl.elletec.videoplayer.BitmovinVideoPlayer
import nl.elletec.videoplayer.RtlVideoPlayer
import player.Player2
import player.tracking.MetadataProvider
import player.tracking.PlayerTracker
import rating.RatingSessionConsumer
import app.video.analytics.VideoAnalyticsTracker
import app.rallerio.content.LiveContent
import app.rallerio.content.VodContent
import listener.CompositeListenerFactory
import consumer.PlayerListenerFactory
import playerinfo.PlayerInfoTracker
import configuration.PlayerConfig
import app.analytics.AdsTracker
import content.ContentWithRating
import content.Rating
import media.Content
import media.TitledContent

/**
 * Configures the correct plugins, listeners and specific settings for [player]
 */
fun configurePlayer(
    player: Player2,
    config: PlayerConfig2,
    content: ContentWithRating,
    userId: String?,
    userToken: String?,
    advertisingId: String,
    vsid: String?,
    adsTracker: AdsTracker?,
) {
    // The when has no else branch, so a player of any other type keeps its current config.
    when (player) {
        is RtlVideoPlayer -> configureRtl(player, config, content.getRating(), userId)
        is BitmovinVideoPlayer -> configureBitmovin(
            player, config, content.getRating(), userId, userToken.orEmpty(), advertisingId, vsid, adsTracker
        )
    }
}

private fun configureBitmovin(
    player: BitmovinVideoPlayer,
    config: PlayerConfig2,
    content: Rating,
    userId: String?,
    userToken: String,
    advertisingId: String,
    vsid: String?,
    adsTracker: AdsTracker?,
) {
    // Null userId becomes an empty string; consapl is "1" when consented, otherwise "0";
    // categories are sent as their toString form.
    val cdaProperties = mapOf(
        "userId" to userId.orEmpty(),
        "userToken" to userToken,
        "consapl" to if (config.userConsent.isConsented) "1" else "0",
        "consstat" to config.userConsent.status(),
        "consentCategories" to config.userConsent.categories().toString(),
        "enableBingeWatching" to false,
        "disableAvodTweaks" to true,
        "ai" to advertisingId,
    )

    // lowLatencyMode and cast data are set only on this path, while imaSdkType and
    // addHttpSourceLogging are set only on the Rtl path.
    player.config = PlayerConfig(
        playerListenerFactory = buildBitmovinChain(player, config, content, userId, vsid, adsTracker),
        locale = Locale("nl"),
        lowLatencyMode = true,
        imaDebugMode = config.adDebug,
        customCastData = cdaProperties,
    )
}

/**
 * No cast data and no consent-gated trackers are configured for this player type.
 */
private fun configureRtl(player: RtlVideoPlayer, config: PlayerConfig2, content: Rating, userId: String?) {
    player.config = PlayerConfig(
        playerListenerFactory = buildRtlChain(player, config, content, userId),
        locale = Locale("nl"),
        imaSdkType = config.imaSdkType,
        imaDebugMode = config.adDebug,
        addHttpSourceLogging = config.addHttpSourceLogging,
    )
}

private fun buildBitmovinChain(
    player: BitmovinVideoPlayer,
    config: PlayerConfig2,
    content: Rating,
    userId: String?,
    vsid: String?,
    adsTracker: AdsTracker?,
): PlayerListenerFactory {
    // Declared var because += below builds a new list rather than mutating this one.
    var chain = listOf(
        PlayerTracker.TrackerFactory(createMetadataSource()),
        RatingSessionConsumer.RatingSessionFactory(content),
    )
    // With consent not disabled and a non-null adsTracker, the chain holds four factories; with a
    // null adsTracker, three; with consent disabled, two.
    if (config.userConsent.isDisabled.not()) {
        // These trackers require user consent
        chain += PlayerInfoTracker.Factory(
            player.player,
            userId,
            config.publicationPoint,
            config.appVersion,
        )
        if (adsTracker != null) {
            chain += VideoAnalyticsTracker.TrackerFactory(
                adsTracker = adsTracker,
                publicationPoint = config.publicationPoint,
                userId =  userId,
                vsid = vsid,
                pageName = config.snowplowPageName,
                environment = config.snowplowEnvironment,
                videoAnalyticsId = config.snowplowSandBoxSchema,
                pageAnalyticsId = config.snowplowPageSchema,
                userAnalyticsId = config.snowplowUserSchema,

                )
        }
    }
    // Factories are combined in list order: metadata tracker, rating session, player info, video
    // analytics.
    return CompositeListenerFactory(chain)
}

private fun buildRtlChain(
    player: RtlVideoPlayer,
    config: PlayerConfig2,
    content: Rating,
    userId: String?,
): PlayerListenerFactory {
    return CompositeListenerFactory(
        listOf(
            PlayerTracker.TrackerFactory(createMetadataSource()),
            RatingSessionConsumer.RatingSessionFactory(content),
            // no analytics tracking for RtlVideoPlayer
        )
    )
}

/**
 * Each call creates a new provider instance.
 */
private fun createMetadataSource() = object : MetadataProvider {
    override fun contextDataFor(videoContent: Content): Map<String, String> {
        // Only VodContent and LiveContent yield labels; any other Content throws
        // IllegalArgumentException when context data is requested.
        return when (videoContent) {
            is VodContent -> videoContent.analyticsLabels
            is LiveContent -> videoContent.analyticsLabels
            else -> throw IllegalArgumentException("Content is not RalleRioLiveContent or RalleRioVodContent")
        }
    }

    // The title is returned unchanged.
    override fun titleFor(videoContent: TitledContent): String {
        return videoContent.title
    }
}
