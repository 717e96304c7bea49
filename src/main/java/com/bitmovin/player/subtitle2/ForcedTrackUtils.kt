package com.bitmovin.player.subtitle2

import com.bitmovin.player.api.media.subtitle.SubtitleTrack

/**
 * Checks whether this [SubtitleTrack] is forced and its language differs from [language].
 *
 * @param language the language to compare the subtitle track to
 * @return true if the subtitle track is forced and has a different language to [language]
 */
internal fun SubtitleTrack?.isForcedInOtherLanguage(language: String?): Boolean {
    // A null receiver gives false; a forced "en" track against "de" gives true.
    return (this?.isForced ?: false) && (this?.language != language)
}
