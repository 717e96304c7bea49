// Stand-in for the player SDK's public API (not served): whether and how the player casts.
package com.bitmovin.player.api.casting

data class RemoteControlConfig(
    var receiverStylesheetUrl: String? = null,
    var customReceiverConfig: Map<String, String> = emptyMap(),
    var isCastEnabled: Boolean = true,
    var sendManifestRequestsWithCredentials: Boolean = false,
    var sendSegmentRequestsWithCredentials: Boolean = false,
    var sendDrmLicenseRequestsWithCredentials: Boolean = false,
)
