// Stand-in for the player SDK's public API (not served): the tracks of one offline content, by kind.
package com.bitmovin.player.api.offline.options

interface OfflineContentOptions {
    val videoOptions: List<OfflineOptionEntry>
    val audioOptions: List<OfflineOptionEntry>
    val textOptions: List<OfflineOptionEntry>
    val thumbnailOption: ThumbnailOfflineOptionEntry?
}
