// Stand-in for the player SDK's public API (not served): the warning codes of a source.
package com.bitmovin.player.api.deficiency

enum class SourceWarningCode(override val value: Int) : WarningCode {
    General(2900),
    MediaFiltered(2901),
    UnsupportedCodecOrFormat(2902),
    MetadataParsingFailed(2903),
    SubtitleLoadingFailed(2904),
    SubtitleParsingFailed(2905),
    ThumbnailLoadingFailed(2906),
    ThumbnailParsingFailed(2907),
    DrmSecurityLevelEnforcementFailed(2908),
}
