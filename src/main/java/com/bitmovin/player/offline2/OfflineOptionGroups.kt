/*
 * Plain holder of the video, audio and text entry lists and an optional thumbnail entry, exposed
 * as OfflineContentConfig.
 */
package com.bitmovin.player.offline2

internal class OfflineOptionGroups(
    override val videoOptions: List<OfflineDownloadEntry>,
    override val audioOptions: List<OfflineDownloadEntry>,
    override val textOptions: List<OfflineDownloadEntry>,
    override val thumbnailOption: ThumbnailOfflineEntry?
) : OfflineContentConfig
