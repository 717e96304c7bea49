/*
 * Picks the base URL chosen by the exclusion list, falling back to the first listed, and returns
 * its URL string.
 */
package com.bitmovin.player.dash

import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl

internal class DashBaseUrlSelector(private val baseUrlExclusionList: BaseUrlExclusionList) : TrackLabelFormatter {
    override fun formatTrackLabel(urls: MutableList<BaseUrl>): String {
        // An empty list makes first() throw NoSuchElementException.
        val selectedUrl = baseUrlExclusionList.selectBaseUrl(urls) ?: urls.first()
        return selectedUrl.url
    }
}
