package com.bitmovin.player.api.offline

import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import java.io.File

/** Stand-in for the Bitmovin player API (not served): a source played from downloaded files. */
class OfflineSourceConfig(
    url: String,
    type: SourceType,
    val drmId: ByteArray?,
    val cacheDirectory: File,
    val trackStateFile: File,
    val isRestrictedToAssetCache: Boolean,
) : SourceConfig(url, type)
