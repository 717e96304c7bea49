/*
 * Turns the loader's Config and the user id into metadata for Conviva sessions.
 * getContentRequestMetadata describes a playback request by its uuid alone, before any content
 * exists. getMetadataV2 and getMetadata describe loaded content and read their title fields
 * through ContentUtils.getMaterial, while getAdMetadata carries only app and viewer fields. All
 * four read the same two constructor values, and each sends a null user id as an empty string.
 */
package nl.elletec.videoplayer.rallerio.config

import com.conviva.api.ContentMetadata
import com.conviva.sdk.ConvivaSdkConstants
import java.util.concurrent.TimeUnit
import nl.elletec.videoplayer.content.VODContent
import nl.elletec.videoplayer.content.VideoContent
import nl.elletec.videoplayer.conviva.ConvivaSessionConsumer
import nl.elletec.videoplayer.rallerio.content.ContentUtils
import nl.elletec.videoplayer.rallerio.model.internal.RalleRioLiveContent

class ContentInfoProvider(
    private val config: Config,
    private val rtlUserId: String?
) : ConvivaSessionConsumer.ContentInfoProvider {

    /**
     * The uuid is written twice, as uuid and as c3.cm.id, and the app version is also written
     * twice; a null version becomes an empty string.
     */
    override fun getContentRequestMetadata(uuid: String): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            this["app_name"] = config.appName
            this["Conviva.viewerId"] = rtlUserId.orEmpty()
            this["app_version"] = config.appVersion ?: ""
            this["rtl_pp"] = config.publicationPoint
            this["uuid"] = uuid
            this["drmType"] = "Widevine"
            this["c3.app.version"] = config.appVersion ?: "" // app version
            this["c3.cm.id"] = uuid // video id
        }

    override fun getMetadataV2(content: VideoContent): ContentMetadata {
        val material = ContentUtils.getMaterial(content)
        return ContentMetadata().apply {
            // String templates print a null field as "null"; for example, id "abc", abstractName
            // "Show" and title "Ep 1" give "[abc] Show - Ep 1".
            this.assetName = "[${content.id}] ${material.abstractName} - ${material.title}"
            this.streamUrl = content.url
            // Only RalleRioLiveContent counts as live; every other content type is reported as VOD.
            this.streamType = if (content is RalleRioLiveContent) ContentMetadata.StreamType.LIVE else ContentMetadata.StreamType.VOD
            this.applicationName = config.appName
            this.viewerId = rtlUserId.orEmpty()
            // Unlike in getMetadata, custom values are put without empty-string fallbacks, so
            // absent material fields and app version are stored as null here.
            this.custom = mutableMapOf()
            this.custom["app_version"] = config.appVersion
            this.custom["rtl_pp"] = config.publicationPoint
            this.custom["uuid"] = content.id
            this.custom["abstractName"] = material.abstractName
            this.custom["abstractKey"] = material.abstractKey
            this.custom["episodeKey"] = material.episode_key
            this.custom["seasonKey"] = material.season_key
            this.custom["title"] = material.title
            this.custom["classLabel"] = material.classLabel
            this.custom["drmType"] = "Widevine"
        }
    }

    /**
     * Map form of getMetadataV2 with the same fields plus the c3.* and Conviva.* keys; every
     * nullable material field falls back to an empty string.
     */
    override fun getMetadata(content: VideoContent): Map<String, Any> {
        val material = ContentUtils.getMaterial(content)
        return mutableMapOf<String, Any>().apply {
            this["Conviva.assetName"] = "[${content.id}] ${material.abstractName} - ${material.title}"
            this["Conviva.streamUrl"] = content.url
            this["c3.cm.contentType"] = if (content is RalleRioLiveContent) ConvivaSdkConstants.StreamType.LIVE else ConvivaSdkConstants.StreamType.VOD
            this["app_name"] = config.appName
            this["Conviva.viewerId"] = rtlUserId ?: ""
            this["app_version"] = config.appVersion ?: ""
            this["rtl_pp"] = config.publicationPoint
            this["uuid"] = content.id
            this["abstractName"] = material.abstractName ?: ""
            this["abstractKey"] = material.abstractKey ?: ""
            this["episodeKey"] = material.episode_key ?: ""
            this["seasonKey"] = material.season_key ?: ""
            this["title"] = material.title ?: ""
            this["material.classLabel"] = material.classLabel ?: ""
            this["drmType"] = "Widevine"
            this["Conviva.isLive"] =
                if (content is RalleRioLiveContent) ConvivaSdkConstants.StreamType.LIVE else ConvivaSdkConstants.StreamType.VOD
            this["c3.app.version"] = config.appVersion ?: "" // app version
            this["c3.cm.id"] = content.id // video id
            this["c3.cm.showTitle"] = material.title ?: ""

            // Only VOD content with a known duration gets Conviva.duration, truncated to whole
            // seconds: 125900 ms gives 125.
            if (content is VODContent) {
                content.durationMs?.let {
                    this["Conviva.duration"] = TimeUnit.MILLISECONDS.toSeconds(it)
                }
            }
        }
    }

    /**
     * Holds no content fields, so trackPlaybackRequest can build it before any content is loaded.
     */
    override fun getAdMetadata(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            this["c3.app.version"] = config.appVersion ?: "" // app version
            this["app_name"] = config.appName
            this["Conviva.viewerId"] = rtlUserId ?: ""
            this["app_version"] = config.appVersion ?: ""
            this["rtl_pp"] = config.publicationPoint
        }
    }
}
