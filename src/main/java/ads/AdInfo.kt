package ads

/** The ad cue points of the content (ms) and the ad that plays now, if any. */
data class AdInfo(val cuePoints: List<Long>, val ad: AdDetails?) {

    val adBreak: AdBreakInfo?
        get() = ad?.adBreak

    data class AdDetails(
        val id: String?,
        val title: String?,
        val creativeId: String?,
        val creativeAdId: String?,
        val advertiserName: String?,
        val duration: Long,
        val adBreakInfo: AdBreakInfo?,
    ) {
        val adBreak: AdBreakInfo?
            get() = adBreakInfo

        val durationMillis: Long
            get() = duration

        val advertiser: String?
            get() = advertiserName

        val creative: String?
            get() = creativeId
    }

    data class AdBreakInfo(
        val amountOfAdsInBreak: Int,
        val adIndexInBreak: Int,
        val breakDuration: Long,
        val breakIndex: Int,
        val startTime: Long,
    ) {
        val index: Int
            get() = breakIndex

        val startTimeMillis: Long
            get() = startTime

        /** 1-based position of the ad in its break. */
        val adPosition: Int
            get() = adIndexInBreak

        val totalAds: Int
            get() = amountOfAdsInBreak

        /** The ad that plays now, as its place in the break: [AdInBreak.index] of [AdInBreak.count]. */
        val ad: AdInBreak?
            get() = AdInBreak(adIndexInBreak, amountOfAdsInBreak)
    }

    /** An ad's 1-based place in its break and how many ads the break has. */
    data class AdInBreak(val index: Int, val count: Int)
}
