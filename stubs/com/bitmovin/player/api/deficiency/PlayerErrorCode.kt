// Stand-in for the player SDK's public API (not served): the error codes of a player (numbers in the 1000 range).
package com.bitmovin.player.api.deficiency

enum class PlayerErrorCode(override val value: Int) : ErrorCode {
    General(1000),
    LicenseKeyNotFound(1101),
    LicenseAuthenticationFailed(1102),
}
