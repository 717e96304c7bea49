/*
 * Returns an OfflineSourceConfig's track state file, which may be null, through a static accessor
 * Java code can call.
 */
package com.bitmovin.player.download2

import com.bitmovin.player.api.offline.OfflineSourceConfig
import java.io.File

internal object OfflineSourceConfigFiles {
    @JvmStatic
    fun getTrackStateFile(offlineSourceConfig: OfflineSourceConfig): File? =
        offlineSourceConfig.trackStateFile
}
