/*
 * Tracks which cast queue item is current and forwards the matching source to the caption
 * renderer. While the mapper is not yet casting all sources, that update is deferred, and a later
 * mapping change applies it.
 */
package com.bitmovin.player.cast

import com.bitmovin.player.core.SourceBase2
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import kotlin.properties.Delegates

internal class CastSourceTracker(
    private val castSourcesMapper: CastSourceMapper,
    private val castSourcesManager: CaptionRenderer,
) : CastSourceHandler {
    private var reloadPending = false

    /**
     * Every assignment runs this observer. A changed id with the mapper ready sets the source at
     * once, while a not-ready mapper marks a reload pending. A null id is looked up as -1.
     */
    private var currentItemId: Int? by Delegates.observable(null) { _, oldValue, newValue ->
        val playerReady = castSourcesMapper.isCastingAllSources

        if (oldValue != newValue && playerReady) {
            reloadPending = false
            castSourcesManager.setCurrentSource(castSourcesMapper.getSourceByCastId(newValue ?: -1))
        } else {
            reloadPending = !playerReady
        }
    }

    private var currentItemIndex = -1

    fun getCurrentSource(): SourceBase2? {
        return castSourcesMapper.getSourceByCastId(currentItemId ?: -1)
    }

    init {
        castSourcesMapper.setChangeListener { onMappingChanged() }
    }

    fun onMappingChanged() {
        // Set current source on mapping change if a reload is pending and the player is ready
        if (castSourcesMapper.isCastingAllSources && reloadPending) {
            reloadPending = false
            castSourcesManager.setCurrentSource(getCurrentSource())
        }
    }

    override fun reset() {
        reloadPending = false
        currentItemId = null
        currentItemIndex = -1
    }

    override fun onRemoteMediaClientChanged(client: i_2?) {
        currentItemId = client?.l()?.H()
    }
}
