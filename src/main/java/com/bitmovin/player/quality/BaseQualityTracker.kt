/*
 * Tracks the qualities of one type that are reported while casting, driven by cast messaging and
 * player events. Subclasses pass quality arrays to updateQualities, which compares them by id with
 * the stored list, labels new entries and emits Ready only when something changed; findQualityById
 * then looks entries up. The listeners share qualities, defaultQuality, ready and castState. The
 * cast player state listener sends ownerKey once per ready cycle, and cast-stopped or unloaded
 * events call reset, which clears all four so the next ready state sends again. subscribe
 * registers the four listeners and dispose unregisters them.
 */
package com.bitmovin.player.quality

import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.Quality
import com.bitmovin.player.casting.PlayerState
import com.bitmovin.player.cast.CastMessagingService
import com.bitmovin.player.core.Disposable
import com.bitmovin.player.core.SourceRegistry
import com.bitmovin.player.event.PrivateCastEvent
import com.bitmovin.player.events.EventConsumer
import com.bitmovin.player.events.CastSourceEvent
import com.bitmovin.player.events.PlayerEventListener
import com.bitmovin.player.support.PlayerUtils
import com.bitmovin.player.support.TrackLabelHelper

/**
 * Keeps the list of qualities known while casting and clears it when casting
 * stops or the source is unloaded.
 */
internal abstract class BaseQualityTracker<E : Quality>(
    private val ownerKey: String,
    private val autoQuality: E,
    protected var player: CastMessagingService,
    protected var events: PlayerEventListener,
    protected var sourceProvider: SourceRegistry
) : Disposable {

    protected var defaultQuality: E = autoQuality
    protected var castState: PlayerState? = null
    protected var ready = false

    /**
     * Every source-loaded event sends ownerKey, without checking ready.
     */
    private val loadedListener: EventConsumer<CastSourceEvent.SourceLoaded> = object : EventConsumer<CastSourceEvent.SourceLoaded> {
        override fun accept(sourceLoaded: CastSourceEvent.SourceLoaded) {
            player.sendMessage(ownerKey)
        }
    }
    private val castStoppedListener = EventListener<PlayerEvent.CastStopped> { onCastStopped(it) }
    private val playerStateListener: EventConsumer<PrivateCastEvent.PlayerState> = object : EventConsumer<PrivateCastEvent.PlayerState> {
        override fun accept(playerState: PrivateCastEvent.PlayerState) {
            // An update with no player state is ignored and leaves the stored castState as it was.
            val castState = playerState.playerState ?: return
            this@BaseQualityTracker.castState = castState
            // The ready flag limits the send to the first ready state; later ready states send
            // nothing until reset sets ready back to false.
            if (!ready && castState.isReady()) {
                ready = true
                player.sendMessage(ownerKey)
            }
        }
    }
    private val unloadedListener = EventListener<SourceEvent.Unloaded> { onUnloaded(it) }
    protected var qualities = mutableListOf<E>()

    init {
        reset()
    }

    companion object {
        /**
         * Removes only the first element whose id matches quality's id, as compared by
         * PlayerUtils.equalsSafe, and reports whether one was found, so each incoming quality
         * consumes at most one stored entry.
         */
        protected fun <T : Quality> removeMatching(list: MutableList<T>, quality: T): Boolean {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                if (PlayerUtils.equalsSafe(quality.id, iterator.next().id)) {
                    iterator.remove()
                    return true
                }
            }
            return false
        }
    }

    override fun dispose() {
        player.off(playerStateListener)
        player.off(loadedListener)
        events.off(castStoppedListener)
        events.off(unloadedListener)
    }


    protected open fun subscribe() {
        player.on(PrivateCastEvent.PlayerState::class.java, playerStateListener)
        player.on(CastSourceEvent.SourceLoaded::class.java, loadedListener)
        events.on(PlayerEvent.CastStopped::class.java, castStoppedListener)
        events.on(SourceEvent.Unloaded::class.java, unloadedListener)
    }

    protected open fun reset() {
        qualities.clear()
        defaultQuality = autoQuality
        ready = false
        castState = null
    }

    protected abstract fun withLabel(quality: E, label: String): E

    private fun onCastStopped(event: PlayerEvent.CastStopped) {
        reset()
    }

    private fun onUnloaded(event: SourceEvent.Unloaded) {
        reset()
    }

    protected open fun updateQualities(qualities: Array<E>) {
        // remove starts as a copy of the stored list, and each incoming quality that matches by id
        // is taken out of it, so what is left is the stored qualities missing from the input; for
        // stored [a, b] and input [b, c] this leaves remove [a] and add [c].
        val remove = ArrayList(this.qualities)
        val add = mutableListOf<E>()

        for (i in qualities.indices) {
            val quality = qualities[i]
            if (quality != null) {
                if (!removeMatching(remove, quality)) {
                    val source = sourceProvider.nextSource
                    // A new quality is labelled by TrackLabelHelper from the config of
                    // sourceProvider.nextSource, and it is replaced in the caller's array through
                    // withLabel only when that label differs.
                    val label = TrackLabelHelper.getLabel(source?.config, qualities[i])
                    if (label != qualities[i].label) {
                        qualities[i] = withLabel(qualities[i], label)
                    }

                    add.add(qualities[i])
                }
            }
        }

        // When the input ids match the stored ones, nothing changes and no Ready event is emitted.
        if (add.size == 0 && remove.size == 0) {
            return
        }

        for (quality in remove) {
            this.qualities.remove(quality)
        }

        for (quality in add) {
            this.qualities.add(quality)
        }

        events.emit(PlayerEvent.Ready())
    }

    protected open fun findQualityById(id: String?): E? {
        // The id "auto" resolves to the constructor's autoQuality even though that quality is not
        // in qualities.
        if (PlayerUtils.equalsSafe(id, "auto")) {
            return autoQuality
        }

        for (quality in qualities) {
            if (PlayerUtils.equalsSafe(quality.id, id)) {
                return quality
            }
        }

        return null
    }

}
