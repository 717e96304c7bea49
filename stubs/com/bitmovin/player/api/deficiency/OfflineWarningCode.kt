// Stand-in for the player SDK's public API (not served): the warning codes of offline downloads.
package com.bitmovin.player.api.deficiency

enum class OfflineWarningCode(override val value: Int) : WarningCode {
    General(4900),
}
