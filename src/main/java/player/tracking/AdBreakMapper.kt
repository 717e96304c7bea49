package player.tracking

import ads.AdInfo

/** The media tracker's name of an ad break, from where it stands in the content. */
object AdBreakMapper {
    fun from(adBreak: AdInfo.AdBreakInfo): String = when {
        adBreak.startTimeMillis == 0L -> "preroll"
        adBreak.startTimeMillis < 0L -> "postroll"
        else -> "midroll"
    }
}
