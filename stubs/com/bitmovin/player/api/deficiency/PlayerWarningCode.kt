// Stand-in for the player SDK's public API (not served): the warning codes of a player.
package com.bitmovin.player.api.deficiency

enum class PlayerWarningCode(override val value: Int) : WarningCode {
    General(1900),
}
