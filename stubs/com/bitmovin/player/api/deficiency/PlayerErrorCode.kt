package com.bitmovin.player.api.deficiency

/** Stand-in for the Bitmovin player API (not served): player error codes. */
enum class PlayerErrorCode(override val value: Int) : ErrorCode {
    General(1000),
    LicenseKeyNotFound(1101),
    LicenseAuthenticationFailed(1102),
}
