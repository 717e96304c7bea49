package com.bitmovin.player.ads2

/**
 * Holds the observers that are told about changes of the ad view group.
 */
internal interface AdViewGroupObservable {
    var viewGroupObservers: List<AdViewGroupUpdater>

    fun addViewGroupObserver(observer: AdViewGroupUpdater) {
        // Replaces the list instead of mutating it; duplicates are kept, so an observer added
        // twice is told twice.
        viewGroupObservers = viewGroupObservers + observer
    }
}
