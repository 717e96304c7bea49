/*
 * Rebuilds OfflineContent from stored bytes by trying three formats in turn: surrogate JSON, then
 * a marshalled Parcel, then plain OfflineContent JSON. Each attempt catches its own exceptions and
 * returns null, so the first one that succeeds is used. Only when all three fail does error throw
 * an IllegalStateException.
 */
package com.bitmovin.player.offline3

import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.download2.OfflineContentCreator
import com.bitmovin.player.json.Providers
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.support.ParcelableCreators
import com.bitmovin.player.util.ParcelUtil

import kotlinx.serialization.decodeFromString

internal fun ByteArray.deserialize(): OfflineContent =
    deserializeFromSurrogate(this)
        ?: deserializeFromParcel(this)
        ?: deserializeFromJson(this)
        ?: error("Could not recreated/deserialize OfflineContent from stored data")

private fun deserializeFromSurrogate(
    bytes: ByteArray,
): OfflineContent? =
    runCatching {
        bytes.deserializeWithOfflineContentSurrogate()
    }.getOrNull()

private fun deserializeFromParcel(
    bytes: ByteArray,
): OfflineContent? =
    runCatching {
        ParcelUtil.unmarshall(bytes, OfflineContentCreator)
    }.getOrNull()

private fun deserializeFromJson(
    bytes: ByteArray,
): OfflineContent? =
    runCatching {
        // The bytes are read as UTF-8 text, which is Kotlin's default for String(ByteArray).
        Providers.json.decodeFromString<OfflineContent>(String(bytes))
    }.getOrNull()

internal fun ByteArray.deserializeWithOfflineContentSurrogate(): OfflineContent {
    // A decoding failure here propagates to the caller; deserializeFromSurrogate turns it into
    // null.
    val surrogate = Providers.surrogateJson.decodeFromString<OfflineContentSurrogate>(decodeToString())
    // Callbacks that fail to unmarshall become null, so the content is still rebuilt, just without
    // callbacks.
    val callbacks = runCatching {
        ParcelUtil.unmarshall(
            surrogate.parceledCallbacks.data,
            ParcelableCreators.getOfflineContentCallbacksCreator(),
        )
    }.getOrNull()
    val sourceConfig = surrogate.sourceConfig

    // The Widevine callbacks are copied onto the source's DRM config only when it is a
    // WidevineConfig. Any other config is left untouched.
    callbacks?.drmCallbacks?.widevine?.run {
        val widevineConfig = sourceConfig.drmConfig as? WidevineConfig
        widevineConfig?.prepareMessageCallback = this.prepareMessageCallback
        widevineConfig?.prepareLicenseCallback = this.prepareLicenseCallback
    }

    return OfflineContent.create(
        contentId = surrogate.contentId,
        rootFolder = surrogate.rootFolder,
        sourceConfig = sourceConfig,
        resourceIdentifierCallback = callbacks?.resourceIdentifierCallback,
    )
}
