/*
 * Player-wide bus whose public emit sends any Event down the public-event dispatch path.
 */
package com.bitmovin.player.events

import android.os.Handler
import com.bitmovin.player.api.event.Event

open class PlayerEventBus(mainHandler: Handler) :
    AbstractEventBus<Event, PrivateEvent>(handler = mainHandler), PlayerEventListener {
    override fun <E : Event> emit(event: E) = dispatch(event)
}
