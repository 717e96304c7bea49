// Stand-in for the player SDK's public API (not served): where an ad comes from.
package com.bitmovin.player.api.advertising

@kotlinx.serialization.Serializable
enum class AdSourceType { Ima, Progressive, Unknown }
