/*
 * Picks the offline download manager for a piece of offline content by its source type, and holds
 * the list of deserializers for stored offline keys. createDownloader reads the type from the
 * content's source configuration and passes the content, user agent and context straight to the
 * chosen handler. Nothing is cached, so each call builds a new handler.
 */
package com.bitmovin.player.download2

import android.content.Context
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.offlinedownload.OfflineManager
import com.bitmovin.player.persistence.BitProgressiveKey
import com.bitmovin.player.persistence.BitThumbnailKey
import com.bitmovin.player.offlinekey.OfflineKey
import com.bitmovin.player.streamkey.DashStreamKey
import com.bitmovin.player.streamkey.HlsStreamKey
import com.bitmovin.player.streamkey.SmoothStreamKey
import com.bitmovin.player.util.ManifestMimeType

/**
 * 按 SourceType 创建对应的来源下载管理器。
 */
internal object DownloadSourceFactory {
    @JvmField
    val SOURCE_CONFIG_TYPES: Array<OfflineKey.Deserializer> = arrayOf(
        DashStreamKey.DESERIALIZER,
        HlsStreamKey.DESERIALIZER,
        SmoothStreamKey.DESERIALIZER,
        BitProgressiveKey.DESERIALIZER,
        BitThumbnailKey.DESERIALIZER
    )
    /**
     * 根据 OfflineContent 的 SourceConfig 类型创建具体的 OfflineManager。
     * - Progressive：使用 offlinedownload2.OfflineDownloadHandler
     * - DASH/HLS/SmoothStreaming：使用 offlinedownload.OfflineDownloadHandler
     */
    @JvmStatic
    fun createDownloader(
        offlineContent: OfflineContent,
        userAgent: String,
        context: Context
    ): OfflineManager {
        val type = offlineContent.sourceConfig.type
        // The when is used as an expression without else, so it must cover every SourceType value,
        // and adding a value fails compilation until a branch is added here.
        return when (type) {
            SourceType.Progressive -> com.bitmovin.player.offlinedownload2.OfflineDownloadHandler(
                offlineContent,
                userAgent,
                context
            )
            // Dash, Hls and Smooth differ only in the ManifestMimeType passed as the fourth
            // argument.
            SourceType.Dash -> com.bitmovin.player.offlinedownload.OfflineDownloadHandler(
                offlineContent,
                userAgent,
                context,
                ManifestMimeType.Dash
            )
            SourceType.Hls -> com.bitmovin.player.offlinedownload.OfflineDownloadHandler(
                offlineContent,
                userAgent,
                context,
                ManifestMimeType.Hls
            )
            SourceType.Smooth -> com.bitmovin.player.offlinedownload.OfflineDownloadHandler(
                offlineContent,
                userAgent,
                context,
                ManifestMimeType.SmoothStreaming
            )
        }
    }
}
