/*
 * Derives every offline file path from one directory, rootFolder/contentID. Example: with root /r
 * and id abc, contentDataFile is /r/abc/abc-data, stateFile is /r/abc/state and thumbVttFile is
 * /r/abc/thumb/thumb.vtt.
 */
package com.bitmovin.player.download2

import com.bitmovin.player.offline.OfflineContent
import java.io.File

internal val OfflineContent.dataFile: File
    get() = File(contentPath, "data")

internal val OfflineContent.wctnFile: File
    get() = File(contentPath, ".wctn")

internal val OfflineContent.ctnFile: File
    get() = File(contentPath, ".ctn")

internal val OfflineContent.contentDataFile: File
    get() = File(contentPath, "$contentID-data")

internal val OfflineContent.stateFile: File
    get() = File(contentPath, "state")

internal val OfflineContent.drmFile: File
    get() = File(contentPath, ".drm")

internal val OfflineContent.contentPath: String
    get() = File(rootFolder, contentID).path

internal val OfflineContent.thumbDirectory: File
    get() = File(contentPath, "thumb")

internal val OfflineContent.thumbVttFile: File
    get() = File(thumbDirectory, "thumb.vtt")
