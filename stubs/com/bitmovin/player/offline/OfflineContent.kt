// Stand-in for the player SDK's public API (not served): a source that is or will be downloaded, with the folder it is kept in.
package com.bitmovin.player.offline

import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.api.source.SourceConfig
import kotlinx.serialization.Contextual

class OfflineContent internal constructor(
    val contentID: String,
    val rootFolder: String,
    @Contextual val sourceConfig: SourceConfig,
    @Contextual val resourceIdentifierCallback: ResourceIdentifierCallback?,
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(
            contentId: String,
            rootFolder: String,
            sourceConfig: SourceConfig,
            resourceIdentifierCallback: ResourceIdentifierCallback? = null,
        ): OfflineContent = OfflineContent(contentId, rootFolder, sourceConfig, resourceIdentifierCallback)
    }
}
