// Stand-in for the player SDK's public API (not served): what a cast session starts with.
package com.bitmovin.player.api.event.data

data class CastPayload(val currentTime: Double, val sourceId: String?, val type: String?)
