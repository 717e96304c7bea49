// Stand-in for the player SDK's public API (not served): what the app asks for one offline option.
package com.bitmovin.player.api.offline.options

enum class OfflineOptionEntryAction {
    Download,
    Delete,
}
