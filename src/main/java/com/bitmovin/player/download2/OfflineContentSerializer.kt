/*
 * Turns offline content into bytes for storage. The content is copied into a serializable
 * surrogate. Its callbacks, meaning the resource identifier callback and the Widevine prepare
 * callbacks, are first gathered into one container and marshalled. The surrogate is then encoded
 * to a string with Providers.second and converted to bytes.
 */
package com.bitmovin.player.download2

import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.json.Providers
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.offline3.ByteArrayIdentity
import com.bitmovin.player.offline3.DrmCallbacks
import com.bitmovin.player.offline3.OfflineContentCallbacks
import com.bitmovin.player.offline3.OfflineContentSurrogate
import com.bitmovin.player.offline3.ParceledOfflineContentCallbacks
import com.bitmovin.player.offline3.WidevineCallbacks
import kotlinx.serialization.encodeToString

/**
 * 构建用于资源标识解析与 Widevine 配置的回调容器。
 */
private fun buildDrmConfiguration(content: OfflineContent): OfflineContentCallbacks {
    // When drmConfig is not a WidevineConfig, the safe casts leave both Widevine callbacks null
    // rather than throwing.
    return OfflineContentCallbacks(
        resourceIdentifierCallback = content.resourceIdentifierCallback,
        drm = DrmCallbacks(
            widevine = WidevineCallbacks(
                prepareMessageCallback = (content.sourceConfig.drmConfig as? WidevineConfig)?.prepareMessageCallback,
                prepareLicenseCallback = (content.sourceConfig.drmConfig as? WidevineConfig)?.prepareLicenseCallback,
            )
        )
    )
}

private fun toSerializableContent(content: OfflineContent): OfflineContentSurrogate {
    return OfflineContentSurrogate(
        contentID = content.contentID,
        rootFolder = content.rootFolder,
        sourceConfig = content.sourceConfig,
        parceledCallbacks = ParceledOfflineContentCallbacks.marshall(buildDrmConfiguration(content))
    )
}

/**
 * 将 OfflineContent 序列化为 ByteArray。
 * <br>
 * 回调会被包裹至 [ParceledOfflineContentCallbacks] 中。
 */
internal fun OfflineContent.serializeContent(): ByteArray {
    // String.toByteArray uses UTF-8 by default, and the bytes then pass through
    // ByteArrayIdentity.identity before being returned.
    return ByteArrayIdentity.identity(
        Providers.second.encodeToString(
            toSerializableContent(this)
        ).toByteArray()
    )
}
