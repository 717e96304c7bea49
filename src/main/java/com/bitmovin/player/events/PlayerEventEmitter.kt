package com.bitmovin.player.events

import com.bitmovin.player.api.event.Event

/**
 * The event emitter type the player's components are handed: the extended emitter for one public
 * and one private event family.
 */
interface PlayerEventEmitter<T : Event, I : PrivateEvent> : ExtendedEventEmitter<T, I>
