// Stand-in for the player SDK's public API (not served): one ad tag url and its type.
package com.bitmovin.player.api.advertising

data class AdSource(val type: AdSourceType, val tag: String)
