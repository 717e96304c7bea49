package state

import loading.LoadStatus
import nl.elletec.rtnl.core.model.listitem.TeaserModel

/** The latest-news list: whether it is loading and the teasers loaded so far. */
data class LatestNewsUiState(
    val status: LoadStatus = LoadStatus.LOADING,
    val items: List<TeaserModel> = emptyList(),
)

/** How old the latest-news list may get before a return to it loads it again: five minutes. */
fun refreshIntervalMillis(): Long = 5 * 60 * 1000L
